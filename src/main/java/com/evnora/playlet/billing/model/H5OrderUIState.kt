/*
 * Models each stage of an order check as a sealed state, so a when over it must cover every case.
 */
package com.evnora.playlet.billing.model

import com.evnora.playlet.api.response.ResCheckOrder

sealed class H5OrderUIState {
    data object Init : H5OrderUIState()
    data object Loading : H5OrderUIState()
    data class Success(
        val orderId: String,
        val resCheckOrder: ResCheckOrder
    ) : H5OrderUIState()

    data class Pending(val orderId: String) : H5OrderUIState()
    data class Fail(val resCheckOrder: ResCheckOrder) : H5OrderUIState()
    /**
     * Error carries a numeric code and message rather than a ResCheckOrder, unlike Fail.
     */
    data class Error(val code: Int, val message: String) : H5OrderUIState()
}
