/*
 * Wraps each downstream collector in UpdateWatchRewardCollector, so every upstream bean is
 * replaced by the value WatchRewardManager returns before it is emitted.
 */
package com.evnora.playlet.mgr

import com.evnora.playlet.newHome.bean.WatchDramaRewardBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 更新完整中间数据，返回实体类
 */
 class UpdateWatchRewardFlow(private val upstream: Flow<WatchDramaRewardBean>) : Flow<WatchDramaRewardBean> {
    override suspend fun collect(collector: FlowCollector<WatchDramaRewardBean>) {
        upstream.collect(UpdateWatchRewardCollector(collector))
    }
}
