/*
 * Turns a stream of reward beans into a stream of Boolean values by wrapping the downstream
 * collector in CheckRewardPopupMapCollector.
 */
package com.evnora.playlet.mgr

import com.evnora.playlet.newHome.bean.WatchDramaRewardBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 检查奖励是否弹出
 */
fun Flow<WatchDramaRewardBean>.map() =
    CheckRewardPopupMapFlow(this)

class CheckRewardPopupMapFlow(
    private val upstream: Flow<WatchDramaRewardBean>
) : Flow<Boolean> {
    // The flow is cold, so the upstream is collected again on every collect call.
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CheckRewardPopupMapCollector(collector))
    }
}
