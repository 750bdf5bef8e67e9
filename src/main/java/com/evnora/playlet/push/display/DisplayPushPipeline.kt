/*
 * Shows one display push as a system notification. handle parses and validates the message, makes
 * sure the default channel exists, and derives one id from the message id for both the
 * notification and its click PendingIntent. It then renders the initial notification with the
 * selected renderer, posts it, and queues image work with the same id when the renderer needs it.
 * A parse or validation failure ends handling with nothing posted.
 */
package com.evnora.playlet.push.display

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.firebase.messaging.RemoteMessage
import com.evnora.playlet.R
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.push.PushKeys
import com.evnora.playlet.push.display.render.NotificationRendererSelector
import com.evnora.playlet.push.display.work.PushImageWork
import com.evnora.playlet.push.router.PushRouterActivity

class DisplayPushPipeline(private val context: Context) {
    private companion object {
        private const val TAG = "DisplayPushPipeline"
    }

    fun handle(remoteMessage: RemoteMessage) {
        val payload = DisplayPushParser.parse(context, remoteMessage) ?: return
        // Catches title-only payloads that the parser lets through with an empty body.
        if (!payload.isValid) {
            AppLog.i(TAG, "invalid display payload, ignore")
            return
        }

        val channelId = context.getString(R.string.default_notification_channel_id)
        // Runs before notify on every push, because on Android 8.0 and later a notification posted
        // to a missing channel is not shown.
        ensureChannel(channelId)

        // Equal message ids give equal ids, so a repeated message replaces its earlier
        // notification instead of stacking.
        val notificationId = NotificationIdProvider.fromMessageId(payload.messageId)
        // The notification id doubles as the request code, so messages with different ids keep
        // separate PendingIntents and their extras are not overwritten.
        val pendingIntent = buildClickPendingIntent(payload, notificationId)

        AppLog.i(
            TAG,
            "show notification id=$notificationId message_id=${payload.messageId} jump_type=${payload.jumpType}"
        )

        val renderer = NotificationRendererSelector.select(payload)
        // The body tap and the CTA button share one PendingIntent, so both open the router with
        // identical extras.
        val builder = renderer.renderInitial(
            context = context,
            channelId = channelId,
            payload = payload,
            clickPendingIntent = pendingIntent,
            ctaPendingIntent = pendingIntent
        )

        // Without a NotificationManager nothing is posted and no error is raised.
        getNotificationManager()?.notify(notificationId, builder.build())
        // Image work is queued only after the first notify and receives the same notificationId.
        if (NotificationRendererSelector.needsImageWork(payload, renderer)) {
            PushImageWork.enqueue(context, payload, notificationId)
        }
    }

    private fun ensureChannel(channelId: String) {
        val manager = getNotificationManager() ?: return
        // Channels exist only from API 26; below that nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    "Default Notification Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
    }

    private fun getNotificationManager(): NotificationManager? {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    }

    private fun buildClickPendingIntent(payload: DisplayPushPayload, requestCode: Int): PendingIntent {
        val intent = Intent(context, PushRouterActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra(PushKeys.EXTRA_MESSAGE_ID, payload.messageId)
            putExtra(PushKeys.EXTRA_MESSAGE_TITLE, payload.title)
            putExtra(PushKeys.EXTRA_MESSAGE_CONTENT, payload.body)
            putExtra(PushKeys.EXTRA_ACTION, payload.action)
            putExtra(PushKeys.EXTRA_JUMP_VALUE, payload.jumpValue)
            putExtra(PushKeys.EXTRA_JUMP_TYPE, payload.jumpType)
            putExtra(PushKeys.EXTRA_PUSH_TYPE, payload.pushType)
            putExtra(PushKeys.EXTRA_NOTIFICATION_ID, requestCode)
            putExtra(PushKeys.EXTRA_FROM_PUSH, true)
        }

        // FLAG_IMMUTABLE is required on Android 12 and later, and FLAG_UPDATE_CURRENT refreshes
        // the extras when a request code is reused.
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
