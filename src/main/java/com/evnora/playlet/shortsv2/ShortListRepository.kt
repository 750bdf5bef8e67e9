/*
 * Wraps each ShortListDataSource call in a cold Flow that emits one value, the call's result.
 * Nothing runs until collection starts, and each new collection repeats the call. Exceptions from
 * the data source reach the collector unchanged.
 */
package com.evnora.playlet.shortsv2

import com.evnora.playlet.api.response.ResTheaterSuggest
import com.evnora.playlet.shortsv2.data.ShortEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Defaults to ShortListApiDataSource unless another ShortListDataSource is passed in.
 */
class ShortListRepository(
    private val dataSource: ShortListDataSource = ShortListApiDataSource()
) {
    fun cancelCollectShort(theaters: String): Flow<Any> {
        return flow { emit(dataSource.cancelCollectShort(theaters)) }
    }

    fun cancelLikeShort(shortsId: Int, theaterId: Int, chapterId: Int): Flow<Any> {
        return flow { emit(dataSource.cancelLikeShort(shortsId, theaterId, chapterId)) }
    }

    fun collectShort(theaterId: Int, chapterId: Int): Flow<Any> {
        return flow { emit(dataSource.collectShort(theaterId, chapterId)) }
    }

    fun getExpose(shortsId: Int, theaterId: Int): Flow<Any> {
        return flow { emit(dataSource.getExpose(shortsId, theaterId)) }
    }

    /**
     * Emits the returned list as one item, even when it is empty.
     */
    fun getShortList(): Flow<List<ShortEntity>> {
        return flow { emit(dataSource.getShortList()) }
    }

    /**
     * theatersId goes through as a single String with no splitting or checking.
     */
    fun getShortListFullSaleInfo(theatersId: String): Flow<List<ResTheaterSuggest.TheaterSuggestData>> {
        return flow { emit(dataSource.getShortListFullSaleInfo(theatersId)) }
    }

    fun getWatchTime(duration: Int): Flow<Any> {
        return flow { emit(dataSource.getWatchTime(duration)) }
    }

    fun likeShort(shortsId: Int, theaterId: Int, chapterId: Int): Flow<Any> {
        return flow { emit(dataSource.likeShort(shortsId, theaterId, chapterId)) }
    }

    /**
     * duration and progress are forwarded without any range check here.
     */
    fun recordShortHistory(shortsId: Int, theaterId: Int, duration: Int, progress: Int): Flow<Any> {
        return flow { emit(dataSource.recordShortHistory(shortsId, theaterId, duration, progress)) }
    }
}
