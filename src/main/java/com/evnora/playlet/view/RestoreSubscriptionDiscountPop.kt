/*
 * Single-layout restore discount popup that plays the base show animation on view creation and
 * starts the price animation when the dialog animation ends. On close it posts the popup type to a
 * banner or float tag chosen by close_style.
 */
package com.evnora.playlet.view

import android.os.Bundle
import android.view.View

import com.evnora.playlet.R
import com.evnora.playlet.module.RestoreSubscriptionModule

import org.simple.eventbus.EventBus

class RestoreSubscriptionDiscountPop : BaseRestoreSubscriptionPop() {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_restore_subscription
    }

    override fun closeCallback() {
        super.closeCallback()
        val productInfo = RestoreSubscriptionModule.getInstance().getProductData() ?: return
        if (RestoreSubscriptionModule.getInstance().isEndTime()) {
            return
        }
        // A close_style of 1 posts the banner event and 2 posts the float event. Any other value
        // posts nothing.
        if (productInfo.close_style == 1) {
            EventBus.getDefault().post(productInfo.popup_type, "restore_show_banner_event")
        } else if (productInfo.close_style == 2) {
            EventBus.getDefault().post(productInfo.popup_type, "restore_show_float_event")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogShowAnimation()
    }

    override fun dialogAnimationEnd() {
        super.dialogAnimationEnd()
        startAnimationPrice()
    }
}
