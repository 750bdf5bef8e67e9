/*
 * Receives full-screen events for one rewarded ad held by an AdUtil.RewardedAdWrapper and turns
 * them into wrapper state, reward outcomes and analytics. On dismissal, the wrapper's earnReward
 * decides the outcome. A stored reward means the user finished, and onRewardSuccess receives it.
 * Null means the user quit, and onRewardedFailed runs. Dismissal and show failure both clear
 * rewardedAd and earnReward and preload the same position again, so nothing from one showing
 * carries into the next.
 */
package com.evnora.playlet.admob

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.evnora.playlet.mgr.AppsflyerMgr
import com.evnora.playlet.mgr.MicoStatSdkMgr
import com.evnora.playlet.mgr.TDAnalyticsMgr
import com.evnora.playlet.util.logEvent

/**
 * 激励广告全屏内容回调
 * 
 * 统一处理全屏广告的点击、展示、关闭及失败回调。
 */
class AdUtilRewardedAdWrapperShowAdClosure2(
    private val wrapper: AdUtil.RewardedAdWrapper,
    private val adTypeName: String,
    private val adPosName: String,
    private val adTypeNameV2: String,
    private val adUnitName: String,
    private val adPosNameV2: String,
    private val adSource: String,
    private val adExtraBean: AdExtraBean?,
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        val adSourceName = wrapper.adExtraParamsForAF.getString("adSourceName")
        // Unlike the interstitial callback, rewarded clicks are also reported to AppsFlyer, using
        // the same source, type and position names as the TD event.
        AppsflyerMgr.getInstance().ad_click(
            adSourceName,
            adTypeName,
            adPosName,
        )
        TDAnalyticsMgr.getInstance().event_ad_click(
            adSourceName,
            adTypeName,
            adPosName,
            wrapper.adUnitId,
        )

        MicoStatSdkMgr.logAdClick(
            adTypeNameV2,
            wrapper.adUnitId,
            adUnitName,
            wrapper.adExtraParamsForAF.getLong("valueMicrosLong"),
            adPosNameV2,
            adSource,
        )
    }

    override fun onAdDismissedFullScreenContent() {
        wrapper.transferTo(AdUtil.LoadStatus.DISMISSED)

        // The field is copied into a local before branching and cleared at the end of this method,
        // so a stored reward is paid out for one dismissal only.
        val earnReward = wrapper.earnReward
        val adSourceName = wrapper.adExtraParamsForAF.getString("adSourceName")

        // If a reward was stored, the user gets finish, rewarded and completed-video events plus
        // onRewardSuccess. If the reward is null, only a quit event and onRewardedFailed follow.
        if (earnReward != null) {
            logEvent(
                "event_ad_finish",
                "key_ad_source" to adSourceName.toString(),
                "key_ad_type" to wrapper.tdType,
                "key_ad_pos_id" to wrapper.adPos.tdName,
                "key_ad_unit_id" to wrapper.adUnitId,
            )
            TDAnalyticsMgr.getInstance().event_ad_rewarded(
                adSourceName,
                adTypeName,
                adPosName,
            )

            MicoStatSdkMgr.logAdVideoCompleted(
                adTypeNameV2,
                adPosNameV2,
                adSource,
                "admob",
                wrapper.adUnitId,
                adUnitName,
                adExtraBean?.isAutoAd() ?: 0,
            )

            wrapper.onRewardSuccess(earnReward)
        } else {
            // RewardItem为null，判定为用户主动关闭（放弃看广）
            logEvent(
                "event_ad_quit",
                "key_ad_source" to adSourceName.toString(),
                "key_ad_type" to wrapper.tdType,
                "key_ad_pos_id" to wrapper.adPos.tdName,
                "key_ad_unit_id" to wrapper.adUnitId,
            )
            wrapper.onRewardedFailed()
        }

        // Both fields are cleared on the reward and quit paths alike, and before onDismiss, so
        // later code never sees the old ad or reward.
        wrapper.rewardedAd = null
        wrapper.earnReward = null
        wrapper.onDismiss()
        // 主动预加载该位置广告
        AdUtil.preloadAdByPosition(wrapper.adPos)
    }

    /**
     * Neither onRewardSuccess nor onRewardedFailed runs here, so any reward handling on show
     * failure depends on the status change to SHOW_ERROR.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        wrapper.transferTo(AdUtil.LoadStatus.SHOW_ERROR, adError)
        wrapper.rewardedAd = null
        wrapper.earnReward = null
        // 主动预加载该位置广告
        AdUtil.preloadAdByPosition(wrapper.adPos)

        // The failure event reports the fixed reason "RewardItem is null" whatever adError
        // contains.
        val adSourceName = wrapper.adExtraParamsForAF.getString("adSourceName")
        TDAnalyticsMgr.getInstance().event_ad_rewarded_failure(
            adSourceName,
            adTypeName,
            adPosName,
            "RewardItem is null",
        )
    }

    override fun onAdImpression() {
        wrapper.recordAdOrder()
        MicoStatSdkMgr.logAdVideoStart(
            adTypeNameV2,
            adPosNameV2,
            adSource,
            "admob",
            wrapper.adUnitId,
            adUnitName,
            adExtraBean?.isAutoAd() ?: 0,
        )
    }

    override fun onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
    }
}
