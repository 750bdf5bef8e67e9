package com.evnora.playlet.mgr

import com.evnora.playlet.newHome.bean.WatchDramaRewardBean

/**
 * 按来源更新领取到的奖励
 */
private suspend fun claimRewardBonus(
    bean: WatchDramaRewardBean,
    from: String,
    reward: WatchDramaRewardBean.Reward,
    rewardList: List<WatchDramaRewardBean.Reward>
) = WatchRewardManager.updateClaimRewardBonus(from, reward, rewardList)
