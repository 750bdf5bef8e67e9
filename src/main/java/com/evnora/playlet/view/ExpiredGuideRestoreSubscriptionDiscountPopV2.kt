/*
 * Expiry-time discount popup built on BaseRestoreSubscriptionPop. It picks a third-pay or standard
 * layout and supplies its own top title. It starts a server-configured SVGA once its view is
 * created, layers ripple and flash animations at dialog animation start, and adds a strata
 * animation at the end.
 */
package com.evnora.playlet.view

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.evnora.playlet.R
import com.evnora.playlet.module.VersionModule

class ExpiredGuideRestoreSubscriptionDiscountPopV2 : BaseRestoreSubscriptionPop() {

    override fun getImplLayoutId(): Int {
        if (hasThirdPay()) {
            return R.layout.pop_expired_restore_subscription_third_pay_v2
        }
        return R.layout.pop_expired_restore_subscription_v2
    }

    /**
     * Adds nothing beyond the base close behaviour, so this popup posts no banner or float event
     * on close.
     */
    override fun closeCallback() {
        super.closeCallback()
    }

    override fun getTopTitle(): String {
        return (ContextCompat.getString(requireContext(), R.string.and_extra_expiry_deal))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val svgaFile = VersionModule.getInstance().svgaFile
        playerSvga(svgaFile?.renew_expire, "discount_EN.svga")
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
