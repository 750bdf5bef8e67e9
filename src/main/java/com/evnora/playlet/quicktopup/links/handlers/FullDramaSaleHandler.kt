/*
 * Shows the full-drama sale popup to free users for the current theater. shouldHandle requires
 * non-empty suggestions, a theater id, and a stored popup count under key 2 that is below
 * freeUserFullDramaSalePopupShowCount. execute rechecks the data, shows the popup with a
 * completion lambda, then reports and records the count.
 */
package com.evnora.playlet.quicktopup.links.handlers

import com.evnora.playlet.api.response.ResOrderMatrix
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.mgr.PopupCountdownManager
import com.evnora.playlet.mgr.VersionManager
import com.evnora.playlet.module.TheaterModule
import com.evnora.playlet.quicktopup.links.DramaLinkManager

/**
 * 负责展示【剧免费用户链路】【整剧售卖】弹窗
 */
class FullDramaSaleHandler(manager: DramaLinkManager) : BaseLinkHandler(manager) {

    companion object {
        private const val TAG = "DramaLinkManager"
    }

    override fun shouldHandle(resOrderMatrix: ResOrderMatrix): Boolean {
        val suggests = resOrderMatrix.freeUserFullDramaSaleSuggests
        if (suggests.isNullOrEmpty()) {
            AppLog.i(TAG, "FullDramaSaleHandler: suggests为空, 跳过")
            return false
        }
        
        val theaterId = TheaterModule.getInstance().GetTheaterInfo()?.theater_id
        if (theaterId == null) {
            AppLog.i(TAG, "FullDramaSaleHandler: theaterId为空, 跳过")
            return false
        }
        
        val currentCount = PopupCountdownManager.getPopupCount(theaterId, 2)
        val limitCount = resOrderMatrix.freeUserFullDramaSalePopupShowCount
        AppLog.i(TAG, "FullDramaSaleHandler: currentCount=$currentCount, limitCount=$limitCount")
        // Strict comparison: with limitCount 3, a currentCount of 0, 1 or 2 passes and 3 is
        // skipped; a limit of 0 or less never passes.
        val shouldShow = currentCount < limitCount
        return shouldShow
    }

    override fun execute(resOrderMatrix: ResOrderMatrix, onComplete: Runnable) {
        val suggests = resOrderMatrix.freeUserFullDramaSaleSuggests
        val theaterId = TheaterModule.getInstance().GetTheaterInfo()?.theater_id
        // The theater id is looked up again rather than carried over from shouldHandle; when
        // either value is missing, onComplete runs so the chain still advances.
        if (suggests.isNullOrEmpty() || theaterId == null) {
            AppLog.e(TAG, "FullDramaSaleHandler: execute 时数据异常, suggests size=${suggests?.size}, theaterId=$theaterId")
            onComplete.run()
            return
        }
        
        val gearIds = suggests.map { it.gear_id }.joinToString()
        val theaterIds = suggests.map { it.theaterId }.joinToString()
        AppLog.i(TAG, "展示剧免费用户链路整剧售卖弹窗 - theaterId=$theaterId, count=${suggests.size}, gear_ids=[$gearIds], theater_ids=[$theaterIds]")
        
        // Only the popup's lambda advances the chain; if callbacks is null the show call is
        // skipped and later handlers are not started from here.
        manager.callbacks?.showFreeUserFullDramaSalePopup(suggests) {
            // 用户操作完毕后，继续流转
            onComplete.run()
        }
        // Reporting and recording happen right after the show call, not after the user closes the
        // popup.
        VersionManager.reportIsPopup(3, suggests.map { it.gear_id }, resOrderMatrix.freeUserConfigId, theaterId, 0, 0)
        PopupCountdownManager.recordPopupCount(theaterId, 2)
    }
}
