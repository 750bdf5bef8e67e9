/*
 * Turns an FCM message into a DisplayPushPayload for the notification pipeline. Title, body and
 * image come from the notification block first, with data-map keys as fallbacks. Routing fields
 * come only from the data map and default to empty strings. An optional JSON config under the
 * "android" data key, the image and the jump-type label and icon feed DisplayStyleMapper to build
 * the style. A null result means nothing is shown.
 */
package com.evnora.playlet.push.display

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.evnora.playlet.R
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.push.PushKeys
import com.evnora.playlet.push.display.style.DisplayStyleMapper
import com.evnora.playlet.push.display.style.ServerAndroidConfig
import org.json.JSONObject

object DisplayPushParser {
    private const val TAG = "DisplayPushParser"

    fun parse(context: Context, remoteMessage: RemoteMessage): DisplayPushPayload? {
        val notification = remoteMessage.notification
        val data = remoteMessage.data
        val messageId = data[PushKeys.KEY_MESSAGE_ID].orEmpty()
        val action = data[PushKeys.KEY_ACTION].orEmpty()
        val jumpValue = data[PushKeys.KEY_JUMP_VALUE].orEmpty()
        val jumpType = data[PushKeys.KEY_JUMP_TYPE].orEmpty()
        val pushType = data[PushKeys.KEY_PUSH_TYPE].orEmpty()

        // Fallback chain: with no notification title and no "title" key, a "message_title" entry
        // in the data map is used.
        val title = notification?.title ?: data[PushKeys.KEY_TITLE] ?: data[PushKeys.EXTRA_MESSAGE_TITLE]
        val body = notification?.body ?: data[PushKeys.KEY_BODY] ?: data[PushKeys.EXTRA_MESSAGE_CONTENT]
        // Only a message missing both is rejected here; a title alone still yields a payload.
        if (title.isNullOrBlank() && body.isNullOrBlank()) {
            AppLog.i(TAG, "no title/body, skip display push")
            return null
        }

        // A blank notification image URL falls back to the data "image" value.
        val imageUrl = notification?.imageUrl?.toString()?.takeIf { it.isNotBlank() }
            ?: data[DisplayPushStyleKeys.KEY_IMAGE]

        val androidConfig = parseAndroidConfig(data[DisplayPushStyleKeys.KEY_ANDROID_CONFIG])
        val ctaText = ctaText(context, jumpType)
        val ctaIcon = ctaTextIcon(context, jumpType)

        val style = DisplayStyleMapper.fromServer(
            androidConfig,
            imageUrl,
            androidConfig?.expandedImg,
            ctaText,
            ctaIcon
        )

        // A missing body is stored as an empty string, which isValid then rejects in the pipeline.
        return DisplayPushPayload(
            messageId = messageId,
            action = action,
            jumpType = jumpType,
            jumpValue = jumpValue,
            pushType = pushType,
            title = title,
            body = body.orEmpty(),
            style = style
        )
    }

    /**
     * Maps jump_type to the button label: "1" and "3" share the watch text, "2" gets the claim
     * text, and anything else gives an empty label.
     */
    private fun ctaText(context: Context, jumpType: String): String {
        return when (jumpType) {
            "1" -> context.getString(R.string.and_watch_now)
            "2" -> context.getString(R.string.claim_now)
            "3" -> context.getString(R.string.and_watch_now)
            else -> ""
        }
    }

    /**
     * Returns the play icon for jump types "1" and "3", and 0 otherwise.
     */
    fun ctaTextIcon(context: Context, jumpType: String): Int {
        return when (jumpType) {
            "1", "3" -> R.drawable.ic_play_white_20
            else -> 0
        }
    }

    private fun parseAndroidConfig(raw: String?): ServerAndroidConfig? {
        if (raw.isNullOrBlank()) return null
        return try {
            val json = JSONObject(raw)
            // For missing keys, optString gives an empty string, which takeIf turns into null.
            ServerAndroidConfig(
                template = if (json.has(DisplayPushStyleKeys.ANDROID_KEY_TEMPLATE)) {
                    // The has() guard keeps an absent template null; optInt alone would return 0.
                    json.optInt(DisplayPushStyleKeys.ANDROID_KEY_TEMPLATE)
                } else null,
                titleTagImg = json.optString(DisplayPushStyleKeys.ANDROID_KEY_TITLE_TAG_IMG).takeIf { it.isNotBlank() },
                expandedImg = json.optString(DisplayPushStyleKeys.ANDROID_KEY_EXPANDED_IMG).takeIf { it.isNotBlank() }
            ).also {
                AppLog.i(
                    TAG,
                    "parsed android config template=${it.template} tag=${!it.titleTagImg.isNullOrBlank()} expand=${!it.expandedImg.isNullOrBlank()}"
                )
            }
        } catch (e: Throwable) {
            // Malformed JSON is logged and yields null, so parse continues with no config instead
            // of failing.
            AppLog.i(TAG, "parse android config fail: ${e.message}")
            null
        }
    }
}
