/*
 * Serves one ad position from an ordered list of ad unit ids, creating a rewarded, interstitial or
 * app-open wrapper for each id on demand. loadAd moves a shared cursor to the next id and loads
 * it. A LOAD_ERROR falls through to the following id, and the error reaches this wrapper's own
 * listener only after the last id fails. showAd, isAdAvailable and isAdShowing act on the wrapper
 * at the cursor, so loadAd must run first.
 */
package com.evnora.playlet.admob

import android.app.Activity
import android.os.Bundle
import com.google.android.gms.ads.rewarded.RewardItem
import com.evnora.playlet.log.AdRequestLog
import com.evnora.playlet.util.LogX
import com.evnora.playlet.util.logEvent

/**
 * 多广告配置
 */
class MultiAdWrapper(
    adPos: AdUtil.Position,
    adUnitId: String = "",
    val adConfigs: List<String>
) : AdUtil.AdWrapper(adPos, adUnitId) {
    /**
     * Inner wrappers are cached so that ads[i] belongs to adConfigs[i].
     */
    private val ads: MutableList<AdUtil.AdWrapper> by lazy {
        ArrayList()
    }

    /**
     * Cursor into adConfigs; -1 means no load has started yet.
     */
    private var index = -1

    private fun getAd(index: Int): AdUtil.AdWrapper {
        // Builds the wrapper on first use and copies the current listeners into it. Inserting at
        // index works because the cursor reaches indices one after another from 0.
        return ads.getOrNull(index) ?: getAdObj(adPos, adConfigs[index]).apply {
            onAdLoadErrorListener = this@MultiAdWrapper.onAdLoadErrorListener
            onUserEarnedRewardListener = this@MultiAdWrapper.onUserEarnedRewardListener
            ads.add(index, this)
        }
    }

    private fun getAdObj(position: AdUtil.Position, adUnitId: String): AdUtil.AdWrapper {
        return when (position) {
            AdUtil.Position.VIDEO,
            AdUtil.Position.REWARD_TASK,AdUtil.Position.REWARD_CHECK_IN_EXTRA-> AdUtil.RewardedAdWrapper(position, adUnitId)
            AdUtil.Position.PAGE_TASK,
            AdUtil.Position.PLAY_SLIDE,AdUtil.Position.PLAY_QUIT-> AdUtil.InterstitialAdWrapper(position, adUnitId)
            AdUtil.Position.ENTER_BACKGROUND,
            AdUtil.Position.PAGE_SPLASH-> AdUtil.AppOpenAdWrapper(position, adUnitId)
        }
    }

    override fun getTdType(): String = ""
    /**
     * Both checks are false before the first loadAd, because the cursor is still -1.
     */
    override fun isAdAvailable(): Boolean  = index >= 0 && getAd(index).isAdAvailable()
    override fun isAdShowing(): Boolean = index >= 0 && getAd(index).isAdShowing()

    override fun loadAd(activity: Activity, loadAndShow: Boolean, adExtraBean: AdExtraBean?) {
        // With three ids, a call at index 2 resets to -1 and then moves to 0. Any other call moves
        // one id further, even after a successful load.
        if (index >= adConfigs.size - 1) index = -1
        val ad = getAd(++index)
        // These listeners replace the ones copied in getAd, so failures, rewards and loads pass
        // through the fallback logic here.
        ad.onAdLoadErrorListener = object : AdUtil.OnAdLoadErrorListener {
            override fun onAdFailedToLoad(code: AdUtil.AdErrorCode, msg: String) {
                AdRequestLog.loadAd("MultiAdWrapper","===loadAd 广告加载失败onAdFailedToLoad code:::$code===msg:::$msg")
                // Only LOAD_ERROR tries another id; any other code is forwarded unchanged.
                if (code == AdUtil.AdErrorCode.LOAD_ERROR) {
                    LogX.d("MultiAdWrapper", """
                            
                            =================== 加载广告失败 ===================
                            广告位置：${adPos.name}
                            广告优先级：$index
                            广告unitId： ${adConfigs[index]}
                            状态码：$code
                            消息：$msg
                            =================== 加载广告失败 ===================
                        """.trimIndent())
                    // The recursive call moves the cursor to the next id. With three ids, failures
                    // at 0 and 1 retry ids 1 and 2, and a failure at 2 reaches the outer listener.
                    if (index < adConfigs.size - 1) loadAd(activity, loadAndShow)
                    else onAdLoadErrorListener?.onAdFailedToLoad(code, msg)
                    if (loadAndShow)
                        // Reports the captured ad, which is the one that failed, after the retry
                        // has already started.
                        logEvent("event_ad_userrequest", "key_ad_pos_id" to adPos.tdName, "key_ad_type" to ad.getTdType(),"key_ad_unit_id" to ad.getAdUnitId())

                } else onAdLoadErrorListener?.onAdFailedToLoad(code, msg)
            }
        }
        ad.onUserEarnedRewardListener = object : AdUtil.OnUserEarnedRewardListener {
            override fun onUserEarnedReward(rewardItem: RewardItem?, paramsForAF: Bundle?) {
                LogX.d("MultiAdWrapper","""
                        
                            =================== 获取广告奖励成功 ===================
                            广告位置：${adPos.name}
                            广告优先级：$index
                            广告unitId： ${adConfigs[index]}
                            广告奖品：${rewardItem?.amount}
                            =================== 获取广告奖励成功 ===================
                        """.trimIndent())
                AdRequestLog.loadAd("MultiAdWrapper","===loadAd 广告加载失败onAdFailedToLoad 广告位置：${adPos.name}===获取到的amount:::" + rewardItem?.amount.toString())
                onUserEarnedRewardListener?.onUserEarnedReward(rewardItem, paramsForAF)
            }
        }
        ad.onAdLoadSuccessListener = object : AdUtil.OnAdLoadSuccessListener {
            override fun onAdSuccessToLoad(activity: Activity, showAndLoad: Boolean) {
                AdRequestLog.loadAd("MultiAdWrapper","===loadAd 加载广告成功onAdSuccessToLoad===showAndLoad:::$showAndLoad")
                // Shows through this wrapper, where the cursor still points at the id that loaded.
                if (showAndLoad) showAd(activity)
            }
        }
        // No load is started when the inner ad already holds a usable ad.
        if (!ad.isAdAvailable()) {
            LogX.d("MultiAdWrapper", """
                
                =================== 开始加载广告 ===================
                广告位置：${adPos.name}
                广告优先级：${index}
                广告unitId: ${adConfigs[index]}
                =================== 开始加载广告 ===================
            """.trimIndent())
            ad.loadAd(activity, loadAndShow)
        }
    }

    override fun showAd(activity: Activity,extraBean: AdExtraBean?): Boolean {
        if (index < 0) return false
        val ad = getAd(index)
        LogX.d("MultiAdWrapper", """
            
            =================== 开始展示广告 ===================
            广告位置：${adPos.name}
            广告优先级：${index}
            广告unitId： ${adConfigs[index]}
            =================== 开始展示广告 ===================
        """.trimIndent())
        AdRequestLog.showAd("MultiAdWrapper","==当前广告类型==$ad")
        // The event is logged on every show attempt, whether or not the ad is available.
        logEvent("event_ad_userrequest", "key_ad_pos_id" to adPos.tdName, "key_ad_type" to ad.getTdType(),"key_ad_unit_id" to ad.getAdUnitId())
        val adAvailable = ad.isAdAvailable()
        AdRequestLog.showAd("MultiAdWrapper","==当前广告是否可用:::" + adAvailable)
        return if (adAvailable) ad.showAd(activity, extraBean)
        else {
            // Goes through the listener set in loadAd. SHOW_ERROR is not LOAD_ERROR, so it is
            // forwarded to the caller without trying another id.
            ad.onAdLoadErrorListener?.onAdFailedToLoad(AdUtil.AdErrorCode.SHOW_ERROR, "广告已过期")
            false
        }
    }

    companion object {
        private const val TAG = "MultiAdWrapper"
    }
}
