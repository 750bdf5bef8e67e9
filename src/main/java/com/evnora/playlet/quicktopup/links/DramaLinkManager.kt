/*
 * Picks which popup sequence to run for a ResOrderMatrix and starts it. handleOnShow runs at most
 * one handler per manager instance, while handleOnDismiss builds a fresh chain of handlers on
 * every call and chooses their order from the matrix's user-type flags. Every handler is built
 * with this manager, whose Callbacks are exposed through getCallbacks and cleared by destroy.
 */
package com.evnora.playlet.quicktopup.links

import androidx.fragment.app.FragmentActivity

import com.evnora.playlet.api.response.ResOrderMatrix
import com.evnora.playlet.api.response.ResTheaterSuggest
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.quicktopup.links.handlers.BaseLinkHandler
import com.evnora.playlet.quicktopup.links.handlers.FinalActionHandler
import com.evnora.playlet.quicktopup.links.handlers.FullDramaSaleHandler
import com.evnora.playlet.quicktopup.links.handlers.MonthlyDiscountHandler
import com.evnora.playlet.quicktopup.links.handlers.RegularWeeklyHandler
import com.evnora.playlet.quicktopup.links.handlers.SpecialOfferHandler
import com.evnora.playlet.quicktopup.links.handlers.WeeklyDiscountHandler

import kotlin.jvm.JvmSuppressWildcards

/**
 * 剧集链路通用管理器
 * 
 * 统一管理用户链路的处理逻辑，使用责任链模式
 */
class DramaLinkManager(
    private val activity: FragmentActivity,
    callbacks: Callbacks?
) {

    companion object {
        private const val TAG = "DramaLinkManager"
    }

    /**
     * One-shot gate for handleOnShow: it starts true, is set to false on the first call with a
     * non-null matrix, and nothing in this class sets it back.
     */
    private var handleOnShow = true

    /**
     * 回调接口：处理 Player Activity 的具体UI展示和交互
     */
    interface Callbacks {
        /**
         * 显示整剧售卖弹窗
         */
        @JvmSuppressWildcards
        fun showFreeUserFullDramaSalePopup(
            suggests: List<ResTheaterSuggest.TheaterSuggestData>,
            onDismiss: Runnable
        )

        /**
         * 显示特惠礼包弹窗
         */
        fun showFreeUserSpecialOfferPopup(
            productMatrix: ResOrderMatrix,
            onDismiss: Runnable
        )

        /**
         * 显示周折扣弹窗
         */
        fun showWeeklyDiscountPopup(
            productMatrix: ResOrderMatrix,
            onDismiss: Runnable
        )

        /**
         * 显示月折扣弹窗
         */
        fun showPaidUserFreePathDiscountPopup(
            type: Int,
            productMatrix: ResOrderMatrix,
            onDismiss: Runnable
        )

        /**
         * 显示链路 POPUP_PAID_USER_REGULAR_WEEKLY
         */
        fun showPaidUserRegularWeeklyPopup(productMatrix: ResOrderMatrix)

        /**
         * 发送事件
         */
        fun postDismissEarnBonusPopupView()
    }

    /**
     * Nullable and mutable. It becomes null after destroy, so anything reading it through
     * getCallbacks must handle null.
     */
    internal var callbacks: Callbacks? = callbacks

    fun getCallbacks(): Callbacks? {
        return this.callbacks
    }

    fun destroy() {
        this.callbacks = null
        AppLog.i(TAG, "DramaLinkManager: destroy, 引用已断开")
    }

    /**
     * 处理用户链路逻辑
     */
    fun handleOnDismiss(resOrderMatrix: ResOrderMatrix?) {

        // A null matrix returns before any chain is built, so nothing is shown on dismiss.
        if (resOrderMatrix == null) {
           return
        }

        // 非会员
        if (resOrderMatrix.isFreeUserLink) {
            // This is the chain head, and each branch assigns it exactly once. The flags are
            // checked in order, so a matrix with both hasWatchAd and hasPayMoreThan30 set gets the
            // watch-ad chain. Matrices that are not isFreeUserLink build no chain at all.
            val handler: BaseLinkHandler
            // 看广告链路: POPUP_FREE_USER_SPECIAL_OFFER, POPUP_FREE_USER_FULL_DRAMA_SALE, POPUP_FREE_USER_WEEKLY_SALE
            if (resOrderMatrix.hasWatchAd) {
                handler = SpecialOfferHandler(this)
                // setNext returns a nullable handler, and the safe calls mean that if any link
                // returns null, the links after it are not attached.
                handler.setNext(FullDramaSaleHandler(this))
                    ?.setNext(WeeklyDiscountHandler(this))
                    ?.setNext(FinalActionHandler(this))
            }
            // 付费大于30天非会员链路
            else if (resOrderMatrix.hasPayMoreThan30) {
                // The dismiss path passes 1 here, while handleOnShow passes 0 to the same handler
                // type.
                handler = MonthlyDiscountHandler(
                    this,
                    1
                )
                handler.setNext(SpecialOfferHandler(this))
                    ?.setNext(FinalActionHandler(this))
            }
            // 其他非会员: POPUP_FREE_USER_SPECIAL_OFFER
            else {
                handler = SpecialOfferHandler(this)
                handler.setNext(FinalActionHandler(this))
            }
            // Only the head is invoked here. Whether later links run is decided inside the
            // handlers.
            handler.handle(resOrderMatrix)
        }
    }

    /**
     * 处理用户链路的逻辑
     */
    fun handleOnShow(resOrderMatrix: ResOrderMatrix?) {
        // This logs before the null check, so every call is logged, including calls that do
        // nothing.
        AppLog.d(TAG, "handleOnShow $handleOnShow")
        if (resOrderMatrix == null) {
            return
        }
        if (!handleOnShow) {
            return
        }
        // The flag is cleared before the user-type branch. A matrix that is neither a free-user
        // link nor a paid-user link still uses up the single show.
        handleOnShow = false;
        // 免费用户链路：POPUP_PAID_USER_FREE_PATH_DISCOUNT
        if (resOrderMatrix.isFreeUserLink) {
            // Free-user links get a lone MonthlyDiscountHandler with type 0 and no next link.
            // isFreeUserLink is tested before isPaidUserLink.
            val handler = MonthlyDiscountHandler(
                this,
                0
            )
            handler.handle(resOrderMatrix)
        } else if (resOrderMatrix.isPaidUserLink) {
            // 付费用户链路：展示 POPUP_PAID_USER_REGULAR_WEEKLY
            val handler = RegularWeeklyHandler(this)
            handler.handle(resOrderMatrix)
        }
    }
}
