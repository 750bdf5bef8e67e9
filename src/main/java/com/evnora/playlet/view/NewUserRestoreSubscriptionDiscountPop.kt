/*
 * Discount popup for new users that picks a third-pay or standard layout and runs the base show
 * animation once its view exists. It chains ripple and flash animations at dialog animation start
 * and a strata animation at the end. On close it may post the popup type on the
 * restore_show_float_event tag.
 */
package com.evnora.playlet.view

import android.os.Bundle
import android.view.View

import com.evnora.playlet.R
import com.evnora.playlet.module.RestoreSubscriptionModule

import org.simple.eventbus.EventBus

class NewUserRestoreSubscriptionDiscountPop : BaseRestoreSubscriptionPop() {

    override fun getImplLayoutId(): Int {
        if (hasThirdPay()) {
            return R.layout.pop_new_user_restore_subscription_third_pay
        }
        return R.layout.pop_new_user_restore_subscription
    }

    override fun closeCallback() {
        super.closeCallback()
        // Nothing is posted when product data is missing or when isEndTime returns true.
        val productInfo = RestoreSubscriptionModule.getInstance().getProductData() ?: return
        if (RestoreSubscriptionModule.getInstance().isEndTime()) {
            return
        }
        val data = RestoreSubscriptionModule.getInstance().orderList?.data
        if (data != null) {
            // Unlike the other restore pops, the style is read from the order list data rather
            // than from the product data. Any nonzero value, 1 or 2 alike, posts the float event.
            if (data.close_style != 0) {
                EventBus.getDefault().post(productInfo.popup_type, "restore_show_float_event")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogShowAnimation()
    }

    override fun dialogAnimationStart() {
        super.dialogAnimationStart()
        playCommonSVGA("ripple.svga", viewBinding.rippleAnim)
        playCommonSVGA("flash.svga", viewBinding.flashAnim)
    }

    override fun dialogAnimationEnd() {
        super.dialogAnimationEnd()
        playStrataSVGA("strata.svga", viewBinding.strataAnim)
    }
}
