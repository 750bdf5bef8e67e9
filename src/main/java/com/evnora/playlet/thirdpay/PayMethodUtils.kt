/*
 * Maps an order pay type code to a payment method name, and any unknown code falls back to
 * GooglePlay.
 */
package com.evnora.playlet.thirdpay

/**
 * 将订单 payType 转换为支付方式名称。
 */
object PayMethodUtils {
    fun payTypeToPayMethod(payType: Int): String {
        return when (payType) {
            3 -> "PayPal"
            5 -> "Airwallex"
            else -> "GooglePlay"
        }
    }
}
