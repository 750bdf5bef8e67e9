package com.evnora.playlet.mgr

import com.evnora.playlet.newHome.bean.WatchDramaRewardBean

/**
 * 用第一个奖励更新奖励数据
 */
private suspend fun updateFirstBonus(
    bean: WatchDramaRewardBean
) = WatchRewardManager.updateBonus(bean.rewards.first())
