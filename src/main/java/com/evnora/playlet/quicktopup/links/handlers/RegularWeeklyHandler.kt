/*
 * Shows the regular weekly discount popup to paid users. shouldHandle passes only when
 * isPaidUserLink and isMatchTheaterAmount hold, the weekly list is non-empty, and its first
 * product does not have both countdown values positive. Unlike the other popup handlers, it reads
 * no stored popup count. execute shows the popup, records key 5, reports, and completes at once.
 */
package com.evnora.playlet.quicktopup.links.handlers

import com.evnora.playlet.api.response.ResOrderMatrix
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.mgr.PopupCountdownManager
import com.evnora.playlet.mgr.VersionManager
import com.evnora.playlet.module.TheaterModule
import com.evnora.playlet.quicktopup.links.DramaLinkManager

/**
 * 负责展示【付费用户剧免费链路】【常规周度】折扣弹窗
 */
class RegularWeeklyHandler(manager: DramaLinkManager) : BaseLinkHandler(manager) {

    companion object {
        private const val TAG = "DramaLinkManager"
    }

    override fun shouldHandle(resOrderMatrix: ResOrderMatrix): Boolean {
        val isPaidUserLink = resOrderMatrix.isPaidUserLink
        val isMatchTheaterAmount = resOrderMatrix.isMatchTheaterAmount
        
        if (!isPaidUserLink || !isMatchTheaterAmount) {
            // 不满足付费用户链或未匹配剧场金额，跳过
            AppLog.i(TAG, "RegularWeeklyHandler: isPaidUserLink=$isPaidUserLink, isMatchTheaterAmount=$isMatchTheaterAmount, 跳过")
            return false
        }

        val list = resOrderMatrix.paidUserPathDiscountWeekly
        if (list.isNullOrEmpty()) {
            AppLog.i(TAG, "RegularWeeklyHandler: product为空, 跳过")
            return false
        }
        
        // Only the first product decides; later entries are not examined.
        val rawProduct = list[0]
        // Both values must be positive to skip: millsInFuture=5000 with link_countdown_time=0
        // still passes.
        if (rawProduct.millsInFuture > 0 && rawProduct.link_countdown_time > 0) {
            // 如果已经在倒计时中，存在冲突，跳过
            AppLog.i(TAG, "RegularWeeklyHandler: 存在冲突(倒计时进行中), 跳过")
            return false
        }
        
        return true
    }

    override fun execute(resOrderMatrix: ResOrderMatrix, onComplete: Runnable) {
        val list = resOrderMatrix.paidUserPathDiscountWeekly
        val theaterId = TheaterModule.getInstance().GetTheaterInfo()?.theater_id
        if (list.isNullOrEmpty() || theaterId == null) {
            AppLog.e(TAG, "RegularWeeklyHandler: execute 时数据异常, productList=$list, theaterId=$theaterId")
            onComplete.run()
            return
        }
        val matrix = resOrderMatrix.paidUserRegularWeeklyMatrix
        if (matrix == null) {
            AppLog.e(TAG, "RegularWeeklyHandler: execute 时数据异常, matrix=$matrix, theaterId=$theaterId")
            onComplete.run()
            return
        }
        // Completion here does not depend on callbacks being non-null, unlike the other popup
        // handlers.
        manager.callbacks?.showPaidUserRegularWeeklyPopup(matrix)
        PopupCountdownManager.recordPopupCount(theaterId, 5)
        // Code 6 is reported with every weekly gear id, not only the first product's.
        VersionManager.reportIsPopup(6, list.map { it.gear_id }, resOrderMatrix.freeUserConfigId, theaterId, 0, 0)
        // 这个弹窗没有完成回调，直接 onComplete
        onComplete.run()
    }
}
