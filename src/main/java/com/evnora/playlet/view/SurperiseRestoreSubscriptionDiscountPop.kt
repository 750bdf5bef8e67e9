/*
 * Surprise restore-subscription discount popup built on BaseRestoreSubscriptionPop: it picks one
 * of two layouts by hasThirdPay(), starts the dialog show animation once its view exists, and adds
 * SVGA animations to the base animation callbacks.
 */
package com.evnora.playlet.view

import android.os.Bundle
import android.view.View

import com.evnora.playlet.R

/**
 * description: 超惊喜挽回订阅优惠弹窗
 */
class SurperiseRestoreSubscriptionDiscountPop(): BaseRestoreSubscriptionPop() {

    override fun getImplLayoutId(): Int {
        if (hasThirdPay()) {
            return R.layout.pop_surperise_restore_subscription_third_pay
        }
        return R.layout.pop_surperise_restore_subscription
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

    /**
     * Strata plays only after the show animation ends, while ripple and flash start with it.
     */
    override fun dialogAnimationEnd() {
        super.dialogAnimationEnd()
        playStrataSVGA("strata.svga", viewBinding.strataAnim)
    }

}
