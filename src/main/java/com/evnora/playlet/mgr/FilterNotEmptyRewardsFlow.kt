/*
 * Collection is passed to FilterNotEmptyRewardsCollector, which wraps the downstream collector, so
 * the upstream runs once for each collect call, with no buffering or thread switch here.
 */
package com.evnora.playlet.mgr

import com.evnora.playlet.newHome.bean.WatchDramaRewardBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * FilterNotEmptyRewardsFlow 实现了 Flow<WatchDramaRewardBean> 接口，用来过滤上游发出的数据：
 *  只有当 rewards（奖励） 列表不为空时，才把结果传给下游收集者。
 */
 class FilterNotEmptyRewardsFlow(private val upstream: Flow<WatchDramaRewardBean>) : Flow<WatchDramaRewardBean> {
    override suspend fun collect(collector: FlowCollector<WatchDramaRewardBean>) {
        upstream.collect(FilterNotEmptyRewardsCollector(collector))
    }
}
