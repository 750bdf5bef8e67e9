/*
 * Logs a fetched reward bean's task name, reward IDs and theater ID under the WatchRewardManager
 * tag.
 */
package com.evnora.playlet.mgr

import com.evnora.playlet.log.AppLog
import com.evnora.playlet.newHome.bean.WatchDramaRewardBean

val logWatchRewards: suspend (result: WatchDramaRewardBean) -> Unit = {
    AppLog.i(
        "WatchRewardManager",
        "获取奖励列表成功，奖励ID列表: ${it.taskName} ${it.rewards.map { it.rewardId }}, 剧集ID: ${it.theaterId}"
    )
}
