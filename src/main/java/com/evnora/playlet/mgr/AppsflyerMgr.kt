/*
 * Wraps the AppsFlyer SDK in a lazy singleton. init registers the conversion listener and the
 * deep-link subscription, then starts the SDK. Three sources can set the current deep link:
 * unified deep linking, first-launch conversion data, and clipboard landing-page attribution
 * applied through scheduleSelfAttribution. Each of them goes through setDeepLink, which stamps a
 * fresh session id and time, logs the start event and, when the link carries a theater id, opens
 * playback. SendDeepLinkRequest and LogDeeplinkRequest read those session fields, while every
 * AppsFlyer event helper ends in LogEvent, which drops null values before sending.
 */
package com.evnora.playlet.mgr

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.ProductDetails
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.evnora.playlet.R
import com.evnora.playlet.SchemeRouterActivity
import com.evnora.playlet.api.response.ResDeepLink
import com.evnora.playlet.api.response.ResMakeOrder
import com.evnora.playlet.api.response.ResOrderList
import com.evnora.playlet.common.DeepLinkReporter
import com.evnora.playlet.common.DeepLinkType
import com.evnora.playlet.di.AppsflyerMgrDi
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.log.DeepLinkTracker
import com.evnora.playlet.main.ClipboardUtils
import com.evnora.playlet.module.AccountModule
import com.evnora.playlet.module.VersionModule
import com.evnora.playlet.video.VideoActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.goldze.mvvmhabit.base.BaseApplication
import java.io.Serializable
import java.util.UUID

/**
 * AppsFlyer：事件打点、深链（UDL / 首启归因 / 落地页自归因）状态
 */
class AppsflyerMgr private constructor() {

    // AppsFlyer UDL 返回的深链
    @JvmField
    var deepLinkObj: DeepLink? = null

    // 深链中的 af_dp（为本应用 scheme 本身时不记录）
    @JvmField
    var af_dp_deeplinkUrl: String? = null

    // 深链剧集请求尚未打点
    @JvmField
    var IsDeepLinkMsg = false

    // 当前深链：值、来源（UDL/GCD/LP）、会话 id、收到时间
    var deepLinkValue: String? = null
        private set
    var deepLinkType = ""
        private set
    /**
     * A new random UUID is made on each setDeepLink, so the start and request events of one link
     * share an id.
     */
    private var deepLinkSid = ""
    /**
     * Epoch milliseconds when the link was set. SendDeepLinkRequest subtracts it from the current
     * time, so a link set at 1,000 and reported at 4,500 gives 3,500; before any link is set it is
     * 0, and the elapsed value equals the current time.
     */
    private var deepLinkTimestamp = 0L

    // 落地页自归因
    var canReqSelfAttribution = true
    /**
     * True while a self-attribution request is running; processLpAttribution returns early while
     * this is true or while canReqSelfAttribution is false.
     */
    var reqSelfAttributionIng = false

    // 深链回调结果：0 未回调，1 自归因，2 UDL 命中，3 无深链，4 自归因失败/未知
    var deepLinkCallbackType = 0
        private set

    /**
     * Set only by init. onDeepLinking, routeAppLink and setDeepLink read it, so init must run
     * before any callback or link arrives.
     */
    private lateinit var application: Application

    fun init(application: Application) {
        this.application = application
        val appsFlyer = AppsFlyerLib.getInstance()
        // The SDK debug flag is read once here, so changing DISABLE_AF_LOG later affects only
        // LogEvent's own logging.
        appsFlyer.setDebugLog(!DISABLE_AF_LOG)
        appsFlyer.init(DEV_KEY, conversionListener, application)
        // The subscription is made before start, so the deep-link result of this launch reaches
        // onDeepLinking.
        appsFlyer.subscribeForDeepLink { onDeepLinking(it) }
        appsFlyer.start(application, DEV_KEY, AppsflyerMgrInitAppsFlyerClosure2(application))
    }

    private val conversionListener = object : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(data: MutableMap<String, Any>) {
            DeepLinkTracker.trackDeepLinkCallback(data.toString(), DeepLinkType.GCD.value)
            DeepLinkReporter.from(data, DeepLinkType.GCD).reportAFDetailInfo()
            // Conversion data sets a link only on the first launch and only when no link is set
            // yet, so a link set earlier, for example by UDL, is kept. is_first_launch is compared
            // with the Boolean true, so a string value would not match.
            if (data["is_first_launch"] == true && deepLinkValue.isNullOrEmpty()) {
                data["deep_link_value"]?.toString()?.let { setDeepLink(it, DeepLinkType.GCD.value) }
            }
        }

        override fun onConversionDataFail(error: String) {
            DeepLinkTracker.trackDeepLinkCallback(error, DeepLinkType.GCD.value)
        }

        override fun onAppOpenAttribution(data: MutableMap<String, String>) {
            DeepLinkReporter.from(data, DeepLinkType.OLD_OPEN).reportAFDetailInfo()
        }

        override fun onAttributionFailure(error: String) {
            DeepLinkTracker.trackDeepLinkCallback(error, DeepLinkType.OLD_OPEN.value)
        }
    }

    private fun onDeepLinking(result: DeepLinkResult) {
        DeepLinkTracker.trackDeepLinkCallback(result.toString(), DeepLinkType.UDL.value)
        val deepLink = result.deepLink
        // Only FOUND with a non-null link counts as a hit; any other status, or a null link, falls
        // through to clipboard attribution.
        if (result.status == DeepLinkResult.Status.FOUND && deepLink != null) {
            deepLinkObj = deepLink
            af_dp_deeplinkUrl = deepLink.getStringValue("af_dp")?.takeUnless { AppsflyerMgrDi.isAppScheme(application, it) }
            DeepLinkReporter.from(deepLink).reportAFDetailInfo()
            // setDeepLink ignores an empty value, but the callback is still recorded as a UDL hit
            // (2).
            setDeepLink(deepLink.deepLinkValue ?: "", DeepLinkType.UDL.value)
            markDeepLinkCallback(2)
            af_dp_deeplinkUrl?.let { routeAppLink(it) }
            return
        }
        // 无 UDL 深链：用剪切板中的落地页标识做自归因
        val lpUUID = if (canReqSelfAttribution) ClipboardUtils.getClipContent() else ""
        if (lpUUID.isNotEmpty()) processLpAttributionAfterLogin(lpUUID) else markDeepLinkCallback(3)
    }

    // 自归因请求带登录态：设备登录完成后再发
    private fun processLpAttributionAfterLogin(lpUUID: String) {
        // Re-posts itself on the main looper every 500 ms until GetBaseHttpParams returns
        // non-null, then sends the request once.
        if (AccountModule.getInstance().GetBaseHttpParams() == null) {
            Handler(Looper.getMainLooper()).postDelayed({ processLpAttributionAfterLogin(lpUUID) }, 500)
            return
        }
        processLpAttribution(lpUUID)
    }

    /**
     * af_dp 为本应用 scheme 的路由（playlet://route?...）时交给 SchemeRouterActivity
     */
    private fun routeAppLink(url: String) {
        val uri = Uri.parse(url)
        // Only URIs whose scheme equals app_scheme are routed; any other URI returns without
        // action.
        if (uri.scheme != application.getString(R.string.app_scheme)) return
        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application context
        // rather than from an activity.
        application.startActivity(
            Intent(application, SchemeRouterActivity::class.java).setData(uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * 落地页自归因：deeplink/getInfo
     */
    fun processLpAttribution(lpUUIDContent: String) {
        if (!canReqSelfAttribution || reqSelfAttributionIng) return
        // Set before the coroutine launches, so a second call made before it runs still returns
        // early.
        reqSelfAttributionIng = true
        GlobalScope.launch { AppsflyerMgrProcessLpAttributionClosure(lpUUIDContent, this@AppsflyerMgr).invoke(this) }
    }

    /**
     * 自归因结果在 delayMs 后生效
     */
    fun scheduleSelfAttribution(delayMs: Long, callbackType: Int, response: ResDeepLink) {
        // Runs on the main thread after delayMs. A non-empty LP value replaces any earlier link,
        // because setDeepLink overwrites without checking the source.
        Handler(Looper.getMainLooper()).postDelayed({
            setDeepLink(response.deepLinkValue, "LP")
            markDeepLinkCallback(callbackType)
        }, delayMs)
    }

    fun markDeepLinkCallback(type: Int) {
        AppLog.i(TAG, "markDeepLinkCallback $type")
        deepLinkCallbackType = type
    }

    private fun setDeepLink(value: String, type: String) {
        // An empty value is dropped, leaving the previous link, type and session unchanged.
        if (value.isEmpty()) return
        deepLinkValue = value
        deepLinkType = type
        deepLinkSid = UUID.randomUUID().toString()
        deepLinkTimestamp = System.currentTimeMillis()
        IsDeepLinkMsg = true
        DeepLinkTracker.trackDeepLinkOpen(value, type)
        TDAnalyticsMgr.getInstance().log_event_deeplink_start(
            deepLinkObj?.mediaSource, deepLinkSid, value, type, 1, deepLinkObj?.toString(), "", 0L,
            deepLinkTimestamp, type, deepLinkObj?.campaign, deepLinkObj?.campaignId
        )
        // 深链指向的剧：进入播放页（剧集请求带深链值），并上报深链
        val theaterId = GetDeeplinkTheater(value).toIntOrNull() ?: return
        VideoActivity.StartPlaybackWithPosition(application, theaterId, "deeplink")
        VersionModule.getInstance().SendDeeplinkLog()
        VersionModule.getInstance().SendDeeplinkLog3()
    }

    /**
     * 深链中的剧 id（af_dp 的 theaterId 参数）
     */
    fun GetDeeplinkTheater(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        val uri = Uri.parse(url)
        // theaterId takes precedence over theater_id; when neither is present, the result is an
        // empty string.
        return uri.getQueryParameter("theaterId") ?: uri.getQueryParameter("theater_id") ?: ""
    }

    /**
     * 深链剧集请求结果 result：1 成功，2 失败
     */
    fun SendDeepLinkRequest(result: Int, errMessage: String) {
        TDAnalyticsMgr.getInstance().log_event_deeplink_request(
            deepLinkObj?.mediaSource, deepLinkSid, deepLinkValue, deepLinkType, result, deepLinkObj?.toString(),
            errMessage, System.currentTimeMillis() - deepLinkTimestamp, deepLinkTimestamp, deepLinkType,
            deepLinkObj?.campaign, deepLinkObj?.campaignId
        )
    }

    fun LogDeeplinkRequest(activity: Activity?, result: Int) {
        // Falls back to the application context when activity is null; result 1 logs the success
        // event, and any other value logs the fail event.
        LogEvent(activity ?: BaseApplication.getInstance(), if (result == 1) "deeplink_request_success" else "deeplink_request_fail",
            mapOf("deep_link_value" to deepLinkValue, "deep_link_type" to deepLinkType))
    }

    fun LogEvent(context: Context, eventName: String, eventValues: Map<String, Any?>?) {
        val values = HashMap<String, Any>()
        // Null values are skipped because the map sent to AppsFlyer holds only non-null values;
        // for example, a null theaterName in LogClickEpisode leaves that key out.
        eventValues?.forEach { (k, v) -> if (v != null) values[k] = v }
        if (!DISABLE_AF_LOG) AppLog.i(TAG, "LogEvent $eventName $values")
        AppsFlyerLib.getInstance().logEvent(context, eventName, values, AppsflyerMgrLogEventClosure(eventName))
    }

    fun UploadEvent(eventName: String, eventValues: Map<String, Any?>?) {
        LogEvent(BaseApplication.getInstance(), eventName, eventValues)
    }

    fun LogClickEpisode(context: Context, theaterId: Int, chapterId: Int, theaterName: String?, columnTypeId: Int) {
        LogEvent(context, "Click_Episode", mapOf("theater_id" to theaterId, "chapter_id" to chapterId,
            "theater_name" to theaterName, "column_type_id" to columnTypeId))
    }

    fun LogHomeClick(context: Context, columnTypeId: Int, position: Int, theaterId: Int, theaterName: String?) {
        LogEvent(context, "Home_Click_$columnTypeId", mapOf("position" to position, "theater_id" to theaterId,
            "theater_name" to theaterName))
    }

    /**
     * 点击商品（下单前）
     */
    fun LogEventBefore(product: ResOrderList.Product?) {
        if (product == null) return
        UploadEvent(AFInAppEventType.ADD_TO_CART, mapOf(AFInAppEventParameterName.CONTENT_ID to product.google_id,
            "goodsid" to product.gear_id, "amount" to product.amount))
    }

    fun LogEventPlaceAnOrder(productDetails: ProductDetails?, order: ResMakeOrder.Data?) {
        UploadEvent("place_an_order", mapOf(AFInAppEventParameterName.CONTENT_ID to productDetails?.productId,
            "order_id" to order?.order_id))
    }

    fun LogEventTopUp(googleId: String?) {
        UploadEvent("Top_up_success", mapOf(AFInAppEventParameterName.CONTENT_ID to googleId))
    }

    fun LogPatchOrder(context: Context, eventName: String, eventValues: Map<String, Any?>?) {
        // Only an empty name is replaced by patch_order; a name made of spaces is sent as it is.
        LogEvent(context, eventName.ifEmpty { "patch_order" }, eventValues)
    }

    fun LogFirebaseNotification(eventName: String, action: String?, jumpType: String?, jumpValue: String?, messageId: String?) {
        UploadEvent(eventName, mapOf("action" to action, "jump_type" to jumpType, "jump_value" to jumpValue, "message_id" to messageId))
    }

    fun OnEventClickWeekly(goodsId: String, goodsName: String, from: String, theaterId: String?, chapterId: String?) =
        logSubscribeClick("Click_Weekly", goodsId, goodsName, from, theaterId, chapterId)

    fun OnEventClickMonthly(goodsId: String, goodsName: String, from: String, theaterId: String?, chapterId: String?) =
        logSubscribeClick("Click_Monthly", goodsId, goodsName, from, theaterId, chapterId)

    fun OnEventClickAnnual(goodsId: String, goodsName: String, from: String, theaterId: String?, chapterId: String?) =
        logSubscribeClick("Click_Annual", goodsId, goodsName, from, theaterId, chapterId)

    private fun logSubscribeClick(name: String, goodsId: String, goodsName: String, from: String, theaterId: String?, chapterId: String?) {
        UploadEvent(name, mapOf("goodsid" to goodsId, "goods_name" to goodsName, "From" to from,
            "theater_id" to theaterId, "chapter_id" to chapterId))
    }

    // 通知权限弹窗展示 / 点击去开启
    fun OnExposureFeedback() = UploadEvent("Notification_Alert_Show", null)

    fun OnClickPushFeedback() = UploadEvent("Notification_Alert_Click", null)

    fun ad_click(adSource: String?, adType: String, adPos: String) {
        UploadEvent("ad_click", mapOf("ad_source" to adSource, "ad_type" to adType, "ad_pos" to adPos))
    }

    fun ad_rewarded(paramsForAF: Bundle) = UploadEvent("ad_rewarded", toMap(paramsForAF))

    /**
     * The reason pair is added last, so it replaces any bundle key with the same name.
     */
    fun rewarded_failure2(paramsForAF: Bundle, reason: String) =
        UploadEvent("rewarded_failure", toMap(paramsForAF) + ("reason" to reason))

    /**
     * Null bundle values are kept in this map and later dropped by LogEvent.
     */
    private fun toMap(bundle: Bundle): Map<String, Any?> = bundle.keySet().associateWith { bundle.get(it) }

    /**
     * 进入播放页的参数（VideoActivity.StartPlayback）
     */
    class PlaybackParams : Serializable {
        @JvmField var theaterId = 0
        @JvmField var chapterId = 0
        @JvmField var theaterName: String? = null
        @JvmField var fromPage: String? = null
        @JvmField var fromAction: String? = null
        @JvmField var fromLocation: String? = null
        @JvmField var fromRecommendType: String? = null
        @JvmField var fromModule: String? = null
        @JvmField var fromModuleName: String? = null
        @JvmField var fromPageChannel: String? = null
        @JvmField var fromCategory: String? = null
        @JvmField var sourceMaterial: String? = null
        @JvmField var tag: String? = null
        @JvmField var progress = 0L
        @JvmField var autoEnter = 0

        /**
         * Each setter assigns its field and returns the same instance, so calls chain from a new
         * PlaybackParams.
         */
        fun setTheaterId(value: Int) = apply { theaterId = value }
        fun setChapterId(value: Int) = apply { chapterId = value }
        fun setTheaterName(value: String?) = apply { theaterName = value }
        fun setFromPage(value: String?) = apply { fromPage = value }
        fun setFromAction(value: String?) = apply { fromAction = value }
        fun setFromLocation(value: String?) = apply { fromLocation = value }
        fun setFromRecommendType(value: String?) = apply { fromRecommendType = value }
        fun setFromModule(value: String?) = apply { fromModule = value }
        fun setFromModuleName(value: String?) = apply { fromModuleName = value }
        fun setFromPageChannel(value: String?) = apply { fromPageChannel = value }
        fun setFromCategory(value: String?) = apply { fromCategory = value }
        fun setSourceMaterial(value: String?) = apply { sourceMaterial = value }
        fun setTag(value: String?) = apply { tag = value }
        fun setProgress(value: Long) = apply { progress = value }
        fun setAutoEnter(value: Int) = apply { autoEnter = value }
    }

    companion object {
        private const val TAG = "AppsflyerMgr"
        private const val DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"

        // 调试开关：关闭 AF 日志
        @JvmField
        var DISABLE_AF_LOG = false

        /**
         * Kotlin's lazy is synchronized by default, so the first getInstance from any thread
         * creates the only instance.
         */
        private val sInstance by lazy { AppsflyerMgr() }

        @JvmStatic
        fun getInstance(): AppsflyerMgr = sInstance
    }
}
