/*
 * Checks a reward-list result and logs an anomaly when it is null or has no rewards; a non-empty
 * result logs nothing.
 */
package com.evnora.playlet.mgr

import com.evnora.playlet.log.AppLog
import com.evnora.playlet.newHome.bean.WatchDramaRewardBean

val onWatchRewardsResult: suspend (result: WatchDramaRewardBean?) -> Unit = {
    if (it == null) {
        AppLog.i("WatchRewardManager", "获取奖励列表异常，回调结果为null")
    } else {
        if (it.rewards.isEmpty()) {
            AppLog.i("WatchRewardManager", "获取奖励列表异常，奖励列表为空")
        }
    }
}
