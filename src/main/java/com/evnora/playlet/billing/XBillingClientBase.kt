/*
 * Base for billing clients: subclasses start purchase flows and query purchases, while
 * sendBillingParams pushes parameters to collectors of billingParamsFlow.
 */
package com.evnora.playlet.billing

import android.app.Activity
import android.content.Context
import com.evnora.playlet.api.request.OrderData
import com.evnora.playlet.api.response.ResMakeOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class XBillingClientBase<T : XBillingParams> {
    /**
     * Typed as the base XBillingParams rather than T so it can hold NoneXBillingParams, which is
     * also the initial value collectors see before anything is sent.
     */
    private val _billingParamsFlow = MutableStateFlow<XBillingParams>(XBillingParams.NoneXBillingParams)
    val billingParamsFlow: Flow<XBillingParams> = _billingParamsFlow

    open fun init(context: Context) {}

    abstract fun launchBillingFlow(activity: Activity, billingParams: T)

    abstract fun queryPurchases(reqData: OrderData, resData: ResMakeOrder.Data, isUpdate: Boolean)

    fun sendBillingParams(billingParams: T) {
        _billingParamsFlow.value = billingParams
        // Clear back to none right after emitting the params
        _billingParamsFlow.value = XBillingParams.NoneXBillingParams
    }
}
