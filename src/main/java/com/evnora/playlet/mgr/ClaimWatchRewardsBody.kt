/*
 * Claims one watch reward by sending its reward ID, today's watch duration divided by 1000 and the
 * page type, then runs two follow-up steps, maps the result, drops null and filtered values and
 * collects what remains.
 */
package com.evnora.playlet.mgr

import com.evnora.playlet.ext.then
import com.evnora.playlet.newHome.bean.WatchDramaRewardBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * 领取观看奖励内部逻辑
 */
private suspend fun claimWatchRewardsBody(
    reward: WatchDramaRewardBean.Reward,
    pageType: String,
    from: String,
    rewardList: List<WatchDramaRewardBean.Reward>
) {
    val todayTotalDuration = WatchRecordManager.instance.getTodayTotalWatchDuration()

    // flowOn(Dispatchers.IO) moves everything above it onto IO, and the catch below it handles
    // errors from that whole chain; integer division truncates, so a duration of 125400 is sent as
    // 125.
    val flow = WatchRewardManager.repository.claimWatchRewards(
        reward.rewardId,
        (todayTotalDuration / 1000).toInt(),
        pageType
    )
        .then(claimWatchRewardsStep1(from, reward, rewardList))
        .then(claimWatchRewardsStep2())
        .map(claimWatchRewardsMap())
        .filterNotNull()
        .filterNot(claimWatchRewardsFilter())
        .flowOn(Dispatchers.IO)
        .catch(claimWatchRewardsError(reward))

    // The call suspends until the flow ends, and only values that pass both filters reach the
    // collector.
    flow.collect(claimWatchRewardsCollector(reward))
}
