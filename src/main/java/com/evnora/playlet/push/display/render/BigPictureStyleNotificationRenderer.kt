/*
 * Builds push notifications in two steps. The initial step is passed whole to
 * SystemNotificationRenderer. The final step, run once bitmaps are available, builds a plain
 * system notification and turns it into BigPictureStyle when any cover bitmap exists. The expanded
 * cover is preferred over the regular cover. The final step does not use the tag bitmap or the CTA
 * intent.
 */
package com.evnora.playlet.push.display.render

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.evnora.playlet.R
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.push.display.DisplayPushPayload

/**
 * 系统样式渲染：有主图时改用 BigPictureStyle 展示主图放大效果，无图时退回普通系统样式。
 */
object BigPictureStyleNotificationRenderer : NotificationRenderer {
        private const val TAG = "PushBigPicture"

        override fun renderInitial(
            context: Context,
            channelId: String,
            payload: DisplayPushPayload,
            clickPendingIntent: PendingIntent,
            ctaPendingIntent: PendingIntent
        ): NotificationCompat.Builder {
            // No images exist at this stage, so the system renderer's notification is returned
            // unchanged, without any big-picture style.
            return SystemNotificationRenderer.renderInitial(
                context = context,
                channelId = channelId,
                payload = payload,
                clickPendingIntent = clickPendingIntent,
                ctaPendingIntent = ctaPendingIntent
            )
        }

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
            val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setColor(ContextCompat.getColor(context, R.color.color_FF2334))
                .setContentTitle(payload.title)
                .setContentText(payload.body)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(clickPendingIntent)
            // The expanded cover wins over the regular cover. When both are null, the builder
            // returns early with title, body, sound and click intent only.
            val bigPicture = (expandedCoverBitmap ?: coverBitmap) ?: run {
                AppLog.i(TAG, "cover bitmap null, fallback to system style")
                return builder
            }
            AppLog.i(TAG, "render BigPictureStyle")
            // In the expanded picture view, the title becomes the big content title and the body
            // is reused as summary text.
            return builder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(bigPicture)
                    .setBigContentTitle(payload.title)
                    .setSummaryText(payload.body)
            )
        }
    }
