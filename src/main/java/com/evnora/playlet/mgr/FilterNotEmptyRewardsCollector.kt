package com.evnora.playlet.mgr

import com.evnora.playlet.newHome.bean.WatchDramaRewardBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 这是一个收集器，实现 FlowCollector，用来处理上游 Flow 发出的值，部分功能是过滤空数据。
 *
 * - 如果接收到的数据 rewards 不为空，才传给下游收集器 downstream。
 * - 如果 rewards 为空，则不传递给下游。
 */
class FilterNotEmptyRewardsCollector(private val downstream: FlowCollector<WatchDramaRewardBean>) : FlowCollector<WatchDramaRewardBean> {
    override suspend fun emit(value: WatchDramaRewardBean) {
        val rewards = value.rewards
        if (rewards.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
