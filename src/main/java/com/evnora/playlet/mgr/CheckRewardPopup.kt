/*
 * Checks whether the watch reward popup should appear, using today's total watch time converted to
 * whole seconds.
 */
package com.evnora.playlet.mgr

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * 检查奖励是否弹出
 */
private suspend fun checkRewardPopup() {
    val watchTime = WatchRecordManager.instance.getTodayTotalWatchDuration()
    // Dividing by 1000 truncates, so 125900 becomes 125.
    WatchRewardManager.repository
        .checkWatchRewardPopup((watchTime / 1000).toInt())
        .map()
        .flowOn(Dispatchers.IO)
        .catch { e ->
        }.collect {

        }
}
