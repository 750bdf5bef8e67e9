/*
 * Defines the two-step contract every renderer follows. renderInitial builds a notification before
 * any images exist. renderFinal builds it again with the tag, cover and expanded cover bitmaps,
 * and any of these may be null when loading failed or was skipped. Both steps take the same
 * channel, payload and intents and return a builder.
 */
package com.evnora.playlet.push.display.render

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import com.evnora.playlet.push.display.DisplayPushPayload

interface NotificationRenderer {
        fun renderInitial(
            context: Context,
            channelId: String,
            payload: DisplayPushPayload,
            clickPendingIntent: PendingIntent,
            ctaPendingIntent: PendingIntent
        ): NotificationCompat.Builder

        fun renderFinal(
            context: Context,
            channelId: String,
            payload: DisplayPushPayload,
            clickPendingIntent: PendingIntent,
            ctaPendingIntent: PendingIntent,
            tagBitmap: Bitmap?,
            coverBitmap: Bitmap?,
            expandedCoverBitmap: Bitmap?
        ): NotificationCompat.Builder
    }
