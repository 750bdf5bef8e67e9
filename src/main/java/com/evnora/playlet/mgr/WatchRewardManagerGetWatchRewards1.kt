/*
 * Fetches today's watch rewards by sending the day's total watched time to the repository, then
 * passes each response through WatchRewardManager.updateWatchReward while the flow is collected.
 */
package com.evnora.playlet.mgr

import com.evnora.playlet.ext.then
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class WatchRewardManagerGetWatchRewards1 {
    /**
     * 获取看剧奖励（时长,当天的,累加)
     */
    suspend operator fun invoke() {
        val longValue = WatchRecordManager.instance.getTodayTotalWatchDuration()
        // The duration is in milliseconds, and dividing by 1000 truncates it to whole seconds, so
        // 125,900 ms is sent as 125.
        val watchRewards = WatchRewardManager.repository.getWatchRewards(
            (longValue / 1000L).toInt()
        )
        // Nothing here runs until the collect below starts the flow, and any null result from
        // updateWatchReward is dropped.
        val flow = watchRewards.map { result ->
            WatchRewardManager.updateWatchReward(result)
        }.onEach {
        }.filterNotNull()
        // Only rewards that actually contain entries are passed on
        val flow1 = flow.filterNot {
            it.rewards.isEmpty()
        }.then {
        }
        // flowOn moves the upstream work onto the IO dispatcher, and catch ends the flow on an
        // upstream failure without rethrowing, so invoke returns normally.
        flow1.flowOn(Dispatchers.IO).catch {
        }.then {
        }.collect {
        }
    }
}
