/*
 * Shows the paid-user discount popup built from the monthly matrix, with the type constructor
 * argument selecting the variant. For type 0, shouldHandle first requires hasPayMoreThan30,
 * hasWatchAd and a false result from HelpUtils.shouldExecuteToday for its key. For every type it
 * then compares the theater's stored popup count against the limit for that type. execute
 * validates the product list and matrix, shows the popup, reports, and records the count.
 */
package com.evnora.playlet.quicktopup.links.handlers

import com.evnora.playlet.api.response.ResOrderMatrix
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.mgr.PopupCountdownManager
import com.evnora.playlet.mgr.VersionManager
import com.evnora.playlet.module.TheaterModule
import com.evnora.playlet.quicktopup.links.DramaLinkManager
import com.evnora.playlet.util.HelpUtils

/**
 * 负责展示月度折扣相关的【付费用户剧免费链路折扣】弹窗
 */
class MonthlyDiscountHandler(
    manager: DramaLinkManager,
    private val type: Int // 0: OPEN
) : BaseLinkHandler(manager) {

    companion object {
        private const val TAG = "DramaLinkManager"
    }

    override fun shouldHandle(resOrderMatrix: ResOrderMatrix): Boolean {
        // type=0 (OPEN) 时，增加额外的业务条件判断
        if (type == 0) {
            val hasPayMoreThan30 = resOrderMatrix.hasPayMoreThan30
            val hasWatchAd = resOrderMatrix.hasWatchAd
            val isNotEasyPayFirstShown = !HelpUtils.shouldExecuteToday("is_easy_pay_first_shown")
            
            AppLog.i(TAG, "MonthlyDiscountHandler(OPEN): hasPayMoreThan30=$hasPayMoreThan30, hasWatchAd=$hasWatchAd, isNotEasyPayFirstShown=$isNotEasyPayFirstShown")
            // Any one failing flag skips, e.g. hasPayMoreThan30=true with hasWatchAd=false skips
            // whatever the counts are.
            if (!hasPayMoreThan30 || !hasWatchAd || !isNotEasyPayFirstShown) {
                return false
            }
        }

        val theaterId = TheaterModule.getInstance().GetTheaterInfo()?.theater_id
        if (theaterId != null) {
            // Type 1 reads count key 4, and every other type, including 0, reads key 0; execute
            // records under the same mapping, so the limit checked here matches what gets
            // recorded.
            val targetType = if (type == 1) 4 else 0
            val currentCount = PopupCountdownManager.getPopupCount(theaterId, targetType)
            val limitCount = resOrderMatrix.getPaidUserFreePathDiscountPopupShowCount(type)
            AppLog.i(TAG, "MonthlyDiscountHandler: currentCount=$currentCount, limitCount=$limitCount")
            val shouldShow = currentCount < limitCount
            return shouldShow
        }

        AppLog.i(TAG, "MonthlyDiscountHandler: theaterId为空, 跳过")
        return false
    }

    override fun execute(resOrderMatrix: ResOrderMatrix, onComplete: Runnable) {
        val productList = resOrderMatrix.paidUserPathDiscountMonthly
        val theaterId = TheaterModule.getInstance().GetTheaterInfo()?.theater_id
        // The product list and theater id are checked before the matrix; each failure completes at
        // once so later handlers still run.
        if (productList.isNullOrEmpty() || theaterId == null) {
            AppLog.e(TAG, "MonthlyDiscountHandler: execute 时数据异常, productList=$productList, theaterId=$theaterId")
            onComplete.run()
            return
        }
        
        // Only these gear ids are reported; the popup itself receives the matrix, not this list.
        val productIdList = productList.map { it.gear_id }
        val matrix = resOrderMatrix.paidUserPathDiscountMonthlyMatrix
        if (matrix == null) {
            AppLog.e(TAG, "MonthlyDiscountHandler: execute 时数据异常, matrix=$matrix, theaterId=$theaterId")
            onComplete.run()
            return
        }
        val targetPopupValue = if (type == 1) 4 else 0
        AppLog.i(TAG, "展示付费用户剧免费链路折扣弹窗 - type=$type, theaterId=$theaterId")
        manager.callbacks?.showPaidUserFreePathDiscountPopup(type, matrix) {
            // 用户操作完毕后，继续流转
            onComplete.run()
        }
        // Report code is 2 for type 1 and 7 otherwise, following the same split as the count key.
        VersionManager.reportIsPopup(
                if (type == 1) 2 else 7,
                productIdList,
                resOrderMatrix.freeUserConfigId,
                theaterId,
                0,
                0
        )
        PopupCountdownManager.recordPopupCount(theaterId, targetPopupValue)
    }
}
