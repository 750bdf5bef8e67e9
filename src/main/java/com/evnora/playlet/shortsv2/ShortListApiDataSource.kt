/*
 * Implements ShortListDataSource by building a fresh parameter map for each call, sending it
 * through ApiService and turning a null reply into an empty list, an empty BaseResponse or Unit.
 * recordShortHistory instead wraps TheaterModule's callback API as a suspending call. No state is
 * kept between calls, so the methods can be called in any order.
 */
package com.evnora.playlet.shortsv2

import com.evnora.playlet.api.ApiManager
import com.evnora.playlet.api.ApiService
import com.evnora.playlet.api.response.BaseResponse
import com.evnora.playlet.api.response.ResTheaterSuggest
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.module.TheaterModule
import com.evnora.playlet.newuser.NewUserExitInquiryManager
import com.evnora.playlet.shortsv2.data.ShortEntity
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The service is a constructor parameter that defaults to ApiManager.api, so another ApiService
 * can be supplied without changing any method.
 */
class ShortListApiDataSource(
    private val api: ApiService = ApiManager.api
) : ShortListDataSource {

    override suspend fun getShortList(): List<ShortEntity> {
        val params = mutableMapOf<String, Any>()
        // 携带风格标签
        val styleTag = NewUserExitInquiryManager.getAndClearStyleTagForShort()
        // When the manager returns null, no style_tag key is added and the request goes out with
        // an empty map.
        if (styleTag != null) {
            AppLog.i(TAG, "getShortList: 携带 style_tag=$styleTag")
            params["style_tag"] = styleTag
        }
        // A null reply becomes an empty list, so callers never have to handle null here.
        return api.getShortList(params) ?: emptyList()
    }

    override suspend fun getShortListFullSaleInfo(theaters_id: String): List<ResTheaterSuggest.TheaterSuggestData> {
        val params = mutableMapOf("theater_ids" to theaters_id)
        return api.getShortListFullSaleInfo(params) ?: emptyList()
    }

    override suspend fun getExpose(
        shorts_id: Int,
        theater_id: Int
    ): BaseResponse {
        val params = mutableMapOf<String, Int>()
        params["shorts_id"] = shorts_id
        params["theater_id"] = theater_id
        return api.getExpose(params) ?: BaseResponse()
    }

    override suspend fun likeShort(shortsId: Int, theaterId: Int, chapterId: Int): Any {
        val params = mutableMapOf<String, Int>()
        params["shorts_id"] = shortsId
        params["theater_id"] = theaterId
        params["chapter_id"] = chapterId
        // Like, unlike, collect and uncollect all return Unit for a null reply, so a missing body
        // does not surface as an error.
        return api.likeShort(params) ?: Unit
    }

    override suspend fun cancelLikeShort(shorts_id: Int, theaterId: Int, chapterId: Int): Any {
        val params = mutableMapOf<String, Int>()
        params["shorts_id"] = shorts_id
        params["theater_id"] = theaterId
        params["chapter_id"] = chapterId
        return api.cancelLikeShort(params) ?: Unit
    }

    override suspend fun collectShort(theaterId: Int, chapterId: Int): Any {
        val params = mutableMapOf<String, Int>()
        params["theater_id"] = theaterId
        params["chapter_id"] = chapterId
        return api.collectShort(params) ?: Unit
    }

    override suspend fun cancelCollectShort(theaters: String): Any {
        val params = mutableMapOf<String, String>()
        params["theaters"] = theaters
        return api.cancelCollectShort(params) ?: Unit
    }

    override suspend fun recordShortHistory(
        chapterId: Int,
        theaterId: Int,
        duration: Int,
        progress: Int
    ): BaseResponse {
        // The caller suspends until onSuccess or onError fires, and both resume normally. The call
        // passes theaterId before chapterId, the reverse of this method's parameter order.
        return suspendCancellableCoroutine { cont ->
            TheaterModule.getInstance().send_theater_record_history_time(theaterId,chapterId,1,duration,progress,"normal",object : SimpleCallBack<BaseResponse>(){
                // A failure is not thrown. Its code and message are copied into a new
                // BaseResponse, so callers must check code to tell an error from a success.
                override fun onError(e: ApiException) {
                   var baseResponse = BaseResponse()
                    baseResponse.code = e.code
                    baseResponse.msg = e.message
                    cont.resume(baseResponse)
                }

                override fun onSuccess(response: BaseResponse) {
                    cont.resume(response)
                }
            })
        }
    }

    override suspend fun getWatchTime(
        duration: Int
    ): BaseResponse {
        val params = mutableMapOf<String, Int>()
        params["duration"] = duration
        return api.getWatchTime(params) ?: BaseResponse()
    }

    companion object {
        private const val TAG = "ShortListDataSource"
    }
}
