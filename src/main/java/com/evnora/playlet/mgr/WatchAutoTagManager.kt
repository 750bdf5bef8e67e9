/*
 * Sends the auto-tag request in a GlobalScope coroutine, with the request on IO; results and
 * failures are only logged.
 */
package com.evnora.playlet.mgr

import com.evnora.playlet.api.repository.WatchAutoTagRepository
import com.evnora.playlet.log.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 观看记录自动打标签：登录后请求一次 user/getTagAutoWatch（已打标签或进入 Shorts 页的用户不再请求）
 */
object WatchAutoTagManager {
    private const val TAG = "WatchAutoTagManager"
    private val repository by lazy { WatchAutoTagRepository() }

    var isAllowWatchAutoTag = true

    fun sendWatchAutoTag() {
        // The flag is cleared before the request and stays false even if the request fails.
        // sendWatchAutoTag never reads it, so callers must check it themselves.
        isAllowWatchAutoTag = false
        GlobalScope.launch(Dispatchers.Main) {
            repository.getTagAutoWatch()
                .flowOn(Dispatchers.IO)
                .catch { AppLog.w(TAG, "sendWatchAutoTag failed: ${it.message}") }
                .collect { AppLog.i(TAG, "sendWatchAutoTag done") }
        }
    }
}
