/*
 * Exposes watch-reward requests as cold Flows. Each method calls the remote data source only when
 * its flow is collected, emits that single possibly null result and completes, so any exception
 * from the call reaches the collector.
 */
package com.evnora.playlet.api.repository

import com.evnora.playlet.api.ApiManager
import com.evnora.playlet.api.facade.WatchRewardApiDataSource
import com.evnora.playlet.api.response.BaseResponse
import com.evnora.playlet.newHome.bean.WatchDramaRewardBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WatchRewardRepository(
    private val remote: WatchRewardApiDataSource = WatchRewardApiDataSource(ApiManager.api)
) {
    fun claimWatchRewards(rewardId: Int, duration: Int, pageType: String): Flow<WatchDramaRewardBean?> = flow {
        emit(remote.claimWatchRewards(rewardId, duration, pageType))
    }
    /**
     * Uses the same remote call as checkWatchRewardPopup; the only difference between them is the
     * second argument, 0 here and 1 there.
     */
    fun getWatchRewards(duration: Int): Flow<WatchDramaRewardBean?> = flow {
        emit(remote.getWatchRewards(duration, 0))
    }
    fun checkWatchRewardPopup(duration: Int): Flow<WatchDramaRewardBean?> = flow {
        emit(remote.getWatchRewards(duration, 1))
    }
    fun consumeDrama(theaterId: Int): Flow<BaseResponse?> = flow {
        emit(remote.consumeDrama(theaterId))
    }
    fun markPopupShow(type: Int): Flow<BaseResponse?> = flow {
        emit(remote.markPopupShow(type))
    }
}
