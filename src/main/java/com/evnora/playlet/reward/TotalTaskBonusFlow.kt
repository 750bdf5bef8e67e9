/*
 * Maps a UserVo flow to its totalTaskBonus values. Each collect call subscribes to source anew,
 * with the collector wrapped in TotalTaskBonusCollector.
 */
package com.evnora.playlet.reward

import com.evnora.playlet.api.response.ResTaskInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TotalTaskBonusFlow(
    private val source: Flow<ResTaskInfo.UserVo>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(TotalTaskBonusCollector(collector))
    }
}
