/*
 * Declares the backend endpoints the app calls, each one an HTTP POST that Retrofit turns into a
 * suspend function. They cover short-drama likes and collections, watch history and watch-time
 * reports, watch rewards, popups, deep links, orders and subscription cancellation. Because every
 * method suspends, callers must invoke them from a coroutine. Request data travels in the @Body
 * maps or in a TheaterPlay object, and the Retrofit instance's converter serializes it. Replies
 * come back as typed results declared nullable. The interface itself holds no state.
 */
package com.evnora.playlet.api

import com.evnora.playlet.api.request.TheaterPlay
import com.evnora.playlet.api.response.BaseResponse
import com.evnora.playlet.api.response.ResCheckOrder
import com.evnora.playlet.api.response.ResDeepLink
import com.evnora.playlet.api.response.ResNewUserTagCfg
import com.evnora.playlet.api.response.ResStyleTagList
import com.evnora.playlet.api.response.ResTheaterSuggest
import com.evnora.playlet.api.response.ResWatchAutoTag
import com.evnora.playlet.mine.model.StopSubscriptionResp
import com.evnora.playlet.newHome.bean.WatchDramaRewardBean
import com.evnora.playlet.promote.fupromote.LandingPageInfo
import com.evnora.playlet.shortsv2.data.ShortEntity

import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {

    /**
     * 查询是否允许取消订阅
     */
    @POST("pay/allowStopSubscription")
    suspend fun allowStopSubscription(): StopSubscriptionResp?

    /**
     * 取消剧集收藏
     */
    @POST("theater/cancelCollect")
    suspend fun cancelCollectShort(@Body requestParams: MutableMap<String, String>): Any?

    /**
     * 取消点赞
     */
    @POST("shorts/cancelLike")
    suspend fun cancelLikeShort(@Body requestParams: MutableMap<String, Int>): BaseResponse?

    /**
     * 查询订单状态
     */
    @POST("order/checkOrder")
    suspend fun checkOrder(@Body params: Map<String, String>): ResCheckOrder?

    /**
     * 领取奖励
     */
    @POST("theater/watchRewards/claim")
    suspend fun claimWatchRewards(@Body requestParams: MutableMap<String, Any>): WatchDramaRewardBean?

    /**
     * 收藏短剧
     */
    @POST("theater/toCollect")
    suspend fun collectShort(@Body requestParams: MutableMap<String, Int>): Any?

    /**
     * 消耗推荐列表新增剧接口
     */
    @POST("theater/recommends/mark")
    suspend fun consumeDrama(@Body requestParams: MutableMap<String, Int>): BaseResponse?

    /**
     * 获取深度链接信息
     */
    @POST("deeplink/getInfo")
    suspend fun getDeepLinkInfo(@Body requestParams: Map<String, String>): ResDeepLink?

    /**
     * 获取折扣落地页
     */
    @POST("order/discountLandingPage")
    suspend fun getDiscountLandingPage(@Body requestParams: MutableMap<String, Int>): LandingPageInfo?

    /**
     * 获取短视频曝光埋点数据
     */
    @POST("shorts/expose")
    suspend fun getExpose(@Body requestParams: MutableMap<String, Int>): BaseResponse?

    /**
     * 获取新用户标签配置
     */
    @POST("theater/newUserTagCfg")
    suspend fun getNewUserTagConfig(): ResNewUserTagCfg?

    /**
     * 记录短剧观看历史
     */
    @POST("shorts/recordHistory")
    suspend fun getShortHistory(@Body requestParams: MutableMap<String, Int>): BaseResponse?

    /**
     * 获取推荐短剧
     */
    @POST("shorts/recommend/list")
    suspend fun getShortList(@Body requestParams: @JvmSuppressWildcards Map<String, Any> = emptyMap()): List<ShortEntity>?

    /**
     * 获取短剧档位信息
     */
    @POST("theater/gears")
    suspend fun getShortListFullSaleInfo(@Body requestParams: MutableMap<String, String>): List<ResTheaterSuggest.TheaterSuggestData>?

    /**
     * 获取风格标签列表
     */
    @POST("theater/styleTagList")
    suspend fun getStyleTagList(@Body params: Map<String, Int>): List<ResStyleTagList>?

    /**
     * 获取标签自动观看信息
     */
    @POST("user/getTagAutoWatch")
    suspend fun getTagAutoWatch(): ResWatchAutoTag?

    /**
     * 获取奖励信息
     */
    @POST("theater/watchRewards")
    suspend fun getWatchRewards(@Body requestParams: MutableMap<String, Int>): WatchDramaRewardBean?

    /**
     * 上报累计观看时长
     */
    @POST("shorts/cumulativeWatchTime")
    suspend fun getWatchTime(@Body requestParams: MutableMap<String, Int>): BaseResponse?

    /**
     * 点赞短剧
     */
    @POST("shorts/toLike")
    suspend fun likeShort(@Body requestParams: MutableMap<String, Int>): Any?

    /**
     * logger日志平台帮助接口
     */
    @POST("logger/event")
    suspend fun loggerEvent(@Body params: TheaterPlay): BaseResponse?

    /**
     * 标记弹窗已展示
     */
    @POST("user/popup/mark")
    suspend fun markPopupShow(@Body requestParams: MutableMap<String, Int>): BaseResponse?

    /**
     * push展示的信息点击接口
     */
    @POST("app/appMessageClick")
    suspend fun pushClick(@Body requestParams: MutableMap<String, Int>): BaseResponse?

    /**
     * 上报弹窗是否弹出
     */
    @POST("app/reportPopupIsUp")
    suspend fun reportPopupIsUp(@Body requestParams: MutableMap<String, Any>): BaseResponse?

    /**
     * 取消订阅
     */
    @POST("pay/stopSubscription")
    suspend fun stopSubscription(@Body params: MutableMap<String, Any>): BaseResponse?

    /**
     * turbolink标记
     */
    @POST("user/turbolink/mark")
    suspend fun turboLinkMark(): BaseResponse?

    /**
     * 消耗推荐列表上报接口
     */
    @POST("theater/suggestRecordHistory")
    suspend fun uploadVideoHighRecommend(@Body requestParams: Map<String, Any>): BaseResponse?
}
