/*
 * Handles the payment silent push by decoding the order JSON held under payload in notify_msg into
 * a ResCheckOrder. The order is kept in a single field that getFcmOrderId and getResOrder read
 * until resetResOrder clears it. Google Pay orders trigger SendUserBase, and all other orders go
 * to XBillingClientThirdParty.checkShowPaymentDialog.
 */
package com.evnora.playlet.push.silent

import android.content.Context
import com.google.gson.Gson
import com.evnora.playlet.api.response.ResCheckOrder
import com.evnora.playlet.billing.XBillingClientThirdParty
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.module.AccountModule
import org.json.JSONException
import org.json.JSONObject

/**
 * 1002：支付。收到 payload 后解析订单信息，非 Google Pay 检查并弹出支付弹窗，Google Pay 走 SendUserBase。
 */
internal object PayHandler : SilentPushHandler {

    private const val TAG = "PayHandler"

    private var mResCheckOrder: ResCheckOrder? = null

    @JvmStatic
    fun getFcmOrderId(): String = mResCheckOrder?.orderId.orEmpty()

    override fun handle(context: Context, payload: SilentPushPayload) {
        AppLog.i(TAG, "handle silent push biz_type=${payload.bizType}")
        processData(payload)
    }

    private fun processData(payload: SilentPushPayload) {
        // A plain text check skips parsing when the word payload appears nowhere in the message.
        if (payload.notifyMsg.isEmpty() || !payload.notifyMsg.contains("payload")) return

        try {
            val payloadJson = JSONObject(payload.notifyMsg).optString("payload")
            // Each push overwrites the stored order; an empty payload value makes Gson return
            // null, which clears the stored order so that neither branch runs.
            mResCheckOrder = Gson().fromJson(payloadJson, ResCheckOrder::class.java)

            if (mResCheckOrder?.isGooglePay == true) {
                AccountModule.getInstance().SendUserBase()
            } else {
                mResCheckOrder?.let { XBillingClientThirdParty.checkShowPaymentDialog(it) }
            }
        } catch (e: JSONException) {
            AppLog.e(TAG, "解析notify_msg失败：${e.message}")
        }

    }

    fun getResOrder(): ResCheckOrder? = mResCheckOrder

    fun resetResOrder() {
        mResCheckOrder = null
    }
}
