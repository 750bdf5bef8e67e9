/*
 * Consumes an episode by theater ID, logs success or failure, and then fetches the watch reward
 * list again.
 */
package com.evnora.playlet.mgr

import com.evnora.playlet.ext.then
import com.evnora.playlet.log.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

private suspend fun WatchRewardManager.consumeDramaBody(theaterId: Int) {
    // flowOn covers only the consumeDrama request, and catch handles only errors from that
    // request.
    repository.consumeDrama(theaterId)
        .flowOn(Dispatchers.IO)
        .catch {
            AppLog.i("WatchRewardManager", "消耗剧集失败，剧集ID: $theaterId")
        }
        .then {
            // 消耗剧集成功后，重新获取奖励列表
            getWatchRewards()
        }
        .collect {
            AppLog.i("WatchRewardManager", "消耗剧集成功，剧集ID: $theaterId")
        }
}
