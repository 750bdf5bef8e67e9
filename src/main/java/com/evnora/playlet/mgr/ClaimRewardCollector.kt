/*
 * Handles a successful claim for one reward: clears the claim flag, logs the result, marks the
 * bean as claimed, and passes it to two WatchRewardManager fields.
 */
package com.evnora.playlet.mgr

import com.evnora.playlet.log.AppLog
import com.evnora.playlet.newHome.bean.WatchDramaRewardBean
import kotlinx.coroutines.flow.FlowCollector

private class ClaimRewardCollector(
    private val reward: WatchDramaRewardBean.Reward
) : FlowCollector<WatchDramaRewardBean> {
    override suspend fun emit(bean: WatchDramaRewardBean) {
        // 重置领取奖励标志
        WatchRewardManager.isClaimReward = false
        AppLog.i("WatchRewardManager", "领取奖励成功: ${reward.rewardId}, 剧集ID: ${bean.theaterId}")

        // 更新奖励状态
        bean.reward = true

        // 更新状态为成功
        WatchRewardManager._watchReward.value = bean
        // Both fields get the same bean instance, which this method has already changed.
        WatchRewardManager._watchRewardSuccess.value = bean
    }
}
