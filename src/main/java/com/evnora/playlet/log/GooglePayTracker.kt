/*
 * Records each payment step at info level in the pay log folder, prefixing the step name. For
 * example, payTracker("Buy", "ok") writes "pay: ok" under tag Buy, and a null message writes "pay:
 * null".
 */
package com.evnora.playlet.log

import com.evnora.playlet.billing.XBillingClient

/**
 * 谷歌支付流程日志
 */
object GooglePayTracker {

    private const val FOLDER = "pay"

    private fun track(step: String, tag: String, message: String?) {
        AppLog.printLog(2, FOLDER, tag, "$step: $message", 1)
    }

    fun createOrderTracker(tag: String, message: String?) = track("createOrder", tag, message)

    fun checkOrderTracker(tag: String, message: String?) = track("checkOrder", tag, message)

    fun fixOrderTracker(tag: String, message: String?) = track("fixOrder", tag, message)

    fun payTracker(tag: String, message: String?) = track("pay", tag, message)

    fun goodsDetailTracker(tag: String, message: String?) = track("goodsDetail", tag, message)

    fun priceTracer(tag: String, message: String?) = track("price", tag, message)

    /**
     * Reads the billing client's IsTopUpIng flag at call time and logs it under tag GooglePay.
     */
    fun checkIsTopUpIng() = track("checkIsTopUpIng", "GooglePay", "IsTopUpIng=${XBillingClient.getInstance().IsTopUpIng}")
}
