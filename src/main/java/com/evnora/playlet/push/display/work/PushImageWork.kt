/*
 * Schedules a one-time background job, run by PushImageWorker, for a display push that carries
 * images, and gives that job typed readers for its input. enqueue skips pushes that have no image
 * URL or whose template is None. Otherwise it packs the payload fields into WorkManager Data under
 * the private keys and enqueues a request that waits for a network connection. The read functions
 * are the other half of that contract: each key written in enqueue has a reader, so renaming a key
 * on one side means renaming it on both.
 */
package com.evnora.playlet.push.display.work

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.push.display.DisplayPushPayload
import com.evnora.playlet.push.display.style.DisplayTemplate
import java.util.concurrent.TimeUnit

internal object PushImageWork {
    private const val TAG = "PushImageWork"

    /**
     * These input keys are shared by enqueue and the read functions, and the values they name
     * exist only in the work's input Data.
     */
    private const val KEY_NOTIFICATION_ID = "notification_id"
    private const val KEY_MESSAGE_ID = "message_id"
    private const val KEY_ACTION = "action"
    private const val KEY_JUMP_TYPE = "jump_type"
    private const val KEY_JUMP_VALUE = "jump_value"
    private const val KEY_PUSH_TYPE = "push_type"
    private const val KEY_TITLE = "title"
    private const val KEY_BODY = "body"
    private const val KEY_TEMPLATE = "template"
    private const val KEY_TAG_URL = "tag_url"
    private const val KEY_COVER_URL = "cover_url"
    private const val KEY_EXPAND_URL = "expand_url"
    private const val KEY_CTA_TEXT = "cta_text"

    fun enqueue(context: Context, payload: DisplayPushPayload, notificationId: Int) {
        // Null and blank URLs both count as absent, and one non-blank URL out of the three is
        // enough to schedule the work.
        val hasImageUrl = (payload.style.titleTagImageUrl ?: "").isNotBlank() ||
            (payload.style.coverImageUrl ?: "").isNotBlank() ||
            (payload.style.expandedImageUrl ?: "").isNotBlank()
        if (!hasImageUrl) {
            AppLog.i(TAG, "no image url, skip enqueue")
            return
        }
        // This check runs after the URL test, so a push with no URL logs only the first message.
        if (payload.style.template == DisplayTemplate.None) {
            AppLog.i(TAG, "template is None, skip enqueue")
            return
        }

        val data = Data.Builder()
            .putInt(KEY_NOTIFICATION_ID, notificationId)
            .putString(KEY_MESSAGE_ID, payload.messageId)
            .putString(KEY_ACTION, payload.action)
            .putString(KEY_JUMP_TYPE, payload.jumpType)
            .putString(KEY_JUMP_VALUE, payload.jumpValue)
            .putString(KEY_PUSH_TYPE, payload.pushType)
            .putString(KEY_TITLE, payload.title)
            .putString(KEY_BODY, payload.body)
            .putString(KEY_TEMPLATE, payload.style.template.name)
            .putString(KEY_TAG_URL, payload.style.titleTagImageUrl)
            .putString(KEY_COVER_URL, payload.style.coverImageUrl)
            .putString(KEY_EXPAND_URL, payload.style.expandedImageUrl)
            .putString(KEY_CTA_TEXT, payload.style.ctaText)
            .build()

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val request = OneTimeWorkRequest.Builder(PushImageWorker::class.java)
            .setConstraints(constraints)
            .setInputData(data)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
            .build()

        // A blank message id falls back to the notification id; for example, messageId "" with
        // notificationId 42 gives the name push_image_42.
        val messageIdPart = payload.messageId.takeIf { it.isNotBlank() } ?: notificationId.toString()
        val uniqueName = "push_image_$messageIdPart"

        AppLog.i(TAG, "enqueue $uniqueName notificationId=$notificationId")
        // REPLACE cancels a pending or running job with the same name, so repeated pushes for one
        // message keep only the newest request.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(uniqueName, ExistingWorkPolicy.REPLACE, request)
    }

    /**
     * Returns 0 when the key is absent.
     */
    internal fun readNotificationId(data: Data): Int = data.getInt(KEY_NOTIFICATION_ID, 0)

    internal fun readMessageId(data: Data): String = data.getString(KEY_MESSAGE_ID).orEmpty()

    internal fun readAction(data: Data): String = data.getString(KEY_ACTION).orEmpty()

    internal fun readJumpType(data: Data): String = data.getString(KEY_JUMP_TYPE).orEmpty()

    internal fun readJumpValue(data: Data): String = data.getString(KEY_JUMP_VALUE).orEmpty()

    /**
     * Unlike the readers above, these return null for a missing value instead of an empty string,
     * so callers must handle null.
     */
    internal fun readPushType(data: Data): String? = data.getString(KEY_PUSH_TYPE)

    internal fun readTitle(data: Data): String? = data.getString(KEY_TITLE)

    internal fun readBody(data: Data): String = data.getString(KEY_BODY).orEmpty()

    internal fun readTemplate(data: Data): String? = data.getString(KEY_TEMPLATE)

    internal fun readTagUrl(data: Data): String? = data.getString(KEY_TAG_URL)

    internal fun readCoverUrl(data: Data): String? = data.getString(KEY_COVER_URL)

    internal fun readExpandUrl(data: Data): String? = data.getString(KEY_EXPAND_URL)

    internal fun readCtaText(data: Data): String? = data.getString(KEY_CTA_TEXT)
}
