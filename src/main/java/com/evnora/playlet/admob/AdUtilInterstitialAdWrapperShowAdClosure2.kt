/*
 * Receives full-screen events for one interstitial ad held by an AdUtil.InterstitialAdWrapper and
 * turns them into wrapper state changes and analytics events. Click and impression only report
 * events. Dismissal and show failure move the wrapper to a final status, drop its interstitialAd
 * reference and preload the same position again. The next showing at that position therefore
 * starts from a fresh load.
 */
package com.evnora.playlet.admob

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.evnora.playlet.mgr.MicoStatSdkMgr
import com.evnora.playlet.mgr.TDAnalyticsMgr
import com.evnora.playlet.util.logEvent

/**
 * 插屏广告全屏内容回调
 * 
 * 统一处理全屏广告的点击、展示、关闭及失败回调。
 */
class AdUtilInterstitialAdWrapperShowAdClosure2(
    private val wrapper: AdUtil.InterstitialAdWrapper,
    private val adTypeName: String,
    private val adPosName: String,
    private val adTypeNameV2: String,
    private val adUnitName: String,
    private val adPosNameV2: String,
    private val adSource: String,
    private val adExtraBean: AdExtraBean?,
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        // The bundle supplies both the source name here and the "valueMicrosLong" value reported
        // in the click stat below.
        val adSourceName = wrapper.adExtraParamsForAF.getString("adSourceName")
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

    /**
     * Any dismissal counts as completion. The finish event and the completed-video stat are
     * logged, and onRewardSuccess is called without a reward item.
     */
    override fun onAdDismissedFullScreenContent() {
        wrapper.transferTo(AdUtil.LoadStatus.DISMISSED)

        val adSourceName = wrapper.adExtraParamsForAF.getString("adSourceName")
        logEvent(
            "event_ad_finish",
            "key_ad_source" to adSourceName.toString(),
            "key_ad_type" to wrapper.tdType,
            "key_ad_pos_id" to wrapper.adPos.tdName,
            "key_ad_unit_id" to wrapper.adUnitId,
        )

        // Without an AdExtraBean, the auto-ad flag is sent as 0.
        MicoStatSdkMgr.logAdVideoCompleted(
            adTypeNameV2,
            adPosNameV2,
            adSource,
            "admob",
            wrapper.adUnitId,
            adUnitName,
            adExtraBean?.isAutoAd() ?: 0,
        )

        wrapper.onRewardSuccess()
        // The shown ad is dropped only after the success callback and before onDismiss and the
        // preload.
        wrapper.interstitialAd = null
        wrapper.onDismiss()
        // 主动预加载该位置广告
        AdUtil.preloadAdByPosition(wrapper.adPos)
    }

    /**
     * On show failure no finish event or success callback runs, only the status change, cleanup
     * and preload.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        wrapper.transferTo(AdUtil.LoadStatus.SHOW_ERROR, adError)
        wrapper.interstitialAd = null
        // 主动预加载该位置广告
        AdUtil.preloadAdByPosition(wrapper.adPos)
    }

    override fun onAdImpression() {
        // Order is recorded on impression rather than on showed or dismissed, so only ads the SDK
        // reports as seen are counted.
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
