/*
 * Passes each bean through WatchRewardManager.updateWatchReward and sends the result downstream,
 * one emission for each input.
 */
package com.evnora.playlet.mgr

import com.evnora.playlet.newHome.bean.WatchDramaRewardBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 是一个用于接收 FlowCollector 数据并进行正确性更新,最后操作好发送到下游 FlowCollector 的处理器
 */
class UpdateWatchRewardCollector(
    private val downstream: FlowCollector<WatchDramaRewardBean>
) : FlowCollector<WatchDramaRewardBean> {
    override suspend fun emit(value: WatchDramaRewardBean) {
        val updatedValue = WatchRewardManager.updateWatchReward(value)
        // A null result throws a NullPointerException here, which ends collection.
        downstream.emit(updatedValue!!)
    }
}
