/*
 * Wraps one remote call in a cold Flow. The request runs each time a collector subscribes, and its
 * possibly null result is emitted once.
 */
package com.evnora.playlet.api.repository

import com.evnora.playlet.api.ApiManager
import com.evnora.playlet.api.facade.WatchAutoTagApiDataSource
import com.evnora.playlet.api.response.ResWatchAutoTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WatchAutoTagRepository(
    private val remote: WatchAutoTagApiDataSource = WatchAutoTagApiDataSource(ApiManager.api)
) {
    fun getTagAutoWatch(): Flow<ResWatchAutoTag?> = flow {
        emit(remote.getTagAutoWatch())
    }
}
