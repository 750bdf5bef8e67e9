/*
 * Asks the server for one order's status and acts on the answer. A paid result goes to the shared
 * success handler with the given activity. Any other outcome shows a failure toast and emits a
 * Fail state carrying the result, or an Error state when no result came back.
 */
package com.evnora.playlet.billing

import android.app.Activity

import androidx.core.content.ContextCompat

import com.evnora.playlet.R
import com.evnora.playlet.billing.model.H5OrderUIState
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.video.toast.ToastUtils

import kotlinx.coroutines.CoroutineScope

import me.goldze.mvvmhabit.base.AppManager

internal class XBillingClientThirdPartyCheckOrderFromServerClosure2(
    private val orderId: String,
    private val activity: Activity?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        val result = XBillingClientThirdParty.suspendCheckOrder(orderId)
        // A null result falls into the failure branch and becomes a generic Error.
        if (result != null && result.paySuccess()) {
            //充值成功
            AppLog.i("XBillingClientThirdPart","checkOrderFromServer: success, orderId=$orderId")
            XBillingClientThirdParty.handleOrderSuccess(orderId,result,activity)
        } else {
            // 取消，充值失败逻辑 Pending Fail Error 都走这里
            AppLog.i("XBillingClientThirdPart","checkOrderFromServer: fail/pending, orderId=$orderId")
            // The toast uses whichever activity is current, not the passed one, and is skipped
            // when there is none.
            AppManager.getAppManager().currentActivity()?.apply {
                val msg = ContextCompat.getString(this, R.string.check_order_failed_tips)
                ToastUtils.showShort(this, msg)
            }
            if(result!=null){
                XBillingClientThirdParty._h5OrderEvent.emit(H5OrderUIState.Fail(result))
            }else{
                // The code is -1 here because there is no server result to take a code from.
                XBillingClientThirdParty._h5OrderEvent.emit(H5OrderUIState.Error(-1, "Unknown error"))
            }

        }
    }
}
