/*
 * Turns app analytics moments (deep links, ads, store pages, playback, pushes, pop-ups, page
 * views) into named events with property maps and sends each one through onEvent to
 * PolarisStatService. Most methods fill a map with fixed keys, replacing null strings with "" and
 * null numbers with 0, so every key is present with a non-null value. Store page and recharge
 * methods first read shared app state from TheaterModule, TDAnalyticsMgr, VersionModule,
 * HomeModule and XBillingClient, then pass the resolved fields to private builders that create the
 * final map. init must receive the Application to configure the stat and APM services. The stutter
 * timer is the only mutable state here: initStartTime sets it and logEndVideoStutter reads it.
 */
package com.evnora.playlet.mgr

import android.app.Application
import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evnora.playlet.MainApplication
import com.evnora.playlet.api.request.OrderData
import com.evnora.playlet.api.response.ResMakeOrder
import com.evnora.playlet.api.response.ResOrderList
import com.evnora.playlet.billing.XBillingClient
import com.evnora.playlet.config.NetConfig
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.model.RECHARGE_PAGE
import com.evnora.playlet.module.AccountModule
import com.evnora.playlet.module.HomeModule
import com.evnora.playlet.module.TheaterModule
import com.evnora.playlet.module.VersionModule
import com.evnora.playlet.turbolink.TurboLinkApi
import com.evnora.playlet.util.HelpUtils
import com.evnora.playlet.util.LogX
import lib.stat.polaris.PolarisStatInitCallback
import lib.stat.polaris.PolarisStatLogHelper
import lib.stat.polaris.PolarisStatLogger
import lib.stat.polaris.PolarisStatService
import lib.stat.polaris.PolarisStatUploadConfig
import lib.stat.polaris.apm.PolarisApmService
import me.goldze.mvvmhabit.base.BaseApplication
import org.json.JSONObject

/**
 * MICO数据上报
 */
object MicoStatSdkMgr {
    /**
     * App key that init passes to PolarisStatService.initialize, which registers the event stream
     * that onEvent sends to.
     */
    private const val APP_KEY = "playlet"

    /**
     * APM上报key
     */
    private const val BIZ_APM = "playlet_apm"

    // 视频卡顿计时起点
    var video_stutter_start_time: Long = 0

    /**
     * Reports a deep link playback outcome as the "deeplink_play" event. It sends the same
     * property set as logDeeplinkRequest and logDeeplinkStart plus "videoUrl". The cid and vid
     * values are parsed out of deeplinkValue, ext is read as JSON for extra attribution keys, and
     * non-empty deepLinkCampaign or deepLinkCampaignId arguments win over the campaign values
     * found in ext.
     */
    fun logDeeplinkPlay(
        mediaSource: String?,
        deeplinkSid: String?,
        deeplinkValue: String?,
        deeplinkType: String?,
        result: Int,
        ext: String?,
        errMessage: String?,
        videoUrl: String?,
        duration: Long,
        deeplinkTimestamp: Long,
        deepLinkFrom: String?,
        deepLinkCampaign: String? = null,
        deepLinkCampaignId: String? = null
    ) {
        // These base keys are always sent. Every nullable string becomes "", and cid and vid fall
        // back to 0 when deeplinkValue cannot be split into numeric parts.
        val map = mutableMapOf<String, Any>(
            "deeplink_media_source" to (mediaSource ?: ""),
            "deeplink_sid" to (deeplinkSid ?: ""),
            "deep_link_value" to (deeplinkValue ?: ""),
            "deep_link_type" to (deeplinkType ?: ""),
            "result" to result,
            "cid" to parseCidFromDeepLink(deeplinkValue),
            "vid" to parseVidFromDeepLink(deeplinkValue),
            "ext" to (ext ?: ""),
            "error_msg" to (errMessage ?: ""),
            "videoUrl" to (videoUrl ?: ""),
            "duration" to duration,
            "deeplink_timestamp" to deeplinkTimestamp,
            "deep_link_from" to (deepLinkFrom ?: "")
        )
        // ext is optional. When it is null the whole block is skipped and none of the eight extra
        // keys are added to the map.
        try {
            ext?.let {
                JSONObject(it).apply {
                    // JSONObject.opt returns null for a missing key, so the elvis operator stores
                    // "" instead. A key that holds an explicit JSON null comes back as
                    // JSONObject.NULL, which is not a Kotlin null, so that object is stored as it
                    // is.
                    map["click_id"] = opt("af_sub1") ?: ""
                    map["link_id"] = opt("link_id") ?: ""
                    map["pixel_id"] = opt("af_sub2") ?: ""
                    map["deeplink_campaign"] = opt("campaign") ?: ""
                    map["deeplink_campaign_id"] = opt("af_c_id") ?: ""
                    map["adgroup_id"] = opt("af_adset_id") ?: ""
                    map["deeplink_ad_id"] = opt("af_ad_id") ?: ""
                    map["placement"] = opt("placement") ?: ""
                }
            }
        } catch (e: Throwable) {
            // A non-JSON ext makes the JSONObject constructor throw. The raw ext is then only
            // written to the Crashlytics log, and the event is still sent without the extra keys.
            // Keys written before the failing call stay in the map.
            FirebaseCrashlytics.getInstance().log("logDeeplinkPlay::ext:::$ext")
        }
        // This runs after the ext parsing so that an explicit, non-empty campaign argument
        // replaces the "campaign" value from ext. An empty string is ignored and the ext value is
        // kept.
        deepLinkCampaign?.takeIf { it.isNotEmpty() }?.let { campaign ->
            map["deeplink_campaign"] = campaign
        }
        deepLinkCampaignId?.takeIf { it.isNotEmpty() }?.let { campaignId ->
            map["deeplink_campaign_id"] = campaignId
        }
        // The map is mutable only so the optional keys can be added. onEvent receives it as a
        // read-only Map.
        onEvent("deeplink_play", map)
    }

    /**
     * Reports the deep link request stage as "deeplink_request". It builds the map the same way as
     * logDeeplinkPlay but has no video URL field. The ext parsing, the Crashlytics fallback on bad
     * JSON and the override order of the campaign arguments are identical, so a change to one of
     * the three deep link methods normally needs to be made in all of them.
     */
    fun logDeeplinkRequest(
        mediaSource: String?,
        deeplinkSid: String?,
        deeplinkValue: String?,
        deeplinkType: String?,
        result: Int,
        ext: String?,
        errMessage: String?,
        duration: Long,
        deeplinkTimestamp: Long,
        deepLinkFrom: String?,
        deepLinkCampaign: String? = null,
        deepLinkCampaignId: String? = null
    ) {
        val map = mutableMapOf<String, Any>(
            "deeplink_media_source" to (mediaSource ?: ""),
            "deeplink_sid" to (deeplinkSid ?: ""),
            "deep_link_value" to (deeplinkValue ?: ""),
            "deep_link_type" to (deeplinkType ?: ""),
            "result" to result,
            "cid" to parseCidFromDeepLink(deeplinkValue),
            "vid" to parseVidFromDeepLink(deeplinkValue),
            "ext" to (ext ?: ""),
            "error_msg" to (errMessage ?: ""),
            "duration" to duration,
            "deeplink_timestamp" to deeplinkTimestamp,
            "deep_link_from" to (deepLinkFrom ?: "")
        )
        // A parse failure here leaves the base map intact and only logs ext under this method's
        // own prefix. The prefix is what tells request, start and play failures apart in the crash
        // log.
        try {
            ext?.let {
                JSONObject(it).apply {
                    map["click_id"] = opt("af_sub1") ?: ""
                    map["link_id"] = opt("link_id") ?: ""
                    map["pixel_id"] = opt("af_sub2") ?: ""
                    map["deeplink_campaign"] = opt("campaign") ?: ""
                    map["deeplink_campaign_id"] = opt("af_c_id") ?: ""
                    map["adgroup_id"] = opt("af_adset_id") ?: ""
                    map["deeplink_ad_id"] = opt("af_ad_id") ?: ""
                    map["placement"] = opt("placement") ?: ""
                }
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().log("logDeeplinkRequest::ext:::$ext")
        }
        deepLinkCampaign?.takeIf { it.isNotEmpty() }?.let { campaign ->
            map["deeplink_campaign"] = campaign
        }
        deepLinkCampaignId?.takeIf { it.isNotEmpty() }?.let { campaignId ->
            map["deeplink_campaign_id"] = campaignId
        }
        onEvent("deeplink_request", map)
    }

    /**
     * Reports the first deep link stage as "deeplink_start", with the same keys as
     * logDeeplinkRequest. cid and vid come from the underscore-separated deeplinkValue,
     * attribution extras come from ext JSON, and non-empty explicit campaign arguments override
     * what ext supplied.
     */
    fun logDeeplinkStart(
        mediaSource: String?,
        deeplinkSid: String?,
        deeplinkValue: String?,
        deeplinkType: String?,
        result: Int,
        ext: String?,
        errMessage: String?,
        duration: Long,
        deeplinkTimestamp: Long,
        deepLinkFrom: String?,
        deepLinkCampaign: String? = null,
        deepLinkCampaignId: String? = null
    ) {
        val map = mutableMapOf<String, Any>(
            "deeplink_media_source" to (mediaSource ?: ""),
            "deeplink_sid" to (deeplinkSid ?: ""),
            "deep_link_value" to (deeplinkValue ?: ""),
            "deep_link_type" to (deeplinkType ?: ""),
            "result" to result,
            "cid" to parseCidFromDeepLink(deeplinkValue),
            "vid" to parseVidFromDeepLink(deeplinkValue),
            "ext" to (ext ?: ""),
            "error_msg" to (errMessage ?: ""),
            "duration" to duration,
            "deeplink_timestamp" to deeplinkTimestamp,
            "deep_link_from" to (deepLinkFrom ?: "")
        )
        // Same guarded ext parsing as the other deep link events. A malformed ext is reported to
        // Crashlytics with the "logDeeplinkStart" prefix, and the event is still sent.
        try {
            ext?.let {
                JSONObject(it).apply {
                    map["click_id"] = opt("af_sub1") ?: ""
                    map["link_id"] = opt("link_id") ?: ""
                    map["pixel_id"] = opt("af_sub2") ?: ""
                    map["deeplink_campaign"] = opt("campaign") ?: ""
                    map["deeplink_campaign_id"] = opt("af_c_id") ?: ""
                    map["adgroup_id"] = opt("af_adset_id") ?: ""
                    map["deeplink_ad_id"] = opt("af_ad_id") ?: ""
                    map["placement"] = opt("placement") ?: ""
                }
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().log("logDeeplinkStart::ext:::$ext")
        }
        deepLinkCampaign?.takeIf { it.isNotEmpty() }?.let { campaign ->
            map["deeplink_campaign"] = campaign
        }
        deepLinkCampaignId?.takeIf { it.isNotEmpty() }?.let { campaignId ->
            map["deeplink_campaign_id"] = campaignId
        }
        onEvent("deeplink_start", map)
    }

    /**
     * Returns the second underscore-separated segment of deeplinkValue as an Int. It returns 0
     * when the value is null or empty, has no second segment, or that segment is not a valid Int.
     */
    private fun parseCidFromDeepLink(deeplinkValue: String?): Int {
        if (deeplinkValue.isNullOrEmpty()) return 0
        val parts = deeplinkValue.split("_")
        // Example: "x_12_34" splits into ["x","12","34"] and gives 12. "x" has one part and gives
        // 0. "x_ab" fails toInt inside runCatching and gives 0. A number beyond Int range also
        // fails toInt and gives 0.
        return if (parts.size > 1) runCatching { parts[1].toInt() }.getOrDefault(0) else 0
    }

    /**
     * Returns the third underscore-separated segment of deeplinkValue as an Int, with the same 0
     * fallbacks as parseCidFromDeepLink.
     */
    private fun parseVidFromDeepLink(deeplinkValue: String?): Int {
        if (deeplinkValue.isNullOrEmpty()) return 0
        val parts = deeplinkValue.split("_")
        // Example: "x_12_34" gives 34, while "x_12" has only two parts and gives 0. Extra segments
        // such as "x_12_34_9" are ignored, so this still gives 34.
        return if (parts.size > 2) runCatching { parts[2].toInt() }.getOrDefault(0) else 0
    }

    /**
     * Sends "trade_store_page_click" without the source channel and module fields. Only the
     * 7-argument log_event_recharge_click calls it, after resolving the product and drama values.
     * Kotlin picks between the two overloads by argument count and position, so the order of
     * planId, planType and otherSubScene in a call must match this signature exactly.
     */
    private fun logTradeStorePageClick(
        action: String?,
        source: String?,
        showType: String?,
        popupType: String?,
        popupAction: String?,
        productLine: String?,
        productType: String?,
        subsType: String?,
        amount: Float?,
        coin: Int?,
        bonus: Int?,
        gid: Int?,
        pname: String?,
        sku: String?,
        planId: Int?,
        planType: String?,
        otherSubScene: String?,
        dramaName: String?,
        cid: Int,
        vid: Int,
        paymentMethod: String,
        ifTurboLink: Boolean,
        dramaSourcePage: String?,
    ) {
        // A null amount becomes the Int 0, while a present amount stays a Float, so the type of
        // the "amount" value depends on the input. if_turbolink is sent as 1 or 0 rather than as a
        // Boolean.
        onEvent(
            "trade_store_page_click", mapOf(
                "action" to (action ?: ""),
                "source" to (source ?: ""),
                "show_type" to (showType ?: ""),
                "pop_up_type" to (popupType ?: ""),
                "pop_up_action" to (popupAction ?: ""),
                "product_line" to (productLine ?: ""),
                "product_type" to (productType ?: ""),
                "subs_type" to (subsType ?: ""),
                "amount" to (amount ?: 0),
                "coin" to (coin ?: 0),
                "bonus" to (bonus ?: 0),
                "gid" to (gid ?: 0),
                "pname" to (pname ?: ""),
                "sku" to (sku ?: ""),
                "other_sub_scene" to (otherSubScene ?: ""),
                "drama_name" to (dramaName ?: ""),
                "cid" to cid,
                "vid" to vid,
                "plan_id" to (planId ?: 0),
                "plan_type" to (planType ?: ""),
                "payment_method" to paymentMethod,
                "if_turbolink" to (if (ifTurboLink) 1 else 0),
                "drama_source_page" to (dramaSourcePage ?: "")
            )
        )
    }

    /**
     * The fuller "trade_store_page_click" builder, which adds source channel, channel id, module,
     * module id and drama source page. It is called by the 11-argument log_event_recharge_click
     * and by log_event_recharge_clickV2. cid, vid and paymentMethod are non-null here, so callers
     * must resolve them first.
     */
    private fun logTradeStorePageClick(
        action: String?,
        source: String?,
        showType: String?,
        popupType: String?,
        popupAction: String?,
        productLine: String?,
        productType: String?,
        subsType: String?,
        amount: Float?,
        coin: Int?,
        bonus: Int?,
        gid: Int?,
        pname: String?,
        sku: String?,
        otherSubScene: String?,
        dramaName: String?,
        cid: Int,
        vid: Int,
        sourceChannel: String?,
        sourceChannelId: String?,
        sourceModule: String?,
        sourceModuleId: String?,
        dramaSourcePage: String?,
        planId: Int?,
        planType: String?,
        paymentMethod: String,
        ifTurboLink: Boolean,
    ) {
        // It uses the same event name as the shorter overload. Both produce one event, and only
        // the set of keys differs.
        onEvent(
            "trade_store_page_click", mapOf(
                "action" to (action ?: ""),
                "source" to (source ?: ""),
                "show_type" to (showType ?: ""),
                "pop_up_type" to (popupType ?: ""),
                "pop_up_action" to (popupAction ?: ""),
                "product_line" to (productLine ?: ""),
                "product_type" to (productType ?: ""),
                "subs_type" to (subsType ?: ""),
                "amount" to (amount ?: 0),
                "coin" to (coin ?: 0),
                "bonus" to (bonus ?: 0),
                "gid" to (gid ?: 0),
                "pname" to (pname ?: ""),
                "sku" to (sku ?: ""),
                "other_sub_scene" to (otherSubScene ?: ""),
                "drama_name" to (dramaName ?: ""),
                "cid" to cid,
                "vid" to vid,
                "source_channel" to (sourceChannel ?: ""),
                "source_channel_id" to (sourceChannelId ?: ""),
                "source_module" to (sourceModule ?: ""),
                "source_module_id" to (sourceModuleId ?: ""),
                "drama_source_page" to (dramaSourcePage ?: ""),
                "payment_method" to paymentMethod,
                "plan_id" to (planId ?: 0),
                "plan_type" to (planType ?: ""),
                "if_turbolink" to (if (ifTurboLink) 1 else 0)
            )
        )
    }

    /**
     * 订单充值结果
     */
    fun logTradeRechargeResult(
        map: MutableMap<String, Any>
    ) {
        // Pass-through event: the caller owns the map and its keys, and nothing is added or
        // defaulted here.
        onEvent("trade_recharge_result", map)
    }

    /**
     * 恢复订阅点击
     */
    fun logTradeRestoreSubscribeClick(source: String) {
        onEvent("trade_restore_subscribe_click", mapOf("source" to source))
    }

    /**
     * 恢复订阅展示
     */
    fun logTradeRestoreSubscribeShow(source: String) {
        onEvent("trade_restore_subscribe_show", mapOf("source" to source))
    }

    /**
     * 记录用户通知开启状态
     */
    fun logUserPushStatus(status: Int) {
        // Only status 1 is reported as "open". Every other value, including 0, 2 or -1, is
        // reported as "close".
        onEvent("user_push_status", mapOf("status" to if (status == 1) "open" else "close"))
    }

    /**
     * 推送点击
     */
    fun logPushClick(
        pushTitle: String?,
        pushContent: String?,
        messageId: String?,
        pushType: String?,
        jumpType: String?,
        jumpValue: String?,
        isFirstDaily: Boolean
    ) {
        // cid is taken from jumpValue only when jumpType is exactly "1". For example, jumpType "1"
        // with jumpValue "123" gives 123, and jumpValue "abc" fails toInt and gives 0. Any other
        // jumpType sends 0.
        val cid = if (jumpType == "1" && jumpValue != null) {
            runCatching { jumpValue.toInt() }.getOrDefault(0)
        } else 0
        onEvent(
            "push_click", mapOf(
                "cid" to cid,
                "push_title" to (pushTitle ?: ""),
                "push_content" to (pushContent ?: ""),
                "message_id" to (messageId ?: ""),
                "push_type" to (pushType ?: ""),
                "jump_type" to (jumpType ?: ""),
                "is_first_daily" to isFirstDaily
            )
        )
    }

    /**
     * widget组件点击事件
     */
    fun logWidgetClick(widgetName: String, sourcePage: String) {
        // Both arguments are non-null, so they are sent as given without any default.
        onEvent("widget_click", mapOf("widget_name" to widgetName, "source_page" to sourcePage))
    }

    /**
     * widget组件展示
     */
    fun logWidgetShow(widgetName: String, sourcePage: String) {
        onEvent("widget_show", mapOf("widget_name" to widgetName, "source_page" to sourcePage))
    }

    /**
     * 画中画按钮展示事件
     */
    fun logPipWidgetShow(cid: Int, vid: Int, pipType: String) {
        // Sends the picture-in-picture control's cid, vid and pipType exactly as passed, with no
        // defaults.
        onEvent("pip_widget_show", mapOf("cid" to cid, "vid" to vid, "pip_type" to pipType))
    }

    /**
     * 画中画按钮点击事件
     */
    fun logPipWidgetClick(cid: Int, vid: Int, pipType: String, buttonType: String) {
        onEvent(
            "pip_widget_click",
            mapOf("cid" to cid, "vid" to vid, "pip_type" to pipType, "button_type" to buttonType)
        )
    }

    /**
     * Banner展示事件
     */
    fun logBannerShow(bannerName: String, sourceScene: String) {
        // Both banner properties are required non-null strings and are sent without change.
        onEvent("banner_show", mapOf("banner_name" to bannerName, "source_scene" to sourceScene))
    }

    /**
     * Banner点击事件
     */
    fun logBannerClick(bannerName: String, sourceScene: String, action: String) {
        onEvent(
            "banner_click",
            mapOf("banner_name" to bannerName, "action" to action, "source_scene" to sourceScene)
        )
    }

    /**
     * 支付方式显示
     */
    fun payMethodShow(paymentMethodName: String?, sourcePage: String) {
        // A null method name is sent as "". The page is sent under "source" here, while the click
        // event below uses "source_page".
        onEvent(
            "payment_method_show",
            mapOf("payment_method_name" to (paymentMethodName ?: ""), "source" to sourcePage)
        )
    }

    /**
     * 支付方式点击
     */
    fun payMethodClick(paymentMethodName: String?, sourcePage: String) {
        // Same properties as payMethodShow, but the page goes under the "source_page" key, so
        // dashboards that join the two events have to map the two key names.
        onEvent(
            "payment_method_click",
            mapOf("payment_method_name" to (paymentMethodName ?: ""), "source_page" to sourcePage)
        )
    }

    /**
     * 记录视频卡顿开始时间
     */
    fun initStartTime() {
        // Sets the shared start time in wall-clock milliseconds. It must run before
        // logEndVideoStutter, which measures from this value and never resets it, so two end calls
        // after one start both measure from the same point.
        video_stutter_start_time = System.currentTimeMillis()
    }

    /**
     * 记录出现卡顿了
     */
    fun logEndVideoStutter(
        source_page: String?,
        cid: Int,
        vid: Int,
        drama_time: Long,
        is_dragging: Boolean,
        video_quality: Int,
        playback_speed: Float,
        video_latency: Double,
        google_latency: Double
    ) {
        val cur_time = System.currentTimeMillis()
        // The elapsed time is measured from the last initStartTime call, and anything under 3000
        // ms returns before sending. For example, a start at 10000 and an end at 12500 give 2500
        // and nothing is sent, while an end at 13000 gives 3000 and the event is sent. If
        // initStartTime was never called, the start is 0 and the duration equals the current epoch
        // time.
        val duration = cur_time - video_stutter_start_time
        LogX.d("VideoStutter", "==视频加载时长=logEndVideoStutter==duration:::$duration")
        // 小于预定的时间 就不记录了
        if (duration < 3000) return

        // All player metrics are forwarded as given. Only source_page is defaulted, and it becomes
        // "" when null.
        onEvent(
            "video_stutter",
            mapOf(
                "duration" to duration,
                "source_page" to (source_page ?: ""),
                "cid" to cid,
                "vid" to vid,
                "drama_time" to drama_time,
                "is_dragging" to is_dragging,
                "video_quality" to video_quality,
                "playback_speed" to playback_speed,
                "video_latency" to video_latency,
                "google_latency" to google_latency,
            )
        )
    }

    /**
     * 首次加载页面
     */
    fun logFirstLoadingPage(firstLoadingPage: String) {
        onEvent("first_loading_page", mapOf("drama_source_page" to firstLoadingPage))
    }

    /**
     * 广告点击事件
     */
    fun logAdClick(
        adType: String?, adUnitId: String?,
        adUnitName: String?, adRevenue: Long,
        adScene: String?, adSource: String?
    ) {
        // Builds the "ad_click" map. The platform is always the fixed literal and not a parameter.
        // Revenue is converted into two scaled values, and the drama ids are added only while the
        // popup page type is Play.
        val map = mutableMapOf<String, Any>()
        //广告类型
        map["ad_type"] = adType ?: ""
        //广告平台，默认admob
        map["ad_platform"] = "admob"

        //广告位id
        map["ad_unit_id"] = adUnitId ?: ""
        //广告位名称
        map["ad_unit_name"] = adUnitName ?: ""

        //广告收益
        val adRevenueF = adRevenue / 1000000f;
        // Example for adRevenue 2500000: ad_revenue is 2500000 / 1000000f = 2.5f, and ad_ecpm is
        // the Long division 2500000 / 1000 = 2500. With adRevenue 999, ad_ecpm truncates to 0.
        map["ad_revenue"] = adRevenueF
        //广告场景
        map["ad_scene"] = adScene ?: ""
        //广告来源
        map["ad_source"] = adSource ?: ""
        //广告ecpm
        map["ad_ecpm"] = adRevenue / 1000

        // 视频详情内发生的广告需要携带剧id信息
        val info = if (TDAnalyticsMgr.getInstance().tdPopupPageType == TDAnalyticsMgr.TDPopupPageType.Play) {
            TheaterModule.getInstance().GetCurChapterInfo()
        } else null

        // The chapter info is looked up only when TDAnalyticsMgr reports the Play page type.
        // Unlike the other ad events, this one does not use isNeedUpload, so the VersionModule
        // play state alone does not attach drama ids.
        val cid = info?.theater_id ?: 0
        val vid = info?.chapter_id ?: 0
        // cid is added only when it is non-zero, so a map without play context has no cid key
        // instead of a 0.
        if (cid != 0) {
            //广告所在页面的剧id
            map["cid"] = cid
        }
        // vid is also controlled by cid being non-zero. A non-zero vid with a zero cid is left
        // out, and a zero vid with a non-zero cid is sent as 0.
        if (cid != 0) {
            //广告所在页面的集id
            map["vid"] = vid
        }
        // The map may hold between 7 and 9 keys, depending on whether the play-page chapter info
        // gave a non-zero cid.
        onEvent("ad_click", map)
    }

    /**
     * 广告加载请求
     */
    fun logAdRequest(
        adType: String?,
        adScene: String?,
        adPlatform: String?,
        adUnitId: String?,
        adUnitName: String?
    ) {
        // Builds "ad_request" with ad_source always sent as "" and the platform fixed to the same
        // literal as the other ad events. adPlatform is accepted as a parameter, but this map
        // takes the literal.
        val map = mutableMapOf<String, Any>()
        //广告类型
        map["ad_type"] = adType ?: ""
        //广告场景
        map["ad_scene"] = adScene ?: ""
        //广告来源
        map["ad_source"] = ""
        //广告平台，默认admob
        map["ad_platform"] = "admob"
        //广告位id
        map["ad_unit_id"] = adUnitId ?: ""
        //广告位名称
        map["ad_unit_name"] = adUnitName ?: ""
        onEvent("ad_request", map)
    }

    /**
     * 广告加载成功
     */
    fun logAdLoadSuccess(
        adType: String?,
        adPlatform: String?,
        adUnitId: String?,
        adUnitName: String?
    ) {
        // "ad_load_success" carries only type, platform, unit id and unit name. It carries no
        // revenue or drama ids.
        val map = mutableMapOf<String, Any>()
        //广告类型
        map["ad_type"] = adType ?: ""
        //广告平台，默认admob
        map["ad_platform"] = "admob"
        //广告位id
        map["ad_unit_id"] = adUnitId ?: ""
        //广告位名称
        map["ad_unit_name"] = adUnitName ?: ""
        onEvent("ad_load_success", map)
    }

    /**
     * 广告填充-成功
     */
    fun logAdFillLoadSuccess(
        adType: String?,
        adUnitId: String?,
        adUnitName: String?,
        adRevenue: Long,
        adScene: String?,
        adSource: String?,
        adEcpm: String?,
        result: String?,
        time: Long,
        error: String?
    ) {
        // Builds "ad_fill". The revenue conversion is the same as in logAdClick, and the map adds
        // result, load time and error. The drama ids are attached whenever isNeedUpload is true,
        // which also covers the VersionModule play state.
        val map = mutableMapOf<String, Any>()
        //广告类型
        map["ad_type"] = adType ?: ""
        //广告平台，默认admob
        map["ad_platform"] = "admob"

        //广告位id
        map["ad_unit_id"] = adUnitId ?: ""
        //广告位名称
        map["ad_unit_name"] = adUnitName ?: ""

        //广告收益
        val adRevenueF = adRevenue / 1000000f;
        // With adRevenue 1234567: ad_revenue is 1.234567f, and ad_ecpm uses Long division, so it
        // is 1234 with the remainder dropped.
        map["ad_revenue"] = adRevenueF
        //广告场景
        map["ad_scene"] = adScene ?: ""
        //广告来源
        map["ad_source"] = adSource ?: ""
        //广告ecpm
        map["ad_ecpm"] = adRevenue / 1000
        //加载结果
        map["result"] = result ?: ""
        //加载耗时
        map["load_time"] = time

        //错误信息
        map["error"] = error ?: ""
        // 视频详情内发生的广告需要携带剧id信息
        val info = if (MicoStatSdkMgr.isNeedUpload()) TheaterModule.getInstance().GetCurChapterInfo() else null
        // When info is null because the app is not in a play context, cid and vid default to 0 and
        // the next two checks add nothing.
        val cid = info?.theater_id ?: 0
        val vid = info?.chapter_id ?: 0
        if (cid != 0) {
            //广告所在页面的剧id
            map["cid"] = cid
        }
        if (cid != 0) {
            //广告所在页面的集id
            map["vid"] = vid
        }
        // The event key is "ad_fill", although the method name speaks of load success.
        onEvent("ad_fill", map)
    }

    /**
     * 是否处于播放页（需要携带剧集信息）
     */
    fun isNeedUpload(): Boolean {
        // True when either the analytics popup page type is Play or VersionModule's global
        // AppState equals PLAY_VIDEO. The ad events use this test to decide whether the current
        // chapter's theater and chapter ids belong to the event.
        return TDAnalyticsMgr.getInstance().tdPopupPageType == TDAnalyticsMgr.TDPopupPageType.Play
                || VersionModule.AppState.equals(VersionModule.APP_STATE.PLAY_VIDEO)
    }

    /**
     * 广告收益详情
     */
    fun logAdRevenueDetail(
        adType: String?,
        adPlatform: String?,
        adUnitId: String?,
        adUnitName: String?,
        ad_revenue: Long,
        adScene: String?,
        adSource: String?,
        adOrder: Int,
        isAutoUnlockAd: Int
    ) {
        // Builds "ad_revenue_detail". Here the platform comes from the argument, and ad_ecpm uses
        // float division, so it keeps its fractional part, unlike the Long ecpm in logAdClick and
        // logAdFillLoadSuccess.
        val map = mutableMapOf<String, Any>()
        //广告类型
        map["ad_type"] = adType ?: ""
        //广告平台
        map["ad_platform"] = adPlatform ?: ""
        //广告位id
        map["ad_unit_id"] = adUnitId ?: ""
        //广告位名称
        map["ad_unit_name"] = adUnitName ?: ""
        //广告收益
        val adRevenueF = ad_revenue / 1000000f;
        // Example: ad_revenue 2500500 gives 2.5005f here.
        map["ad_revenue"] = adRevenueF
        //广告场景
        map["ad_scene"] = adScene ?: ""
        //广告来源
        map["ad_source"] = adSource ?: ""
        //广告ecpm
        val adEcpmF = ad_revenue / 1000f;
        // Example: 2500500 / 1000f gives 2500.5f, where the Long division used elsewhere would
        // give 2500.
        map["ad_ecpm"] = adEcpmF
        //广告出货顺序
        map["ad_order"] = adOrder
        // 视频详情内发生的广告需要携带剧id信息
        val info = if (MicoStatSdkMgr.isNeedUpload()) TheaterModule.getInstance().GetCurChapterInfo() else null
        // The same play-context lookup as logAdFillLoadSuccess, so revenue is tied to a drama
        // whenever the popup type or the app state marks playback.
        val cid = info?.theater_id ?: 0
        val vid = info?.chapter_id ?: 0
        if (cid != 0) {
            //广告所在页面的剧id
            map["cid"] = cid
        }
        if (cid != 0) {
            //广告所在页面的集id
            map["vid"] = vid
        }
        //是否为自动播放下一集广告：1:是0：否
        map["is_auto_unlock_ad"] = isAutoUnlockAd
        // is_auto_unlock_ad is added after the optional ids, and it is sent on every call.
        onEvent("ad_revenue_detail", map)
    }

    /**
     * 广告解锁点击
     */
    fun logAdUnlockClick(ad_position: String?) {
        // A null position is sent as "" so that the key is always present.
        val map = mutableMapOf<String, Any>()
        map["ad_position"] = ad_position ?: ""
        onEvent("ad_unlock_click", map)
    }

    /**
     * 广告解锁展示
     */
    fun logAdUnlockShow(ad_position: String?, status: String?) {
        // Both properties are defaulted to "" when null, and status is sent exactly as the caller
        // gives it.
        val map = mutableMapOf<String, Any>()
        map["ad_position"] = ad_position ?: ""
        map["status"] = status ?: ""
        onEvent("ad_unlock_show", map)
    }

    /**
     * 视频广告播放-结束
     */
    fun logAdVideoCompleted(
        adType: String?,
        adScene: String?,
        adSource: String?,
        adPlatform: String?,
        adUnitId: String?,
        adUnitName: String?,
        isAutoUnlockAd: Int
    ) {
        // Builds "ad_video_completed" from the caller's ad fields. The drama ids are added only in
        // a play context with a non-zero cid, and the auto-unlock flag is always included.
        val map = mutableMapOf<String, Any>()
        //广告类型
        map["ad_type"] = adType ?: ""
        //广告场景
        map["ad_scene"] = adScene ?: ""
        //广告来源
        map["ad_source"] = adSource ?: ""
        //广告平台
        map["ad_platform"] = adPlatform ?: ""
        //广告位id
        map["ad_unit_id"] = adUnitId ?: ""
        //广告位名称
        map["ad_unit_name"] = adUnitName ?: ""
        // 视频详情内发生的广告需要携带剧id信息
        val info = if (MicoStatSdkMgr.isNeedUpload()) TheaterModule.getInstance().GetCurChapterInfo() else null
        // cid and vid default to 0 outside a play context, and the two checks below then add
        // neither of them.
        val cid = info?.theater_id ?: 0
        val vid = info?.chapter_id ?: 0
        if (cid != 0) {
            //广告所在页面的剧id
            map["cid"] = cid
        }
        if (cid != 0) {
            //广告所在页面的集id
            map["vid"] = vid
        }
        //是否为自动播放下一集广告：1:是0：否
        map["is_auto_unlock_ad"] = isAutoUnlockAd
        onEvent("ad_video_completed", map)
    }

    /**
     * 视频广告播放-开始
     */
    fun logAdVideoStart(
        adType: String?,
        adScene: String?,
        adSource: String?,
        adPlatform: String?,
        adUnitId: String?,
        adUnitName: String?,
        isAutoUnlockAd: Int
    ) {
        // The mirror of logAdVideoCompleted for the start of an ad video. It has the same keys and
        // the same play-context rule and differs only in the event name.
        val map = mutableMapOf<String, Any>()
        //广告类型
        map["ad_type"] = adType ?: ""
        //广告场景
        map["ad_scene"] = adScene ?: ""
        //广告来源
        map["ad_source"] = adSource ?: ""
        //广告平台
        map["ad_platform"] = adPlatform ?: ""
        //广告位id
        map["ad_unit_id"] = adUnitId ?: ""
        //广告位名称
        map["ad_unit_name"] = adUnitName ?: ""
        // 视频详情内发生的广告需要携带剧id信息
        val info = if (MicoStatSdkMgr.isNeedUpload()) TheaterModule.getInstance().GetCurChapterInfo() else null
        // The same chapter lookup as the other ad events. A change to how play context is detected
        // should be made in every copy.
        val cid = info?.theater_id ?: 0
        val vid = info?.chapter_id ?: 0
        if (cid != 0) {
            //广告所在页面的剧id
            map["cid"] = cid
        }
        if (cid != 0) {
            //广告所在页面的集id
            map["vid"] = vid
        }
        //是否为自动播放下一集广告：1:是0：否
        map["is_auto_unlock_ad"] = isAutoUnlockAd
        onEvent("ad_video_start", map)
    }

    /**
     * 引导其他第三方app展示
     */
    fun logAppCompetitorShow(competitorAppName: String?, competitorApkName: String?) {
        // Both names fall back to "" so the event always carries both keys.
        val map = mutableMapOf<String, Any>()
        //需要引导的竞品app名字
        map["competitor_app_name"] = competitorAppName ?: ""
        //需要引导的竞品app包名
        map["competitor_apk_name"] = competitorApkName ?: ""
        onEvent("app_competitor_show", map)
    }

    /**
     * app运行时长
     */
    fun logAppDuration(ifFront: String) {
        // Sends "app_duration" with no properties at all. The ifFront argument does not reach the
        // event.
        onEvent("app_duration")
    }

    /**
     * App get profile成功 -回调
     */
    fun logAppGetProfile(result: String?, error: String?, server_tims: Long) {
        // server_tims is forwarded unchanged as a Long, while result and error default to "".
        val map = mutableMapOf<String, Any>()

        //结果 success：成功 fail：失败
        map["result"] = result ?: ""
        //错误信息
        map["error"] = error ?: ""
        //接口耗时
        map["server_tims"] = server_tims
        onEvent("app_start_get_profile", map)
    }

    /**
     * 打开app时上报
     */
    fun logAppIn() {
        // The cast assumes the running BaseApplication instance is MainApplication. If it is not,
        // a ClassCastException is thrown before any event is sent.
        val application = BaseApplication.getInstance() as MainApplication
        // Each value is read at call time from the application, LanguageMgr and AccountModule, so
        // the event reflects the state when the app comes to the foreground. pip_auth is 1 when
        // the picture-in-picture check returns true and 0 otherwise.
        onEvent(
            "app_in", mapOf(
                //激活方式
                "type" to application.getLaunchType(),
                //语言
                "language" to LanguageMgr.getInstance().GetLanguage(),
                //APP登录方式
                "user_signin" to AccountModule.getInstance().userLoginType,
                //用户vip
                "user_vip" to AccountModule.getInstance().isUserSVip,
                //是否冷启动
                "is_cold" to application.getIsCode(),
                //是否第一次安装APP
                "is_first" to AccountModule.getInstance().isFirstInstall,
                //画中画授权
                "pip_auth" to if (HelpUtils.isPictureInPictureModeOpened(application)) 1 else 0
            )
        )
    }

    /**
     * 冷热启动耗时打点
     */
    fun logAppLaunchDuration(map: MutableMap<String, Any>) {
        // The caller builds the launch-timing map, and it is sent unchanged.
        onEvent("app_launch_duration", map)
    }

    /**
     * 登录方式点击事件
     */
    fun logAppLoginPageClick(type: String?, pageType: String?) {
        val map = mutableMapOf<String, Any>()

        //登录方式
        map["type"] = type ?: ""
        //页面类型
        map["page_type"] = pageType ?: ""
        // The login type and page type are defaulted to "" when null.
        onEvent("app_login_page_click", map)
    }

    /**
     * 登录页面展示
     */
    fun logAppLoginPageShow(pageType: String) {
        val map = mutableMapOf<String, Any>()
        //页面类型
        map["page_type"] = pageType
        // pageType is non-null, so the map always has exactly one entry.
        onEvent("app_login_page_show", map)
    }

    /**
     * 安装app
     */
    fun logInstallApp() {
        // Sends "install_app" with no properties, since onEvent's subKeys defaults to null.
        onEvent("install_app")
    }

    /**
     * 支付调用耗时
     */
    fun logPaymentInvokeDuration(map: MutableMap<String, Any>) {
        // Pass-through timing event, with the keys chosen by the caller.
        onEvent("payment_invoke_duration", map)
    }

    /**
     * 播放页退出
     */
    fun logPlayExit(map: MutableMap<String, Any>) {
        // Sent under the key "play_exit_logs" with the caller's map unchanged.
        onEvent("play_exit_logs", map)
    }

    /**
     * 下单支付取消
     */
    fun logTradeRechargeCancel(
        reqOrderData: OrderData,
        resProduct: ResOrderList.Product?,
        resOrderData: ResMakeOrder.Data?,
        errorMessage: String
    ) {
        // source
        val curType = TDAnalyticsMgr.getInstance().tdPopupPageType
        // Starting source derived from the current popup page type. A non-empty
        // resProduct.sourcePage replaces it further down.
        var source: String? = MicoStatDateMgr.getSourceFromSourcePage(curType)
        // Price, product type and subscription type stay at 0.0f and "" when there is no product,
        // so a cancel can be reported before the product list has loaded.
        var amount: Float = 0.0f//商品价格

        var productType = ""
        var subsType = ""

        // A product with a null usAmount also falls back to 0.0f.
        if (null != resProduct) {
            amount = resProduct.usAmount ?: 0.0f
            productType = resProduct.productType ?: ""
            subsType = resProduct.subsType ?: ""
        }

        var cid = 0
        var vid = 0
        var dramaName: String? = ""

        var sourceChannel: String? = ""
        var dramaSourcePage: String? = ""
        var sourceChannelId: String? = ""
        var sourceModule: String? = ""
        var sourceModuleId: String? = ""
        // 播放页
        if (VersionModule.AppState == VersionModule.APP_STATE.PLAY_VIDEO) {
            // In the play state, the drama name comes from the loaded theater detail, and cid and
            // vid come from the chapter at curPlayChapter. If the detail or its data is null, the
            // name stays "" and the ids stay 0.
            if ((null == TheaterModule.getInstance().resTheaterDetailNew) || (null == TheaterModule.getInstance().resTheaterDetailNew.data)) {
                dramaName = ""
            } else {
                dramaName =
                    TheaterModule.getInstance().resTheaterDetailNew.data.theaterName //短剧名字

                // The chapter is looked up by the current play index. A null chapter leaves cid
                // and vid at 0 through the elvis defaults.
                val curIndex = TheaterModule.getInstance().curPlayChapter  // 剧集索引
                val chapterInfo = TheaterModule.getInstance().getCurChapterVo(curIndex)
                cid = chapterInfo?.theaterId ?: 0 //短剧 ID
                vid = chapterInfo?.chapterId ?: 0 // 剧集ID
            }

            // The source fields are copied only when both source_module and source_module_id are
            // set. Otherwise all five stay "".
            if (TheaterModule.getInstance().source_module != null && TheaterModule.getInstance().source_module_id != null) {
                sourceChannel = TheaterModule.getInstance().source_channel
                sourceChannelId =
                    TheaterModule.getInstance().source_channel_id.toString()
                sourceModule = TheaterModule.getInstance().source_module
                sourceModuleId = TheaterModule.getInstance().source_module_id
                dramaSourcePage = TheaterModule.getInstance().drama_source_page
            }
        } else {
            //短剧名字
            dramaName = resProduct?.dramaName ?: ""
            //短剧 ID
            cid = resProduct?.dramaId ?: 0
            //剧集ID
            vid = resProduct?.chapterId ?: 0
        }

        // A non-empty product sourcePage takes priority over the page-type source computed above,
        // in every app state.
        if (resProduct != null && !TextUtils.isEmpty(resProduct.sourcePage)) {
            source = resProduct.sourcePage
        }
        // A non-empty product dramaSourcePage also replaces the value taken from TheaterModule in
        // the play state.
        if (resProduct != null && !TextUtils.isEmpty(resProduct.dramaSourcePage)) {
            dramaSourcePage = resProduct.dramaSourcePage ?: ""
        }

        // The show type, popup type, popup action and sub scene come from the request order data.
        // The other fields come from the product.
        val showType = reqOrderData.showType
        val popupType = reqOrderData.popupType
        val popupAction = reqOrderData.popupAction

        // These product fields stay null when resProduct is null. The private builder turns them
        // into "" or 0.
        val productLine = resProduct?.product_line

        val coin = resProduct?.current_game_currency
        val bonus = resProduct?.giving_game_currency
        val gid = resProduct?.gear_id

        val pname = resProduct?.title
        val sku = resProduct?.google_id
        val planId = resProduct?.plan_id
        val planType = resProduct?.plan_type
        val otherSubScene = reqOrderData.otherSubScene

        // Without a product, or when the product has no payment method name, the fixed default
        // name is sent.
        val paymentMethod = resProduct?.paymentMethodName ?: "GooglePlay"
        // The Boolean returned by TurboLinkApi is sent as 1 or 0 under "if_turbolink".
        val ifTurbolink = TurboLinkApi.getInstance().enterActivityIn10min()
        // The order id comes from the order-creation response and is "" when that response is
        // null. The error message is passed through unchanged.
        logTradeRechargeCancel(
            source,
            showType,
            popupType,
            popupAction,
            productLine,
            productType,
            subsType,
            amount,
            coin,
            bonus,
            gid,
            pname,
            sku,
            dramaName,
            cid,
            vid,
            errorMessage,
            resOrderData?.order_id,
            otherSubScene,
            sourceChannel,
            sourceChannelId,
            sourceModule,
            sourceModuleId,
            dramaSourcePage,
            planId,
            planType,
            paymentMethod,
            ifTurbolink,
        )
    }

    /**
     * 下单支付取消
     */
    private fun logTradeRechargeCancel(
        source: String?, showType: String?,
        popupType: String?,
        popupAction: String?,
        productLine: String?,
        productType: String?,
        subsType: String?,
        amount: Float?, coin: Int?,
        bonus: Int?, gid: Int?,
        pname: String?, sku: String?,
        dramaName: String?,
        cid: Int, vid: Int,
        errorMessage: String?,
        orderId: String?, otherSubScene: String?,
        sourceChannel: String?,
        sourceChannelId: String?,
        sourceModule: String?,
        sourceModuleId: String?,
        dramaSourcePage: String?,
        planId: Int?,
        planType: String?,
        paymentMethod: String,
        ifTurbolink: Boolean,
    ) {
        // Builds "trade_recharge_cancel". The channel is always sent as the literal "google", and
        // every nullable argument falls back to "" or 0, so the map has a fixed set of keys.
        onEvent(
            "trade_recharge_cancel", mapOf(
                //  订单来源页面
                "source" to (source ?: ""),
                //  商业化展示形式
                "show_type" to (showType ?: ""),
                //  商业化弹窗类型
                "pop_up_type" to (popupType ?: ""),
                //  商业化弹窗动作
                "pop_up_action" to (popupAction ?: ""),
                //  商品类型
                "product_line" to (productLine ?: ""),
                //  商品类别
                "product_type" to (productType ?: ""),
                //  订阅类型
                "subs_type" to (subsType ?: ""),
                //  商品价格
                "amount" to (amount ?: 0),
                //  商品金币数
                "coin" to (coin ?: 0),
                //  商品赠币数
                "bonus" to (bonus ?: 0),
                "gid" to (gid ?: 0),
                //  plan name
                "pname" to (pname ?: ""),
                //  sku
                "sku" to (sku ?: ""),
                //   短剧名字。
                "drama_name" to (dramaName ?: ""),
                //  短剧 ID
                "cid" to cid,
                //  剧集ID
                "vid" to vid,
                //  渠道
                "channel" to "google",
                //  orderId
                "order_id" to (orderId ?: ""),
                //  错误信息
                "error_message" to (errorMessage ?: ""),
                //  other_sub_scene
                "other_sub_scene" to (otherSubScene ?: ""),
                //  支付通道
                "payment_method" to paymentMethod,
                "source_channel" to (sourceChannel ?: ""),
                "source_channel_id" to (sourceChannelId ?: ""),
                "source_module" to (sourceModule ?: ""),
                "source_module_id" to (sourceModuleId ?: ""),
                "drama_source_page" to (dramaSourcePage ?: ""),
                "plan_id" to (planId ?: 0),
                "plan_type" to (planType ?: ""),
                "if_turbolink" to (if (ifTurbolink) 1 else 0),
            )
        )
    }


    /**
     * 商店页面 点击
     */
    fun log_event_recharge_click(
        rechargePage: RECHARGE_PAGE,
        action: String?,
        showType: String?,
        popupType: String?,
        popupAction: String?,
        otherSubScene: String?,
        dramaSourcePage: String?,
    ) {
        // If XBillingClient has no current product, the method returns and no click event is sent.
        // The product that was last selected there is the one reported.
        val productEntity = XBillingClient.getInstance().resProduct ?: return
        val curType = TDAnalyticsMgr.getInstance().tdPopupPageType
        // The source is derived from the popup page type on every call, and the caller cannot
        // supply it in this overload.
        val source = MicoStatDateMgr.getSourceFromSourcePage(curType)
        val amount = productEntity.usAmount
        // 短剧名字,剧名ID / 季ID
        val dramaName: String?
        var dramaId = 0
        var episodeId = 0
        // The drama name and ids are filled only when a theater detail with data is loaded.
        // Otherwise the name is "" and both ids stay 0.
        if (null != TheaterModule.getInstance().resTheaterDetailNew && null != TheaterModule.getInstance().resTheaterDetailNew.data) {
            val curIndex = TheaterModule.getInstance().curPlayChapter  // 剧集索引
            val chapterInfo = TheaterModule.getInstance().getCurChapterVo(curIndex)

            // 商店页面
            if (RECHARGE_PAGE.Store == rechargePage) {
                // On the Store page, drama context is reported only if a video was viewed
                // recently. The threshold is 30 * 60 * 1000 = 1800000 ms.
                val curTime = System.currentTimeMillis()
                // Example: a last view at 1000000 with a click at 2799999 is 1799999 ms away, so
                // the drama is reported. A click at 2800000 is exactly 1800000 ms away, so the
                // name becomes "" and the ids stay 0.
                if ((curTime - TheaterModule.getInstance().lassViewVideoTime) >= 30 * 60 * 1000) {
                    dramaName = ""
                } else {
                    dramaName = TheaterModule.getInstance().resTheaterDetailNew.data.theater_name
                    // Within the window, the drama id is sent only while AppState is PLAY_VIDEO.
                    // Outside playback only the name is reported.
                    dramaId = if (VersionModule.AppState == VersionModule.APP_STATE.PLAY_VIDEO) {
                        TheaterModule.getInstance().resTheaterDetailNew.data.theater_id
                    } else {
                        0
                    }
                    // The episode id needs both a chapter at the current index and the PLAY_VIDEO
                    // state. Otherwise it is 0.
                    episodeId = if (null == chapterInfo || VersionModule.AppState != VersionModule.APP_STATE.PLAY_VIDEO) {
                        0
                    } else {
                        chapterInfo.chapter_id
                    }
                }
            } else {
                // For pages other than Store there is no time window. The theater name is always
                // used, and the ids still depend on the PLAY_VIDEO state.
                dramaName = TheaterModule.getInstance().resTheaterDetailNew.data.theater_name
                dramaId = if (VersionModule.AppState == VersionModule.APP_STATE.PLAY_VIDEO) {
                    TheaterModule.getInstance().resTheaterDetailNew.data.theater_id
                } else {
                    0
                }
                episodeId = if (null == chapterInfo || VersionModule.AppState != VersionModule.APP_STATE.PLAY_VIDEO) {
                    0
                } else {
                    chapterInfo.chapter_id
                }
            }
        } else {
            // Without a loaded theater detail, the drama name is "" and the ids keep their initial
            // value of 0.
            dramaName = ""
        }

        // These product fields are forwarded possibly null. The private builder turns them into ""
        // or 0.
        val productLine = productEntity.product_line
        val productType = productEntity.productType

        val subsType = productEntity.subsType

        val coinAmount = productEntity.current_game_currency
        val bonusAmount = productEntity.giving_game_currency

        val gearId = productEntity.gear_id
        val pName = productEntity.title
        val sku = productEntity.google_id
        val planId = productEntity.plan_id
        val planType = productEntity.plan_type
        val paymentMethod = productEntity.paymentMethodName
        // Read at click time, so the flag reflects the TurboLinkApi state at the moment of the
        // click.
        val ifTurbolink = TurboLinkApi.getInstance().enterActivityIn10min()
        // This goes to the shorter logTradeStorePageClick overload, so no source channel or module
        // keys are sent. The argument order follows that overload: planId and planType come before
        // otherSubScene.
        logTradeStorePageClick(
            action,
            source,
            showType,
            popupType,
            popupAction,
            productLine,
            productType,
            subsType,
            amount,
            coinAmount,
            bonusAmount,
            gearId,
            pName,
            sku,
            planId,
            planType,
            otherSubScene,
            dramaName,
            dramaId,
            episodeId,
            paymentMethod,
            ifTurbolink,
            dramaSourcePage,
        )
    }

    /**
     * Convenience overload for callers that have no drama source page. It forwards to the
     * 7-argument version with "" in that position.
     */
    fun log_event_recharge_click(
        rechargePage: RECHARGE_PAGE,
        action: String?,
        showType: String?,
        popupType: String?,
        popupAction: String?,
        otherSubScene: String?,
    ) {
        // Seven arguments match the overload that ends with dramaSourcePage, because the
        // 11-argument version has no default parameters.
        log_event_recharge_click(
            rechargePage,
            action,
            showType,
            popupType,
            popupAction,
            otherSubScene,
            ""
        )

    }

    /**
     * 商店页面 点击
     */
    fun log_event_recharge_click(
        rechargePage: RECHARGE_PAGE,
        action: String?,
        showType: String?,
        popupType: String?,
        popupAction: String?,
        otherSubScene: String?,
        sourceChannel: String?,
        sourceChannelId: String?,
        sourceModule: String?,
        sourceModuleId: String?,
        dramaSourcePage: String?,
    ) {
        // The same product guard as the 7-argument version: with no current XBillingClient
        // product, nothing is reported.
        val productEntity = XBillingClient.getInstance().resProduct ?: return
        val curType = TDAnalyticsMgr.getInstance().tdPopupPageType
        val source = MicoStatDateMgr.getSourceFromSourcePage(curType)
        val amount = productEntity.usAmount
        // 短剧名字,剧名ID / 季ID
        val dramaName: String?
        var dramaId = 0
        var episodeId = 0
        // The drama name and ids are resolved with the same rules as the 7-argument overload: the
        // 30-minute window on the Store page and the PLAY_VIDEO requirement for the ids.
        if (null != TheaterModule.getInstance().resTheaterDetailNew && null != TheaterModule.getInstance().resTheaterDetailNew.data) {
            val curIndex = TheaterModule.getInstance().curPlayChapter  // 剧集索引
            val chapterInfo = TheaterModule.getInstance().getCurChapterVo(curIndex)

            // 商店页面
            if (RECHARGE_PAGE.Store == rechargePage) {
                val curTime = System.currentTimeMillis()
                // Example: 30 * 60 * 1000 is 1800000. A gap of 1800000 ms or more since
                // lassViewVideoTime blanks the drama name on the Store page.
                if ((curTime - TheaterModule.getInstance().lassViewVideoTime) >= 30 * 60 * 1000) {
                    dramaName = ""
                } else {
                    dramaName = TheaterModule.getInstance().resTheaterDetailNew.data.theater_name
                    dramaId = if (VersionModule.AppState == VersionModule.APP_STATE.PLAY_VIDEO) {
                        TheaterModule.getInstance().resTheaterDetailNew.data.theater_id
                    } else {
                        0
                    }
                    episodeId = if (null == chapterInfo || VersionModule.AppState != VersionModule.APP_STATE.PLAY_VIDEO) {
                        0
                    } else {
                        chapterInfo.chapter_id
                    }
                }
            } else {
                // Pages other than Store always take the theater name from the loaded detail, even
                // if it is hours old.
                dramaName = TheaterModule.getInstance().resTheaterDetailNew.data.theater_name
                dramaId = if (VersionModule.AppState == VersionModule.APP_STATE.PLAY_VIDEO) {
                    TheaterModule.getInstance().resTheaterDetailNew.data.theater_id
                } else {
                    0
                }
                episodeId = if (null == chapterInfo || VersionModule.AppState != VersionModule.APP_STATE.PLAY_VIDEO) {
                    0
                } else {
                    chapterInfo.chapter_id
                }
            }
        } else {
            dramaName = ""
        }

        val productLine = productEntity.product_line
        val productType = productEntity.productType

        val subsType = productEntity.subsType

        val coinAmount = productEntity.current_game_currency
        val bonusAmount = productEntity.giving_game_currency

        val gearId = productEntity.gear_id
        val pName = productEntity.title
        val sku = productEntity.google_id
        val planId = productEntity.plan_id
        val planType = productEntity.plan_type
        val paymentMethod = productEntity.paymentMethodName
        val ifTurbolink = TurboLinkApi.getInstance().enterActivityIn10min()
        // This calls the fuller logTradeStorePageClick, so the caller's source channel and module
        // fields reach the event. There the argument order puts otherSubScene before the drama
        // fields and planId after dramaSourcePage.
        logTradeStorePageClick(
            action,
            source,
            showType,
            popupType,
            popupAction,
            productLine,
            productType,
            subsType,
            amount,
            coinAmount,
            bonusAmount,
            gearId,
            pName,
            sku,
            otherSubScene,
            dramaName,
            dramaId,
            episodeId,
            sourceChannel,
            sourceChannelId,
            sourceModule,
            sourceModuleId,
            dramaSourcePage,
            planId,
            planType,
            paymentMethod,
            ifTurbolink,
        )
    }


    /**
     * 商店页面 展示
     */
    fun log_event_recharge_show(
        showType: String?,
        popupType: String?,
        popupAction: String?,
        resProduct: ResOrderList.Product?,
        dramaName: String?,
        otherSubScene: String?,
        dramaSourcePage: String?,
    ) {
        // A null product ends the method without an event. Unlike the click variants, the product
        // is the argument here, not XBillingClient's current product.
        val resProductEntity = resProduct ?: return
        val curType = TDAnalyticsMgr.getInstance().tdPopupPageType
        val source = MicoStatDateMgr.getSourceFromSourcePage(curType)
        val amount = resProductEntity.usAmount
        // 短剧名字,剧名ID / 季ID
        var newDramaName = dramaName
        var dramaId = 0
        var episodeId = 0
        var sourceChannel: String? = ""
        var sourceChannelId: String? = ""
        var sourceModule: String? = ""
        var sourceModuleId: String? = ""
        var theaterSourcePage: String? = ""
        // Without a loaded theater detail, the caller's dramaName is kept, both ids stay 0 and the
        // source fields stay "".
        if (null != TheaterModule.getInstance().resTheaterDetailNew && null != TheaterModule.getInstance().resTheaterDetailNew.data) {
            val curIndex = TheaterModule.getInstance().curPlayChapter  // 剧集索引
            val chapterInfo = TheaterModule.getInstance().getCurChapterVo(curIndex)

            // Outside playback (the popup type is not Play and the AppState is not PLAY_VIDEO),
            // the theater values replace the caller's name only if the last view was less than
            // 1800000 ms ago.
            if (TDAnalyticsMgr.TDPopupPageType.Play != curType
                && !VersionModule.AppState.equals(VersionModule.APP_STATE.PLAY_VIDEO)
            ) {
                // Example: a gap of 1799999 ms replaces name, id and episode with the loaded
                // theater values. A gap of 1800000 ms keeps the caller's dramaName and sends 0 for
                // both ids.
                val curTime = System.currentTimeMillis()
                // 超过30分钟未观看则使用传入的剧名
                if ((curTime - TheaterModule.getInstance().lassViewVideoTime) < 30 * 60 * 1000) {
                    newDramaName = TheaterModule.getInstance().resTheaterDetailNew.data.theater_name
                    dramaId = TheaterModule.getInstance().resTheaterDetailNew.data.theater_id
                    if (null != chapterInfo) {
                        episodeId = chapterInfo.chapter_id
                    }
                }
            } else {
                // In playback the loaded theater always supplies the name and ids. Only this
                // branch can fill the source channel and module fields.
                newDramaName = TheaterModule.getInstance().resTheaterDetailNew.data.theater_name
                dramaId = TheaterModule.getInstance().resTheaterDetailNew.data.theater_id
                if (null != chapterInfo) {
                    episodeId = chapterInfo.chapter_id
                }
                // The five source fields are copied only when both source_module and
                // source_module_id are non-null. Otherwise they stay "".
                if (TheaterModule.getInstance().source_module != null && TheaterModule.getInstance().source_module_id != null) {
                    sourceChannel = TheaterModule.getInstance().source_channel
                    sourceChannelId = TheaterModule.getInstance().source_channel_id.toString()
                    sourceModule = TheaterModule.getInstance().source_module
                    sourceModuleId = TheaterModule.getInstance().source_module_id
                    theaterSourcePage = TheaterModule.getInstance().drama_source_page
                }
            }
        }

        // A non-empty caller dramaSourcePage wins. A null or empty one falls back to the value
        // found in TheaterModule during playback, which is "" otherwise.
        val newDramaSourcePage =
            if (dramaSourcePage != null && dramaSourcePage.isNotEmpty()) dramaSourcePage else theaterSourcePage

        val productLine = resProductEntity.product_line
        val productType = resProductEntity.productType

        val subsType = resProductEntity.subsType

        val coinAmount = resProductEntity.current_game_currency
        val bonusAmount = resProductEntity.giving_game_currency

        val gearId = resProductEntity.gear_id
        val pName = resProductEntity.title
        val sku = resProductEntity.google_id
        val planId = resProductEntity.plan_id
        val planType = resProductEntity.plan_type
        val paymentMethod = resProductEntity.paymentMethodName
        val ifTurbolink = TurboLinkApi.getInstance().enterActivityIn10min()
        // All paths reach the 26-argument logTradeStorePageShow, which adds the product_line
        // fallback based on popupType.
        logTradeStorePageShow(
            source,
            showType,
            popupType,
            popupAction,
            productLine,
            productType,
            subsType,
            amount,
            coinAmount,
            bonusAmount,
            gearId,
            pName,
            sku,
            otherSubScene,
            newDramaName,
            dramaId,
            episodeId,
            sourceChannel,
            sourceChannelId,
            sourceModule,
            sourceModuleId,
            newDramaSourcePage,
            planId, planType,
            paymentMethod,
            ifTurbolink
        )
    }

    /**
     * 商店页面 展示
     */
    fun log_event_recharge_show(
        showType: String?,
        popupType: String?,
        popupAction: String?,
        resProduct: ResOrderList.Product?,
        dramaName: String?,
        otherSubScene: String?,
        sourceChannel: String?,
        sourceChannelId: String?,
        sourceModule: String?,
        sourceModuleId: String?,
        dramaSourcePage: String?,
    ) {
        // The caller supplies the source channel and module fields, so this overload never reads
        // them from TheaterModule. A null product returns without an event.
        var resProductEntity = resProduct
        if (null == resProductEntity) {
            return
        }
        val curType = TDAnalyticsMgr.getInstance().tdPopupPageType
        val source = MicoStatDateMgr.getSourceFromSourcePage(curType)
        val amount = resProductEntity.usAmount
        // 短剧名字,剧名ID / 季ID
        var dramaName = dramaName
        var dramaId = 0
        var episodeId = 0
        if (null != TheaterModule.getInstance().resTheaterDetailNew && null != TheaterModule.getInstance().resTheaterDetailNew.data) {
            val curIndex = TheaterModule.getInstance().curPlayChapter  // 剧集索引
            val chapterInfo = TheaterModule.getInstance().getCurChapterVo(curIndex)

            // The name, id and episode rules are the same as in the 7-argument show: outside
            // playback within 1800000 ms of the last view, or always during playback.
            if (TDAnalyticsMgr.TDPopupPageType.Play != curType
                && !VersionModule.AppState.equals(VersionModule.APP_STATE.PLAY_VIDEO)
            ) {
                val curTime = System.currentTimeMillis()
                // 超过30分钟未观看则使用传入的剧名
                if ((curTime - TheaterModule.getInstance().lassViewVideoTime) < 30 * 60 * 1000) {
                    dramaName = TheaterModule.getInstance().resTheaterDetailNew.data.theater_name
                    dramaId = TheaterModule.getInstance().resTheaterDetailNew.data.theater_id
                    episodeId = if (null == chapterInfo) {
                        0
                    } else {
                        chapterInfo.chapter_id
                    }
                }
            } else {
                dramaName = TheaterModule.getInstance().resTheaterDetailNew.data.theater_name
                dramaId = TheaterModule.getInstance().resTheaterDetailNew.data.theater_id
                episodeId = if (null == chapterInfo) {
                    0
                } else {
                    chapterInfo.chapter_id
                }
            }
        } else {
            // A null dramaName becomes "" when no theater detail is loaded. If the detail is
            // loaded but outside the window, a null name goes on unchanged and the builder turns
            // it into "".
            if (null == dramaName) {
                dramaName = ""
            }
        }

        val productLine = resProductEntity.product_line
        val productType = resProductEntity.productType

        val subsType = resProductEntity.subsType

        val coinAmount = resProductEntity.current_game_currency
        val bonusAmount = resProductEntity.giving_game_currency

        val gearId = resProductEntity.gear_id
        val pName = resProductEntity.title
        val sku = resProductEntity.google_id
        val planId = resProductEntity.plan_id
        val planType = resProductEntity.plan_type
        val paymentMethod = resProductEntity.paymentMethodName
        val ifTurbolink = TurboLinkApi.getInstance().enterActivityIn10min()
        // The caller's dramaSourcePage goes through unchanged. There is no fallback to
        // TheaterModule here.
        logTradeStorePageShow(
            source,
            showType,
            popupType,
            popupAction,
            productLine,
            productType,
            subsType,
            amount,
            coinAmount,
            bonusAmount,
            gearId,
            pName,
            sku,
            otherSubScene,
            dramaName,
            dramaId,
            episodeId,
            sourceChannel,
            sourceChannelId,
            sourceModule,
            sourceModuleId,
            dramaSourcePage,
            planId, planType,
            paymentMethod,
            ifTurbolink
        )
    }

    /**
     * 商店页面 展示(指定来源页)
     */
    fun log_event_recharge_showV2(
        sourcePage: String?,
        showType: String?,
        popupType: String?,
        popupAction: String?,
        resProduct: ResOrderList.Product?,
        dramaName: String?,
        otherSubScene: String?,
        sourceChannel: String?,
        sourceChannelId: String?,
        sourceModule: String?,
        sourceModuleId: String?,
        dramaSourcePage: String?,
    ) {
        // The same as the 11-argument log_event_recharge_show, except that the caller's sourcePage
        // is used as the event's "source" instead of one derived from the popup page type.
        var resProductEntity = resProduct
        if (null == resProductEntity) {
            return
        }
        val curType = TDAnalyticsMgr.getInstance().tdPopupPageType
        // curType is still read, because the play-state test below uses it, even though the source
        // does not come from it.
        val amount = resProductEntity.usAmount
        // 短剧名字,剧名ID / 季ID
        var dramaName = dramaName
        var dramaId = 0
        var episodeId = 0
        if (null != TheaterModule.getInstance().resTheaterDetailNew && null != TheaterModule.getInstance().resTheaterDetailNew.data) {
            val curIndex = TheaterModule.getInstance().curPlayChapter  // 剧集索引
            val chapterInfo = TheaterModule.getInstance().getCurChapterVo(curIndex)

            if (TDAnalyticsMgr.TDPopupPageType.Play != curType
                && !VersionModule.AppState.equals(VersionModule.APP_STATE.PLAY_VIDEO)
            ) {
                val curTime = System.currentTimeMillis()
                // 超过30分钟未观看则使用传入的剧名
                if ((curTime - TheaterModule.getInstance().lassViewVideoTime) < 30 * 60 * 1000) {
                    dramaName = TheaterModule.getInstance().resTheaterDetailNew.data.theater_name
                    dramaId = TheaterModule.getInstance().resTheaterDetailNew.data.theater_id
                    episodeId = if (null == chapterInfo) {
                        0
                    } else {
                        chapterInfo.chapter_id
                    }
                }
            } else {
                dramaName = TheaterModule.getInstance().resTheaterDetailNew.data.theater_name
                dramaId = TheaterModule.getInstance().resTheaterDetailNew.data.theater_id
                episodeId = if (null == chapterInfo) {
                    0
                } else {
                    chapterInfo.chapter_id
                }
            }
        } else {
            if (null == dramaName) {
                dramaName = ""
            }
        }

        val productLine = resProductEntity.product_line
        val productType = resProductEntity.productType

        val subsType = resProductEntity.subsType

        val coinAmount = resProductEntity.current_game_currency
        val bonusAmount = resProductEntity.giving_game_currency

        val gearId = resProductEntity.gear_id
        val pName = resProductEntity.title
        val sku = resProductEntity.google_id
        val planId = resProductEntity.plan_id
        val planType = resProductEntity.plan_type
        val paymentMethod = resProductEntity.paymentMethodName
        val ifTurbolink = TurboLinkApi.getInstance().enterActivityIn10min()
        // sourcePage takes the first position, which the builder sends as "source".
        logTradeStorePageShow(
            sourcePage,
            showType,
            popupType,
            popupAction,
            productLine,
            productType,
            subsType,
            amount,
            coinAmount,
            bonusAmount,
            gearId,
            pName,
            sku,
            otherSubScene,
            dramaName,
            dramaId,
            episodeId,
            sourceChannel,
            sourceChannelId,
            sourceModule,
            sourceModuleId,
            dramaSourcePage,
            planId, planType,
            paymentMethod,
            ifTurbolink
        )
    }

    /**
     * 商店页面 展示
     */
    fun log_event_recharge_show(
        showType: String?,
        popupType: String?,
        popupAction: String?,
        resProduct: ResOrderList.Product?,
        dramaName: String?,
        otherSubScene: String?,
    ) {
        log_event_recharge_show(
            showType,
            popupType,
            popupAction,
            resProduct,
            dramaName,
            otherSubScene,
            ""
        )
    }

    /**
     * 商店页面 展示
     */
    @JvmOverloads
    fun log_event_recharge_show_full_sale(
        sourcePage: String?,
        rDramaId: Int,
        showType: String?,
        popupType: String?,
        popupAction: String?,
        resProduct: ResOrderList.Product?,
        dramaName: String?,
        otherSubScene: String?,
        sourceChannel: String? = null,
        sourceChannelId: String? = null,
        sourceModule: String? = null,
        sourceModuleId: String? = null,
        dramaSourcePage: String? = null,
    ) {
        // A sale-specific show in which the caller fixes the drama id: rDramaId is always sent as
        // cid, and only the name and episode come from the theater state. @JvmOverloads lets Java
        // callers leave out the trailing source parameters, which then arrive as null and are sent
        // as "".
        var resProductEntity = resProduct
        if (null == resProductEntity) {
            return
        }
        val curType = TDAnalyticsMgr.getInstance().tdPopupPageType
        // 短剧名字,剧名ID / 季ID
        var dramaName = dramaName
        var episodeId = 0
        // The name and episode follow the usual rule of playback or a last view within 1800000 ms.
        // The theater's id is never read, so rDramaId is never overridden.
        if (null != TheaterModule.getInstance().resTheaterDetailNew && null != TheaterModule.getInstance().resTheaterDetailNew.data) {
            val curIndex = TheaterModule.getInstance().curPlayChapter  // 剧集索引
            val chapterInfo = TheaterModule.getInstance().getCurChapterVo(curIndex)

            if (TDAnalyticsMgr.TDPopupPageType.Play != curType
                && !VersionModule.AppState.equals(VersionModule.APP_STATE.PLAY_VIDEO)
            ) {
                val curTime = System.currentTimeMillis()
                // 超过30分钟未观看则使用传入的剧名
                if ((curTime - TheaterModule.getInstance().lassViewVideoTime) < 30 * 60 * 1000) {
                    dramaName = TheaterModule.getInstance().resTheaterDetailNew.data.theater_name
                    episodeId = if (null == chapterInfo) {
                        0
                    } else {
                        chapterInfo.chapter_id
                    }
                }
            } else {
                dramaName = TheaterModule.getInstance().resTheaterDetailNew.data.theater_name
                episodeId = if (null == chapterInfo) {
                    0
                } else {
                    chapterInfo.chapter_id
                }
            }
        } else {
            if (null == dramaName) {
                dramaName = ""
            }
        }

        val productLine = resProductEntity.product_line
        val productType = resProductEntity.productType

        val subsType = resProductEntity.subsType

        val amount = resProductEntity.usAmount

        val coinAmount = resProductEntity.current_game_currency
        val bonusAmount = resProductEntity.giving_game_currency

        val gearId = resProductEntity.gear_id
        val pName = resProductEntity.title
        val sku = resProductEntity.google_id
        val planId = resProductEntity.plan_id
        val planType = resProductEntity.plan_type
        val paymentMethod = resProductEntity.paymentMethodName
        val ifTurbolink = TurboLinkApi.getInstance().enterActivityIn10min()
        // rDramaId is passed in the cid position whatever was resolved above.
        logTradeStorePageShow(
            sourcePage,
            showType,
            popupType,
            popupAction,
            productLine,
            productType,
            subsType,
            amount,
            coinAmount,
            bonusAmount,
            gearId,
            pName,
            sku,
            otherSubScene,
            dramaName,
            rDramaId,
            episodeId,
            sourceChannel,
            sourceChannelId,
            sourceModule,
            sourceModuleId,
            dramaSourcePage,
            planId, planType,
            paymentMethod,
            ifTurbolink
        )
    }

    /**
     * 商店页面 点击
     */
    @JvmOverloads
    fun log_event_recharge_clickV2(
        sourcePage: String?,

        action: String?,
        showType: String?,
        popupType: String?,
        popupAction: String?,
        otherSubScene: String?,
        sourceChannel: String? = null,
        sourceChannelId: String? = null,
        sourceModule: String? = null,
        sourceModuleId: String? = null,
        dramaSourcePage: String? = null,
    ) {
        // Click variant that takes an explicit source page. It still needs XBillingClient's
        // current product and returns without an event if there is none.
        val productEntity = XBillingClient.getInstance().resProduct ?: return
        val curType = TDAnalyticsMgr.getInstance().tdPopupPageType
        // Only episodeId comes from the theater state. The drama name and id are taken from the
        // product further down.
        val amount = productEntity.usAmount
        var episodeId = 0
        if (null != TheaterModule.getInstance().resTheaterDetailNew && null != TheaterModule.getInstance().resTheaterDetailNew.data) {
            val curIndex = TheaterModule.getInstance().curPlayChapter  // 剧集索引
            val chapterInfo = TheaterModule.getInstance().getCurChapterVo(curIndex)
            // episodeId is filled during playback, or outside playback within 1800000 ms of the
            // last view. Otherwise it stays 0. The theater name and id read in these branches do
            // not reach the event.
            if (TDAnalyticsMgr.TDPopupPageType.Play != curType
                && !VersionModule.AppState.equals(VersionModule.APP_STATE.PLAY_VIDEO)
            ) {
                val curTime = System.currentTimeMillis()
                if (curTime - TheaterModule.getInstance().lassViewVideoTime < 30 * 60 * 1000) {
                    val theaterName = TheaterModule.getInstance().resTheaterDetailNew.data.theater_name
                    val theaterId = TheaterModule.getInstance().resTheaterDetailNew.data.theater_id
                    episodeId = if (null == chapterInfo) {
                        0
                    } else {
                        chapterInfo.chapter_id
                    }
                }
            } else {
                val theaterName = TheaterModule.getInstance().resTheaterDetailNew.data.theater_name
                val theaterId = TheaterModule.getInstance().resTheaterDetailNew.data.theater_id
                episodeId = if (null == chapterInfo) {
                    0
                } else {
                    chapterInfo.chapter_id
                }
            }
        }

        val productLine = productEntity.product_line
        val productType = productEntity.productType

        val subsType = productEntity.subsType

        val coinAmount = productEntity.current_game_currency//充值金币数
        val bonusAmount = productEntity.giving_game_currency//赠送币数

        val gearId = productEntity.gear_id
        val pName = productEntity.title
        val sku = productEntity.google_id
        // The drama name and id come from the billing product, not from TheaterModule, so they
        // describe the product's drama even when another drama is playing.
        val dramaName = productEntity.dramaName
        val dramaId = productEntity.dramaId
        val planId = productEntity.plan_id
        val planType = productEntity.plan_type
        val paymentMethod = productEntity.paymentMethodName

        val ifTurbolink = TurboLinkApi.getInstance().enterActivityIn10min()
        // This goes to the fuller click builder, with sourcePage in the "source" position and the
        // caller's channel and module fields, which are null unless given.
        logTradeStorePageClick(
            action,
            sourcePage,
            showType,
            popupType,
            popupAction,
            productLine,
            productType,
            subsType,
            amount,
            coinAmount,
            bonusAmount,
            gearId,
            pName,
            sku,
            otherSubScene,
            dramaName,
            dramaId,
            episodeId,
            sourceChannel,
            sourceChannelId,
            sourceModule,
            sourceModuleId,
            dramaSourcePage,
            planId,
            planType,
            paymentMethod,
            ifTurbolink,
        )
    }

    /**
     * 弹窗点击
     */
    fun logPopupClick(popup_action: String?, popup_name: String?, source_scene: String?) {
        // This local map is not sent. The event goes through the 5-argument overload below.
        val map = mutableMapOf<String, Any>()
        map["popup_action"] = popup_action ?: ""
        map["popup_name"] = popup_name ?: ""
        map["source_scene"] = source_scene ?: ""
        // Passing all five arguments selects the overload with defaults. Kotlin prefers this
        // 3-argument function only when a call has exactly three arguments, so this call does not
        // recurse.
        logPopupClick(
            popup_action, popup_name, source_scene,
            "",
            ""
        )
    }

    /**
     * 弹窗点击
     */
    fun logPopupClick(
        popup_action: String?, popup_name: String?, source_scene: String?,
        leave_reason: String? = "",
        like_type: String? = ""
    ) {
        // Every argument, including the defaulted leave_reason and like_type, is turned into a
        // non-null string, so the event always has all five keys.
        onEvent(
            "event_popup_click", mapOf(
                "popup_action" to (popup_action ?: ""),
                "popup_name" to (popup_name ?: ""),
                "source_scene" to (source_scene ?: ""),
                "leave_reason" to (leave_reason ?: ""),
                "like_type" to (like_type ?: ""),
            )
        )
    }

    /**
     * 弹窗展示
     */
    fun logPopupShow(popup_name: String?, source_scene: String?) {
        // Sends the pop-up name and scene, with "" for null.
        onEvent(
            "event_popup_show", mapOf(
                "popup_name" to (popup_name ?: ""),
                "source_scene" to (source_scene ?: ""),
            )
        )
    }

    /**
     * 短剧剧集内进度拖动
     */
    fun logSeekProgressBarDrag(
        drama_name: String?,
        cid: Int,
        vid: Int,
        progress_start: Long,
        progress_end: Long,
        drama_time: Long
    ) {
        // Sends the seek start, seek end and watched time exactly as given. Only drama_name is
        // defaulted, to "" when null.
        onEvent(
            "drama_drag_progress", mapOf(
                //短剧名字
                "drama_name" to (drama_name ?: ""),
                //短剧id
                "cid" to cid,
                //集id
                "vid" to vid,
                //拖动前的播放位置
                "progress_start" to progress_start,
                //拖动后的播放位置
                "progress_end" to progress_end,
                //视频已观看时长
                "drama_time" to drama_time,
            )
        )
    }

    /**
     * 短剧剧集内进度拖动
     */
    fun logSeekProgressBarDrag(map: MutableMap<String, Any>) {
        // Map form of the same "drama_drag_progress" event, for callers that build their own keys.
        onEvent("drama_drag_progress", map)
    }

    /**
     * 首页渲染
     */
    fun logHomeRendering(map: MutableMap<String, Any>) {
        // Pass-through of the caller's home rendering metrics.
        onEvent("home_rendering", map)
    }

    /**
     * 首页播放拉取
     */
    fun logHomePlayPullCurrent(map: MutableMap<String, Any>) {
        // Pass-through of the caller's map under "home_play_pull_current".
        onEvent("home_play_pull_current", map)
    }

    /**
     * 每日任务-点击
     */
    fun logUserTaskClick(
        taskId: String,
        taskType: String,
        taskName: String,
        taskLevel: String,
        taskBonusAmount: Int,
        disAditionalTask: Boolean,
        pageType: String
    ) {
        // is_additional_task is sent as 1 or 0 rather than as a Boolean. The other fields are
        // non-null and are sent as given.
        onEvent("user_task_click", mapOf(
            "task_id" to taskId,
            "task_type" to taskType,
            "task_name" to taskName,
            "task_level" to taskLevel,
            "task_bonus_amount" to taskBonusAmount,
            "is_additional_task" to if (disAditionalTask) 1 else 0,
            "page_type" to pageType,
        ))
    }

    /**
     * 每日任务-展示
     */
    fun logUserTaskShow(
        taskId: String,
        taskType: String,
        taskName: String,
        taskLevel: String,
        taskBonusAmount: Int,
        disAditionalTask: Boolean,
        pageType: String
    ) {
        // The same keys as logUserTaskClick, with a different event name, so both events can be
        // joined on task_id.
        onEvent("user_task_show", mapOf(
            "task_id" to taskId,
            "task_type" to taskType,
            "task_name" to taskName,
            "task_level" to taskLevel,
            "task_bonus_amount" to taskBonusAmount,
            "is_additional_task" to if (disAditionalTask) 1 else 0,
            "page_type" to pageType,
        ))
    }

    /**
     * 开屏推荐点击
     */
    fun logSplashRecClick(recType: Int, recName: String?, cid: Int) {
        // Only recName is defaulted, to "" when null. The type and cid are sent as given.
        onEvent(
            "open_rec_click", mapOf(
                //  类型
                "rec_type" to recType,
                //  推荐名称
                "rec_name" to (recName ?: ""),
                //  cid
                "cid" to cid,
            )
        )
    }

    /**
     * 开屏推荐展示
     */
    fun logSplashRecShow(recType: Int, recName: String?, cid: Int) {
        // Display counterpart of logSplashRecClick, with identical keys.
        onEvent(
            "open_rec_show", mapOf(
                //  类型
                "rec_type" to recType,
                //  推荐名称
                "rec_name" to (recName ?: ""),
                //  cid
                "cid" to cid,
            )
        )
    }

    /**
     * 点击按钮
     */
    fun logButtonClick(buttonName: String) {
        // Single-key event. The name is non-null and is sent as given.
        onEvent("button_click", mapOf("button_name" to buttonName))
    }

    /**
     * 客户端登录结果
     */
    fun logClientLoginResult(
        map: MutableMap<String, Any>
    ) {
        // The caller's login result map is sent unchanged.
        onEvent("client_login_result", map)
    }

    /**
     * 视频加载失败
     */
    fun logVideoPlayFail(
        map: MutableMap<String, Any>
    ) {
        // The caller's failure map is sent unchanged under "video_play_fail".
        onEvent("video_play_fail", map)
    }

    /**
     * AF数据
     */
    fun logAFDetailInfo(
        type: String,
        mediaSource: String?,
        campaign: String?,
        campaignId: String?,
        afStatus: String?,
        deepLinkValue: String?,
        ext: String?
    ) {
        // Sends the attribution values exactly as received, with "" for null. ext is passed as a
        // raw string and is not parsed here, unlike in the deep link events.
        onEvent(
            "af_info_detail", mapOf(
                "deeplink_media_source" to (mediaSource ?: ""),
                "deeplink_campaign" to (campaign ?: ""),
                "deeplink_campaign_id" to (campaignId ?: ""),
                "af_status" to (afStatus ?: ""),
                "type" to type,
                "deep_link_value" to (deepLinkValue ?: ""),
                "ext" to (ext ?: "")
            )
        )
    }

    /**
     * 视频播放- 视频开始
     */
    fun logPlayVideoStart(
        cid: Int,
        vid: Int,
        isFree: Boolean,
        dramaName: String,
        firstSourcePage: String,
        firstDistribute: String,
        distribute: String?,
        order: String,
        unlockType: String,
        coin: Long,
        bonus: Long,
        tag: String?,
        sourceMaterial: String?,
        episodeDuration: Long,
        speed: Float,
        lang: String?,
        timeLine: Long,
        sourcePage: String?,
        sourceChannel: String?,
        sourceChannelId: Int,
        sourceModuleName: String?,
        sourceModuleId: String?,
        pageType: Int,
        isFirstUnlock: Int, //是否为第一次解锁
        isAutoEnter: Int = 0,  // 是否自动进入播放
        pipType: String = MicoStatDateMgr.PipPlayerType.main_player.value,
    ) {
        // The full "play_videostart" event. speed is sent as its string form, for example 1.5f as
        // "1.5", and sourceChannelId as a string, for example 12 as "12". Nullable strings become
        // "".
        onEvent(
            "play_videostart", mapOf(
                "cid" to cid,
                "vid" to vid,
                "is_free" to isFree,
                "drama_name" to dramaName,
                "first_source_page" to firstSourcePage,
                "first_distribute" to firstDistribute,
                "distribute" to (distribute ?: ""),
                "order" to order,
                "unlock_type" to unlockType,
                "coin" to coin,
                "bonus" to bonus,
                "tag" to (tag ?: ""),
                "source_material" to (sourceMaterial ?: ""),
                "episode_duration" to episodeDuration, // 集时长
                "speed" to speed.toString(),
                "lang" to (lang ?: ""),
                "drama_source_page" to (sourcePage ?: ""),
                "source_channel" to (sourceChannel ?: ""),
                "source_channel_id" to sourceChannelId.toString(),
                "source_module_name" to (sourceModuleName ?: ""),
                "source_module_id" to (sourceModuleId ?: ""),
                "is_first_unlock" to isFirstUnlock,
                "is_auto_enter" to isAutoEnter,
                "pip_type" to pipType,
            )
        )
    }

    /**
     * 视频播放- 视频开始
     */
    fun logPlayVideoStart(
        drama_source_page: String?,
        cid: Int,
        vid: Int,
        dramaName: String,
        episodeDuration: Long,
        tag: String?,
        sourceMaterial: String?,
        isAutoEnter: Int = 0,  // 是否自动进入播放
        pipType: String = MicoStatDateMgr.PipPlayerType.main_player.value,
    ) {
        // Short "play_videostart" form. A null drama_source_page is sent as "shorts_outside", not
        // as "" like in the full overload.
        onEvent(
            "play_videostart", mapOf(
                "cid" to cid,
                "vid" to vid,
                "drama_name" to dramaName,
                "episode_duration" to episodeDuration, // 集时长
                "drama_source_page" to (drama_source_page ?: "shorts_outside"),

                "tag" to (tag ?: ""),
                "source_material" to (sourceMaterial ?: ""),
                "is_auto_enter" to isAutoEnter,
                "pip_type" to pipType,
            )
        )
    }

    /**
     * 视频播放- 视频结束
     */
    fun logPlayVideoEnd(
        drama_source_page: String?,
        cid: Int,
        vid: Int,
        dramaName: String,
        episodeDuration: Long,
        viewRealDuration: Long,
        tag: String?,
        leaveType: String?,

        isAutoEnter: Int = 0,  // 是否自动进入播放
        pipType: String = MicoStatDateMgr.PipPlayerType.main_player.value,
    ) {
        // Short "play_videoend" form, with the same "shorts_outside" default for a null source
        // page. It adds the real viewing time and the leave type.
        onEvent(
            "play_videoend", mapOf(
                "cid" to cid,
                "vid" to vid,
                "drama_name" to dramaName,
                "episode_duration" to episodeDuration, // 集时长
                "drama_source_page" to (drama_source_page ?: "shorts_outside"),
                "view_real_duration" to viewRealDuration, // 真实观看时长

                "tag" to (tag ?: ""),
                "leave_type" to (leaveType ?: ""),
                "is_auto_enter" to isAutoEnter,
                "pip_type" to pipType,
            )
        )
    }

    /**
     * 视频播放- 视频结束
     */
    fun logPlayVideoEnd(
        cid: Int,
        vid: Int,
        isFree: Boolean,
        dramaName: String,
        isEnd: Boolean,
        firstSourcePage: String,
        firstDistribute: String,
        distribute: String?,
        order: String,
        unlockType: String,
        coin: Long,
        bonus: Long,
        tag: String?,
        episodeDuration: Long,
        viewDuration: Long,
        pageType: Int,
        speed: Float,
        lang: String?,
        viewRealDuration: Long,
        sourcePage: String?,
        sourceChannel: String?,
        sourceChannelId: Int,
        sourceModuleName: String?,
        sourceModuleId: String?,
        sourceLocation: String?,
        leaveType: String?,
        isFirstUnlock: Int,

        isAutoEnter: Int = 0,  // 是否自动进入播放
        pipType: String = MicoStatDateMgr.PipPlayerType.main_player.value,
    ) {
        // Full "play_videoend" event. Booleans such as is_free and is_end are sent as Booleans,
        // while speed and sourceChannelId are converted to strings.
        onEvent(
            "play_videoend", mapOf(
                "cid" to cid,
                "vid" to vid,
                "is_free" to isFree,
                "drama_name" to dramaName,
                "is_end" to isEnd,
                "first_source_page" to firstSourcePage,
                "first_distribute" to firstDistribute,
                "distribute" to (distribute ?: ""),
                "order" to order,
                "unlock_type" to unlockType,
                "coin" to coin,
                "bonus" to bonus,
                "tag" to (tag ?: ""),
                "episode_duration" to episodeDuration, // 集时长
                "speed" to speed.toString(),
                "lang" to (lang ?: ""),
                "view_real_duration" to viewRealDuration,// 真实观看时长
                "drama_source_page" to (sourcePage ?: ""),
                "source_channel" to (sourceChannel ?: ""),
                "source_channel_id" to sourceChannelId.toString(),
                "source_module_name" to (sourceModuleName ?: ""),
                "source_module_id" to (sourceModuleId ?: ""),
                "source_location" to (sourceLocation ?: ""),
                "leave_type" to (leaveType ?: ""),
                "is_first_unlock" to isFirstUnlock,
                "is_auto_enter" to isAutoEnter,
                "pip_type" to pipType,
            )
        )
    }

    /**
     * 视频离开
     */
    fun logPlayLeave(
        leaveType: String,
        cid: Int,
        vid: Int,
        dramaName: String,
        sourcePage: String?,
        firstSourcePage: String?,
        sourceChannel: String?,
        sourceChannelId: Int,
        sourceModuleName: String?,
        sourceModuleId: String?,
        viewRealDuration: Long,
        episodeDuration: Long,
        viewDuration: Long,
    ) {
        // leaveType and dramaName are required, and the nullable page and source fields fall back
        // to "". The three durations are sent as given.
        onEvent(
            "play_leave", mapOf(
                "leave_type" to leaveType,
                "cid" to cid,
                "vid" to vid,
                "drama_name" to dramaName,
                "drama_source_page" to (sourcePage ?: ""),
                "first_source_page" to (firstSourcePage ?: ""),
                "source_channel" to (sourceChannel ?: ""),
                "source_channel_id" to sourceChannelId.toString(),
                "source_module_name" to (sourceModuleName ?: ""),
                "source_module_id" to (sourceModuleId ?: ""),
                "view_real_duration" to viewRealDuration,// 真实观看时长
                "episode_duration" to episodeDuration, // 集时长
                "view_duration" to viewDuration, //观看时长
            )
        )
    }

    /**
     * 视频响应
     */
    fun logPlayRequestResult(
        result: String?,
        error: String?,
        vid: Int,
        cid: Int,
        dramaName: String?,
        sourcePage: String?,
        sourceChannel: String?,
        sourceChannelId: Int,
        sourceModuleName: String?,
        sourceModuleId: String?,
        time: Long,
        isAutoEnter: Int = 0,  // 是否自动进入播放
        pipType: String = MicoStatDateMgr.PipPlayerType.main_player.value,
    ) {
        // The request outcome and load time. result and error default to "", and sourceChannelId
        // is sent as a string.
        onEvent(
            "play_respond", mapOf(
                "result" to (result ?: ""),
                "error" to (error ?: ""),
                "cid" to cid,
                "vid" to vid,
                "drama_name" to (dramaName ?: ""),
                "drama_source_page" to (sourcePage ?: ""),
                "source_channel" to (sourceChannel ?: ""),
                "source_channel_id" to sourceChannelId.toString(),
                "source_module_name" to (sourceModuleName ?: ""),
                "source_module_id" to (sourceModuleId ?: ""),
                "load_time" to time,
                "is_auto_enter" to isAutoEnter,
                "pip_type" to pipType,
            )
        )
    }

    /**
     * 视频播放6秒
     */
    fun logPlay6Seconds(
        cid: Int,
        vid: Int,
        isFree: Boolean,
        dramaName: String,
        episodeDuration: Long,
        speed: Float,
        lang: String?,
        sourcePage: String?,
        sourceChannel: String?,
        sourceChannelId: Int,
        sourceModuleName: String?,
        sourceModuleId: String?,
        firstSourcePage: String,
        firstDistribute: String,
        distribute: String?,
        order: String,
        unlockType: String,
        coin: Long,
        bonus: Long,
        tag: String?,

        isAutoEnter: Int = 0,  // 是否自动进入播放
        pipType: String = MicoStatDateMgr.PipPlayerType.main_player.value,
    ) {
        // Full "play_6s" event, with the same value shapes as the full start and end events: speed
        // and the channel id become strings, and nullable strings become "".
        onEvent(
            "play_6s", mapOf(
                "cid" to cid,
                "vid" to vid,
                "drama_name" to dramaName,
                "is_free" to isFree,
                "episode_duration" to episodeDuration,// 本集时长
                "speed" to speed.toString(),
                "lang" to (lang ?: ""),
                "drama_source_page" to (sourcePage ?: ""),
                "source_channel" to (sourceChannel ?: ""),
                "source_channel_id" to sourceChannelId.toString(),
                "source_module_name" to (sourceModuleName ?: ""),
                "source_module_id" to (sourceModuleId ?: ""),

                "first_source_page" to (firstSourcePage),
                "first_distribute" to (firstDistribute),
                "distribute" to (distribute ?: ""),
                "order" to order,
                "unlock_type" to unlockType,
                "coin" to coin,
                "bonus" to bonus,
                "tag" to (tag ?: ""),
                "is_auto_enter" to isAutoEnter,
                "pip_type" to pipType,
            )
        )
    }

    /**
     * 视频播放6秒
     */
    fun logPlay6Seconds(
        drama_source_page: String?,
        cid: Int,
        vid: Int,
        dramaName: String,
        episodeDuration: Long,
        tag: String?,

        isAutoEnter: Int = 0,  // 是否自动进入播放
        pipType: String = MicoStatDateMgr.PipPlayerType.main_player.value,
    ) {
        // Short "play_6s" form, where a null source page defaults to "shorts_outside".
        onEvent(
            "play_6s", mapOf(
                "cid" to cid,
                "vid" to vid,
                "drama_name" to dramaName,
                "episode_duration" to episodeDuration,// 本集时长
                "drama_source_page" to (drama_source_page ?: "shorts_outside"),

                "tag" to (tag ?: ""),
                "is_auto_enter" to isAutoEnter,
                "pip_type" to pipType,
            )
        )
    }

    /**
     * 短剧点击
     */
    @JvmOverloads
    fun logDramaClick(
        cid: Int,
        dramaName: String?,
        sourcePage: String?,
        sourceChannel: String?,
        sourceChannelId: String?,
        sourceModule: String?,
        sourceModuleId: String?,
        sourceLocation: String?,

        shortType: String = "",
        vid: Int = 0,
        mid: Int = 0,
        shortJoin: String = "",
    ) {
        // A mutable map filled in a fixed order. Nullable source fields become "", and the
        // optional short, vid and mid values keep their defaults unless given.
        val maps = mutableMapOf<String, Any>()
        maps["cid"] = cid
        maps["drama_source_page"] = sourcePage ?: ""

        maps["source_channel"] = sourceChannel ?: ""
        maps["source_channel_id"] = sourceChannelId ?: ""
        maps["source_module"] = sourceModule ?: ""
        maps["source_module_id"] = sourceModuleId ?: ""
        maps["source_location"] = sourceLocation ?: ""

        maps["short_type"] = shortType
        maps["vid"] = vid
        maps["mid"] = mid
        //短剧名
        maps["drama_name"] = dramaName ?: ""
        maps["short_join"] = shortJoin
        // cover_attributes is always "routine" in this version. logDramaClickV2 lets the caller
        // choose the value.
        maps["cover_attributes"] = "routine"
        onEvent("drama_click", maps)
    }

    /**
     * 短剧点击事件(首页)
     */
    fun logDramaClickHome(
        cid: Int,
        dramaName: String?,
        sourcePage: String?,

        sourceModule: String?,
        sourceModuleId: String?,
        sourceLocation: String?,
    ) {
        // Looks up the selected home tab to supply the source channel name and id. The index must
        // be a valid position in the tab list, or the list lookup throws.
        val index = HomeModule.getInstance().CurHomeTabSelectIndex
        val homeData = HomeModule.getInstance().resHomeTabTypeList
        var sourceChannel: String? = ""
        var sourceChannelId = ""

        // With no tab data, or an empty list, both channel values stay "" and are sent that way.
        if (null != homeData && null != homeData.data && homeData.data.isNotEmpty()) {
            val info = homeData.data[index]
            sourceChannel = info.column_type_name//模块名称
            sourceChannelId = info.column_type_id.toString()//模块id
        }
        // Only the eight leading arguments are passed, so the short type, vid, mid and short join
        // keep the defaults of logDramaClick.
        logDramaClick(
            cid,
            dramaName,
            sourcePage,
            sourceChannel,
            sourceChannelId,
            sourceModule,
            sourceModuleId,
            sourceLocation
        )
    }

    /**
     * 短剧点击事件(首页)
     */
    fun logDramaClickHomeV2(
        cid: Int,
        dramaName: String?,
        sourcePage: String?,

        sourceModule: String?,
        sourceModuleId: String?,
        sourceLocation: String?,
        coverAttributes: String? = "routine",
    ) {
        // The same home-tab lookup as logDramaClickHome, with the same requirement that the
        // selected index is inside the list.
        val index = HomeModule.getInstance().CurHomeTabSelectIndex
        val homeData = HomeModule.getInstance().resHomeTabTypeList
        var sourceChannel: String? = ""
        var sourceChannelId = ""

        if (null != homeData && null != homeData.data && homeData.data.isNotEmpty()) {
            val info = homeData.data[index]
            sourceChannel = info.column_type_name//模块名称
            sourceChannelId = info.column_type_id.toString()//模块id
        }
        // The named coverAttributes argument reaches the V2 click event. A null value is turned
        // into "routine" there.
        logDramaClickV2(
            cid,
            dramaName,
            sourcePage,
            sourceChannel,
            sourceChannelId,
            sourceModule,
            sourceModuleId,
            sourceLocation,
            coverAttributes = coverAttributes
        )
    }

    /**
     * 短剧点击
     */
    @JvmOverloads
    fun logDramaClickV2(
        cid: Int,
        dramaName: String?,
        sourcePage: String?,
        sourceChannel: String?,
        sourceChannelId: String?,
        sourceModule: String?,
        sourceModuleId: String?,
        sourceLocation: String?,

        shortType: String = "",
        vid: Int = 0,
        mid: Int = 0,
        shortJoin: String = "",
        coverAttributes: String? = "routine",
        coverType: String? = "static_image ",
    ) {
        // The same key layout as logDramaClick, plus a caller-chosen cover_attributes and a
        // cover_type key.
        val maps = mutableMapOf<String, Any>()
        maps["cid"] = cid
        maps["drama_source_page"] = sourcePage ?: ""

        maps["source_channel"] = sourceChannel ?: ""
        maps["source_channel_id"] = sourceChannelId ?: ""
        maps["source_module"] = sourceModule ?: ""
        maps["source_module_id"] = sourceModuleId ?: ""
        maps["source_location"] = sourceLocation ?: ""

        maps["short_type"] = shortType
        maps["vid"] = vid
        maps["mid"] = mid
        //短剧名
        maps["drama_name"] = dramaName ?: ""
        maps["short_join"] = shortJoin
        // Null values are replaced with the same literals the parameter defaults use, so leaving
        // the argument out and passing null give the same event.
        maps["cover_attributes"] = coverAttributes ?: "routine"
        maps["cover_type"] = coverType ?: "static_image "
        onEvent("drama_click", maps)
    }

    /**
     * 商店页面 展示
     */
    private fun logTradeStorePageShow(
        source: String?,
        showType: String?,
        popupType: String?,
        popupAction: String?,
        productLine: String?,
        productType: String?,
        subsType: String?,
        amount: Float?,
        coin: Int?,
        bonus: Int?,
        gid: Int?,
        pname: String?,
        sku: String?,
        otherSubScene: String?,
        dramaName: String?,
        cid: Int,
        vid: Int,
        planId: Int?,
        planType: String?,
        paymentMethod: String,
        ifTurbolink: Boolean,
    ) {
        // Builder without source channel or module keys. product_line falls back to a matching
        // popupType literal when the product line is missing.
        onEvent(
            "trade_store_page_show", mapOf(
                //  订单来源页面
                "source" to (source ?: ""),
                //  商业化展示形式
                "show_type" to (showType ?: ""),
                //  商业化弹窗类型
                "pop_up_type" to (popupType ?: ""),
                //  商业化弹窗动作
                "pop_up_action" to (popupAction ?: ""),
                //  商品类型，为空时按弹窗类型补全
                "product_line" to if (!productLine.isNullOrEmpty()) {
                    // Example: a null or empty productLine with popupType
                    // "high_value_paid_limited_discount" sends that same string as product_line.
                    // Any other popupType sends "".
                    productLine
                } else if (popupType == "high_value_paid_limited_discount") {
                    "high_value_paid_limited_discount"
                } else if (popupType == "high_value_transfer_startup_discount") {
                    "high_value_transfer_startup_discount"
                } else {
                    ""
                },
                //  商品类别
                "product_type" to (productType ?: ""),
                //  订阅类型
                "subs_type" to (subsType ?: ""),
                //  商品价格
                "amount" to (amount ?: 0),
                //  商品金币数
                "coin" to (coin ?: 0),
                //  商品赠币数
                "bonus" to (bonus ?: 0),
                "gid" to (gid ?: 0),
                //  plan name
                "pname" to (pname ?: ""),
                //  sku
                "sku" to (sku ?: ""),
                //  other_sub_scene
                "other_sub_scene" to (otherSubScene ?: ""),
                //  短剧名字。
                "drama_name" to (dramaName ?: ""),
                //  短剧 ID
                "cid" to cid,
                //  剧集ID
                "vid" to vid,

                "payment_method" to paymentMethod,

                "plan_id" to (planId ?: 0),
                "plan_type" to (planType ?: ""),

                "if_turbolink" to (if (ifTurbolink) 1 else 0),
            )
        )
    }

    /**
     * 商店页面 展示
     */
    private fun logTradeStorePageShow(
        source: String?,
        showType: String?,
        popupType: String?,
        popupAction: String?,
        productLine: String?,
        productType: String?,
        subsType: String?,
        amount: Float?,
        coin: Int?,
        bonus: Int?,
        gid: Int?,
        pname: String?,
        sku: String?,
        otherSubScene: String?,
        dramaName: String?,
        cid: Int,
        vid: Int,
        sourceChannel: String?,
        sourceChannelId: String?,
        sourceModule: String?,
        sourceModuleId: String?,
        dramaSourcePage: String?,
        planId: Int?,
        planType: String?,
        paymentMethod: String,
        ifTurbolink: Boolean,
    ) {

        // The fuller "trade_store_page_show" builder that every public show method reaches. It
        // sends the source channel and module fields and the drama source page, each as "" when
        // null, and keeps the same product_line fallback.
        onEvent(
            "trade_store_page_show", mapOf(
                //  订单来源页面
                "source" to (source ?: ""),
                //  商业化展示形式
                "show_type" to (showType ?: ""),
                //  商业化弹窗类型
                "pop_up_type" to (popupType ?: ""),
                //  商业化弹窗动作
                "pop_up_action" to (popupAction ?: ""),
                //  商品类型，为空时按弹窗类型补全
                "product_line" to if (!productLine.isNullOrEmpty()) {
                    productLine
                } else if (popupType == "high_value_paid_limited_discount") {
                    "high_value_paid_limited_discount"
                } else if (popupType == "high_value_transfer_startup_discount") {
                    "high_value_transfer_startup_discount"
                } else {
                    ""
                },
                //  商品类别
                "product_type" to (productType ?: ""),
                //  订阅类型
                "subs_type" to (subsType ?: ""),
                //  商品价格
                "amount" to (amount ?: 0),
                //  商品金币数
                "coin" to (coin ?: 0),
                //  商品赠币数
                "bonus" to (bonus ?: 0),
                "gid" to (gid ?: 0),
                //  plan name
                "pname" to (pname ?: ""),
                //  sku
                "sku" to (sku ?: ""),
                //  other_sub_scene
                "other_sub_scene" to (otherSubScene ?: ""),
                //  短剧名字。
                "drama_name" to (dramaName ?: ""),
                //  短剧 ID
                "cid" to cid,
                //  剧集ID
                "vid" to vid,

                "source_channel" to (sourceChannel ?: ""),
                "source_channel_id" to (sourceChannelId ?: ""),
                "source_module" to (sourceModule ?: ""),
                "source_module_id" to (sourceModuleId ?: ""),
                "drama_source_page" to (dramaSourcePage ?: ""),

                "payment_method" to paymentMethod,

                "plan_id" to (planId ?: 0),
                "plan_type" to (planType ?: ""),

                "if_turbolink" to (if (ifTurbolink) 1 else 0),
            )
        )
    }

    /**
     * 短剧展示(首页)
     */
    fun logDramaShowHome(
        cid: Int,
        dramaName: String?,
        sourcePage: String?,

        sourceChannel: String?,
        sourceModule: String?,
        sourceModuleId: String?,
        sourceLocation: String?,
    ) {
        // The channel name and id come from the selected home tab when tab data exists. The index
        // has to be inside the tab list.
        val index = HomeModule.getInstance().CurHomeTabSelectIndex
        val homeData = HomeModule.getInstance().resHomeTabTypeList
        var newSourceChannel: String? = ""
        var sourceChannelId = ""

        if (null != homeData && null != homeData.data && homeData.data.isNotEmpty()) {
            val info = homeData.data[index]
            newSourceChannel = info.column_type_name//模块名称
            sourceChannelId = info.column_type_id.toString()//模块id
        }

        // When the tab lookup gave neither a name nor an id, the caller's sourceChannel is used,
        // and the channel id stays "".
        if (newSourceChannel.isNullOrEmpty() && sourceChannelId.isEmpty()) {
            newSourceChannel = sourceChannel

        }

        // Forwards to logDramaShow with eight arguments, so the short type, vid, mid and cover
        // type keep their defaults.
        logDramaShow(
            cid,
            dramaName,
            sourcePage,
            newSourceChannel,
            sourceChannelId,
            sourceModule,
            sourceModuleId,
            sourceLocation
        )
    }

    /**
     * 短剧展示(首页)
     */
    fun logDramaShowHomeV2(
        cid: Int,
        dramaName: String?,
        sourcePage: String?,

        sourceChannel: String?,
        sourceModule: String?,
        sourceModuleId: String?,
        sourceLocation: String?,
        coverAttributes: String = "routine",
    ) {
        // The same tab lookup and caller-channel fallback as logDramaShowHome. It adds a cover
        // attribute for the V2 show event.
        val index = HomeModule.getInstance().CurHomeTabSelectIndex
        val homeData = HomeModule.getInstance().resHomeTabTypeList
        var newSourceChannel: String? = ""
        var sourceChannelId = ""

        if (null != homeData && null != homeData.data && homeData.data.isNotEmpty()) {
            val info = homeData.data[index]
            newSourceChannel = info.column_type_name//模块名称
            sourceChannelId = info.column_type_id.toString()//模块id
        }

        // The caller's channel is used only when the tab lookup supplied neither value.
        if (newSourceChannel.isNullOrEmpty() && sourceChannelId.isEmpty()) {
            newSourceChannel = sourceChannel

        }

        // coverAttributes is passed by name because the parameters before it in logDramaShowV2
        // keep their defaults.
        logDramaShowV2(
            cid,
            dramaName,
            sourcePage,
            newSourceChannel,
            sourceChannelId,
            sourceModule,
            sourceModuleId,
            sourceLocation,
            coverAttributes = coverAttributes
        )
    }


    /**
     * 短剧展示
     */
    @JvmOverloads
    fun logDramaShow(
        cid: Int,
        dramaName: String?,
        sourcePage: String?,
        sourceChannel: String?,
        sourceChannelId: String?,
        sourceModule: String?,
        sourceModuleId: String?,
        sourceLocation: String?,

        shortType: String = "",
        vid: Int = 0,
        mid: Int = 0,
        coverType: String? = "static_image ",
    ) {
        // Builds "drama_show" with the same fields as the click event except short_join.
        // cover_attributes is fixed to "routine" below.
        val maps = mutableMapOf<String, Any>()
        maps["cid"] = cid
        maps["drama_source_page"] = sourcePage ?: ""

        maps["source_channel"] = sourceChannel ?: ""
        maps["source_channel_id"] = sourceChannelId ?: ""
        maps["source_module"] = sourceModule ?: ""
        maps["source_module_id"] = sourceModuleId ?: ""
        maps["source_location"] = sourceLocation ?: ""

        maps["short_type"] = shortType
        maps["vid"] = vid
        maps["mid"] = mid
        //短剧名
        maps["drama_name"] = dramaName ?: ""
        // This version has no cover attribute parameter. Callers that need another value must use
        // logDramaShowV2.
        maps["cover_attributes"] = "routine"
        maps["cover_type"] = coverType ?: "static_image "
        onEvent("drama_show", maps)
    }

    /**
     * 短剧展示
     */
    @JvmOverloads
    fun logDramaShowV2(
        cid: Int,
        dramaName: String?,
        sourcePage: String?,
        sourceChannel: String?,
        sourceChannelId: String?,
        sourceModule: String?,
        sourceModuleId: String?,
        sourceLocation: String?,

        shortType: String = "",
        vid: Int = 0,
        mid: Int = 0,
        coverAttributes: String? = "routine",
        coverType: String? = "static_image ",
    ) {
        // The same map as logDramaShow, but cover_attributes comes from the caller and a null
        // becomes "routine".
        val maps = mutableMapOf<String, Any>()
        maps["cid"] = cid
        maps["drama_source_page"] = sourcePage ?: ""

        maps["source_channel"] = sourceChannel ?: ""
        maps["source_channel_id"] = sourceChannelId ?: ""
        maps["source_module"] = sourceModule ?: ""
        maps["source_module_id"] = sourceModuleId ?: ""
        maps["source_location"] = sourceLocation ?: ""

        maps["short_type"] = shortType
        maps["vid"] = vid
        maps["mid"] = mid
        //短剧名
        maps["drama_name"] = dramaName ?: ""
        maps["cover_attributes"] = coverAttributes ?: "routine"
        maps["cover_type"] = coverType ?: "static_image "
        onEvent("drama_show", maps)
    }

    /**
     * 收藏、点赞、预约按钮点击
     */
    fun logCollectLikeReserveClick(
        button_type: String?, drama_name: String?, cid: Int,
        source_page: String?
    ) {
        // The event key is "video_status", even though the method reports collect, like and
        // reserve clicks.
        val map = mutableMapOf<String, Any>()
        map["button_type"] = button_type ?: ""
        map["drama_name"] = drama_name ?: ""
        map["cid"] = cid
        map["source_page"] = source_page ?: ""
        onEvent("video_status", map)
    }

    /**
     * 活动入口点击
     */
    fun postActiveEntryClick(activeName: String?, sourcePosition: String?) {
        // Both properties are defaulted to "" so the entry click always has the same two keys.
        val map = mutableMapOf<String, Any>()
        map["active_name"] = activeName ?: ""
        map["source_position"] = sourcePosition ?: ""
        onEvent("active_entry_click", map)
    }

    /**
     * 活动入口展示
     */
    fun postActiveEntryShow(activeName: String?, sourcePosition: String?) {
        // The display counterpart of postActiveEntryClick, with identical keys.
        val map = mutableMapOf<String, Any>()
        map["active_name"] = activeName ?: ""
        map["source_position"] = sourcePosition ?: ""
        onEvent("active_entry_show", map)
    }

    /**
     * 活动页面
     */
    fun postActivePage(action: String?, activeName: String?, sourcePosition: String?, viewDuration: Long?) {
        // view_duration is left out only when the value is exactly 0.
        val map = mutableMapOf<String, Any>()
        map["action"] = action ?: ""
        map["active_name"] = activeName ?: ""
        map["source_position"] = sourcePosition ?: ""
        // 时长为0时不上报
        if (viewDuration == null || viewDuration != 0L) {
            // Examples: null sends 0 through the elvis operator, 0 sends no view_duration key, and
            // 1500 sends 1500.
            map["view_duration"] = viewDuration ?: 0L
        }
        onEvent("active_page", map)
    }

    /**
     * 页面展示
     */
    fun postPageShow(sourcePage: String?, sourceChannel: String?) {
        // The basic page view, which always reports is_loaded as false.
        val map = mutableMapOf<String, Any>()
        map["source_page"] = sourcePage ?: ""
        map["source_channel"] = sourceChannel ?: ""
        map["is_loaded"] = false
        onEvent("page_show", map)
    }

    /**
     * 页面展示
     */
    fun postPageShow(sourcePage: String?, sourceChannel: String?, isLoaded: Boolean?) {
        val map = mutableMapOf<String, Any>()
        map["source_page"] = sourcePage ?: ""
        map["source_channel"] = sourceChannel ?: ""
        // Comparing with true turns a null isLoaded into false.
        map["is_loaded"] = isLoaded == true
        onEvent("page_show", map)
    }

    /**
     * 页面展示
     */
    fun postPageShow(sourcePage: String?, sourceChannel: String?, isLoaded: Boolean?, loadTime: Long?) {
        // A null loadTime is sent as 0L, so the key is always present in this overload.
        val map = mutableMapOf<String, Any>()
        map["source_page"] = sourcePage ?: ""
        map["source_channel"] = sourceChannel ?: ""
        map["is_loaded"] = isLoaded == true
        map["load_time"] = loadTime ?: 0L
        onEvent("page_show", map)
    }

    /**
     * 页面展示
     */
    fun postPageShow(
        sourcePage: String?,
        sourceChannel: String?,
        sourceChannelId: Int?,
        isLoaded: Boolean?,
        loadTime: Long?
    ) {
        // The only page_show overload with source_channel_id, which is an Int that defaults to 0.
        // Keep the key set in step with the other overloads wherever events are joined.
        val map = mutableMapOf<String, Any>()
        map["source_page"] = sourcePage ?: ""
        map["source_channel"] = sourceChannel ?: ""
        map["source_channel_id"] = sourceChannelId ?: 0
        map["is_loaded"] = isLoaded == true
        map["load_time"] = loadTime ?: 0L
        onEvent("page_show", map)
    }

    /**
     * Must run with the Application before events are expected to be sent. It sets the library
     * logger first, then initializes the event service and the APM service with the same upload
     * config and base URL.
     */
    fun init(application: Application) {
        // Every logger method is empty and format returns "", so the stat library's own log output
        // is dropped. App-side logging of events happens in onEvent through AppLog.
        PolarisStatLogHelper.setLogger(object : PolarisStatLogger {
            override fun d(tag: String?, msg: String?, vararg args: Any?) {
            }

            override fun e(tag: String?, msg: String?, vararg args: Any?) {
            }

            override fun f(tag: String?, msg: String?, vararg args: Any?) {
            }

            override fun format(level: Int, log: String?): String {
                return ""
            }

            override fun i(tag: String?, msg: String?, vararg args: Any?) {
            }

            override fun v(tag: String?, msg: String?, vararg args: Any?) {
            }
        })

        // HelpUtils decides between the config with the explicit values 2L and 2000L and the
        // library's default config. Both services below receive the same instance.
        val mPolarisStatUploadConfig = if (HelpUtils.isOpenQuickPolarisUpload()) {
            PolarisStatUploadConfig(2L, 2000L)
        } else {
            PolarisStatUploadConfig()
        }

        // 统计平台的初始化
        PolarisStatService.getInstance().initialize(
            application,
            APP_KEY,
            NetConfig.GetBaseUrl(),
            object : PolarisStatInitCallback {
                override fun onSuccess(uuid: String?) {
                }
            }, mPolarisStatUploadConfig
        )

        // The APM service uses the BIZ_APM key, not APP_KEY, so its data is registered apart from
        // the event stream.
        PolarisApmService.getInstance().initialize(
            application,
            BIZ_APM,
            NetConfig.GetBaseUrl(),
            object : PolarisStatInitCallback {
                // This init block runs while the callback object is built, which is before
                // initialize is invoked. The exception handler settings are therefore applied to
                // PolarisApmService before its initialization.
                init {
                    PolarisApmService.getInstance().setAppUncaughtExceptionHandler(1)
                    PolarisApmService.getInstance().setAppAnrExceptionHandler(1)
                }

                override fun onSuccess(uuid: String?) {
                }
            }, mPolarisStatUploadConfig
        )
    }

    @JvmStatic
    @JvmOverloads
    fun onEvent(key: String?, subKeys: Map<String, Any?>? = null) {
        val tag = "MicoStat"
        // Writes the event name and the map's toString to the app log before sending, so a null
        // subKeys shows as "null".
        AppLog.i(tag, "记录埋点: event = " + key + ", subKeys = " + subKeys)
        // The key and property map are handed to PolarisStatService unchanged. No check for a null
        // key or null map is made here.
        PolarisStatService.getInstance().sendEvent(key, subKeys)
    }
}
