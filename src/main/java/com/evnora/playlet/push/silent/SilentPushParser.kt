/*
 * Turns a silent push data map into a SilentPushPayload. It returns null when notify_msg is
 * missing or empty, is not valid JSON, or has no non-empty biz_type.
 */
package com.evnora.playlet.push.silent

import com.evnora.playlet.log.AppLog
import org.json.JSONException
import org.json.JSONObject

/**
 * 静默消息解析器。负责从推送 data 中提取 [SilentPushPayload]，
 * payload.biz_type 用于路由到对应的 [SilentPushHandler]。
 */
internal object SilentPushParser {

    private const val TAG = "SilentPushParser"

    fun parse(data: Map<String, String>): SilentPushPayload? {
        val notifyMsg = data["notify_msg"].orEmpty()

        if (notifyMsg.isEmpty()) {
            AppLog.i(TAG, "silent push missing notify_msg, ignore")
            return null
        }

        var bizType = ""
        try {
            bizType = JSONObject(notifyMsg).optString("biz_type", "")
        } catch (e: JSONException) {
            AppLog.e(TAG, "解析notify_msg失败：${e.message}")
        }
        if (bizType.isEmpty()) return null

        AppLog.i(TAG, "silent push parsed biz_type=$bizType")
        // The whole notify_msg string is kept in the payload, so each handler parses its own
        // fields from it.
        return SilentPushPayload(notifyMsg = notifyMsg, bizType = bizType)
    }
}
