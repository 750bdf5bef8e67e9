/*
 * Starts the Mobile Ads SDK from a suspend lambda. When the SDK reports back, it logs the system
 * WebView version and the adapter status, then schedules preloading of the ad positions in three
 * delayed batches on the activity's decor view. The coroutine scope passed in is not used. invoke
 * returns as soon as initialize is called, before the completion callback runs.
 */
package com.evnora.playlet.admob

import android.app.Activity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.util.HelpUtils
import kotlinx.coroutines.CoroutineScope

/**
 * 初始化 MobileAds SDK 并触发预加载
 * 
 * 负责 SDK 初始化、Adapter 日志输出、分组预加载调度。
 */
internal class AdUtilInitMobileAdsSDKClosure(
    private val activity: Activity,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Completion arrives through the listener, so anything that needs a ready SDK belongs in
     * onMobileAdsInitialized, not after this call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        MobileAds.initialize(activity) { initializationStatus ->
            onMobileAdsInitialized(activity, initializationStatus)
        }
    }
}

/**
 * MobileAds 初始化完成回调
 */
private fun onMobileAdsInitialized(activity: Activity, initializationStatus: InitializationStatus) {
    // 初始化完成后，当前应该加载广告的WebView版本
    val webViewInfo = HelpUtils.getSystemWebPackageInfo(activity.applicationContext)
    // Formats the version as versionName(versionCode): name 1.2 with code 5 gives "1.2(5)". It
    // falls back to "unknown" when no package info is returned.
    val webViewVersion = webViewInfo?.let { "${it.versionName}(${it.versionCode})" } ?: "unknown"
    AppLog.i("AdUtil", "广告SDK初始化完成，当前加载广告的WebView版本: $webViewVersion")

    // 记录SDK和适配器版本信息
    AdUtil.logAdapterInfo(initializationStatus)

    // 分三组延迟预加载
    val decorView = activity.window.decorView
    // Posting at 10, 20 and 30 ms splits the six preload requests into three main-thread messages
    // that run in a fixed order, rather than one pass.
    decorView.postDelayed({ preloadFirstGroup() }, 10)
    decorView.postDelayed({ preloadSecondGroup() }, 20)
    decorView.postDelayed({ preloadOnEnterBackground() }, 30)
}

/**
 * 预加载第一组广告位
 */
private fun preloadFirstGroup() {
    AdUtil.preloadAdByPosition(AdUtil.Position.VIDEO)         // 视频相关广告
    AdUtil.preloadAdByPosition(AdUtil.Position.PAGE_SPLASH)   // 启动页广告
    AdUtil.preloadAdByPosition(AdUtil.Position.PAGE_TASK)     // 任务页面广告
}

/**
 * 预加载第二组广告位
 */
private fun preloadSecondGroup() {
    AdUtil.preloadAdByPosition(AdUtil.Position.PLAY_SLIDE)    // 视频播放滑屏广告
    AdUtil.preloadAdByPosition(AdUtil.Position.PLAY_QUIT)     // 播放器退出广告
}

/**
 * 预加载进入后台广告
 */
private fun preloadOnEnterBackground() {
    AdUtil.preloadAdByPosition(AdUtil.Position.ENTER_BACKGROUND)
}
