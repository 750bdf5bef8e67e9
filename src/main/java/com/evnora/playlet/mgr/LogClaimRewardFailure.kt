/*
 * On a failed claim, clears the claim flag, as the success path does, and logs the reward id with
 * the error.
 */
package com.evnora.playlet.mgr

import com.evnora.playlet.log.AppLog
import com.evnora.playlet.newHome.bean.WatchDramaRewardBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 记录领取奖励失败的日志
 */
private suspend fun logClaimRewardFailure(
    collector: FlowCollector<in WatchDramaRewardBean>,
    e: Throwable,
    reward: WatchDramaRewardBean.Reward
) {
    // 重置领取奖励标志
    WatchRewardManager.isClaimReward = false
    // If e.message is null, the string template prints "null".
    AppLog.i("WatchRewardManager", "领取奖励失败: ${reward.rewardId}, error: ${e.message}")
}
