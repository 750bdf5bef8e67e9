/*
 * Builds the parameter map for the popup report and sends it through ApiService, which defaults to
 * the shared ApiManager instance so callers can pass another one.
 */
package com.evnora.playlet.api.facade

import com.evnora.playlet.api.ApiManager
import com.evnora.playlet.api.ApiService
import com.evnora.playlet.api.response.BaseResponse

class VersionApiDataSource(private val api: ApiService = ApiManager.api) {

    suspend fun reportPopupIsUp(
        popupType: Int,
        gearIds: List<Int>,
        configId: Int,
        theaterId: Int,
        newUserOfferShowTime: Int,
        newUserOfferColdDown: Int,
    ): BaseResponse {
        val params = mutableMapOf<String, Any>(
            "popup_type" to popupType,
            "gear_ids" to gearIds,
            "config_id" to configId,
            "theater_id" to theaterId,
            "new_user_offer_show_time" to newUserOfferShowTime,
            "new_user_offer_cold_down" to newUserOfferColdDown
        )
        // The non-null assertion makes a null reply reach the caller as a NullPointerException
        // instead of a null result.
        return api.reportPopupIsUp(params)!!
    }
}
