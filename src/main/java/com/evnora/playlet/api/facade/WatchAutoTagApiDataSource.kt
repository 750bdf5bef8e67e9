/*
 * Thin suspend wrapper over ApiService.getTagAutoWatch; call it from a coroutine and expect a
 * nullable result.
 */
package com.evnora.playlet.api.facade

import com.evnora.playlet.api.ApiService
import com.evnora.playlet.api.response.ResWatchAutoTag

class WatchAutoTagApiDataSource(private val apiService: ApiService) {
    /**
     * 按观看记录打用户标签
     */
    suspend fun getTagAutoWatch(): ResWatchAutoTag? = apiService.getTagAutoWatch()
}
