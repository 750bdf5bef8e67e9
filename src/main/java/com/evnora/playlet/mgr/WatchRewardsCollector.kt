/*
 * Collector that stores each received reward bean in WatchRewardManager's state holders.
 */
package com.evnora.playlet.mgr

import com.evnora.playlet.newHome.bean.WatchDramaRewardBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 保存获取到的奖励列表
 */
val WatchRewardsCollector = FlowCollector<WatchDramaRewardBean> {
    WatchRewardManager._watchReward.value = it
    // Each emission overwrites both holders with the same bean.
    WatchRewardManager._watchRewardSuccess.value = it
}
