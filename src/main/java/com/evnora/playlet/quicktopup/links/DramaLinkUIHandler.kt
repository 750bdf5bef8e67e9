/*
 * Implements DramaLinkManager.Callbacks by opening the real popups on the given activity. Each
 * show method returns early when the activity is null or finishing. Otherwise it builds an XPopup
 * view, hands off to OrderModule, or fills a Bundle with the product and TheaterModule source
 * attribution and shows a SurperiseRestoreSubscriptionDiscountPop through the activity's fragment
 * manager. The onDismiss Runnable is how the link continues. Three of the popups run it only when
 * the close was not flagged as without action, and the special offer runs it whenever OrderModule
 * calls its closing lambda. The regular weekly popup takes no onDismiss.
 */
package com.evnora.playlet.quicktopup.links

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.evnora.playlet.api.response.ResOrderList
import com.evnora.playlet.api.response.ResOrderMatrix
import com.evnora.playlet.api.response.ResTheaterSuggest
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.mgr.MicoStatDateMgr
import com.evnora.playlet.module.OrderModule
import com.evnora.playlet.module.RestoreSubscriptionModule
import com.evnora.playlet.module.TheaterModule
import com.evnora.playlet.newHome.HomeRecommendationDramaAllBuyView
import com.evnora.playlet.view.BaseRestoreSubscriptionPop
import com.evnora.playlet.view.SurperiseRestoreSubscriptionDiscountPop

import org.simple.eventbus.EventBus

/**
 * 用于[DramaLinkManager]用于实现链路中的UI逻辑
 */
class DramaLinkUIHandler(
    private val activity: FragmentActivity?,
) : DramaLinkManager.Callbacks {
    /**
     * 分发关闭赚取奖励弹窗的事件
     */
    override fun postDismissEarnBonusPopupView() {
        // The event is delivered by tag through the default EventBus, so only subscribers
        // registered for this tag receive it.
        EventBus.getDefault().post("", "EVT_ON_DISMISS_EARN_BONUS_POPUP_VIEW")
    }

    /**
     * 免费用户 整剧售卖
     */
    override fun showFreeUserFullDramaSalePopup(
        suggests: List<ResTheaterSuggest.TheaterSuggestData>,
        onDismiss: Runnable
    ) {
        // On this early return no popup appears and onDismiss never runs, so the rest of the
        // caller's link stops here.
        if (activity == null || activity.isFinishing) {
            return
        }
        // The popup is in view mode. A touch outside closes it, but the back key does not.
        val view = XPopup.Builder(activity)
            .moveUpToKeyboard(false)
            .isViewMode(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    AppLog.i(TAG, "剧免费用户链路整剧售卖弹窗关闭")
                    // This cast matches the HomeRecommendationDramaAllBuyView instance passed to
                    // asCustom below.
                    val dismissWithoutAction =
                        (popupView as HomeRecommendationDramaAllBuyView).isDismissWithoutAction
                    // 仅在非“无操作关闭”时继续执行后续链路
                    if (!dismissWithoutAction) {
                        // A close without action ends the link. Any other close lets the caller's
                        // next step run.
                        onDismiss.run()
                    }
                }
            })
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(false)
            .asCustom(
                HomeRecommendationDramaAllBuyView(
                    activity,
                    MicoStatDateMgr.PopupType.in_series_full_purchase.value,
                    TheaterModule.getInstance().source_channel,
                    TheaterModule.getInstance().source_channel_id.toString(),
                    TheaterModule.getInstance().source_module,
                    TheaterModule.getInstance().source_module_id,
                    TheaterModule.getInstance().drama_source_page
                )
            )

        // asCustom returns the popup typed as BasePopupView, so it is cast back here to set the
        // data before show.
        val allBuyView = view as HomeRecommendationDramaAllBuyView
        // The list is wrapped in one ResTheaterSuggest, and that same object goes to the view and
        // to the EventBus post below.
        val resTheaterSuggest = ResTheaterSuggest().apply {
            data = suggests
        }
        allBuyView.setTheaterSuggestData(resTheaterSuggest)

        allBuyView.show()
        // This is posted after show, under its own tag.
        EventBus.getDefault().post(resTheaterSuggest, "drama_full_series_sale_info")
    }

    /**
     * 免费用户 特惠礼包
     */
    override fun showFreeUserSpecialOfferPopup(productMatrix: ResOrderMatrix, onDismiss: Runnable) {
        if (activity == null || activity.isFinishing) {
            return
        }

        OrderModule.getInstance().OpenPopOffer(
            activity,
            productMatrix,
        ) {
            AppLog.i(TAG, "剧免费用户链路挽留礼包弹窗关闭")
            // This runs on every close callback from OrderModule, with no check for a close
            // without action.
            onDismiss.run()
        }
    }

    /**
     * 付费用户 免费链路折扣
     */
    override fun showPaidUserFreePathDiscountPopup(
        type: Int,
        productMatrix: ResOrderMatrix,
        onDismiss: Runnable
    ) {
        if (activity == null || activity.isFinishing) {
            return
        }

        // type 1 picks the CLOSE tag, and any other value, such as the 0 passed by handleOnShow,
        // picks OPEN. The tag also serves as the duplicate check further down.
        val popupTag = if (type == 1)
            "POPUP_PAID_USER_FREE_PATH_DISCOUNT_CLOSE"
        else
            "POPUP_PAID_USER_FREE_PATH_DISCOUNT_OPEN"

        val restorePop = SurperiseRestoreSubscriptionDiscountPop()
        // The listener is attached before show. It continues the link only when the dialog was not
        // closed without action.
        restorePop.onDismissListener = BaseRestoreSubscriptionPop.OnDismissCallback { dialog: BaseRestoreSubscriptionPop ->
            AppLog.i(TAG, "付费用户剧免费链路折扣弹窗关闭")
            if (!dialog.isDismissWithoutAction()) {
                onDismiss.run()
            }
        }
        val bundle = Bundle()
        bundle.putParcelable("product", productMatrix)
        bundle.putBoolean("share_timer", false)
        // dialog_type comes from the matrix here, while the regular weekly popup uses a fixed
        // value.
        bundle.putInt("dialog_type", productMatrix.popupType)
        bundle.putString(
            "source_channel",
            TheaterModule.getInstance().source_channel
        )
        bundle.putString(
            "source_channel_id",
            TheaterModule.getInstance().source_channel_id.toString()
        )
        bundle.putString(
            "source_module",
            TheaterModule.getInstance().source_module
        )
        bundle.putString(
            "source_module_id",
            TheaterModule.getInstance().source_module_id
        )
        bundle.putString(
            "drama_source_page",
            TheaterModule.getInstance().drama_source_page
        )
        restorePop.setArguments(bundle)
        restorePop.setMPopupAction(MicoStatDateMgr.PopupAction.passive_pop_up)
        val fm = activity.supportFragmentManager
        // If a fragment with this tag is already present, nothing is shown. This popup's listener
        // then never fires, so onDismiss does not run from this call.
        if (fm.findFragmentByTag(popupTag) == null) {
            restorePop.showAllowingStateLoss(fm, popupTag)
        }
    }

    /**
     * 付费用户 常规包周 弹窗
     */
    override fun showPaidUserRegularWeeklyPopup(productMatrix: ResOrderMatrix) {
        if (activity == null || activity.isFinishing) {
            return
        }

        // With a fixed tag, at most one regular weekly popup is added at a time through this
        // method.
        val popupTag = "POPUP_PAID_USER_REGULAR_WEEKLY"

        val restorePop = SurperiseRestoreSubscriptionDiscountPop()
        val bundle = Bundle()
        bundle.putParcelable("product", productMatrix)
        // The dialog type is fixed rather than read from productMatrix.popupType.
        bundle.putInt(
            "dialog_type",
            8
        )
        bundle.putBoolean("share_timer", false)
        bundle.putString(
            "source_channel",
            TheaterModule.getInstance().source_channel
        )
        bundle.putString(
            "source_channel_id",
            TheaterModule.getInstance().source_channel_id.toString()
        )
        bundle.putString(
            "source_module",
            TheaterModule.getInstance().source_module
        )
        bundle.putString(
            "source_module_id",
            TheaterModule.getInstance().source_module_id
        )
        bundle.putString(
            "drama_source_page",
            TheaterModule.getInstance().drama_source_page
        )
        restorePop.setArguments(bundle)
        restorePop.setMPopupAction(MicoStatDateMgr.PopupAction.passive_pop_up)

        val fm = activity.supportFragmentManager
        if (fm.findFragmentByTag(popupTag) == null) {
            restorePop.showAllowingStateLoss(fm, popupTag)
        }
    }

    /**
     * 周折扣弹窗
     */
    override fun showWeeklyDiscountPopup(productMatrix: ResOrderMatrix, onDismiss: Runnable) {
        if (activity == null || activity.isFinishing) {
            return
        }

        var surpriseSubscriptionPop = SurperiseRestoreSubscriptionDiscountPop()
        surpriseSubscriptionPop.onDismissListener = BaseRestoreSubscriptionPop.OnDismissCallback { dialog: BaseRestoreSubscriptionPop ->
            AppLog.i(TAG, "showWeeklyDiscountPopup 整剧售卖取消后折扣弹窗关闭")
            // On every close where sVipData is present, its popup_type is posted to
            // restore_show_float_event. This happens before the action check, so it fires even
            // when the link stops.
            val currentProduct = productMatrix.currentPayOrderList?.sVipData
            if (currentProduct != null) {
                EventBus.getDefault().post(currentProduct.popup_type, "restore_show_float_event")
            }
            if (!dialog.isDismissWithoutAction()) {
                onDismiss.run()
            }
        }
        val currentProduct = productMatrix.currentPayOrderList?.sVipData
        val bundle = Bundle()
        bundle.putParcelable("product", productMatrix)
        // This requires currentPayOrderList and its sVipData to be non-null, because the !! throws
        // otherwise.
        bundle.putInt("dialog_type", currentProduct!!.popup_type)
        bundle.putString(
            "source_channel",
            TheaterModule.getInstance().source_channel
        )
        bundle.putString(
            "source_channel_id",
            TheaterModule.getInstance().source_channel_id.toString()
        )
        bundle.putString(
            "source_module",
            TheaterModule.getInstance().source_module
        )
        bundle.putString(
            "source_module_id",
            TheaterModule.getInstance().source_module_id
        )
        bundle.putString(
            "drama_source_page",
            TheaterModule.getInstance().drama_source_page
        )
        // This read is used only for the log line. The decision below reads the product again.
        val productData: ResOrderList.Product? =
            RestoreSubscriptionModule.getInstance().getProductData()
        AppLog.i(
            TAG,
            "showWeeklyDiscountPopup " + (if (productData == null) null else productData.popup_type)
        )
        val productData1: ResOrderList.Product? =
            RestoreSubscriptionModule.getInstance().getProductData()
        // If no stored product exists, or its popup_type is not 9, this matrix is saved as the
        // restore data and share_timer is left unset. Only when the type is 9 is the stored data
        // kept and share_timer set to false.
        if (productData1 == null || productData1.popup_type != 9) {
            RestoreSubscriptionModule.getInstance()
                .setRestoreSubscriptionData(productMatrix)
        } else {
            bundle.putBoolean("share_timer", false)
        }
        surpriseSubscriptionPop.setArguments(bundle)
        surpriseSubscriptionPop.setMPopupAction(MicoStatDateMgr.PopupAction.passive_pop_up)
        val fm = activity.supportFragmentManager
        // Passing a null tag skips the findFragmentByTag duplicate check that the other fragment
        // popups use, so repeated calls can stack dialogs.
        surpriseSubscriptionPop.showAllowingStateLoss(fm, null)
    }

    companion object {
        /**
         * This log tag is used by every log line in this class.
         */
        private const val TAG = "DramaFlowUIHandler"
    }
}
