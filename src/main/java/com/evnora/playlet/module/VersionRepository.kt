/*
 * Wraps the remote popup-shown report in a cold Flow: the request starts only when a collector
 * collects, and that collector receives the single response.
 */
package com.evnora.playlet.module

import com.evnora.playlet.api.facade.VersionApiDataSource
import com.evnora.playlet.api.response.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 版本相关仓库，包装 VersionApiDataSource，提供 Flow 风格接口。
 */
class VersionRepository(private val remote: VersionApiDataSource = VersionApiDataSource()) {

    fun reportPopupIsUp(
        popupType: Int,
        gearIds: List<Int>,
        configId: Int,
        theaterId: Int,
        newUserOfferShowTime: Int,
        newUserOfferColdDown: Int,
    ): Flow<BaseResponse> = flow {
        // Every new collection repeats the request, and any exception from the call reaches the
        // collector.
        emit(remote.reportPopupIsUp(popupType, gearIds, configId, theaterId, newUserOfferShowTime, newUserOfferColdDown))
    }

}
