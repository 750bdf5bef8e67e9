package com.evnora.playlet.common

import com.evnora.playlet.api.response.ResOrderList

/**
 * @description:恢复订单支付V2状态监听
 */
interface OnRestoreTimerUpdateListener : OnCountdownFinishListenerV2 {

    /**
     * 恢复支付中订单更新
     */
    fun onPaymentOrderUpdate(product: ResOrderList.Product?)
}
