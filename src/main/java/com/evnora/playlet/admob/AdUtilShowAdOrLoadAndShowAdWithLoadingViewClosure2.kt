/*
 * Wraps an optional load-error listener so that NetMgr's HideLoading runs first, then forwards
 * code and msg unchanged. With a null listener, loading is still hidden.
 */
package com.evnora.playlet.admob

import com.evnora.playlet.mgr.NetMgr

/**
 * 装饰模式：在原 onAdFailedToLoad 基础上添加 HideLoading 行为
 * 
 * 在回调执行前先隐藏 Loading，再委托给原始监听器。
 */
class AdUtilShowAdOrLoadAndShowAdWithLoadingViewClosure2(
    private val listener: AdUtil.OnAdLoadErrorListener?,
) : AdUtil.OnAdLoadErrorListener {

    override fun onAdFailedToLoad(code: AdUtil.AdErrorCode, msg: String) {
        NetMgr.getInstance().HideLoading()
        listener?.onAdFailedToLoad(code, msg)
    }
}
