/*
 * Declares the suspending operations the short list relies on: fetching shorts and sale info,
 * exposure, like and collect toggles, history and watch-time reporting.
 */
package com.evnora.playlet.shortsv2

import com.evnora.playlet.api.response.BaseResponse
import com.evnora.playlet.api.response.ResTheaterSuggest
import com.evnora.playlet.shortsv2.data.ShortEntity

interface ShortListDataSource {
    suspend fun getShortList(): List<ShortEntity>

    suspend fun getShortListFullSaleInfo(theaters_id: String): List<ResTheaterSuggest.TheaterSuggestData>

    // 短剧曝光
    suspend fun getExpose(shorts_id: Int,theater_id: Int): BaseResponse

    suspend fun likeShort(shortsId: Int, theaterId: Int, chapterId: Int): Any

    suspend fun cancelLikeShort(shorts_id: Int, theaterId: Int, chapterId: Int): Any

    suspend fun collectShort(theaterId: Int, chapterId: Int): Any

    /**
     * Uncollecting takes a single theaters string, while collecting takes a theater and chapter id
     * pair.
     */
    suspend fun cancelCollectShort(theaters: String): Any

    suspend fun recordShortHistory(chapterId: Int, theaterId: Int, duration: Int, progress: Int): BaseResponse

    suspend  fun getWatchTime(duration: Int): BaseResponse
}
