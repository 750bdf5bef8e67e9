/*
 * Error handler for the reward-list flow that logs the error message and emits nothing, so
 * collection ends empty.
 */
package com.evnora.playlet.mgr

import com.evnora.playlet.log.AppLog
import com.evnora.playlet.newHome.bean.WatchDramaRewardBean
import kotlinx.coroutines.flow.FlowCollector

val onWatchRewardsError: suspend FlowCollector<WatchDramaRewardBean>.(error: Throwable) -> Unit = { error ->
    AppLog.i("WatchRewardManager", "获取奖励列表失败，error: ${error.message}")
}
