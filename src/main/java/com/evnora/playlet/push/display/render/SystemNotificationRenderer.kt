/*
 * Builds a plain system notification that shows only the payload's title and body. Both
 * renderInitial and renderFinal hand off to the same private builder with only the click intent.
 * The first and later versions of the notification therefore look the same, and the CTA intent and
 * any bitmaps are dropped. The built notification plays the default notification sound, opens
 * clickPendingIntent when tapped and dismisses itself after the tap.
 */
package com.evnora.playlet.push.display.render

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.evnora.playlet.R
import com.evnora.playlet.push.display.DisplayPushPayload

/**
 * 兜底通知渲染（系统通知）：
 * - 只使用标题、正文与点击意图，忽略图片与 CTA
 */
object SystemNotificationRenderer : NotificationRenderer {

    private fun render(
        context: Context,
        channelId: String,
        payload: DisplayPushPayload,
        pendingIntent: PendingIntent
    ): NotificationCompat.Builder {
        // On Android 8 and above the channel's own sound settings take precedence, so setSound
        // only changes the sound on older versions.
        val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val bodyMsg = payload.body

        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setColor(ContextCompat.getColor(context, R.color.color_FF2334))
            .setContentTitle(payload.title)
            .setContentText(bodyMsg)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setContentIntent(pendingIntent)
    }

    override fun renderInitial(
        context: Context,
        channelId: String,
        payload: DisplayPushPayload,
        clickPendingIntent: PendingIntent,
        ctaPendingIntent: PendingIntent
    ): NotificationCompat.Builder {
        return render(context, channelId, payload, clickPendingIntent)
    }

    /**
     * The bitmaps are accepted but not used, so updating the notification with this method draws
     * the same text-only notification again.
     */
    override fun renderFinal(
        context: Context,
        channelId: String,
        payload: DisplayPushPayload,
        clickPendingIntent: PendingIntent,
        ctaPendingIntent: PendingIntent,
        tagBitmap: Bitmap?,
        coverBitmap: Bitmap?,
        expandedCoverBitmap: Bitmap?
    ): NotificationCompat.Builder {
        return render(context, channelId, payload, clickPendingIntent)
    }
}
