/*
 * Records one stretch of watched time for an episode, then emits the given reward bean after it
 * passes through WatchRewardManager.updateWatchReward.
 */
package com.evnora.playlet.mgr

import com.evnora.playlet.newHome.bean.WatchDramaRewardBean
import kotlinx.coroutines.flow.FlowCollector

internal class WatchRewardManagerRecordWatchDuration1(
    private val watchedDurationMS: Long,
    private val videoId: Int,
    private val episodeNumber: Int,
    private val episodeTotalDuration: Long,
    private val reward: WatchDramaRewardBean
) {
    /**
     * The duration is recorded first, so updateWatchReward runs only after the record call
     * returns. The collector accepts a null result.
     */
    suspend operator fun invoke(collector: FlowCollector<WatchDramaRewardBean?>) {
        WatchRecordManager.instance.recordWatchedDuration(
            watchedDurationMS,
            videoId,
            episodeNumber,
            episodeTotalDuration
        )
        collector.emit(WatchRewardManager.updateWatchReward(reward))
    }
}
