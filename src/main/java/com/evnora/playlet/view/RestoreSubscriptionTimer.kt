/*
 * Contract for a countdown tied to a restore-subscription offer: implementations hold a
 * ResOrderMatrix, start and stop the countdown, and notify registered update listeners. The
 * default methods all read through getProductDataMatrix(), so the product lookup, the payment
 * method and the end check follow whatever matrix that method returns.
 */
package com.evnora.playlet.view

import com.evnora.playlet.api.response.ResOrderList
import com.evnora.playlet.api.response.ResOrderMatrix
import com.evnora.playlet.common.OnRestoreTimerUpdateListener

interface RestoreSubscriptionTimer {
    /**
     * 开始计时（开始异常挽回促订场景和超惊喜挽回订阅场景的倒计时）
     */
    fun startTimer()

    /**
     * 停止计时（停止异常挽回促订场景和超惊喜挽回订阅场景的倒计时）
     */
    fun stopTimer()

    /**
     * 设置倒计时数据
     */
    fun setRestoreSubscriptionData(productDataMatrix: ResOrderMatrix?)

    /**
     * 获取异常挽回促订场景和超惊喜挽回订阅场景的数据
     */
    fun getProductDataMatrix(): ResOrderMatrix?
    fun getProductData(): ResOrderList.Product? {
        // Yields null if the matrix, its currentPayOrderList or its sVipData is missing; isEndTime
        // treats that null as an already ended countdown.
        return getProductDataMatrix()?.currentPayOrderList?.sVipData
    }

    /**
     * 获取立即购买选择的支付方式，无数据时为1
     */
    fun getCurrentPaymentMethod(): Int {
        return getProductDataMatrix()?.curPaymentMethod ?: 1
    }

    /**
     * 外部设置选择的支付方式
     */
    fun selectPaymentOrder(payType: Int)

    /**
     * 该倒计时是否为首页弹窗类型倒计时
     */
    fun isHomePopup(): Boolean

    /**
     * 添加内购倒计时更新监听器
     */
    fun addRetoreTimerUpdateListener(onCountdownFinishListener: OnRestoreTimerUpdateListener?)

    /**
     * 移除内购倒计时更新监听器
     */
    fun removeRestoreTimerUpdateListener(onCountdownFinishListener: OnRestoreTimerUpdateListener?)

    /**
     * 内购倒计时是否结束
     */
    fun isEndTime() = getProductData()?.let { it.millsInFuture <= 0 } ?: true
}
