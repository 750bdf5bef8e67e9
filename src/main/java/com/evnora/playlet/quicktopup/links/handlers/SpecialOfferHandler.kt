/*
 * Decides whether to show a retention gift popup to a free user in the current theater, and shows
 * it. shouldHandle passes only when newUserOffer is non-empty, a theater id exists and that
 * theater's stored popup count is below freeUserSpecialPopupShowCount. execute reads the same data
 * again, shows the popup through the manager's callbacks, reports it, and raises the count that
 * shouldHandle checks.
 */
package com.evnora.playlet.quicktopup.links.handlers

import com.evnora.playlet.api.response.ResOrderMatrix
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.mgr.PopupCountdownManager
import com.evnora.playlet.mgr.VersionManager
import com.evnora.playlet.module.TheaterModule
import com.evnora.playlet.quicktopup.links.DramaLinkManager

/**
 * 特惠礼包处理器
 * 负责处理免费用户链路的挽留礼包弹窗
 */
class SpecialOfferHandler(manager: DramaLinkManager) : BaseLinkHandler(manager) {

    companion object {
        private const val TAG = "DramaLinkManager"
    }
    /**
     * The count check decides the result. For example, with a current count of 2 and a limit of 3
     * it returns true, at 3 it returns false, and a limit of 0 never lets the popup show.
     */
    override fun shouldHandle(resOrderMatrix: ResOrderMatrix): Boolean {
        val productList = resOrderMatrix.newUserOffer
        if (productList.isNullOrEmpty()) {
            AppLog.i(TAG, "SpecialOfferHandler: product为空, 跳过")
            return false
        }

        val theaterId = TheaterModule.getInstance().GetTheaterInfo()?.theater_id
        if (theaterId == null) {
            AppLog.i(TAG, "SpecialOfferHandler: theaterId为空, 跳过")
            return false
        }

        // This value must match the record type passed to recordPopupCount in execute. Otherwise
        // the count read here never grows and the limit has no effect.
        val recordType = 3

        val currentCount = PopupCountdownManager.getPopupCount(theaterId, recordType)
        val limitCount = resOrderMatrix.freeUserSpecialPopupShowCount

        AppLog.i(TAG, "SpecialOfferHandler: currentCount=$currentCount, limitCount=$limitCount")

        return currentCount < limitCount
    }

    override fun execute(resOrderMatrix: ResOrderMatrix, onComplete: Runnable) {
        // The data is checked again here instead of being taken from shouldHandle. On any gap,
        // onComplete still runs, so the handler chain is not left hanging.
        val productList = resOrderMatrix.newUserOffer?.toMutableList()
        val theaterId = TheaterModule.getInstance().GetTheaterInfo()?.theater_id
        if (productList.isNullOrEmpty() || theaterId == null) {
            AppLog.e(TAG, "SpecialOfferHandler: execute 时数据异常, productList=$productList, theaterId=$theaterId")
            onComplete.run()
            return
        }

        val productIds = productList.map { it.gear_id }
        val product = productList[0]

        val matrix = resOrderMatrix.limitedTimeGiftDataMatrix
        if (matrix == null) {
            AppLog.e(TAG, "SpecialOfferHandler: execute 时数据异常, matrix=$matrix, theaterId=$theaterId")
            onComplete.run()
            return
        }

        AppLog.i(TAG, "展示剧免费用户链路挽留礼包弹窗 - theaterId=$theaterId")
        val callbacks = manager.callbacks
        if (callbacks != null) {
            callbacks.showFreeUserSpecialOfferPopup(matrix) {
                onComplete.run()
            }
        }

        // Only the first product's show time and cold-down are reported, together with every
        // product's gear_id. This report and the count increment run right after the popup is
        // requested, not after it closes.
        VersionManager.reportIsPopup(
            4,
            productIds,
            resOrderMatrix.freeUserConfigId,
            theaterId,
            product.new_user_offer_show_time.toInt(),
            product.new_user_offer_cold_down.toInt(),
        )

        PopupCountdownManager.recordPopupCount(theaterId, 3)
    }
}
