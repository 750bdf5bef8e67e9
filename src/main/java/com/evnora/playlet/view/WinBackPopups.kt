/*
 * Entry points that put win-back subscription UI over a FragmentActivity, reading shared state
 * from RestoreSubscriptionModule or PopUpOrderMgr. showRestoreDialog chooses a dialog class from
 * the matrix popup type and the product template and shows it under one fixed tag.
 * showRestoreFloat pins a bottom-end badge to the content view, and a tap on it goes back through
 * showRestoreDialog. showGracePeriod shows the grace-period dialog when its data exists.
 */
package com.evnora.playlet.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.evnora.playlet.R
import com.evnora.playlet.databinding.FloatRestoreSubscriptionBinding
import com.evnora.playlet.mgr.MicoStatDateMgr
import com.evnora.playlet.mgr.PopUpOrderMgr
import com.evnora.playlet.module.RestoreSubscriptionModule
import com.evnora.playlet.popup.PopSVipGracePeriodView

/**
 * 挽回订阅：restore_subscription_dialog_event / restore_show_float_event / on_click_float_svip_grace_home 的接收方
 * （首页与播放页）用它按 RestoreSubscriptionModule 当前档位的 popup_type 选出并显示弹窗、浮窗与宽限期弹窗
 */
object WinBackPopups {
    private const val TAG_DIALOG = "restore_subscription_dialog"

    /** popup_type 1 挽回、2 到期引导（animation_template 2 为 V2 样式）、5 新用户，其余为惊喜折扣 */
    @JvmStatic
    fun showRestoreDialog(activity: FragmentActivity, action: MicoStatDateMgr.PopupAction): BaseRestoreSubscriptionPop? {
        val module = RestoreSubscriptionModule.getInstance()
        val matrix = module.getProductDataMatrix() ?: return null
        val product = module.getProductData() ?: return null
        val fm = activity.supportFragmentManager
        // Null also comes back when the offer has ended or was bought, the activity is finishing,
        // or a fragment tagged TAG_DIALOG already exists, which stops this method from stacking a
        // second dialog.
        if (module.isEndTime() || module.isBuyed || activity.isFinishing || fm.findFragmentByTag(TAG_DIALOG) != null) return null
        module.initProductData()
        val v2 = product.animation_template == 2
        // For example, popupType 2 with animation_template 2 gives
        // ExpiredGuideRestoreSubscriptionDiscountPopV2, while popupType 3 gives
        // SurperiseRestoreSubscriptionDiscountPop whatever the template.
        val pop = when (matrix.popupType) {
            1 -> if (v2) RestoreSubscriptionDiscountPopV2() else RestoreSubscriptionDiscountPop()
            2 -> if (v2) ExpiredGuideRestoreSubscriptionDiscountPopV2() else ExpiredGuideRestoreSubscriptionDiscountPop()
            5 -> NewUserRestoreSubscriptionDiscountPop()
            else -> SurperiseRestoreSubscriptionDiscountPop()
        }
        pop.arguments = Bundle().apply {
            putParcelable(BaseRestoreSubscriptionPop.KEY_PRODUCT, matrix)
            putInt(BaseRestoreSubscriptionPop.DIALOG_TYPE, matrix.popupType)
        }
        pop.setMPopupAction(action)
        pop.showAllowingStateLoss(fm, TAG_DIALOG)
        return pop
    }

    /** 挽回浮窗：显示折扣，点开挽回弹窗 */
    @JvmStatic
    fun showRestoreFloat(activity: FragmentActivity) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Removal comes before the checks, so an ended or bought offer still clears an existing
        // cl_root view.
        content.findViewById<ViewGroup>(R.id.cl_root)?.let { content.removeView(it) }
        val module = RestoreSubscriptionModule.getInstance()
        if (module.isEndTime() || module.isBuyed) return
        val binding = FloatRestoreSubscriptionBinding.inflate(LayoutInflater.from(activity))
        binding.discountOffTv.text = module.discountOff
        // The tap runs every showRestoreDialog check again, so it may show nothing, and it passes
        // click_pop_up as the action.
        binding.root.setOnClickListener { showRestoreDialog(activity, MicoStatDateMgr.PopupAction.click_pop_up) }
        content.addView(binding.root, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    }

    /** 宽限期弹窗：from 2 为首页弹窗队列，3 为 Shorts 浮标 */
    @JvmStatic
    fun showGracePeriod(activity: FragmentActivity, from: Int) {
        val data = PopUpOrderMgr.getInstance().resSVipGracePeriodVo ?: return
        if (activity.isFinishing) return
        // Any from other than 3, such as 2, is passed as home.
        PopSVipGracePeriodView.newInstance(data, if (from == 3) "short" else "home")
            .show(activity.supportFragmentManager, "svip_grace_period")
    }
}
