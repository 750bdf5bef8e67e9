/*
 * Wraps an optional reward listener so that NetMgr's HideLoading runs before the reward is passed
 * on.
 */
package com.evnora.playlet.admob

import android.os.Bundle
import com.google.android.gms.ads.rewarded.RewardItem
import com.evnora.playlet.mgr.NetMgr

/**
 * 装饰模式：在原 onUserEarnedReward 基础上添加 HideLoading 行为
 * 
 * 在回调执行前先隐藏 Loading，再委托给原始监听器。
 */
class AdUtilShowAdOrLoadAndShowAdWithLoadingViewClosure(
    private val listener: AdUtil.OnUserEarnedRewardListener?,
) : AdUtil.OnUserEarnedRewardListener {

    override fun onUserEarnedReward(
        rewardItem: RewardItem?,
        paramsForAF: Bundle?,
    ) {
        // Loading is hidden even when listener is null. rewardItem and paramsForAF are then
        // forwarded unchanged.
        NetMgr.getInstance().HideLoading()
        listener?.onUserEarnedReward(rewardItem, paramsForAF)
    }
}
