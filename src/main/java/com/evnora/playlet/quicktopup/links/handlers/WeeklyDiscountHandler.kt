/*
 * Decides whether to show a weekly-card discount popup after a full-series purchase is cancelled,
 * and shows it. shouldHandle requires the paidUserPathDiscountWeekly list, a theater id and a
 * per-theater count under fullSeriesFullPurchaseShowCount. execute shows
 * paidUserPathDiscountWeeklyMatrix through the manager's callbacks, reports it and raises that
 * count.
 */
package com.evnora.playlet.quicktopup.links.handlers

import com.evnora.playlet.api.response.ResOrderMatrix
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.mgr.PopupCountdownManager
import com.evnora.playlet.mgr.VersionManager
import com.evnora.playlet.module.TheaterModule
import com.evnora.playlet.quicktopup.links.DramaLinkManager

/**
 * 周卡特惠处理器
 * 负责处理整剧售卖取消后的周卡折扣弹窗
 */
class WeeklyDiscountHandler(manager: DramaLinkManager) : BaseLinkHandler(manager) {

    companion object {
        private const val TAG = "DramaLinkManager"
    }

    /**
     * Only a null list is rejected here. An empty list passes this check but is turned away in
     * execute, which then just runs onComplete. For example, a count of 1 against a limit of 1
     * returns false.
     */
    override fun shouldHandle(resOrderMatrix: ResOrderMatrix): Boolean {
        val productList = resOrderMatrix.paidUserPathDiscountWeekly?.toMutableList()
        if (productList == null) {
            AppLog.i(TAG, "WeeklyDiscountHandler: product为空, 跳过")
            return false
        }

        val theaterId = TheaterModule.getInstance().GetTheaterInfo()?.theater_id
        if (theaterId == null) {
            AppLog.i(TAG, "WeeklyDiscountHandler: theaterId为空, 跳过")
            return false
        }

        // This must match the record type given to recordPopupCount at the end of execute, so that
        // each showing counts toward this limit.
        val recordType = 1

        val currentCount = PopupCountdownManager.getPopupCount(theaterId, recordType)
        val limitCount = resOrderMatrix.fullSeriesFullPurchaseShowCount

        AppLog.i(TAG, "WeeklyDiscountHandler: currentCount=$currentCount, limitCount=$limitCount")

        return currentCount < limitCount
    }

    override fun execute(resOrderMatrix: ResOrderMatrix, onComplete: Runnable) {
        val productList = resOrderMatrix.paidUserPathDiscountWeekly?.toMutableList()
        val theaterId = TheaterModule.getInstance().GetTheaterInfo()?.theater_id
        // If any input is missing, onComplete runs at once, so the next step in the chain can
        // proceed without a popup.
        if (productList.isNullOrEmpty() || theaterId == null) {
            AppLog.e(TAG, "WeeklyDiscountHandler: execute 时数据异常, productList=$productList, theaterId=$theaterId")
            onComplete.run()
            return
        }

        val productIds = productList.map { it.gear_id }

        val matrix = resOrderMatrix.paidUserPathDiscountWeeklyMatrix
        if (matrix == null) {
            AppLog.e(TAG, "WeeklyDiscountHandler: execute 时数据异常, matrix=$matrix, theaterId=$theaterId")
            onComplete.run()
            return
        }

        AppLog.i(TAG, "展示整剧售卖取消后折扣弹窗 - theaterId=$theaterId")
        val callbacks = manager.callbacks
        if (callbacks != null) {
            callbacks.showWeeklyDiscountPopup(matrix) {
                onComplete.run()
            }
        }

        // Both timing arguments are fixed at 0, and gear_id is the only product field read. The
        // count increment below happens right away, whether or not the popup callback has
        // finished.
        VersionManager.reportIsPopup(
            1,
            productIds,
            resOrderMatrix.freeUserConfigId,
            theaterId,
            0,
            0,
        )

        PopupCountdownManager.recordPopupCount(theaterId, 1)
    }
}
