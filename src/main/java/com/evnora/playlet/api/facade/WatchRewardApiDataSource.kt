/*
 * Wraps four ApiService calls for watch rewards, popup marking and drama consumption. Each one
 * turns its arguments into a snake_case parameter map and returns the service's nullable result
 * unchanged.
 */
package com.evnora.playlet.api.facade

import com.evnora.playlet.api.ApiService
import com.evnora.playlet.api.response.BaseResponse
import com.evnora.playlet.newHome.bean.WatchDramaRewardBean

class WatchRewardApiDataSource(
    private val apiService: ApiService
) {
    /**
     * 获取看剧奖励配置
     * @param duration: 规定秒
     */
    suspend fun getWatchRewards(duration: Int, isPopup: Int): WatchDramaRewardBean? {
        // Both values are Int, so the map is inferred as MutableMap<String, Int>. The claim call
        // below mixes in a String, so it declares its map as String to Any.
        val params = mutableMapOf(
            "duration" to duration,
            "is_popup" to isPopup
        )
        return apiService.getWatchRewards(params)
    }

    /**
     * 领取奖励
     * @param rewardId: 奖励ID
     * @param duration: 规定时长
     * @param pageType: 领取页面类型
     */
    suspend fun claimWatchRewards(rewardId: Int, duration: Int, pageType: String): WatchDramaRewardBean? {
        val params = mutableMapOf<String, Any>(
            "reward_id" to rewardId,
            "duration" to duration,
            "page_type" to pageType
        )
        return apiService.claimWatchRewards(params)
    }
    suspend fun markPopupShow(type: Int) : BaseResponse?{
        return apiService.markPopupShow(mutableMapOf("popup_type" to type))
    }
    suspend fun consumeDrama(theaterId: Int): BaseResponse? {
        val params = mutableMapOf(
            "theater_id" to theaterId
        )
        return apiService.consumeDrama(params)
    }
}
