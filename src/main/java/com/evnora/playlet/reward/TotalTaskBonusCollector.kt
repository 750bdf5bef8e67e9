/*
 * Turns a collector of Int into a collector of UserVo by passing each value's totalTaskBonus
 * downstream.
 */
package com.evnora.playlet.reward

import com.evnora.playlet.api.response.ResTaskInfo

import kotlinx.coroutines.flow.FlowCollector

internal class TotalTaskBonusCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<ResTaskInfo.UserVo> {
    override suspend fun emit(value: ResTaskInfo.UserVo) {
        downstream.emit(value.totalTaskBonus)
    }
}
