/*
 * Countdown for a restore-subscription offer that broadcasts hour, minute and second strings to
 * weakly held listeners every second. startTimer reads the remaining time from the product data,
 * replaces any running timer, and calls onFinished either at once or when the countdown ends.
 * selectPaymentOrder changes the payment method on the shared ResOrderMatrix and pushes the
 * resulting product to the same listeners.
 */
package com.evnora.playlet.view

import android.annotation.SuppressLint
import android.os.CountDownTimer
import com.evnora.playlet.api.response.ResOrderList
import com.evnora.playlet.api.response.ResOrderMatrix
import com.evnora.playlet.common.OnRestoreTimerUpdateListener
import com.evnora.playlet.log.AppLog
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class CommonRestoreSubscriptionTimer : RestoreSubscriptionTimer {

    companion object {
        private const val TAG = "CommonRestoreSubscripti"
    }

    /**
     * Weak references let registered listeners be garbage-collected without unregistering. The
     * copy-on-write list allows removal while a notification loop is iterating.
     */
    private val countdownFinishListeners: CopyOnWriteArrayList<WeakReference<OnRestoreTimerUpdateListener?>> =
        CopyOnWriteArrayList()

    private var countDownTimer: CountDownTimer? = null
    private var _productDataMatrix: ResOrderMatrix? = null

    override fun startTimer() {
        // With no product data the timer is not started and no listener is told anything.
        if (getProductData() == null) return
        val mills = getProductData()?.getMillsInFuture() ?: 0L
        // An offer that has already expired, or has zero time left, cancels any old timer and
        // reports finished immediately instead of starting a countdown.
        if (mills <= 0L) {
            stopTimer()
            onFinished()
            return
        }
        // Cancelling first guarantees only one CountDownTimer ticks, even if startTimer is called
        // repeatedly.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(mills, 1000L) {
            @SuppressLint("DefaultLocale")
            override fun onTick(millisUntilFinished: Long) {
                // Hours are not wrapped at 24. For example, 3,725,000 ms gives 1 hour, 62 % 60 = 2
                // minutes and 3725 % 60 = 5 seconds, which become "01", "02" and "05"; 30 hours
                // would show as "30".
                val hoursLeft = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                val minutesLeft = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
                val secondsLeft = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                val h = String.format(Locale.ENGLISH, "%02d", hoursLeft)
                val m = String.format(Locale.ENGLISH, "%02d", minutesLeft)
                val s = String.format(Locale.ENGLISH, "%02d", secondsLeft)
                AppLog.d(TAG, "onTick: $h $m $s")
                notifyDataUpdate(h, m, s)
            }

            override fun onFinish() {
                this@CommonRestoreSubscriptionTimer.onFinished()
            }

        }.apply { start() }
    }

    override fun stopTimer() {
        countDownTimer?.cancel()
    }

    /**
     * References whose listener has been collected are skipped, but they stay in the list.
     */
    internal fun notifyDataUpdate(hours: String, minute: String, seconds: String) {
        if (!countdownFinishListeners.isEmpty()) {
            for (obj in countdownFinishListeners) {
                if (obj != null && obj.get() != null) {
                    val onCountdownFinishListener = obj.get()
                    if (onCountdownFinishListener != null) {
                        onCountdownFinishListener.notifyDataUpdate(hours, minute, seconds)
                    }
                }
            }
        }
    }

    private fun notifyPaymentOrderUpdate(product: ResOrderList.Product?) {
        if (!countdownFinishListeners.isEmpty()) {
            for (obj in countdownFinishListeners) {
                if (obj != null && obj.get() != null) {
                    val onCountdownFinishListener = obj.get()
                    if (onCountdownFinishListener != null) {
                        onCountdownFinishListener.onPaymentOrderUpdate(product)
                    }
                }
            }
        }
    }

    internal fun onFinished() {
        if (!countdownFinishListeners.isEmpty()) {
            for (obj in countdownFinishListeners) {
                if (obj != null && obj.get() != null) {
                    val onCountdownFinishListener = obj.get()
                    if (onCountdownFinishListener != null) {
                        onCountdownFinishListener.onFinish()
                    }
                }
            }
        }
    }

    override fun getProductDataMatrix(): ResOrderMatrix? {
        return _productDataMatrix
    }

    override fun isHomePopup(): Boolean {
        return false
    }

    /**
     * Only stores the matrix. A running timer keeps its old duration until startTimer is called
     * again.
     */
    override fun setRestoreSubscriptionData(productDataMatrix: ResOrderMatrix?) {
        _productDataMatrix = productDataMatrix
    }

    /**
     * Adding the same listener twice registers it twice, and the second copy is not removed by a
     * single remove call.
     */
    override fun addRetoreTimerUpdateListener(onCountdownFinishListener: OnRestoreTimerUpdateListener?) {
        countdownFinishListeners.add(WeakReference(onCountdownFinishListener))
    }

    override fun removeRestoreTimerUpdateListener(onCountdownFinishListener: OnRestoreTimerUpdateListener?) {
        for (weakReference in countdownFinishListeners) {
            // Only the first matching entry is removed. Passing null matches the first entry whose
            // referent is null or already collected.
            if (weakReference.get() == onCountdownFinishListener) {
                countdownFinishListeners.remove(weakReference)
                break
            }
        }
    }

    override fun selectPaymentOrder(payType: Int) {
        val productDataMatrix = getProductDataMatrix() ?: return
        val orderList = productDataMatrix.getOrderList(payType)
        // If the order list for payType is the same as the current one, the method and its
        // listeners are left untouched.
        if (orderList == productDataMatrix.getCurrentPayOrderList()) return
        productDataMatrix.setCurPaymentMethod(payType)
        notifyPaymentOrderUpdate(getProductData())
    }

}
