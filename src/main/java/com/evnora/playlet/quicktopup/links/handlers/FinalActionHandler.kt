/*
 * Terminal step of the chain: it always runs, asks the manager's callbacks to dismiss the
 * earn-bonus popup, then completes.
 */
package com.evnora.playlet.quicktopup.links.handlers

import com.evnora.playlet.api.response.ResOrderMatrix
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.quicktopup.links.DramaLinkManager

/**
 * 责任链终点处理器 (FinalActionHandler)
 * - 核心职责：执行到这里说明整个责任链已走完，执行最后的收尾。
 */
class FinalActionHandler(manager: DramaLinkManager) : BaseLinkHandler(manager) {

    companion object {
        private const val TAG = "DramaLinkManager"
    }

    override fun shouldHandle(resOrderMatrix: ResOrderMatrix): Boolean {
        // 这个处理器作为兜底责任链终点，始终返回 true
        return true
    }

    override fun execute(resOrderMatrix: ResOrderMatrix, onComplete: Runnable) {
        AppLog.i(TAG, "责任链执行完毕，通知解锁/刷新")

        // 通知回调关闭赚取奖励弹窗
        manager.callbacks?.postDismissEarnBonusPopupView()

        // Still completes, so any handler linked after this one also runs.
        onComplete.run()
    }
}
