/*
 * Finishes an already paid third-party order. It closes the payment inquiry popup if it exists and
 * is showing, and clears the client's top-up flag. It then passes the checked order to the shared
 * success handler, using the activity stored on the third-party client.
 */
package com.evnora.playlet.billing

import com.evnora.playlet.api.response.ResCheckOrder
import com.evnora.playlet.log.AppLog

import kotlinx.coroutines.CoroutineScope

internal class XBillingClientThirdPartyCheckShowPaymentDialogClosure(
    private val mResCheckOrder: ResCheckOrder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // the popup is lateinit; treat an uninitialized one as absent
        val popup = try {
            XBillingClientThirdParty.mPopPaymentInquiry
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        popup?.run(){
            AppLog.i("XBillingClientThirdPart", "checkShowPaymentDialog: mPopPaymentInquiry.isShow=${isShow}")
            if(isShow){
                dismiss()
            }
        }

        XBillingClient.getInstance().IsTopUpIng = false
        // The order id is taken from the checked order itself.
        XBillingClientThirdParty.handleOrderSuccess(mResCheckOrder.orderId, mResCheckOrder, XBillingClientThirdParty.mActivity)
    }
}
