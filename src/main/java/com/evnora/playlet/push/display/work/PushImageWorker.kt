/*
 * Background worker that rebuilds a display push from its input data, downloads its tag, cover and
 * expanded images, and reposts the notification with those bitmaps. doWork reads every field
 * through PushImageWork's readers and assembles a DisplayStyle and a DisplayPushPayload. It then
 * lets the renderer chosen by NotificationRendererSelector build the final notification. When no
 * image can be fetched, the worker posts nothing: it retries until the attempt limit and then
 * fails.
 */
package com.evnora.playlet.push.display.work

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evnora.playlet.R
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.push.PushKeys
import com.evnora.playlet.push.display.DisplayPushParser
import com.evnora.playlet.push.display.DisplayPushPayload
import com.evnora.playlet.push.display.render.NotificationRendererSelector
import com.evnora.playlet.push.display.style.DisplayStyle
import com.evnora.playlet.push.display.style.DisplayTemplate
import com.evnora.playlet.push.router.PushRouterActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The job PushImageWork enqueues: fetches the push's images, then redraws the notification with them (renderFinal).
 */
class PushImageWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    private companion object {
        private const val TAG = "PushImageWorker"
        /**
         * runAttemptCount starts at 0, so with a limit of 3 the worker retries after attempts 0, 1
         * and 2 and returns failure on the fourth run.
         */
        private const val MAX_ATTEMPTS = 3
        /**
         * One OkHttp client is shared by every run of this worker in the process.
         */
        private val client = OkHttpClient()
    }

    override suspend fun doWork(): Result {
        val data = inputData
        val jumpType = PushImageWork.readJumpType(data)
        // An unknown or missing template name falls back to DisplayTemplate.None.
        val style = DisplayStyle(
            template = DisplayTemplate.values().firstOrNull { it.name == PushImageWork.readTemplate(data) } ?: DisplayTemplate.None,
            titleTagImageUrl = PushImageWork.readTagUrl(data),
            coverImageUrl = PushImageWork.readCoverUrl(data),
            expandedImageUrl = PushImageWork.readExpandUrl(data),
            ctaText = PushImageWork.readCtaText(data).orEmpty(),
            ctaTextIcon = DisplayPushParser.ctaTextIcon(applicationContext, jumpType)
        )
        val payload = DisplayPushPayload(
            messageId = PushImageWork.readMessageId(data),
            action = PushImageWork.readAction(data),
            jumpType = jumpType,
            jumpValue = PushImageWork.readJumpValue(data),
            pushType = PushImageWork.readPushType(data).orEmpty(),
            title = PushImageWork.readTitle(data),
            body = PushImageWork.readBody(data),
            style = style
        )
        val notificationId = PushImageWork.readNotificationId(data)

        // The three downloads run one after another, each on the IO dispatcher.
        val tag = fetch(style.titleTagImageUrl)
        val cover = fetch(style.coverImageUrl)
        val expanded = fetch(style.expandedImageUrl)
        // A single image is enough to render; any image that is missing reaches the renderer as
        // null.
        if (tag == null && cover == null && expanded == null) {
            AppLog.i(TAG, "no image fetched id=$notificationId attempt=$runAttemptCount")
            return if (runAttemptCount < MAX_ATTEMPTS) Result.retry() else Result.failure()
        }

        val pendingIntent = clickPendingIntent(payload, notificationId)
        // The same intent serves as both the body tap and the call-to-action button.
        val builder = NotificationRendererSelector.select(payload).renderFinal(
            context = applicationContext,
            channelId = applicationContext.getString(R.string.default_notification_channel_id),
            payload = payload,
            clickPendingIntent = pendingIntent,
            ctaPendingIntent = pendingIntent,
            tagBitmap = tag,
            coverBitmap = cover,
            expandedCoverBitmap = expanded
        )
        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notifying with the id read from the input replaces any notification already showing
        // under that id.
        manager.notify(notificationId, builder.build())
        AppLog.i(TAG, "final notification id=$notificationId")
        return Result.success()
    }

    private suspend fun fetch(url: String?): Bitmap? {
        // Null or blank URLs are skipped without a request. A non-success response, a body that
        // fails to decode, or any thrown exception all give null, so one bad image does not stop
        // the others.
        if (url.isNullOrBlank()) return null
        return withContext(Dispatchers.IO) {
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (response.isSuccessful) response.body?.byteStream()?.let { BitmapFactory.decodeStream(it) } else null
                }
            } catch (e: Exception) {
                AppLog.i(TAG, "fetch fail $url: ${e.message}")
                null
            }
        }
    }

    // the same content intent as DisplayPushPipeline's, so the redrawn notification opens the same jump
    private fun clickPendingIntent(payload: DisplayPushPayload, requestCode: Int): PendingIntent {
        val intent = Intent(applicationContext, PushRouterActivity::class.java).apply {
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
        // The notification id doubles as the request code, so each notification gets its own
        // PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras of an existing one with the same
        // id.
        return PendingIntent.getActivity(
            applicationContext, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
