/*
 * Sends a push-message click report to the server in a fire-and-forget coroutine, discarding any
 * failure.
 */
package com.evnora.playlet.module

import com.evnora.playlet.api.ApiManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 推送相关模块
 */
object PushModule {

    fun logPushClick(messageId: String?) {
        GlobalScope.launch {
            runCatching {
                // A null or non-numeric id, such as "12a", is sent as 0.
                ApiManager.api.pushClick(mutableMapOf("app_message_id" to (messageId?.toIntOrNull() ?: 0)))
            }
        }
    }
}
