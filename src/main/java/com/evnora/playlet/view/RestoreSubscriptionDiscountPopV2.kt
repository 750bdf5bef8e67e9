/*
 * Restore discount popup with a fixed layout, its own top title and a server-configured SVGA
 * started on view creation. Ripple and flash animations run at dialog animation start and a strata
 * animation runs at the end. On close it maps close_style to a banner or float EventBus post.
 */
package com.evnora.playlet.view

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.evnora.playlet.R
import com.evnora.playlet.module.RestoreSubscriptionModule
import com.evnora.playlet.module.VersionModule

import org.simple.eventbus.EventBus

class RestoreSubscriptionDiscountPopV2 : BaseRestoreSubscriptionPop() {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_restore_subscription_v2
    }

    override fun closeCallback() {
        super.closeCallback()
        // Unlike RestoreSubscriptionDiscountPop there is no isEndTime check, so only missing
        // product data stops the post. A close_style of 1 posts the banner event, 2 posts the
        // float event, and other values post nothing.
        val productInfo = RestoreSubscriptionModule.getInstance().getProductData() ?: return
        if (productInfo.close_style == 1) {
            EventBus.getDefault().post(productInfo.popup_type, "restore_show_banner_event")
        } else if (productInfo.close_style == 2) {
            EventBus.getDefault().post(productInfo.popup_type, "restore_show_float_event")
        }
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

    override fun getTopTitle(): String {
        return (ContextCompat.getString(requireContext(), R.string.and_renew_get_extra_off))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val svgaFile = VersionModule.getInstance().svgaFile
        playerSvga(svgaFile?.restore_renew, "pop_EN.svga")
    }
}
