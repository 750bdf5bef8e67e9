/*
 * Turns app signals into analytics events: UI clicks and exposures, playback timing, purchase
 * flow, ads, login, deeplinks and launch timing. Each log method fills a key/value payload and
 * passes it to UploadEvent or baseLog, and several also pass it to MicoStatSdkMgr. Multi-step
 * measurements keep their state in the shared Opt fields or timestamps of the single instance, so
 * calls must come in order: a start or mark call first, then the end call that computes durations
 * and emits the event. Many payloads also read context from the TheaterModule, HomeModule and
 * AccountModule singletons when the event is built.
 */
package com.evnora.playlet.mgr;

import android.content.Context;
import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;
import android.icu.util.TimeZone;

import com.aliyun.player.bean.ErrorInfo;
import com.appsflyer.deeplink.DeepLink;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.evnora.playlet.api.response.ResHomeTabTypeList;
import com.evnora.playlet.api.response.ResOrderList;
import com.evnora.playlet.api.response.ResTheaterDetailNew;
import com.evnora.playlet.api.response.ResUserBase;
import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.config.ChannelConfig;
import com.evnora.playlet.ext.PolarisExtKt;
import com.evnora.playlet.model.RECHARGE_PAGE;
import com.evnora.playlet.model.TDAppDurationOpt;
import com.evnora.playlet.model.TDLoginResultOpt;
import com.evnora.playlet.model.TDPaymentInvokeOpt;
import com.evnora.playlet.model.TDPlayPullCurrentOpt;
import com.evnora.playlet.model.TDRechargeResultOpt;
import com.evnora.playlet.model.TDRefreshLogOpt;
import com.evnora.playlet.model.TDRenderLogOpt;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.HomeModule;
import com.evnora.playlet.module.TheaterModule;
import com.evnora.playlet.module.VersionModule;
import com.evnora.playlet.util.CompetitorDetector;
import com.evnora.playlet.util.EventAnalyticsUtils;
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.util.LogX;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every caller reaches one shared instance through getInstance, so the timers, Opt objects and
 * popup page fields below carry state between calls made from different screens.
 */
public class TDAnalyticsMgr {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static TDAnalyticsMgr instance;
    /**
     * Armed by SetHomeRequest and cleared by LogHomeRequest, so one home request produces at most
     * one home_request event.
     */
    public boolean can_log__home_request = false;
    /**
     * Epoch milliseconds set by SetHomeRequest; LogHomeRequest resets it to 0, and 0 means no
     * request is being timed.
     */
    public long home_request_start_time;
    /**
     * Epoch milliseconds written by StartVideoStutter; EndVideoStutter subtracts it from the
     * current time to get the stall length.
     */
    public long video_stutter_start_time;

    /**
     * Built on first use by GetGson and then reused by every MapToJsonObject call.
     */
    private Gson mGson = null;

    /**
     * Launch-timing accumulator. Each markAppDuration* method records a timestamp on it, and
     * decreaseRenderViewCount turns those timestamps into durations when the first screen finishes
     * rendering.
     */
    public TDAppDurationOpt appDurationOpt;
    /**
     * Null until StartHomeRender creates it, and set back to null by reset; while it is non-null,
     * further StartHomeRender calls keep the first start.
     */
    public TDRenderLogOpt renderLogOpt;
    /**
     * Created on first StartHomeRefresh and then reused; UpdateHomeRefresh does nothing while it
     * is null.
     */
    public TDRefreshLogOpt refreshLogOpt;
    /**
     * Source page reported by the sign-in, popup show, popup click and login-timing events.
     * Callers set it before those events fire, because the reported value is whatever it holds at
     * that moment.
     */
    public TDPopupPageType tdPopupPageType = TDPopupPageType.Home; //弹窗所在页面，默认是Home
    /**
     * Its enum name becomes key_open_type in log_event_first_open, so it must be set before that
     * call to report anything other than Organic.
     */
    public AppStartType key_open_type = AppStartType.Organic;
    /**
     * Purchase-result context collected across update_rechargeResultOpt,
     * update_recharge_result_module(2) and log_event_recharge_result; ClearTDRechargeResultOpt
     * drops it between purchases.
     */
    public TDRechargeResultOpt rechargeResultOpt;
    /**
     * Reused across plays; StartPlayPullCurrent overwrites its drama and source fields for each
     * new play.
     */
    public TDPlayPullCurrentOpt playPullCurrentOpt;
    /**
     * Created by StartLoginResultCurrent; the request-start and request-end methods return early
     * while it is null.
     */
    public TDLoginResultOpt loginResultOpt;
    /**
     * Payment-timing record whose state only advances start, start_dialog, start_pay, end through
     * update_rechargeResultOpt and the three payment_invoke methods.
     */
    private TDPaymentInvokeOpt tdPaymentInvokeOpt;
    /**
     * Saved by log_event_task_click and reused by log_event_finish_task, so a finish event reports
     * the most recently clicked task.
     */
    public String m_key_task_name, m_key_task_type;
    public String starPopUpType;

    /**
     * The method is synchronized so that two threads calling it at the same moment cannot each
     * create and keep a separate instance.
     */
    public static synchronized TDAnalyticsMgr getInstance() {
        if (instance == null) {
            instance = new TDAnalyticsMgr();
        }
        return instance;
    }

    /**
     * Lazily creates the Gson instance.
     */
    private Gson GetGson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

    /**
     * Serialises the map to a JSON string with Gson and parses that string back with org.json. For
     * example, a map holding key_a=1 becomes {"key_a":1}. A JSONException gives null instead of a
     * thrown error, so callers must check for null.
     */
    public JSONObject MapToJsonObject(Map<String, Object> dataMap) {
        try {
            String json = GetGson().toJson(dataMap);
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Call this when the home request starts; LogHomeRequest measures from this timestamp.
     */
    public void SetHomeRequest() {
        can_log__home_request = true;
        home_request_start_time = System.currentTimeMillis();
    }

    public void StartVideoStutter() {
        video_stutter_start_time = System.currentTimeMillis();
    }

    /**
     * Only the first call after SetHomeRequest reports. With a start of 1000 and an end of 1450,
     * elapsedtime is 450 ms. The flag and the start time are then reset, so later calls do nothing
     * until SetHomeRequest runs again.
     */
    public void LogHomeRequest() {
        if (can_log__home_request) {
            long end_time = System.currentTimeMillis();
            // A start time of 0 means nothing is being timed, so no event is sent, but the flag is
            // still cleared below.
            if (home_request_start_time != 0) {
                long elapsedtime = end_time - home_request_start_time;
                log_event_home_request(elapsedtime);
            }
            can_log__home_request = false;
            home_request_start_time = 0;
        }
    }

    /**
     * Sends only key_duration through baseLog; a JSONException is printed and the event is
     * skipped.
     */
    private void log_event_home_request(long duration) {
        try {
            JSONObject json = new JSONObject();
            JSONObject properties = new JSONObject();
            properties.put("key_duration", duration);
            baseLog(TD_EVENT.home_request.name(), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a playback stall only when it lasted at least 3 seconds, timed from the last
     * StartVideoStutter. Any JSONException is rethrown as RuntimeException, unlike the
     * home-request path which only prints it.
     */
    public void EndVideoStutter(int drama_id
            , int can_play_id
            , boolean key_is_dragging
            , int key_video_quality
            , long key_drama_time
            , double key_video_latency
            , double key_google_latency
            , String key_source_page
            , float key_playback_speed
    ) {
        long end_time = System.currentTimeMillis();

        long elapsedtime = end_time - video_stutter_start_time;
        // The limit is 3 * 1000 = 3000 ms: a 2500 ms stall returns here with no event, while a
        // 4200 ms stall is sent with key_duration 4200.
        if (elapsedtime < 3 * 1000) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put("key_duration", elapsedtime);
            properties.put("key_drama_id", drama_id);
            properties.put("key_chapter_id", can_play_id);
            properties.put("key_is_dragging", key_is_dragging);
            properties.put("key_video_quality", key_video_quality);
            properties.put("key_drama_time", key_drama_time);
            // org.json refuses NaN or infinite numbers, so a non-finite latency or playback speed
            // makes put throw, and the catch below turns that into a RuntimeException.
            properties.put("key_video_latency", key_video_latency);
            properties.put("key_google_latency", key_google_latency);
            properties.put("key_source_page", key_source_page);
            properties.put("key_playback_speed", key_playback_speed);

            baseLog(TD_EVENT.video_stutter.name(), properties);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Computes isFirstOpen from HelpUtils.shouldExecuteTodayUTC and, when it is true, records the
     * execution date under the same ad_series_ prefix. setDeeplinkSuperProperties reads
     * isFirstOpen, so this method must run first for the campaign branch there to be considered.
     */
    public void setCommonParams() {
        try {
            JSONObject commonProperties = new JSONObject();
            // 公共参数
            isFirstOpen = HelpUtils.shouldExecuteTodayUTC("ad_series_");
            LogX.d("isFirstOpen", String.valueOf(isFirstOpen));
            // On a first open the ad series defaults to Non_AD; setDeeplinkSuperProperties sets
            // the same key from the campaign when a deeplink has one.
            if (isFirstOpen) {
                commonProperties.put("key_ad_series", "Non_AD");
                HelpUtils.updateExecutionDate("ad_series_");
            }

            // Channel id, name and code come from ChannelConfig on every call, whether or not
            // isFirstOpen is true.
            commonProperties.put("key_client_channel_id", ChannelConfig.getChannelId());
            commonProperties.put("key_client_channel_name", ChannelConfig.getChannelName());
            commonProperties.put("key_client_channel_code", ChannelConfig.getChannelCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setDeviceId(String deviceId) {
        try {
            JSONObject commonProperties = new JSONObject();
            commonProperties.put("key_device_id", deviceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the deeplink held by AppsflyerMgr. Nothing is added when no deeplink is present, and
     * null or empty media source, channel or campaign values are skipped one by one.
     */
    public void setDeeplinkSuperProperties() {
        try {
            JSONObject commonProperties = new JSONObject();
            DeepLink deepLinkObj = AppsflyerMgr.getInstance().deepLinkObj;
            if (deepLinkObj != null) {
                String mediaSource = deepLinkObj.getMediaSource();
                if ( mediaSource != null && !mediaSource.isEmpty()) {
                    commonProperties.put("key_media_source", mediaSource);
                }

                String af_channel = deepLinkObj.getStringValue("af_channel");
                if ( af_channel != null && !af_channel.isEmpty()) {
                    commonProperties.put("key_media_channel", af_channel);
                }

                // The campaign is used as key_ad_series only when isFirstOpen is true, so this
                // depends on setCommonParams having run earlier.
                if (isFirstOpen) {
                    String campaign = deepLinkObj.getCampaign();
                    if ( campaign != null && !campaign.isEmpty()) {
                        commonProperties.put("key_ad_series", campaign);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the user record to super properties. A null resUserBase or null data adds nothing and
     * also skips the MMKV write below.
     */
    public void setUserSuperProperties(ResUserBase resUserBase) {
        try {
            if (resUserBase != null && resUserBase.data != null) {
                JSONObject superProperties = new JSONObject();
                int login_type = resUserBase.data.login_type;
                // Login types 0, 1, 2 and 4 map to Tourist, Facebook, Google and Email; any other
                // value, such as 3, leaves key_user_signin out.
                if (login_type == 0) {
                    superProperties.put("key_user_signin", "Tourist");
                } else if (login_type == 1) {
                    superProperties.put("key_user_signin", "Facebook");
                } else if (login_type == 2) {
                    superProperties.put("key_user_signin", "Google");
                } else if (login_type == 4) {
                    superProperties.put("key_user_signin", "Email");
                }
                // The raw login_type is saved to MMKV under LOGIN_TYPE even when no label matched
                // above.
                MMKV.defaultMMKV().encode("LOGIN_TYPE", resUserBase.data.login_type);

                // GetUserType 0, 4, 2 and 3 map to Non_VIP, MonthlyPass, WeeklyPass and
                // AnnualPass. GetUserType is called once per comparison, and any other value, such
                // as 1, adds no key_user_vip.
                if (resUserBase.GetUserType() == 0) {
                    superProperties.put("key_user_vip", "Non_VIP");
                } else if (resUserBase.GetUserType() == 4) {
                    superProperties.put("key_user_vip", "MonthlyPass");
                } else if (resUserBase.GetUserType() == 2) {
                    superProperties.put("key_user_vip", "WeeklyPass");
                } else if (resUserBase.GetUserType() == 3) {
                    superProperties.put("key_user_vip", "AnnualPass");
                }

                superProperties.put("current_coins", resUserBase.data.coins);
                superProperties.put("current_bonus", resUserBase.data.bouns);
                String ab_test_name = resUserBase.data.ab_test_name;
                // A null A/B field is sent as an empty string, so all three A/B keys are present
                // whenever data is present.
                superProperties.put("key_AB_test", ab_test_name == null ? "" : ab_test_name);
                String ab_module = resUserBase.data.ab_module;
                superProperties.put("key_AB_module", ab_module == null ? "" : ab_module);
                String ab_value = resUserBase.data.ab_value;
                superProperties.put("key_AB_value", ab_value != null ? ab_value : "");
                superProperties.put("key_language", LanguageMgr.getInstance().GetLanguageName());
                // The server flag is turned into a boolean: 1 is true, and any other value,
                // including 0, is false.
                superProperties.put("key_is_new_user", resUserBase.data.is_new_user == 1);

                JSONArray groupIds = new JSONArray();
                List<Integer> groupIdList = new ArrayList<>();
                List<Integer> crowd_ids = resUserBase.data.crowd_ids;
                // The group id array is added only when crowd_ids is non-null and non-empty, so an
                // empty list leaves key_user_group_id out rather than sending [].
                if (crowd_ids != null && !crowd_ids.isEmpty()) {
                    for (int i = 0; i < resUserBase.data.crowd_ids.size(); i++) {
                        groupIds.put(resUserBase.data.crowd_ids.get(i));
                        groupIdList.add(resUserBase.data.crowd_ids.get(i));
                    }
                    superProperties.put("key_user_group_id", groupIds);
                }

                JSONArray groupNames = new JSONArray();
                List<String> groupNameList = new ArrayList<>();
                List<String> crowd_names = resUserBase.data.crowd_names;
                // The group names follow the same rule: null or empty crowd_names leaves
                // key_user_group out.
                if (crowd_names != null && !crowd_names.isEmpty()) {
                    for (int i = 0; i < resUserBase.data.crowd_names.size(); i++) {
                        groupNames.put(resUserBase.data.crowd_names.get(i));
                        groupNameList.add(resUserBase.data.crowd_names.get(i));
                    }
                    superProperties.put("key_user_group", groupNames);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The JSONObject overloads do nothing when the object or the value is null. A JSONException
     * goes to CrashReport instead of being thrown. Unlike the Map String overload, an empty string
     * is still written.
     */
    public static void SafePutParam(JSONObject object, String key, String data) {
        try {
            if (object != null) {
                if (data != null) {
                    object.put(key, data);
                }
            }
        } catch (JSONException e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Integer overload: it also takes a boxed int argument, and null is skipped.
     */
    public static void SafePutParam(JSONObject object, String key, Integer data) {
        try {
            if (object != null) {
                if (data != null) {
                    object.put(key, data);
                }
            }
        } catch (JSONException e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Boolean overload: it takes a primitive boolean by boxing, and a null Boolean leaves the key
     * out.
     */
    public static void SafePutParam(JSONObject object, String key, Boolean data) {
        try {
            if (object != null) {
                if (data != null) {
                    object.put(key, data);
                }
            }
        } catch (JSONException e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Long overload: unlike the other JSONObject overloads, it ignores a JSONException without
     * reporting it.
     */
    public static void SafePutParam(JSONObject object, String key, Long data) {
        try {
            if (object != null) {
                if (data != null) {
                    object.put(key, data);
                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * The Map String overload drops both null and empty strings. For example,
     * logVideoPlayFailDefault's empty key_video_quality never reaches the map.
     */
    public static void SafePutParam(Map<String, Object> dataMap, String key, String data) {
        if (data != null && !data.isEmpty()) {
            dataMap.put(key, data);
        }
    }

    /**
     * Primitive ints passed by callers box into this overload, so they are always written.
     */
    public static void SafePutParam(Map<String, Object> dataMap, String key, Integer data) {
        if (data != null) {
            dataMap.put(key, data);
        }
    }

    /**
     * Primitive longs, such as durations and timestamps, box into this overload.
     */
    public static void SafePutParam(Map<String, Object> dataMap, String key, Long data) {
        if (data != null) {
            dataMap.put(key, data);
        }
    }

    /**
     * Float overload. There is no Boolean overload for maps, so booleans are put into the map
     * directly, as in log_event_end_play_toast.
     */
    public static void SafePutParam(Map<String, Object> dataMap, String key, Float data) {
        if (data != null) {
            dataMap.put(key, data);
        }
    }

    /**
     * Double overload, used for derived values such as ad revenue and ecpm.
     */
    public static void SafePutParam(Map<String, Object> dataMap, String key, Double data) {
        if (data != null) {
            dataMap.put(key, data);
        }
    }

    /**
     * A null product sends nothing. The price is the discount when it parses to more than 0, and
     * the full amount otherwise. Drama fields from the arguments may then be replaced by the
     * theater currently loaded in TheaterModule.
     */
    public void log_event_recharge_show(String key_recharge_page
            , ResOrderList.Product product
            , String key_drama_name
            , String key_drama_id
            , String key_chapter_id) {
        if (product == null) {
            return;
        }
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_recharge_page", key_recharge_page);
        SafePutParam(dataMap, "key_recharge_type", product.gear_type_name);
        SafePutParam(dataMap, "key_recharge_type_id", String.valueOf(product.gear_type));
        SafePutParam(dataMap, "key_country_group", String.valueOf(product.country_group_id));
        // For example, discount_amount "0.99" sends "0.99", while "0" falls to the else branch and
        // sends amount. A null or non-numeric discount throws inside parseDouble, the exception is
        // ignored, and no key_recharge_price is sent.
        try {
            double discount_amount = Double.parseDouble(product.discount_amount);
            if (discount_amount > 0) {
                SafePutParam(dataMap, "key_recharge_price", String.valueOf(product.discount_amount));
            } else {
                SafePutParam(dataMap, "key_recharge_price", String.valueOf(product.amount));
                Double.parseDouble(product.amount);
            }
        } catch (Exception e) {

        }
        SafePutParam(dataMap, "key_goods_id", String.valueOf(product.gear_id));
        SafePutParam(dataMap, "key_goods_name", product.title);
        SafePutParam(dataMap, "key_store_goods_id", product.google_id);
        SafePutParam(dataMap, "key_drama_name", key_drama_name);
        SafePutParam(dataMap, "key_drama_id", key_drama_id);
        SafePutParam(dataMap, "key_chapter_id", key_chapter_id);

        // The override applies only while TheaterModule has a loaded theater detail; otherwise the
        // caller's drama name, id and chapter stay as passed.
        if (TheaterModule.getInstance().resTheaterDetailNew != null
                && TheaterModule.getInstance().resTheaterDetailNew.data != null) {
            int curPlayChapter = TheaterModule.getInstance().curPlayChapter;
            ResTheaterDetailNew.Chapter chapter = TheaterModule.getInstance().getCurChapterVo(curPlayChapter);
            // key_recharge_page must be non-null here because equals is called on it. For any page
            // other than PlayStore while no video is playing, the theater replaces the caller's
            // values only if a video was viewed recently.
            if (!key_recharge_page.equals("PlayStore")
                    && !VersionModule.AppState.equals(VersionModule.APP_STATE.PLAY_VIDEO)) {
                long view_video_time = System.currentTimeMillis() - TheaterModule.getInstance().lassViewVideoTime;
                // 1 * 60 * 60 * 1000 / 2 is 1,800,000 ms, or 30 minutes. A last view 10 minutes
                // ago (600,000 ms) passes, and one 40 minutes ago keeps the caller's values.
                boolean balance = view_video_time < 1 * 60 * 60 * 1000 / 2;
                if (balance) {
                    String theater_name = TheaterModule.getInstance().resTheaterDetailNew.data.theater_name;
                    String theater_id = String.valueOf(TheaterModule.getInstance().resTheaterDetailNew.data.theater_id);
                    SafePutParam(dataMap, "key_drama_name", theater_name);
                    SafePutParam(dataMap, "key_drama_id", theater_id);
                    if (chapter != null) {
                        SafePutParam(dataMap, "key_chapter_id", String.valueOf(chapter.chapter_id));
                    }
                }
            } else {
                String theater_name = TheaterModule.getInstance().resTheaterDetailNew.data.theater_name;
                String theater_id = String.valueOf(TheaterModule.getInstance().resTheaterDetailNew.data.theater_id);
                SafePutParam(dataMap, "key_drama_name", theater_name);
                SafePutParam(dataMap, "key_drama_id", theater_id);
                // The chapter id is replaced only when getCurChapterVo finds a chapter for
                // curPlayChapter; otherwise the caller's key_chapter_id stays.
                if (chapter != null) {
                    SafePutParam(dataMap, "key_chapter_id", String.valueOf(chapter.chapter_id));
                }
            }
        }

        UploadEvent(TD_EVENT.event_recharge_show.name(), dataMap);
    }

    /**
     * The source page comes from tdPopupPageType, so the page that shows the sign-in prompt must
     * set it first.
     */
    public void log_event_signin_click(String type, String key_signin_result) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_signin_type", type);
        SafePutParam(dataMap, "key_signin_result", key_signin_result);

        if (tdPopupPageType != null) {
            SafePutParam(dataMap, "key_source_page", tdPopupPageType.getDisplayName());
        }

        UploadEvent(TD_EVENT.event_signin_click.name(), dataMap);
    }

    public void log_event_end_play_toast(String action, boolean key_is_button, String clickType) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_action", action);
        SafePutParam(dataMap, "key_click_type", clickType);
        // Written directly because the Map overloads have no Boolean version; false is sent too,
        // not omitted.
        dataMap.put("key_is_button", key_is_button);

        UploadEvent(TD_EVENT.event_end_play_toast.name(), dataMap);
    }

    /**
     * key_show_times is a primitive int, so it is always sent through the Integer overload, even
     * when 0.
     */
    public void log_event_play_end_quit(String key_drama_name
            , String key_drama_id
            , String key_video_type
            , String key_material_name
            , String key_material_id
            , String key_chapter_id
            , String key_quit_way
            , int key_show_times
            , String key_progress) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_drama_name", key_drama_name);
        SafePutParam(dataMap, "key_drama_id", key_drama_id);
        SafePutParam(dataMap, "key_video_type", key_video_type);
        SafePutParam(dataMap, "key_material_name", key_material_name);
        SafePutParam(dataMap, "key_material_id", key_material_id);
        SafePutParam(dataMap, "key_chapter_id", key_chapter_id);
        SafePutParam(dataMap, "key_quit_way", key_quit_way);
        SafePutParam(dataMap, "key_show_times", key_show_times);
        SafePutParam(dataMap, "key_progress", key_progress);

        UploadEvent(TD_EVENT.event_play_end_quit.name(), dataMap);
    }

    /**
     * Sends only the non-empty string values; a missing result or key_type simply leaves that key
     * out.
     */
    public void log_subscribe_grace_period(String key_action
            , String key_click_type
            , String result
            , String key_from
            , String key_type) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_action", key_action);
        SafePutParam(dataMap, "key_click_type", key_click_type);
        SafePutParam(dataMap, "result", result);
        SafePutParam(dataMap, "key_from", key_from);
        SafePutParam(dataMap, "key_type", key_type);

        UploadEvent(TD_EVENT.subscribe_grace_period.name(), dataMap);
    }

    /**
     * Unlock-ad click and show share one payload shape: only the ad position.
     */
    public void log_event_unlock_ad_click(String key_ad_position) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_ad_position", key_ad_position);

        UploadEvent(TD_EVENT.event_unlock_ad_click.name(), dataMap);
    }

    public void log_event_unlock_ad_show(String key_ad_position) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_ad_position", key_ad_position);

        UploadEvent(TD_EVENT.event_unlock_ad_show.name(), dataMap);
    }

    /**
     * The chapter and material ids are optional; null or empty values are left out of the payload.
     */
    public void log_event_like_click(String key_source_page
            , String key_button_type
            , String key_drama_name
            , String key_drama_id
            , String key_chapter_id
            , String key_material_id
    ) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_drama_name", key_drama_name);
        SafePutParam(dataMap, "key_drama_id", key_drama_id);
        SafePutParam(dataMap, "key_source_page", key_source_page);
        SafePutParam(dataMap, "key_button_type", key_button_type);

        SafePutParam(dataMap, "key_chapter_id", key_chapter_id);
        SafePutParam(dataMap, "key_material_id", key_material_id);

        UploadEvent(TD_EVENT.event_like_click.name(), dataMap);
    }

    /**
     * Like the like-click payload but without chapter and material fields.
     */
    public void log_event_collect_click(String key_source_page
            , String key_button_type
            , String key_drama_name
            , String key_drama_id) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_drama_name", key_drama_name);
        SafePutParam(dataMap, "key_drama_id", key_drama_id);
        SafePutParam(dataMap, "key_source_page", key_source_page);
        SafePutParam(dataMap, "key_button_type", key_button_type);

        UploadEvent(TD_EVENT.event_collect_click.name(), dataMap);
    }

    /**
     * key_push_state is fixed to Open, and the signed-in user's email from AccountModule is
     * attached only when it is non-empty.
     */
    public void log_event_push_click(String pushId) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_push_id", pushId);
        SafePutParam(dataMap, "key_push_state", "Open");

        String userEmail = AccountModule.getInstance().getUserEmail();
        SafePutParam(dataMap, "key_user_email", userEmail);

        UploadEvent(TD_EVENT.event_push_click.name(), dataMap);
    }

    /**
     * The push state is whatever the caller passes; an empty value sends an event with no
     * properties.
     */
    public void log_event_push_state(String key_push_state) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_push_state", key_push_state);
        UploadEvent(TD_EVENT.event_push_state.name(), dataMap);
    }

    /**
     * The long id boxes into the Long overload, so 0 is sent as 0.
     */
    public void log_event_hotwords_click(String key_hotword_name, long key_hotword_id) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_hotword_name", key_hotword_name);
        SafePutParam(dataMap, "key_hotword_id", key_hotword_id);
        UploadEvent(TD_EVENT.event_hotwords_click.name(), dataMap);
    }

    /**
     * Every field is an optional string, and null or empty ones are dropped.
     */
    public void log_event_reserve_click(String key_button_type
            , String key_drama_name
            , String key_drama_id
            , String key_source_page
            , String key_page_channel
            , String key_page_channel_id) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_button_type", key_button_type);
        SafePutParam(dataMap, "key_drama_name", key_drama_name);
        SafePutParam(dataMap, "key_drama_id", key_drama_id);
        SafePutParam(dataMap, "key_source_page", key_source_page);
        SafePutParam(dataMap, "key_page_channel", key_page_channel);
        SafePutParam(dataMap, "key_page_channel_id", key_page_channel_id);

        UploadEvent(TD_EVENT.event_reserve_click.name(), dataMap);
    }

    /**
     * This overload only forwards to MicoStatSdkMgr with the auto-track flag and does not call
     * baseLog.
     */
    public void log_event_page_show(String key_page_name, String key_page_channel, boolean isAutoTrack) {
        MicoStatSdkMgr.INSTANCE.postPageShow(key_page_name, key_page_channel, isAutoTrack);
    }
    /**
     * stay_time is used as a start timestamp in epoch milliseconds; the duration sent is now minus
     * stay_time. For example, if stay_time is 5000 ms in the past, 5000 is sent with the
     * auto-track flag false.
     */
    public void log_event_page_show(String key_page_name, String key_page_channel, long stay_time) {
        MicoStatSdkMgr.INSTANCE.postPageShow(key_page_name, key_page_channel, false, System.currentTimeMillis() - stay_time);
    }

    /**
     * Posts to MicoStatSdkMgr and also builds a baseLog event. key_page_channel must be non-null
     * because isEmpty is called on it; an empty channel is left out.
     */
    public void log_event_page_show(String key_page_name, String key_page_channel) {
        try {
            MicoStatSdkMgr.INSTANCE.postPageShow(key_page_name, key_page_channel);
            JSONObject properties = new JSONObject();
            properties.put("key_page_name", key_page_name);
            if (!key_page_channel.isEmpty()) {
                properties.put("key_page_channel", key_page_channel);
            }
            baseLog(TD_EVENT.event_page_show.name(), properties);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Passes the channel id, true and a 0 duration to MicoStatSdkMgr, and adds key_page_channel_id
     * to the baseLog payload even when id is 0.
     */
    public void log_event_page_show2(String key_page_name, String key_page_channel, int id) {
        try {
            MicoStatSdkMgr.INSTANCE.postPageShow(key_page_name, key_page_channel, id, true, 0L);
            JSONObject properties = new JSONObject();
            properties.put("key_page_name", key_page_name);
            if (!key_page_channel.isEmpty()) {
                properties.put("key_page_channel", key_page_channel);
            }

            properties.put("key_page_channel_id", id);
            baseLog(TD_EVENT.event_page_show.name(), properties);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Stay-time variant with a channel id: only MicoStatSdkMgr is called, with now minus stay_time
     * as the duration.
     */
    public void log_event_page_show2(String key_page_name, String key_page_channel, int id, long stay_time) {
        MicoStatSdkMgr.INSTANCE.postPageShow(key_page_name, key_page_channel, id, false, System.currentTimeMillis() - stay_time);
    }

    /**
     * The reported source page is the current tdPopupPageType display name. key_popup_type must be
     * non-null, and an empty type is left out.
     */
    public void log_event_popup_show(String key_popup_name, String key_source_page, String key_popup_type) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("key_popup_name", key_popup_name);

            if (tdPopupPageType != null) {
                properties.put("key_source_page", tdPopupPageType.getDisplayName());
            }

            if (!key_popup_type.isEmpty()) {
                properties.put("key_popup_type", key_popup_type);
            }

            baseLog(TD_EVENT.event_popup_show.name(), properties);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * key_is_disc is three-valued: 2 leaves the key out, 1 sends true, and any other value, such
     * as 0, sends false.
     */
    public void log_event_popup_click(String key_popup_name, String key_source_page, String key_popup_type, int key_is_disc) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("key_popup_name", key_popup_name);

            if (tdPopupPageType != null) {
                properties.put("key_source_page", tdPopupPageType.getDisplayName());
            }

            if (!key_popup_type.isEmpty()) {
                properties.put("key_popup_type", key_popup_type);
            }

            if (key_is_disc != 2) {
                properties.put("key_is_disc", key_is_disc == 1);
            }

            baseLog(TD_EVENT.event_popup_click.name(), properties);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Page and channel are converted by PolarisExtKt before sending. The location is sent under
     * both key_exposure_location and key_source_location.
     */
    public void log_event_drama_exposure(String key_drama_name
            , int key_drama_id
            , String key_tag
            , String key_exposure_page
            , String key_exposure_channel
            , String key_exposure_module
            , String recommend_type
            , String key_exposure_location) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_drama_name", key_drama_name);
        SafePutParam(dataMap, "key_drama_id", key_drama_id);
        SafePutParam(dataMap, "key_tag", key_tag);
        String oldPage = key_exposure_page;
        oldPage = PolarisExtKt.toOldSourcePage(oldPage);
        SafePutParam(dataMap, "key_exposure_page", oldPage);

        String oldChannel = key_exposure_channel;
        oldChannel = PolarisExtKt.toOldSourcePageChannel(oldChannel);
        SafePutParam(dataMap, "key_exposure_channel", oldChannel);
        SafePutParam(dataMap, "key_exposure_module", key_exposure_module);
        SafePutParam(dataMap, "key_exposure_location", key_exposure_location);
        SafePutParam(dataMap, "key_source_location", key_exposure_location);
        SafePutParam(dataMap, "key_recommend_type", recommend_type);

        UploadEvent(TD_EVENT.event_drama_exposure.name(), dataMap);
    }

    /**
     * Same exposure payload as log_event_drama_exposure plus key_source_module_id. The exposure
     * channel is then replaced by the selected home tab when one is loaded.
     */
    public void log_event_drama_exposureHome(String key_drama_name, int key_drama_id, String key_tag, String source_page, String page_channel, String source_module_name, String key_source_module_id, String recommend_type, String exposureLocation) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_drama_name", key_drama_name);
        SafePutParam(dataMap, "key_drama_id", key_drama_id);
        SafePutParam(dataMap, "key_tag", key_tag);
        String oldPage = source_page;
        oldPage = PolarisExtKt.toOldSourcePage(oldPage);
        SafePutParam(dataMap, "key_exposure_page", oldPage);

        String oldChannel = page_channel;
        oldChannel = PolarisExtKt.toOldSourcePageChannel(oldChannel);
        SafePutParam(dataMap, "key_exposure_channel", oldChannel);
        SafePutParam(dataMap, "key_exposure_module", source_module_name);
        SafePutParam(dataMap, "key_source_module_id", key_source_module_id);

        SafePutParam(dataMap, "key_exposure_location", exposureLocation);
        SafePutParam(dataMap, "key_source_location", exposureLocation);
        SafePutParam(dataMap, "key_recommend_type", recommend_type);

        String key_exposure_channel = "";
        String key_exposure_channel_id = "";
        int currentIndex = HomeModule.getInstance().CurHomeTabSelectIndex;
        ResHomeTabTypeList resHomeTabTypeList = HomeModule.getInstance().resHomeTabTypeList;
        if (resHomeTabTypeList != null
            && resHomeTabTypeList.data != null
            && !resHomeTabTypeList.data.isEmpty()) {
            // The size check keeps get in range. With 3 tabs, index 2 uses the third tab's name
            // and id, while index 3 keeps the converted page_channel and adds no channel id.
            if (resHomeTabTypeList.data.size() > currentIndex) {
                ResHomeTabTypeList.Data curTabData = resHomeTabTypeList.data.get(currentIndex);
                SafePutParam(dataMap, "key_exposure_channel", curTabData.column_type_name);
                SafePutParam(dataMap, "key_exposure_channel_id", String.valueOf(curTabData.column_type_id));
                key_exposure_channel = curTabData.column_type_name;
                key_exposure_channel_id = String.valueOf(curTabData.column_type_id);
            }
        }

        if (key_exposure_channel.isEmpty()) {
            key_exposure_channel_id.isEmpty();
        }

        UploadEvent(TD_EVENT.event_drama_exposure.name(), dataMap);
    }

    /**
     * Sends the enum name of key_open_type, for example Organic by default, or Push or OneLink
     * once a caller has set it.
     */
    public void log_event_first_open() {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_open_type", key_open_type.name());
        UploadEvent(TD_EVENT.event_first_open.name(), dataMap);
    }

    /**
     * Subscribe-card show and click send the same two fields under different event ids.
     */
    public void log_event_subscribe_card_show(String key_type, String key_page_name) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_type", key_type);
        SafePutParam(dataMap, "key_page_name", key_page_name);
        UploadEvent(TD_EVENT.event_subscribe_card_show.name(), dataMap);
    }

    public void log_event_subscribe_card_click(String key_type, String key_page_name) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_type", key_type);
        SafePutParam(dataMap, "key_page_name", key_page_name);
        UploadEvent(TD_EVENT.event_subscribe_card_click.name(), dataMap);
    }


    /**
     * The open-recommendation show and click events carry the recommendation type and name only.
     */
    public void log_event_open_rec_show(String key_rec_type, String key_rec_name) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_rec_type", key_rec_type);
        SafePutParam(dataMap, "key_rec_name", key_rec_name);
        UploadEvent(TD_EVENT.event_open_rec_show.name(), dataMap);
    }

    public void log_event_open_rec_click(String key_rec_type, String key_rec_name) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_rec_type", key_rec_type);
        SafePutParam(dataMap, "key_rec_name", key_rec_name);
        UploadEvent(TD_EVENT.event_open_rec_click.name(), dataMap);
    }

    /**
     * Shares the event_modular_click id with log_event_modular_click2, which adds channel and
     * module fields.
     */
    public void log_event_modular_click(String key_button_name, String key_source_page) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_button_name", key_button_name);
        SafePutParam(dataMap, "key_source_page", key_source_page);
        UploadEvent(TD_EVENT.event_modular_click.name(), dataMap);
    }

    /**
     * Same event id as log_event_modular_click, with channel and module ids passed as strings;
     * null or empty ones are dropped.
     */
    public void log_event_modular_click2(String key_button_name
            , String key_source_page
            , String key_source_channel
            , String key_source_channel_id
            , String key_source_module_name
            , String key_source_module_id) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_button_name", key_button_name);
        SafePutParam(dataMap, "key_source_page", key_source_page);
        SafePutParam(dataMap, "key_source_channel", key_source_channel);
        SafePutParam(dataMap, "key_source_channel_id", key_source_channel_id);
        SafePutParam(dataMap, "key_source_module_name", key_source_module_name);
        SafePutParam(dataMap, "key_source_module_id", key_source_module_id);
        UploadEvent(TD_EVENT.event_modular_click.name(), dataMap);
    }

    /**
     * The show counterpart of log_event_modular_click, with the same two fields.
     */
    public void log_event_modular_show(String key_button_name, String key_source_page) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_button_name", key_button_name);
        SafePutParam(dataMap, "key_source_page", key_source_page);
        UploadEvent(TD_EVENT.event_modular_show.name(), dataMap);
    }

    /**
     * Records which bottom navigation entry was tapped.
     */
    public void log_event_bottom_navi_click(String key_bottom_name) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_bottom_name", key_bottom_name);
        UploadEvent(TD_EVENT.event_bottom_navi_click.name(), dataMap);
    }

    //player 播放播放视频相关的逻辑
    public void log_event_drama_play_quit(
            Map<String, Object> logData
    ) {
        // The caller's map is changed in place: when key_source_page equals Home, the selected
        // tab's channel name and id are added to it before upload. A key that is present but null
        // becomes the string null and does not match Home.
        if (logData.containsKey("key_source_page")) {
            String dramaQuitPage = String.valueOf(logData.get("key_source_page"));
            if (dramaQuitPage.equals("Home")) {
                int currentIndex = HomeModule.getInstance().CurHomeTabSelectIndex;
                ResHomeTabTypeList resHomeTabTypeList = HomeModule.getInstance().resHomeTabTypeList;
                if (resHomeTabTypeList != null
                    && resHomeTabTypeList.data != null
                    && !resHomeTabTypeList.data.isEmpty()) {
                    //key_source_page_channel_id
                    ResHomeTabTypeList.Data curTabData = resHomeTabTypeList.data.get(currentIndex);
                    SafePutParam(logData, "key_source_page_channel", curTabData.column_type_name);
                    SafePutParam(logData, "key_source_page_channel_id", String.valueOf(curTabData.column_type_id));
                }
            }
        }
        UploadEvent(TD_EVENT.event_drama_play_quit.name(), logData);
    }

    public void log_event_drama_play_show(
            Map<String, Object> logData
    ) {
        // Same Home tab enrichment as the quit event, applied to the caller's map, with the same
        // in-range index requirement.
        if (logData.containsKey("key_source_page")) {
            String dramaQuitPage = String.valueOf(logData.get("key_source_page"));
            if (dramaQuitPage.equals("Home")) {
                int currentIndex = HomeModule.getInstance().CurHomeTabSelectIndex;
                ResHomeTabTypeList resHomeTabTypeList = HomeModule.getInstance().resHomeTabTypeList;
                if (resHomeTabTypeList != null
                    && resHomeTabTypeList.data != null
                    && !resHomeTabTypeList.data.isEmpty()) {
                    //key_source_page_channel_id
                    ResHomeTabTypeList.Data curTabData = resHomeTabTypeList.data.get(currentIndex);
                    SafePutParam(logData, "key_source_page_channel", curTabData.column_type_name);
                    SafePutParam(logData, "key_source_page_channel_id", String.valueOf(curTabData.column_type_id));
                }
            }
        }
        UploadEvent(TD_EVENT.event_drama_play_show.name(), logData);
    }

    public void log_event_first_play(
            Map<String, Object> logData
    ) {
        // Same Home tab enrichment again; only the event id differs from the play show and quit
        // events.
        if (logData.containsKey("key_source_page")) {
            String dramaQuitPage = String.valueOf(logData.get("key_source_page"));
            if (dramaQuitPage.equals("Home")) {
                int currentIndex = HomeModule.getInstance().CurHomeTabSelectIndex;
                ResHomeTabTypeList resHomeTabTypeList = HomeModule.getInstance().resHomeTabTypeList;
                if (resHomeTabTypeList != null
                    && resHomeTabTypeList.data != null
                    && !resHomeTabTypeList.data.isEmpty()) {
                    //key_source_page_channel_id
                    ResHomeTabTypeList.Data curTabData = resHomeTabTypeList.data.get(currentIndex);
                    SafePutParam(logData, "key_source_page_channel", curTabData.column_type_name);
                    SafePutParam(logData, "key_source_page_channel_id", String.valueOf(curTabData.column_type_id));
                }
            }
        }
        UploadEvent(TD_EVENT.event_first_play.name(), logData);
    }

    /**
     * Builds a JSONObject instead of a map, so empty strings are kept and only nulls are dropped.
     * Enum arguments are sent by name and skipped when null. A null isDisc leaves key_is_disc out.
     */
    public void event_popupVIP_show(
            TDPopupName popupName
            ,TDPopupType popup_type
            , TDSourcePage sourcePage
            , Boolean isDisc
            , String key_country_group_id
            , String key_recharge_price
            , String key_goods_id
            , String key_goods_name
            , String key_store_goods_id
            , String key_drama_name
            , String key_drama_id
            ,String key_chapter_id
            ) {
        JSONObject dataMap = new JSONObject();
        if (popupName != null) {
            SafePutParam(dataMap, "key_popup_name", popupName.name());
        }

        if (popup_type != null) {
            SafePutParam(dataMap, "key_popup_type", popup_type.name());
        }

        if (sourcePage != null) {
            SafePutParam(dataMap, "key_source_page", sourcePage.name());
        }
        SafePutParam(dataMap, "key_is_disc", isDisc );
        SafePutParam(dataMap, "key_country_group_id", key_country_group_id );
        SafePutParam(dataMap, "key_recharge_price", key_recharge_price );

        SafePutParam(dataMap, "key_goods_id", key_goods_id );
        SafePutParam(dataMap, "key_goods_name", key_goods_name );
        SafePutParam(dataMap, "key_store_goods_id", key_store_goods_id );
        SafePutParam(dataMap, "key_drama_name", key_drama_name );
        SafePutParam(dataMap, "key_drama_id", key_drama_id );
        SafePutParam(dataMap, "key_chapter_id", key_chapter_id );

        // The event id is a string literal here, not a TD_EVENT name.
        UploadEvent("event_popupVIP_show", dataMap);
    }

    /**
     * Mirrors event_popupVIP_show field for field; only the event id differs.
     */
    public void event_popupVIP_click(
            TDPopupName popupName
            ,TDPopupType popup_type
            , TDSourcePage sourcePage
            , Boolean isDisc
            , String key_country_group_id
            , String key_recharge_price
            , String key_goods_id
            , String key_goods_name
            , String key_store_goods_id
            , String key_drama_name
            , String key_drama_id
            ,String key_chapter_id
            ) {
        JSONObject dataMap = new JSONObject();
        if (popupName != null) {
            SafePutParam(dataMap, "key_popup_name", popupName.name());
        }

        if (popup_type != null) {
            SafePutParam(dataMap, "key_popup_type", popup_type.name());
        }

        if (sourcePage != null) {
            SafePutParam(dataMap, "key_source_page", sourcePage.name());
        }
        SafePutParam(dataMap, "key_is_disc", isDisc );
        SafePutParam(dataMap, "key_country_group_id", key_country_group_id );
        SafePutParam(dataMap, "key_recharge_price", key_recharge_price );

        SafePutParam(dataMap, "key_goods_id", key_goods_id );
        SafePutParam(dataMap, "key_goods_name", key_goods_name );
        SafePutParam(dataMap, "key_store_goods_id", key_store_goods_id );
        SafePutParam(dataMap, "key_drama_name", key_drama_name );
        SafePutParam(dataMap, "key_drama_id", key_drama_id );
        SafePutParam(dataMap, "key_chapter_id", key_chapter_id );

        UploadEvent("event_popupVIP_click", dataMap);
    }

    /**
     * The chapter price is a long, so it boxes into the Long overload and is always sent.
     */
    public void log_event_play_store_show(String key_drama_name
            , String key_drama_id
            , String key_chapter_id
            ,long key_chapter_price
            ) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_drama_name", key_drama_name); //短剧名字
        SafePutParam(dataMap, "key_drama_id", key_drama_id);//短剧id
        SafePutParam(dataMap, "key_chapter_id", key_chapter_id);//章节Id
        SafePutParam(dataMap, "key_chapter_price", key_chapter_price);//单章金币消耗

        UploadEvent(TD_EVENT.event_play_store_show.name(), dataMap);
    }

    /**
     * Prepares both purchase records for a new payment. The page is always stored. Product fields,
     * and the timing start, are filled only when XBillingClient has a selected product. With no
     * product, tdPaymentInvokeOpt keeps its old state, and the later timing calls ignore it unless
     * that state is exactly start.
     */
    public void update_rechargeResultOpt(
            RECHARGE_PAGE key_recharge_page
    ) {
        if (rechargeResultOpt == null) {
            rechargeResultOpt = new TDRechargeResultOpt();
        }

        if (tdPaymentInvokeOpt == null) {
            tdPaymentInvokeOpt = new TDPaymentInvokeOpt();
        }

        rechargeResultOpt.key_recharge_page = key_recharge_page;

        ResOrderList.Product resProduct = XBillingClient.getInstance().resProduct;
        if (resProduct != null) {
            // Setting state to start and startTime begins the timing chain;
            // start_payment_invoke_dialog_time acts only from this state.
            tdPaymentInvokeOpt.state = TDPaymentInvokeOpt.State.start;
            tdPaymentInvokeOpt.startTime = System.currentTimeMillis();
            tdPaymentInvokeOpt.key_recharge_page = key_recharge_page;
            rechargeResultOpt.key_recharge_type = resProduct.gear_type_name;
            tdPaymentInvokeOpt.key_recharge_type = resProduct.gear_type_name;
            rechargeResultOpt.key_recharge_type_id = String.valueOf(resProduct.gear_type);
            tdPaymentInvokeOpt.key_recharge_type_id = String.valueOf(resProduct.gear_type);
            rechargeResultOpt.key_country_group = String.valueOf(resProduct.country_group_id);
            tdPaymentInvokeOpt.key_country_group = String.valueOf(resProduct.country_group_id);
            // The same rule as in log_event_recharge_show: a positive discount wins. Here the else
            // branch stores amount as the raw string, and a parse failure leaves the previous
            // price on both records.
            try {
                double discount_amount = Double.parseDouble(resProduct.discount_amount);
                if (discount_amount > 0) {
                    rechargeResultOpt.key_recharge_price = String.valueOf(resProduct.discount_amount);
                    tdPaymentInvokeOpt.key_recharge_price = String.valueOf(resProduct.discount_amount);
                    Logger.i("埋点", " resProduct.amount：" + resProduct.amount);
                } else {
                    rechargeResultOpt.key_recharge_price = resProduct.amount;
                    tdPaymentInvokeOpt.key_recharge_price = resProduct.amount;
                    Logger.i("埋点", " resProduct.amount：" + resProduct.amount);
                }
            } catch (Exception e) {

            }

            rechargeResultOpt.key_goods_id = String.valueOf(resProduct.gear_id);
            tdPaymentInvokeOpt.key_goods_id = String.valueOf(resProduct.gear_id);
            rechargeResultOpt.key_goods_name = resProduct.title;
            tdPaymentInvokeOpt.key_goods_name = resProduct.title;
            rechargeResultOpt.key_store_goods_id = resProduct.google_id;
            tdPaymentInvokeOpt.key_store_goods_id = resProduct.google_id;

            ResTheaterDetailNew resTheaterDetailNew = TheaterModule.getInstance().resTheaterDetailNew;
            if (resTheaterDetailNew != null && resTheaterDetailNew.data != null) {
                int curPlayChapter = TheaterModule.getInstance().curPlayChapter;
                ResTheaterDetailNew.Chapter chapter = TheaterModule.getInstance().getCurChapterVo(curPlayChapter);
                // Unlike log_event_recharge_show, here only the Store page applies the 30-minute
                // limit, and every other page always takes the loaded theater. Only
                // tdPaymentInvokeOpt gets drama fields; rechargeResultOpt gets them in
                // log_event_recharge_result.
                if (RECHARGE_PAGE.Store.equals(tdPaymentInvokeOpt.key_recharge_page)) {
                    long view_video_time = System.currentTimeMillis() - TheaterModule.getInstance().lassViewVideoTime;
                    boolean balance = view_video_time < 1 * 60 * 60 * 1000 / 2;
                    if (balance) {
                        tdPaymentInvokeOpt.key_drama_name = TheaterModule.getInstance().resTheaterDetailNew.data.theater_name;
                        tdPaymentInvokeOpt.key_drama_id = String.valueOf(TheaterModule.getInstance().resTheaterDetailNew.data.theater_id);
                        if (chapter != null) {
                            tdPaymentInvokeOpt.key_chapter_id = String.valueOf(chapter.chapter_id);
                        }
                    }
                } else {
                    tdPaymentInvokeOpt.key_drama_name = TheaterModule.getInstance().resTheaterDetailNew.data.theater_name;
                    tdPaymentInvokeOpt.key_drama_id = String.valueOf(TheaterModule.getInstance().resTheaterDetailNew.data.theater_id);
                    if (chapter != null) {
                        tdPaymentInvokeOpt.key_chapter_id = String.valueOf(chapter.chapter_id);
                    }
                }
            }
        }
    }

    /**
     * Copies the entry-point context into both records, creating either one if needed. Integer ids
     * and locations are stored as strings, for example 3 becomes "3".
     */
    public void update_recharge_result_module(String key_source_page, String key_source_module_name, int key_source_module_id, int key_source_location) {
        if (rechargeResultOpt == null) {
            rechargeResultOpt = new TDRechargeResultOpt();
        }

        rechargeResultOpt.key_source_page = key_source_page;
        rechargeResultOpt.key_source_module_name = key_source_module_name;
        rechargeResultOpt.key_source_module_id = String.valueOf(key_source_module_id);
        rechargeResultOpt.key_source_location = String.valueOf(key_source_location);

        if (tdPaymentInvokeOpt == null) {
            tdPaymentInvokeOpt = new TDPaymentInvokeOpt();
        }
        tdPaymentInvokeOpt.key_source_page = key_source_page;
        tdPaymentInvokeOpt.key_source_module_name = key_source_module_name;
        tdPaymentInvokeOpt.key_source_module_id = String.valueOf(key_source_module_id);
        tdPaymentInvokeOpt.key_source_location = String.valueOf(key_source_location);
    }

    /**
     * Same as update_recharge_result_module and also stores the page channel on both records.
     */
    public void update_recharge_result_module2(String key_source_page, String key_source_module_name
            , int key_source_module_id
        , int key_source_location
        , String page_channel

    ) {
        if (rechargeResultOpt == null) {
            rechargeResultOpt = new TDRechargeResultOpt();
        }

        rechargeResultOpt.key_source_page = key_source_page;
        rechargeResultOpt.key_page_channel = page_channel;
        rechargeResultOpt.key_source_module_name = key_source_module_name;
        rechargeResultOpt.key_source_module_id = String.valueOf(key_source_module_id);
        rechargeResultOpt.key_source_location = String.valueOf(key_source_location);

        if (tdPaymentInvokeOpt == null) {
            tdPaymentInvokeOpt = new TDPaymentInvokeOpt();
        }
        tdPaymentInvokeOpt.key_source_page = key_source_page;
        tdPaymentInvokeOpt.key_source_module_name = key_source_module_name;
        tdPaymentInvokeOpt.key_source_module_id = String.valueOf(key_source_module_id);
        tdPaymentInvokeOpt.key_source_location = String.valueOf(key_source_location);
        tdPaymentInvokeOpt.key_page_channel = page_channel;
    }

    /**
     * After this the next getter or update creates a fresh record, so values from a previous
     * purchase cannot carry into the next result event.
     */
    public void ClearTDRechargeResultOpt(){
        rechargeResultOpt = null;
    }

    /**
     * Never returns null; a missing record is created empty on demand.
     */
    public TDRechargeResultOpt getRechargeResultOpt() {
        if (rechargeResultOpt == null) {
            rechargeResultOpt = new TDRechargeResultOpt();
        }
        return rechargeResultOpt;
    }

    /**
     * Stores the result, refreshes the drama context from TheaterModule, turns the record into
     * parameters with getEventParams and sends them to MicoStatSdkMgr. Within this method,
     * rechargeNum is added only when it is 0 or more, and the error text only when it is
     * non-empty.
     */
    public void log_event_recharge_result(
            TDRechargeResultOpt.KEY_RESULT result
            , String errorMsg
            , int rechargeNum
    ) {
        if (rechargeResultOpt == null) {
            rechargeResultOpt = new TDRechargeResultOpt();
        }
        rechargeResultOpt.key_result = result;

        if (TheaterModule.getInstance().resTheaterDetailNew != null
                && TheaterModule.getInstance().resTheaterDetailNew.data != null) {
            int curPlayChapter = TheaterModule.getInstance().curPlayChapter;
            ResTheaterDetailNew.Chapter chapter = TheaterModule.getInstance().getCurChapterVo(curPlayChapter);
            // Only the Store page applies the 30-minute limit (1,800,000 ms) since the last video
            // view; every other page, including a null page, always takes the loaded theater's
            // values.
            if (RECHARGE_PAGE.Store.equals(rechargeResultOpt.key_recharge_page)) {
                long view_video_time = System.currentTimeMillis() - TheaterModule.getInstance().lassViewVideoTime;
                boolean balance = view_video_time < 1 * 60 * 60 * 1000 / 2;
                if (balance) {
                    rechargeResultOpt.key_drama_name = TheaterModule.getInstance().resTheaterDetailNew.data.theater_name;
                    rechargeResultOpt.key_drama_id = String.valueOf(TheaterModule.getInstance().resTheaterDetailNew.data.theater_id);
                    if (chapter != null) {
                        rechargeResultOpt.key_chapter_id = String.valueOf(chapter.chapter_id);
                    }
                }
            } else {

                rechargeResultOpt.key_drama_name = TheaterModule.getInstance().resTheaterDetailNew.data.theater_name;
                rechargeResultOpt.key_drama_id = String.valueOf(TheaterModule.getInstance().resTheaterDetailNew.data.theater_id);
                if (chapter != null) {
                    rechargeResultOpt.key_chapter_id = String.valueOf(chapter.chapter_id);
                }
            }
        }

        Map<String, Object> sendData = rechargeResultOpt.getEventParams();

        {
            // For the MicoStatSdkMgr payload the error text is added under failed_msg, only when
            // it is non-empty.
            HashMap<String, Object> options = EventAnalyticsUtils.convertToHashMap(sendData);
            if (errorMsg != null && !errorMsg.isEmpty()) {
                options.put("failed_msg", errorMsg);
            }
            MicoStatSdkMgr.INSTANCE.logTradeRechargeResult(options);
        }

        if (rechargeNum >= 0) {
            sendData.put("key_recharge_num", rechargeNum);
        }

        if (errorMsg != null && !errorMsg.isEmpty()) {
            sendData.put("key_failed_msg", errorMsg);
        }
    }


    /**
     * Turns a store product type into a pass type: svip_weekly, svip_monthly and svip_yearly map
     * to the three passes, and null or any other name, for example a coin pack, gives Unknown.
     */
    public TDRechargeType getTDRechargeType(String gear_type_name) {
        if (gear_type_name == null) {
            return TDRechargeType.Unknown;
        }
        TDRechargeType type = TDRechargeType.Unknown;
        switch (gear_type_name) {
            case "svip_weekly": {
                type = TDRechargeType.WeeklyPass;
                break;
            }
            case "svip_monthly": {
                type = TDRechargeType.MonthlyPass;
                break;
            }
            case "svip_yearly": {
                type = TDRechargeType.AnnualPass;
                break;
            }
        }
        return type;
    }

    /**
     * recharge_page and key_recharge_type must be non-null because name() is called on them
     * without a check. The price is a Long, so a null price is skipped.
     */
    public void event_recharge_show_of_svip_popup(
            TDRechargePage recharge_page
            , TDRechargeType key_recharge_type
            , String key_country_group
            , Long key_recharge_price
            , String key_goods_id
            , String key_goods_name
            , String key_store_goods_id
            , String key_drama_name
            , String key_drama_id
            , String key_chapter_id
    ) {
        JSONObject dataMap = new JSONObject();

        SafePutParam(dataMap, "key_recharge_page", recharge_page.name());
        SafePutParam(dataMap, "key_recharge_type", key_recharge_type.name());
        SafePutParam(dataMap, "key_country_group", key_country_group);
        SafePutParam(dataMap, "key_recharge_price", key_recharge_price);
        SafePutParam(dataMap, "key_goods_id", key_goods_id);
        SafePutParam(dataMap, "key_goods_name", key_goods_name);
        SafePutParam(dataMap, "key_store_goods_id", key_store_goods_id);
        SafePutParam(dataMap, "key_drama_name", key_drama_name);
        SafePutParam(dataMap, "key_drama_id", key_drama_id);

        SafePutParam(dataMap, "key_chapter_id", key_chapter_id);
    }

    /**
     * Same field set and non-null requirements as the show variant.
     */
    public void event_recharge_click_of_svip_popup(
            TDRechargePage recharge_page
            , TDRechargeType key_recharge_type
            , String key_country_group
            , Long key_recharge_price
            , String key_goods_id
            , String key_goods_name
            , String key_store_goods_id
            , String key_drama_name
            , String key_drama_id
            , String key_chapter_id
    ) {
        JSONObject dataMap = new JSONObject();

        SafePutParam(dataMap, "key_recharge_page", recharge_page.name());
        SafePutParam(dataMap, "key_recharge_type", key_recharge_type.name());
        SafePutParam(dataMap, "key_country_group", key_country_group);
        SafePutParam(dataMap, "key_recharge_price", key_recharge_price);
        SafePutParam(dataMap, "key_goods_id", key_goods_id);
        SafePutParam(dataMap, "key_goods_name", key_goods_name);
        SafePutParam(dataMap, "key_store_goods_id", key_store_goods_id);
        SafePutParam(dataMap, "key_drama_name", key_drama_name);
        SafePutParam(dataMap, "key_drama_id", key_drama_id);

        SafePutParam(dataMap, "key_chapter_id", key_chapter_id);
    }

    /**
     * result, recharge_page, key_recharge_type and key_source_page are read with name() and must
     * all be non-null. The other string fields are optional.
     */
    public void event_recharge_result_of_svip_popup(
            TDPayResult result
            , TDRechargePage recharge_page
            , TDRechargeType key_recharge_type
            , String key_country_group
            , Long key_recharge_price
            , String key_goods_id
            , String key_goods_name
            , String key_store_goods_id
            , String key_drama_name
            , String key_drama_id
            , String key_chapter_id
            , TDSourcePage key_source_page
            , String key_source_module_name
            , String key_source_module_id
            , String key_source_location
            , TDPayFirst pay_first
            , String recharge_num
            , String user_svip_expire_time
    ) {
        JSONObject dataMap = new JSONObject();

        SafePutParam(dataMap, "key_result", result.name());
        SafePutParam(dataMap, "key_recharge_page", recharge_page.name());
        SafePutParam(dataMap, "key_recharge_type", key_recharge_type.name());
        SafePutParam(dataMap, "key_country_group", key_country_group);
        SafePutParam(dataMap, "key_recharge_price", key_recharge_price);
        SafePutParam(dataMap, "key_goods_id", key_goods_id);
        SafePutParam(dataMap, "key_goods_name", key_goods_name);
        SafePutParam(dataMap, "key_store_goods_id", key_store_goods_id);
        SafePutParam(dataMap, "key_drama_name", key_drama_name);
        SafePutParam(dataMap, "key_drama_id", key_drama_id);
        SafePutParam(dataMap, "key_chapter_id", key_chapter_id);
        SafePutParam(dataMap, "key_source_page", key_source_page.name());
        SafePutParam(dataMap, "key_source_module_name", key_source_module_name);
        SafePutParam(dataMap, "key_source_module_id", key_source_module_id);
        SafePutParam(dataMap, "key_source_location", key_source_location);
        SafePutParam(dataMap, "key_recharge_num", recharge_num);
    }

    /**
     * key_ad_value_micros must be non-null, because the divisions unbox it. For example, 2,500,000
     * micros gives a revenue of 2.5 and an ecpm of 2500.0.
     */
    public void event_ad_impression(
            String key_ad_source
            , String key_ad_pos_id
            , String key_ad_type
            , String key_ad_placement_id
            , String key_ad_unit_id
            , String key_ad_result
            , Long key_ad_value_micros
            , String key_ad_currency_code
            , String key_ad_precision
            , String message
    ) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_ad_source", key_ad_source);
        SafePutParam(dataMap, "key_ad_pos_id", key_ad_pos_id);
        SafePutParam(dataMap, "key_ad_type", key_ad_type);
        SafePutParam(dataMap, "key_ad_placement_id", key_ad_placement_id);
        SafePutParam(dataMap, "key_ad_unit_id", key_ad_unit_id);
        SafePutParam(dataMap, "key_ad_result", key_ad_result);
        SafePutParam(dataMap, "key_ad_value_micros", key_ad_value_micros);
        double key_ad_revenue = key_ad_value_micros / 1000000.0;
        SafePutParam(dataMap, "key_ad_value_micros", key_ad_revenue);
        SafePutParam(dataMap, "key_ad_revenue", key_ad_revenue);
        double key_ad_ecpm = key_ad_value_micros / 1000.0;
        SafePutParam(dataMap, "key_ad_ecpm", key_ad_ecpm);
        SafePutParam(dataMap, "key_ad_currency_code", key_ad_currency_code);
        SafePutParam(dataMap, "key_ad_precision", key_ad_precision);

        SafePutParam(dataMap, "message", message);

        UploadEvent("event_ad_impression", dataMap);
    }

    /**
     * The ad request, click, close and rewarded events send only the identifiers they receive;
     * null or empty ones are dropped.
     */
    public void event_ad_request(String key_ad_pos_id, String key_ad_type, String key_ad_unit_id) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_ad_pos_id", key_ad_pos_id);
        SafePutParam(dataMap, "key_ad_type", key_ad_type);
        SafePutParam(dataMap, "key_ad_unit_id", key_ad_unit_id);
        UploadEvent("event_ad_request", dataMap);
    }

    public void event_ad_click(String key_ad_source, String key_ad_type, String key_ad_pos_id, String key_ad_unit_id) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_ad_source", key_ad_source);
        SafePutParam(dataMap, "key_ad_type", key_ad_type);
        SafePutParam(dataMap, "key_ad_pos_id", key_ad_pos_id);
        SafePutParam(dataMap, "key_ad_unit_id", key_ad_unit_id);
        UploadEvent("event_ad_click", dataMap);
    }

    public void event_ad_close(String key_ad_source, String key_ad_type, String key_ad_pos_id, String key_ad_unit_id) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_ad_source", key_ad_source);
        SafePutParam(dataMap, "key_ad_type", key_ad_type);
        SafePutParam(dataMap, "key_ad_pos_id", key_ad_pos_id);
        SafePutParam(dataMap, "key_ad_unit_id", key_ad_unit_id);
        UploadEvent("event_ad_close", dataMap);
    }

    public void event_ad_rewarded(String key_ad_source, String key_ad_type, String key_ad_pos_id) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_ad_source", key_ad_source);
        SafePutParam(dataMap, "key_ad_type", key_ad_type);
        SafePutParam(dataMap, "key_ad_pos_id", key_ad_pos_id);
        UploadEvent("event_ad_rewarded", dataMap);
    }

    /**
     * The failure message goes under the plain key message, as in the impression and fill events.
     */
    public void event_ad_rewarded_failure(String key_ad_source
            , String key_ad_type
            , String key_ad_pos_id
            , String message) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_ad_source", key_ad_source);
        SafePutParam(dataMap, "key_ad_type", key_ad_type);
        SafePutParam(dataMap, "key_ad_pos_id", key_ad_pos_id);
        SafePutParam(dataMap, "message", message);
        UploadEvent("event_ad_rewarded_failure", dataMap);
    }

    /**
     * key_fill_time is a boxed Long, so null leaves it out.
     */
    public void event_ad_fill(
            String key_ad_pos_id
            , String key_ad_type
            , String key_ad_result
            , Long key_fill_time
            , String message
            , String key_ad_unit_id
    ) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_ad_pos_id", key_ad_pos_id);
        SafePutParam(dataMap, "key_ad_type", key_ad_type);
        SafePutParam(dataMap, "key_ad_result", key_ad_result);
        SafePutParam(dataMap, "key_fill_time", key_fill_time);
        SafePutParam(dataMap, "message", message);
        SafePutParam(dataMap, "key_ad_unit_id", key_ad_unit_id);

        UploadEvent("event_ad_fill", dataMap);
    }

    /**
     * Delegates with a null message, which SafePutParam drops, so this form sends no message key.
     */
    public void event_ad_fill(
            String key_ad_pos_id
            , String key_ad_type
            , String key_ad_result
            , Long key_fill_time
            , String key_ad_unit_id
    ) {
        event_ad_fill(key_ad_pos_id, key_ad_type, key_ad_result, key_fill_time, null, key_ad_unit_id);
    }

    /**
     * Moves the payment timing from start to start_dialog. Calls in any other state are ignored,
     * so a repeated or out-of-order call cannot move an earlier timestamp.
     */
    public void start_payment_invoke_dialog_time() {
        if (tdPaymentInvokeOpt != null && tdPaymentInvokeOpt.state == TDPaymentInvokeOpt.State.start) {
            tdPaymentInvokeOpt.state = TDPaymentInvokeOpt.State.start_dialog;
            tdPaymentInvokeOpt.startDialogTime = System.currentTimeMillis();
        }
    }

    /**
     * Advances only from start_dialog; calling it before the dialog step leaves startPayTime unset
     * and the chain stalled.
     */
    public void start_payment_invoke_pay_time() {
        if (tdPaymentInvokeOpt != null && tdPaymentInvokeOpt.state == TDPaymentInvokeOpt.State.start_dialog) {
            tdPaymentInvokeOpt.state = TDPaymentInvokeOpt.State.start_pay;
            tdPaymentInvokeOpt.startPayTime = System.currentTimeMillis();
        }
    }

    /**
     * Finishes the chain only from start_pay and then sends the event. For example, with start
     * 1000, dialog 1300, pay 1800 and end 5000, the order duration is 300, the prompt duration 500
     * and the completion duration 4000. After this the state is end, so another call does nothing
     * until update_rechargeResultOpt starts a new chain.
     */
    public void end_payment_invoke_time() {
        if (tdPaymentInvokeOpt != null && tdPaymentInvokeOpt.state == TDPaymentInvokeOpt.State.start_pay) {
            long currentTimeMillis = System.currentTimeMillis();
            tdPaymentInvokeOpt.state = TDPaymentInvokeOpt.State.end;
            long diff = currentTimeMillis - tdPaymentInvokeOpt.startTime;
            tdPaymentInvokeOpt.key_payment_completion_duration = diff;
            tdPaymentInvokeOpt.key_payment_order_duration = tdPaymentInvokeOpt.startDialogTime - tdPaymentInvokeOpt.startTime;
            tdPaymentInvokeOpt.key_payment_prompt_duration = tdPaymentInvokeOpt.startPayTime - tdPaymentInvokeOpt.startDialogTime;

            // key_recharge_page.name() needs a page; the start state is only set in the product
            // branch of update_rechargeResultOpt, which stores the page it was given at the same
            // time.
            log_payment_invoke_duration(
                    tdPaymentInvokeOpt.key_recharge_page.name(),
                    tdPaymentInvokeOpt.key_recharge_type,
                    tdPaymentInvokeOpt.key_recharge_type_id,
                    tdPaymentInvokeOpt.key_country_group,
                    tdPaymentInvokeOpt.key_recharge_price,
                    tdPaymentInvokeOpt.key_goods_id,
                    tdPaymentInvokeOpt.key_goods_name,
                    tdPaymentInvokeOpt.key_store_goods_id,
                    tdPaymentInvokeOpt.key_drama_name,
                    tdPaymentInvokeOpt.key_drama_id,
                    tdPaymentInvokeOpt.key_chapter_id,
                    tdPaymentInvokeOpt.key_source_page,
                    tdPaymentInvokeOpt.key_source_module_name,
                    tdPaymentInvokeOpt.key_source_module_id,
                    tdPaymentInvokeOpt.key_page_channel,
                    tdPaymentInvokeOpt.key_payment_order_duration,
                    tdPaymentInvokeOpt.key_payment_prompt_duration,
                    tdPaymentInvokeOpt.key_payment_completion_duration,
                    tdPaymentInvokeOpt.key_source_location
            );
        }
    }

    /**
     * Sends every non-empty field plus the three durations to UploadEvent, then converts the same
     * map for MicoStatSdkMgr.
     */
    public void log_payment_invoke_duration(String key_recharge_page
            , String key_recharge_type
            , String key_recharge_type_id
            , String key_country_group
            , String key_recharge_price
            , String key_goods_id
            , String key_goods_name
            , String key_store_goods_id
            , String key_drama_name
            , String key_drama_id
            , String key_chapter_id
            , String key_source_page
            , String key_source_module_name
            , String key_source_module_id
            , String key_page_channel
            , long key_payment_order_duration
            , long key_payment_prompt_duration
            , long key_payment_completion_duration
            , String key_source_location
    ) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_recharge_page", key_recharge_page);
        SafePutParam(dataMap, "key_recharge_type", key_recharge_type);
        SafePutParam(dataMap, "key_recharge_type_id", key_recharge_type_id);
        SafePutParam(dataMap, "key_country_group", key_country_group);
        SafePutParam(dataMap, "key_recharge_price", key_recharge_price);
        SafePutParam(dataMap, "key_goods_id", key_goods_id);
        SafePutParam(dataMap, "key_goods_name", key_goods_name);
        SafePutParam(dataMap, "key_store_goods_id", key_store_goods_id);
        SafePutParam(dataMap, "key_drama_name", key_drama_name);
        SafePutParam(dataMap, "key_drama_id", key_drama_id);
        SafePutParam(dataMap, "key_chapter_id", key_chapter_id);
        SafePutParam(dataMap, "key_source_page", key_source_page);
        SafePutParam(dataMap, "key_source_module_name", key_source_module_name);
        SafePutParam(dataMap, "key_source_module_id", key_source_module_id);
        SafePutParam(dataMap, "key_page_channel", key_page_channel);
        SafePutParam(dataMap, "key_payment_order_duration", key_payment_order_duration);
        SafePutParam(dataMap, "key_payment_prompt_duration", key_payment_prompt_duration);
        // The parameter key_payment_completion_duration is sent under the shorter key
        // key_payment_complete_duration.
        SafePutParam(dataMap, "key_payment_complete_duration", key_payment_completion_duration);
        SafePutParam(dataMap, "key_source_location", key_source_location);
        UploadEvent(TD_EVENT.payment_invoke_duration.name(), dataMap);

        MicoStatSdkMgr.INSTANCE.logPaymentInvokeDuration(
                EventAnalyticsUtils.convertToHashMap(dataMap)
        );
    }

    /**
     * Clears the render record so that the next StartHomeRender begins a new measurement instead
     * of keeping the old one.
     */
    public void reset() {
        renderLogOpt = null;
    }

    /**
     * Unlike StartHomeRender, this restarts the existing record on every call by calling
     * SetHomeRefresh again.
     */
    public void StartHomeRefresh() {
        if (refreshLogOpt == null) {
            refreshLogOpt = new TDRefreshLogOpt();
        }
        refreshLogOpt.SetHomeRefresh();
    }

    /**
     * Without a prior StartHomeRefresh there is nothing to update, so the call is ignored.
     */
    public void UpdateHomeRefresh() {
        if (refreshLogOpt == null) {
            return;
        }
        refreshLogOpt.AddFinishRender();
    }

    /**
     * Starts only when no render is pending; later calls are ignored until reset clears
     * renderLogOpt.
     */
    public void StartHomeRender(TDRenderLogOpt.RenderType renderType) {
        if (renderLogOpt == null) {
            renderLogOpt = new TDRenderLogOpt();
            renderLogOpt.SetHomeRendering(renderType);
        }
    }

    /**
     * Counts one finished render on the pending record, if there is one.
     */
    public void UpdateHomeRender() {
        if (renderLogOpt != null) {
            renderLogOpt.AddFinishRender();
        }

    }

    /**
     * Each constant carries the string that is actually reported, which does not always equal its
     * name: Quick_Pay sends eazy_pay and ShortsVideo sends "Shorts Video". Renaming a constant
     * changes nothing sent, but editing the string changes the reported value.
     */
    public enum TDPopupPageType {
        Play("Play"),
        Quick_Pay("eazy_pay"),
        Home("Home"),
        Shorts("Shorts"),
        Store("Store"),
        Profile("Profile"),
        Reward("Reward"),
        MyList("MyList"),
        Library("Library"),
        Search("Search"),
        WatchHistory("WatchHistory"),
        MyReservations("MyReservations"),
        NewArrival("NewArrival"),
        ShortsVideo("Shorts Video"),
        MemberCarnival("MemberCarnival"),
        FullSaleSeries("full_series_sale"),
        FullSaleSeriesMore("full_series_sale_more"),
        DiscountLandingPage("discount_landing_page"),
        FullSaleSeriesPop("full_series_sale_pop"),
        Leave60Pop("leave_60_pop");

        private String displayName;

        TDPopupPageType(String displayName) {
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return displayName;
        }
    }

    /**
     * The constants of the following enums are reported through name(), so renaming one changes
     * the value analytics receives.
     */
    public enum TDPopupName {
        BecomeAMember, WeeklyPass, ADWeeklyPass
    }

    public enum TDPopupType {
        Popup, ExpireBanner, Renewal, StartPopup
    }

    public enum TDSourcePage {
        Play, Reward, Home
    }

    public enum TDRechargePage {
        PlayStore, Store, StartSubDisc, PlaySub
        , NewDisc, OldDisc, EndDisc, Profile, ADWeeklyPass, MemberCarnival, StartPopup, WeeklyPass
        , Product
    }

    public enum TDRechargeType {
        Unknown, FirstRecharge, Recharge, WeeklyPass, MonthlyPass, AnnualPass
    }

    public enum AppStartType {
        Organic, Push, OneLink
    }


    /**
     * Set by setCommonParams and read by setDeeplinkSuperProperties to decide whether the deeplink
     * campaign becomes key_ad_series.
     */
    public boolean isFirstOpen;

    public enum TDPayResult {
        Successful, Failed,
        Cancel, NotProduct, Consume_Error
    }

    public enum TDPayFirst {
        True, False
    }

    /**
     * Each constant's name() is used as an event id, so renaming or removing one changes or breaks
     * the id that call sites send.
     */
    public enum TD_EVENT {
        home_request, home_rendering, home_refresh, home_play_pull_current, video_stutter
        , event_app_open, event_recharge_result, event_page_show, event_popup_show, event_popup_click
        , event_drama_exposure, event_click_drama, event_drama_play_show, event_drama_play_quit
        , event_unlock_ad_show, event_unlock_ad_click, event_play_store_show, event_recharge_show
        , event_recharge_click, event_bottom_navi_click, event_task_click, event_finish_task
        , event_modular_click, event_signin_click, event_collect_click, event_like_click
        , event_push_state, event_push_click, event_first_open, event_hotwords_click
        , event_reserve_click, event_restore_subscribe_show, event_restore_subscribe_click
        , event_modular_show, event_open_rec_show, event_open_rec_click, event_first_play
        , event_competitor_show, event_drag_drama_progress, event_shorts_play_show
        , event_shorts_play_quit, client_login_result, video_play_fail, payment_invoke_duration
        , app_launch_duration, event_deeplink_start, event_deeplink_request, event_deeplink_play
        , subscribe_grace_period, event_subscribe_card_show, event_subscribe_card_click
        , event_end_play_toast, event_play_end_quit
    }

    /**
     * Reuses any existing record, overwrites its drama and source fields, then restarts its timer.
     * EndPlayPullServerCurrent and EndPlayPullCurrent are expected afterwards, in that order.
     */
    public void StartPlayPullCurrent(int key_drama_id, String key_source_module, String key_source_module_id, String key_source_location) {
        if (playPullCurrentOpt == null) {
            playPullCurrentOpt = new TDPlayPullCurrentOpt();
        }
        playPullCurrentOpt.set_key_drama_id(key_drama_id);
        playPullCurrentOpt.set_key_source_module(key_source_module);
        playPullCurrentOpt.set_key_source_module_id(key_source_module_id);
        playPullCurrentOpt.set_key_source_location(key_source_location);
        playPullCurrentOpt.StartPlayPullCurrent();
    }

    /**
     * Ignored when no play was started. Otherwise it calls StartPlayPullVideoCurrent, which marks
     * the point between the server phase and the video phase.
     */
    public void EndPlayPullServerCurrent() {
        if (playPullCurrentOpt == null) {
            return;
        }
        playPullCurrentOpt.StartPlayPullVideoCurrent();
    }

    /**
     * Adds the chapter, name and URL known only at the end of the play, then asks the record to
     * send its log with the given page and channel.
     */
    public void EndPlayPullCurrent(String key_source_page, String page_channel, int key_chapter_id, String key_drama_name, String key_video_url) {
        if (playPullCurrentOpt == null) {
            return;
        }
        playPullCurrentOpt.set_key_drama_name(key_drama_name);
        playPullCurrentOpt.set_key_chapter_id(key_chapter_id);
        playPullCurrentOpt.set_key_video_url(key_video_url);
        playPullCurrentOpt.SendLog(key_source_page, page_channel);
    }

    /**
     * Sends two payloads. The baseLog one uses converted page, channel and module names under
     * key_* fields; the MicoStatSdkMgr one uses the raw values under shorter names.
     * key_source_page and tdPlayPullCurrentOpt must be non-null.
     */
    public void log_event_home_play_pull_current(
            long duration
            , long key_server_duration
            , long key_play_duration
            , String key_source_page
            , String page_channel
            , TDPlayPullCurrentOpt tdPlayPullCurrentOpt
    ) {
        try {
            JSONObject properties = new JSONObject();

            properties.put("key_drama_name", tdPlayPullCurrentOpt.get_key_drama_name());
            properties.put("key_drama_id", tdPlayPullCurrentOpt.get_key_drama_id());
            properties.put("key_chapter_id", tdPlayPullCurrentOpt.get_key_chapter_id());
            properties.put("key_duration", duration);
            properties.put("key_server_duration", key_server_duration);
            properties.put("key_play_duration", key_play_duration);
            {
                String oldKey = key_source_page;
                oldKey = PolarisExtKt.toOldSourcePage(oldKey);
                properties.put("key_source_page", oldKey);
            }
            {
                String oldKey = page_channel;
                oldKey = PolarisExtKt.toOldSourcePageChannel(oldKey);
                properties.put("key_page_channel", oldKey);
            }
            {
                String oldKey = tdPlayPullCurrentOpt.get_key_source_module();
                oldKey = PolarisExtKt.toOldSourceModuleName(oldKey);
                properties.put("key_source_module_name", oldKey);
            }

            properties.put("key_source_module_id", tdPlayPullCurrentOpt.get_key_source_module_id());
            properties.put("key_source_location", tdPlayPullCurrentOpt.get_key_source_location());

            properties.put("video_url", tdPlayPullCurrentOpt.get_key_video_url());

            // For Home, the selected tab replaces the converted channel and adds its id, but only
            // when the index is within the tab list; otherwise the converted page_channel stays.
            if (key_source_page.equals("Home")) {
                int currentIndex = HomeModule.getInstance().CurHomeTabSelectIndex;
                ResHomeTabTypeList resHomeTabTypeList = HomeModule.getInstance().resHomeTabTypeList;
                if (resHomeTabTypeList != null
                        && resHomeTabTypeList.data != null
                        && !resHomeTabTypeList.data.isEmpty()) {
                    if (currentIndex < resHomeTabTypeList.data.size()) {
                        //key_source_page_channel_id
                        ResHomeTabTypeList.Data curTabData = resHomeTabTypeList.data.get(currentIndex);
                        properties.put("key_page_channel", curTabData.column_type_name);
                        properties.put("key_page_channel_id", String.valueOf(curTabData.column_type_id));
                    }
                }
            }
            baseLog(TD_EVENT.home_play_pull_current.name(), properties);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        {
            HashMap<String, Object> properties = new HashMap();

            properties.put("drama_name", tdPlayPullCurrentOpt.get_key_drama_name());
            properties.put("cid", tdPlayPullCurrentOpt.get_key_drama_id());
            properties.put("vid", tdPlayPullCurrentOpt.get_key_chapter_id());
            properties.put("total_duration", duration);
            properties.put("server_duration", key_server_duration);
            properties.put("play_duration", key_play_duration);
            properties.put("drama_source_page", key_source_page);
            properties.put("source_channel", page_channel);
            properties.put("source_module", tdPlayPullCurrentOpt.get_key_source_module());

            properties.put("source_module_id", tdPlayPullCurrentOpt.get_key_source_module_id());
            properties.put("source_location", tdPlayPullCurrentOpt.get_key_source_location());

            properties.put("video_url", tdPlayPullCurrentOpt.get_key_video_url());

            // The same tab override for the MicoStatSdkMgr payload, written as source_channel and
            // source_channel_id.
            if (key_source_page.equals("Home")) {
                int currentIndex = HomeModule.getInstance().CurHomeTabSelectIndex;
                ResHomeTabTypeList resHomeTabTypeList = HomeModule.getInstance().resHomeTabTypeList;
                if (resHomeTabTypeList != null
                        && resHomeTabTypeList.data != null
                        && !resHomeTabTypeList.data.isEmpty()) {
                    if (currentIndex < resHomeTabTypeList.data.size()) {
                        //key_source_page_channel_id
                        ResHomeTabTypeList.Data curTabData = resHomeTabTypeList.data.get(currentIndex);
                        properties.put("source_channel", curTabData.column_type_name);
                        properties.put("source_channel_id", String.valueOf(curTabData.column_type_id));
                    }
                }
            }

            MicoStatSdkMgr.INSTANCE.logHomePlayPullCurrent(properties);
        }
    }

    /**
     * Reports only when a login record exists, its state is start_server, and the sign-in type
     * matches the one it started with. key_signin_type must be non-null because equals is called
     * on it. A mismatched type, for example a Google result arriving while a Facebook login is
     * timed, is ignored.
     */
    public void EndLoginResultRequestCurrent(String key_signin_type, boolean success) {
        if (loginResultOpt == null) {
            return;
        }

        if (loginResultOpt.state != TDLoginResultOpt.State.start_server) {
            return;
        }

        String old_key_types = loginResultOpt.get_key_signin_type();
        if (!key_signin_type.equals(old_key_types)) {
            return;
        }
        loginResultOpt.endLogin(success);

        TDAnalyticsMgr.getInstance().log_client_login_result(
                loginResultOpt.get_key_signin_type()
                , loginResultOpt.get_key_signin_result()
                , loginResultOpt.get_key_source_page()
                , loginResultOpt.get_key_login_server_duration()
                , loginResultOpt.get_key_login_completion_duration()
        );
    }


    /**
     * Does nothing unless StartLoginResultCurrent has already created the record.
     */
    public void StartLoginResultRequestCurrent(String key_signin_type) {
        if (loginResultOpt == null) {
            return;
        }

        loginResultOpt.startLoginRequest(key_signin_type);
    }


    /**
     * Creates the record if needed and starts it with the current popup page. tdPopupPageType must
     * be non-null here, since getDisplayName is called without a check.
     */
    public void StartLoginResultCurrent(String key_signin_type) {

        if (loginResultOpt == null) {
            loginResultOpt = new TDLoginResultOpt();
        }
        String source_page = TDAnalyticsMgr.getInstance().tdPopupPageType.getDisplayName();
        loginResultOpt.startLogin(key_signin_type, source_page);
    }

    public void Login(int uid) {
    }

    /**
     * The map form carries the shared deeplink fields. The three one_link values go only to
     * MicoStatSdkMgr, not into the UploadEvent payload.
     */
    public void log_event_deeplink_start(String media_source
            , String deeplink_sid
            ,String deep_link_value
            , String deep_link_type
            , int result
            , String ext
            , String error_msg
            , long dur
            , long deeplink_timestamp
            , String one_link_id
            , String one_link_type
            , String one_link_click
    ) {
        HashMap<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "media_source", media_source);
        SafePutParam(dataMap, "deeplink_sid", deeplink_sid);
        SafePutParam(dataMap, "deep_link_value", deep_link_value);
        SafePutParam(dataMap, "deep_link_type", deep_link_type);
        SafePutParam(dataMap, "result", result);
        SafePutParam(dataMap, "ext", ext);
        SafePutParam(dataMap, "error_msg", error_msg);
        SafePutParam(dataMap, "duration", dur);
        SafePutParam(dataMap, "deeplink_timestamp", deeplink_timestamp);

        UploadEvent(TD_EVENT.event_deeplink_start.name(), dataMap);


        MicoStatSdkMgr.INSTANCE.logDeeplinkStart(
                media_source,
                deeplink_sid,
                deep_link_value,
                deep_link_type,
                result,
                ext,
                error_msg,
                dur,
                deeplink_timestamp,
                one_link_id,
                one_link_type,
                one_link_click
        );

    }

    /**
     * Same field handling as the start event: the one_link values reach only MicoStatSdkMgr.
     */
    public void log_event_deeplink_request(String media_source
            , String deeplink_sid
            ,String deep_link_value
            , String deep_link_type
            , int result
            , String ext
            , String error_msg
            , long dur
            , long deeplink_timestamp
            , String one_link_id
            , String one_link_type
            , String one_link_click
    ) {
        HashMap<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "media_source", media_source);
        SafePutParam(dataMap, "deeplink_sid", deeplink_sid);
        SafePutParam(dataMap, "deep_link_value", deep_link_value);
        SafePutParam(dataMap, "deep_link_type", deep_link_type);
        SafePutParam(dataMap, "result", result);
        SafePutParam(dataMap, "ext", ext);
        SafePutParam(dataMap, "error_msg", error_msg);
        SafePutParam(dataMap, "duration", dur);
        SafePutParam(dataMap, "deeplink_timestamp", deeplink_timestamp);

        UploadEvent(TD_EVENT.event_deeplink_request.name(), dataMap);


        MicoStatSdkMgr.INSTANCE.logDeeplinkRequest(
                media_source,
                deeplink_sid,
                deep_link_value,
                deep_link_type,
                result,
                ext,
                error_msg,
                dur,
                deeplink_timestamp,
                one_link_id,
                one_link_type,
                one_link_click
        );
    }

    /**
     * Adds video_url to the deeplink fields; the one_link values again go only to MicoStatSdkMgr.
     */
    public void log_event_deeplink_play(String media_source
            , String deeplink_sid
            ,String deep_link_value
            , String deep_link_type
            , int result
            , String ext
            , String error_msg
            , String video_url
            , long dur
            , long deeplink_timestamp
            , String one_link_id
            , String one_link_type
            , String one_link_click
    ) {
        HashMap<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "media_source", media_source);
        SafePutParam(dataMap, "deeplink_sid", deeplink_sid);
        SafePutParam(dataMap, "deep_link_value", deep_link_value);
        SafePutParam(dataMap, "deep_link_type", deep_link_type);
        SafePutParam(dataMap, "result", result);
        SafePutParam(dataMap, "ext", ext);
        SafePutParam(dataMap, "error_msg", error_msg);
        SafePutParam(dataMap, "video_url", video_url);
        SafePutParam(dataMap, "duration", dur);
        SafePutParam(dataMap, "deeplink_timestamp", deeplink_timestamp);

        UploadEvent(TD_EVENT.event_deeplink_play.name(), dataMap);

        MicoStatSdkMgr.INSTANCE.logDeeplinkPlay(
                media_source,
                deeplink_sid,
                deep_link_value,
                deep_link_type,
                result,
                ext,
                error_msg,
                video_url,
                dur,
                deeplink_timestamp,
                one_link_id,
                one_link_type,
                one_link_click
        );
    }

    /**
     * The two durations are primitive longs and are always sent; the same map is converted and
     * passed to MicoStatSdkMgr.
     */
    public void log_client_login_result(
            String key_signin_type //登录类型
            , String key_signin_result //登录结果
            , String key_souce_page //登录所在页面
            ,long key_login_server_duration //登录服务器耗时（ms）
            ,long key_login_completion_duration //登录耗时（ms）
    ) {
        HashMap<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_signin_type", key_signin_type);
        SafePutParam(dataMap, "key_signin_result", key_signin_result);
        SafePutParam(dataMap, "key_source_page", key_souce_page);
        SafePutParam(dataMap, "key_login_server_duration", key_login_server_duration);
        SafePutParam(dataMap, "key_login_completion_duration", key_login_completion_duration);

        UploadEvent(TD_EVENT.client_login_result.name(), dataMap);


        MicoStatSdkMgr.INSTANCE.logClientLoginResult(
                EventAnalyticsUtils.convertToHashMap(dataMap)
        );
    }

    /**
     * Forwards the caller's map unchanged; the caller chooses every key.
     */
    public void Log_event_drag_drama_progress(Map<String, Object> dataMap) {
        UploadEvent(TD_EVENT.event_drag_drama_progress.name(), dataMap);
    }

    /**
     * Sends only the refresh duration through baseLog.
     */
    public void log_event_home_refresh(long duration) {
        try {
            JSONObject json = new JSONObject();
            JSONObject properties = new JSONObject();
            properties.put("key_duration", duration);
            baseLog(TD_EVENT.home_refresh.name(), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //首页渲染
    public void log_event_home_rendering(
            long duration //渲染耗时（ms）
            , String key_data_source //数据来源
    ) {
        // Sends the duration and data source twice: through baseLog with key_* names and to
        // MicoStatSdkMgr as duration and data_source.
        try {
            JSONObject json = new JSONObject();
            JSONObject properties = new JSONObject();
            properties.put("key_duration", duration);
            properties.put("key_data_source", key_data_source);
            baseLog(TD_EVENT.home_rendering.name(), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        {

            HashMap<String, Object> properties = new HashMap();
            properties.put("duration", duration);
            properties.put("data_source", key_data_source);

            MicoStatSdkMgr.INSTANCE.logHomeRendering(properties);
        }
    }

    /**
     * product must be non-null because gear_type_name is read from it directly.
     */
    public void log_event_restore_subscribe_show(String key_page_name, ResOrderList.Product product) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_recharge_type", product.gear_type_name); //充值类型
        SafePutParam(dataMap, "key_page_name", key_page_name); //页面名称
        UploadEvent(TD_EVENT.event_restore_subscribe_show.name(), dataMap);
    }


    /**
     * Same fields as the show variant, with the same non-null requirement on product.
     */
    public void log_event_restore_subscribe_click(String key_page_name, ResOrderList.Product product) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_recharge_type", product.gear_type_name);
        SafePutParam(dataMap, "key_page_name", key_page_name);
        UploadEvent(TD_EVENT.event_restore_subscribe_click.name(), dataMap);
    }

    /**
     * The recharge details come from the user's last order in AccountModule. When data is present,
     * last_order_gear_info must be non-null, because its fields are read without a check.
     */
    public void log_event_restore_subscribe_show2(String key_page_name, String key_recharge_type) {

        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_page_name", key_page_name);


        ResUserBase resUserBase = AccountModule.getInstance().resUserBase;
        if (resUserBase != null) {
            if (resUserBase.data != null) {
                SafePutParam(dataMap, "key_recharge_type", resUserBase.data.last_order_gear_info.getGearType());
                SafePutParam(dataMap, "key_recharge_price", resUserBase.data.last_order_gear_info.amount);
                SafePutParam(dataMap, "key_goods_id", resUserBase.data.last_order_gear_info.gear_id);
                SafePutParam(dataMap, "key_goods_name", resUserBase.data.last_order_gear_info.title);
                SafePutParam(dataMap, "key_store_goods_id", resUserBase.getSubGoogleID());
            }
        }
        UploadEvent(TD_EVENT.event_restore_subscribe_show.name(), dataMap);
    }

    /**
     * Click counterpart of log_event_restore_subscribe_show2, reading the same last-order fields.
     */
    public void log_event_restore_subscribe_click2(String key_page_name, String key_recharge_type) {

        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_page_name", key_page_name);


        ResUserBase resUserBase = AccountModule.getInstance().resUserBase;
        if (resUserBase != null) {
            if (resUserBase.data != null) {
                SafePutParam(dataMap, "key_recharge_type", resUserBase.data.last_order_gear_info.getGearType());
                SafePutParam(dataMap, "key_recharge_price", resUserBase.data.last_order_gear_info.amount);
                SafePutParam(dataMap, "key_goods_id", resUserBase.data.last_order_gear_info.gear_id);
                SafePutParam(dataMap, "key_goods_name", resUserBase.data.last_order_gear_info.title);
                SafePutParam(dataMap, "key_store_goods_id", resUserBase.getSubGoogleID());
            }
        }
        UploadEvent(TD_EVENT.event_restore_subscribe_click.name(), dataMap);
    }

    /**
     * Saves the task for log_event_finish_task before sending the click.
     */
    public void log_event_task_click(String key_task_name, String key_task_type) {
        m_key_task_name = key_task_name;
        m_key_task_type = key_task_type;
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_task_name", key_task_name);
        SafePutParam(dataMap, "key_task_type", key_task_type);
        UploadEvent(TD_EVENT.event_task_click.name(), dataMap);
    }

    /**
     * Uses the task saved by the last click. With no earlier click both values are null and are
     * left out, so only key_bonus_num is sent.
     */
    public void log_event_finish_task(long key_bonus_num) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_task_name", m_key_task_name);
        SafePutParam(dataMap, "key_task_type", m_key_task_type);
        SafePutParam(dataMap, "key_bonus_num", key_bonus_num);

        UploadEvent(TD_EVENT.event_finish_task.name(), dataMap);
    }

    public void UpdateUserInfoOne(String key, int value) {
        try {
            JSONObject commonProperties = new JSONObject();
            commonProperties.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void UpdateUserInfoOne(String key, String value) {
        try {
            JSONObject commonProperties = new JSONObject();
            commonProperties.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void UpdateIsOpenNotification(boolean isOpen) {
        try {
            JSONObject commonProperties = new JSONObject();
            commonProperties.put("is_open_notification", isOpen);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void UpdateUserInfoTopUp(
            String key_recharge_coins_times, int key_recharge_coins_times_value, String key_coins_balance_value, int key_coins_balance
    ) {
        try {
            JSONObject commonProperties = new JSONObject();
            commonProperties.put(key_recharge_coins_times, key_recharge_coins_times_value); //充值次数
            commonProperties.put(key_coins_balance_value, key_coins_balance); //充值金币剩余多少数量
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds user profile properties from AccountModule. The user id is always added, the email
     * only when it is non-empty, and the server-derived fields only when resUserBase and its data
     * are present.
     */
    public void UpdateUserInfo() {
        try {
            JSONObject commonProperties = new JSONObject();
            ResUserBase resUserBase = AccountModule.getInstance().resUserBase;

            {
                int id = AccountModule.getInstance().getUserID();
                commonProperties.put("account_name", id);
            }

            {
                String email = AccountModule.getInstance().getUserEmail();
                if (email != null && !email.isEmpty()) {
                    commonProperties.put("email", email);
                }
            }

            {
                if (AccountModule.getInstance().resDeviceLogin != null && AccountModule.getInstance().resDeviceLogin.data != null) {
                    commonProperties.put("is_new_user", AccountModule.getInstance().resDeviceLogin.data.isNew == 1);
                }
            }

            if (resUserBase != null) {
                if (resUserBase.data != null) {
                    //如果user_source为空，将不上报该属性
                    if (resUserBase.data.user_source != null && !resUserBase.data.user_source.isEmpty()) {
                        commonProperties.put("user_source", resUserBase.data.user_source);
                    }

                    // A user counts as a member when is_subscription is 1 or GetUserType is above
                    // 0. For example, type 2 with is_subscription 0 still gives true.
                    if ((resUserBase.data.is_subscription == 1) || (resUserBase.GetUserType() > 0)) {
                        commonProperties.put("is_member", true);
                    } else {
                        commonProperties.put("is_member", false);
                    }

                    // Only the three pass types get a member_type; type 0 or any other value
                    // leaves it out.
                    if (resUserBase.GetUserType() == 4) {
                        commonProperties.put("member_type", "MonthlyPass");
                    } else if (resUserBase.GetUserType() == 2) {
                        commonProperties.put("member_type", "WeeklyPass");
                    } else if (resUserBase.GetUserType() == 3) {
                        commonProperties.put("member_type", "AnnualPass");
                    }

                    {
                        commonProperties.put("member_expiration_time", resUserBase.data.user_svip_expire_time);
                    }

                    {
                        // The expiry is in seconds, so it is multiplied by 1000 and formatted in
                        // UTC; an expiry of 0 gives "1970-01-01 00:00:00".
                        Date date = new Date(resUserBase.data.user_svip_expire_time * 1000L);
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        String formattedDate = dateFormat.format(date);
                        commonProperties.put("gold_coins", resUserBase.data.coins);
                        commonProperties.put("present_coins", resUserBase.data.bouns);
                        commonProperties.put("member_expiration_time_string", formattedDate);
                        commonProperties.put("present_country", resUserBase.data.country);
                    }

                    {
                        commonProperties.put("cumulative_spending_time", resUserBase.data.cumulative_spending_time);
                        commonProperties.put("consume_recharge_coins", resUserBase.data.consume_recharge_coins);
                        commonProperties.put("consume_present_coins", resUserBase.data.consume_present_coins);
                        commonProperties.put("cumulative_spending_drama", resUserBase.data.cumulative_spending_drama);
                        commonProperties.put("total_recharge_num", resUserBase.data.total_recharge_num);
                        commonProperties.put("total_recharge_amount", resUserBase.data.total_recharge_amount);
                    }

                    {
                        JSONArray group = new JSONArray();
                        // user_group is added only for a non-null, non-empty crowd_ids list.
                        if (resUserBase.data.crowd_ids != null) {
                            if (!resUserBase.data.crowd_ids.isEmpty()) {
                                for (int i = 0; i < resUserBase.data.crowd_ids.size(); i++) {
                                    group.put(resUserBase.data.crowd_ids.get(i));
                                }
                                commonProperties.put("user_group", group);
                            }
                        }
                    }

                    {
                        JSONObject properties = new JSONObject();
                        properties.put("first_register_country", resUserBase.data.reg_country);
                        // Each first_* field is added only when it is non-empty;
                        // first_register_country is added unconditionally.
                        if (resUserBase.data.first_pay_time != null && !resUserBase.data.first_pay_time.isEmpty()) {
                            properties.put("first_pay_time", resUserBase.data.first_pay_time);
                        }

                        if (resUserBase.data.first_member_time != null && !resUserBase.data.first_member_time.isEmpty()) {
                            properties.put("first_member_time", resUserBase.data.first_member_time);
                        }

                        if (resUserBase.data.first_register_source != null && !resUserBase.data.first_register_source.isEmpty()) {
                            properties.put("first_register_source", resUserBase.data.first_register_source);
                        }

                        if (resUserBase.data.create_time != null && !resUserBase.data.create_time.isEmpty()) {
                            properties.put("first_register_time", resUserBase.data.create_time);
                        }

                        if (resUserBase.data.first_visit_platform != null && !resUserBase.data.first_visit_platform.isEmpty()) {
                            properties.put("first_visit_platform", resUserBase.data.first_visit_platform);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void UploadEvent(String eventID, JSONObject properties){
    }

    public void UploadEvent(String eventID, Map<String, Object> properties){
    }

    public void UploadEvent(String eventID){
    }

    public void baseLog(String eventID, JSONObject properties){
    }

    public void init(Context context){
    }


    /**
     * Stores the entrance type that log_app_launch_duration later sends as key_entrance_type.
     */
    public void updateAppDurationLaunchType(int launchType) {
        if (appDurationOpt == null) {
            appDurationOpt = new TDAppDurationOpt();
        }


        appDurationOpt.key_entrance_type = launchType;
    }

    /**
     * Sets launchTime, the base of the total launch duration and of the SDK duration computed in
     * decreaseRenderViewCount.
     */
    public void markAppDurationStartTime() {
        if (appDurationOpt == null) {
            appDurationOpt = new TDAppDurationOpt();
        }

        appDurationOpt.state = TDAppDurationOpt.State.start;
        appDurationOpt.launchTime = System.currentTimeMillis();
    }

    /**
     * Sets launchSdkTime, which ends the SDK phase and starts the screen-initialisation phase.
     */
    public void markAppDurationStartSdkTime() {
        if (appDurationOpt == null) {
            appDurationOpt = new TDAppDurationOpt();
        }
        appDurationOpt.state = TDAppDurationOpt.State.startSdk;
        appDurationOpt.launchSdkTime =
                System.currentTimeMillis();
    }

    /**
     * The flag is inverted: an existing user gives 0 and a fresh install gives 1.
     */
    public void updateAppDurationIsNewInstall(boolean is_exist_user) {
        if (appDurationOpt == null) {
            appDurationOpt = new TDAppDurationOpt();
        }


        appDurationOpt.key_is_new_installation = is_exist_user ? 0 : 1;
    }

    /**
     * Sets launchLoginServerTime, which ends the login-fetch phase and, when no cache was used,
     * starts the column-fetch phase.
     */
    public void markAppDurationStartLoginServerTime() {
        if (appDurationOpt == null) {
            appDurationOpt = new TDAppDurationOpt();
        }
        appDurationOpt.state = TDAppDurationOpt.State.startLoginServer;
        appDurationOpt.launchLoginServerTime = System.currentTimeMillis();
    }

    /**
     * Only the first call records a time; the has_column_data_fetch_duration guard keeps later
     * column requests from moving the timestamp.
     */
    public void markAppDurationStartColumnServerTime() {
        if (appDurationOpt == null) {
            appDurationOpt = new TDAppDurationOpt();
        }

        if (appDurationOpt.has_column_data_fetch_duration == 1) {
            return;
        }

        appDurationOpt.has_column_data_fetch_duration = 1;

        appDurationOpt.state = TDAppDurationOpt.State.startColumnServer;
        appDurationOpt.launchColumnServerTime = System.currentTimeMillis();
    }

    /**
     * Same once-only rule for the tab request, through has_tab_data_fetch_duration.
     */
    public void markAppDurationStartTabServerTime() {
        if (appDurationOpt == null) {
            appDurationOpt = new TDAppDurationOpt();
        }

        if (appDurationOpt.has_tab_data_fetch_duration == 1) {
            return;
        }

        appDurationOpt.state = TDAppDurationOpt.State.startTabServer;
        appDurationOpt.has_tab_data_fetch_duration = 1;
        appDurationOpt.launchTabServerTime = System.currentTimeMillis();
    }

    /**
     * A value of 1 makes the column-fetch duration start from the screen time instead of the login
     * time.
     */
    public void updateAppDurationDataCache(int cacheType) {
        if (appDurationOpt == null) {
            appDurationOpt = new TDAppDurationOpt();
        }

        appDurationOpt.key_data_cache = cacheType;
    }

    /**
     * Sets launchScreenTime, which the login, column and screen-initialisation durations are
     * measured against.
     */
    public void markAppDurationStartScreenTime() {
        if (appDurationOpt == null) {
            appDurationOpt = new TDAppDurationOpt();
        }
        appDurationOpt.state = TDAppDurationOpt.State.startScreen;
        appDurationOpt.launchScreenTime = System.currentTimeMillis();
    }

    /**
     * Tags counted by increaseRenderViewCount; decreaseRenderViewCount acts only on a tag found
     * here.
     */
    private final Set<String> appDurationRenderViewSet = new HashSet<>();

    private int appDurationRenderViewCount = 0;
    /**
     * Once true, both count methods return at once, so the launch duration is reported at most
     * once per process.
     */
    private boolean appDurationReported = false;//是否已上报过APP启动耗时


    /**
     * Counts a view only while nothing is pending. Once the count is 1, further tags are ignored,
     * so only the first registered view decides when the launch ends.
     */
    public void increaseRenderViewCount(String tag) {
        if (appDurationReported || appDurationRenderViewCount == 1) {
            return;
        }
        appDurationRenderViewSet.add(tag);
        appDurationRenderViewCount++;
        LogX.d("app_launch_duration", "increase render view tag:" + tag + ", count: " + appDurationRenderViewCount);
    }

    /**
     * Ignores tags that were never counted. When the count reaches 0 it marks the launch as
     * reported, clears the tags, and turns the recorded timestamps into durations.
     */
    public void decreaseRenderViewCount(String tag) {
        if (appDurationReported) {
            return;
        }
        if (!appDurationRenderViewSet.contains(tag)) {
            return;
        }
        appDurationRenderViewCount--;
        LogX.d("app_launch_duration", "decrease render view tag:"+ tag + ", count: " + appDurationRenderViewCount);
        if (appDurationRenderViewCount <= 0) {
            appDurationReported = true;
            appDurationRenderViewSet.clear();

            if (appDurationOpt != null) {
                long curTime = System.currentTimeMillis();
                appDurationOpt.state = TDAppDurationOpt.State.end;
                // For example, with launch 1000, sdk 1200, login 1400, screen 1500, column 1900,
                // tab 2300 and now 3000: total is 2000, rendered is 700, login fetch is max(-100,
                // 0) = 0, tab fetch is 400, screen init is 300 and sdk is 200.
                appDurationOpt.key_launch_total_duration = curTime - appDurationOpt.launchTime;
                appDurationOpt.key_screen_rendered_duration = curTime - appDurationOpt.launchTabServerTime;

                //数据准备耗时如果是负值，取0
                appDurationOpt.key_login_data_fetch_duration = Math.max(appDurationOpt.launchLoginServerTime - appDurationOpt.launchScreenTime, 0);
                // With the cache in use, the column fetch is counted from the screen time (1900 -
                // 1500 = 400 in the example above); without it, from the login time (1900 - 1400 =
                // 500).
                if (appDurationOpt.key_data_cache == 1) {
                    appDurationOpt.key_column_data_fetch_duration = appDurationOpt.launchColumnServerTime - appDurationOpt.launchScreenTime;
                } else {
                    appDurationOpt.key_column_data_fetch_duration = appDurationOpt.launchColumnServerTime - appDurationOpt.launchLoginServerTime;
                }
                appDurationOpt.key_tab_data_fetch_duration = appDurationOpt.launchTabServerTime - appDurationOpt.launchColumnServerTime;

                appDurationOpt.key_screen_initialization = appDurationOpt.launchScreenTime - appDurationOpt.launchSdkTime;

                appDurationOpt.key_launch_sdk_duration = appDurationOpt.launchSdkTime - appDurationOpt.launchTime;

                log_app_launch_duration(
                        appDurationOpt.key_is_new_installation
                        , appDurationOpt.key_launch_total_duration
                        , appDurationOpt.key_launch_system_duration
                        , appDurationOpt.key_launch_sdk_duration
                        , appDurationOpt.key_screen_initialization
                        , appDurationOpt.key_login_data_fetch_duration
                        , appDurationOpt.key_tab_data_fetch_duration
                        , appDurationOpt.key_column_data_fetch_duration
                        , appDurationOpt.key_data_cache
                        , appDurationOpt.key_screen_rendered_duration
                        , appDurationOpt.key_entrance_type
                );
            }
        }
    }

    /**
     * key_entrance_type arrives as a long, so it goes through the Long overload; both ints and
     * longs are always sent, even when 0.
     */
    public void log_app_launch_duration(
            int key_is_new_installation //1-是新安装的应用
            , long key_launch_total_duration //启动总耗时（ms）
            , long key_launch_system_duration //系统启动耗时（ms）
            , long key_launch_sdk_duration //SDK启动耗时（ms）
            , long key_screen_initialization //界面初始化耗时（ms）
            , long key_login_data_fetch_duration //登录数据获取耗时（ms）
            , long key_tab_data_fetch_duration //首页数据准备耗时（ms）
            , long key_column_data_fetch_duration //首屏内容准备耗时（ms）
            , int key_data_cache //1-使用了数据缓存
            , long key_screen_rendered_duration //界面元素渲染出来的总时间
            , long key_entrance_type //入口页面Id

    ) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_is_new_installation", key_is_new_installation);
        SafePutParam(dataMap, "key_launch_total_duration", key_launch_total_duration);
        SafePutParam(dataMap, "key_launch_system_duration", key_launch_system_duration);
        SafePutParam(dataMap, "key_launch_sdk_duration", key_launch_sdk_duration);
        SafePutParam(dataMap, "key_screen_initialization", key_screen_initialization);
        SafePutParam(dataMap, "key_login_data_fetch_duration", key_login_data_fetch_duration);
        SafePutParam(dataMap, "key_tab_data_fetch_duration", key_tab_data_fetch_duration);
        SafePutParam(dataMap, "key_column_data_fetch_duration", key_column_data_fetch_duration);
        SafePutParam(dataMap, "key_data_cache", key_data_cache);
        SafePutParam(dataMap, "key_screen_rendered_duration", key_screen_rendered_duration);
        SafePutParam(dataMap, "key_entrance_type", key_entrance_type);
        UploadEvent(TD_EVENT.app_launch_duration.name(), dataMap);


        MicoStatSdkMgr.INSTANCE.logAppLaunchDuration(
                EventAnalyticsUtils.convertToHashMap(dataMap)
        );
    }

    /**
     * Runs at most as HelpUtils.shouldExecuteToday allows for the LogShowCompetitor_ marker.
     * Detected map keys and values are collected in one pass, so their positions line up. The
     * values are joined as the first argument and the keys as the second, both comma-separated.
     */
    public void log_competitor_show(Context context) {
        String LogShowCompetitor = "LogShowCompetitor_";
        if (!HelpUtils.shouldExecuteToday(LogShowCompetitor)) {
            return;
        }
        List<String> comps = new ArrayList<>();
        List<String> compnames = new ArrayList<>();
        CompetitorDetector.detect(context).forEach((k, v) -> {
            comps.add(k);
            compnames.add(v);
        });

        // The date is recorded before sending, and also when nothing was detected, in which case
        // both joined strings are empty.
        HelpUtils.updateExecutionDate(LogShowCompetitor);
        String competitorIds = String.join(",", compnames);
        String competitorPackageNames = String.join(",", comps);
        MicoStatSdkMgr.INSTANCE.logAppCompetitorShow(
                competitorIds,
                competitorPackageNames
        );
    }

    /**
     * Sends an event id with no properties.
     */
    public void event_second_open() {
        UploadEvent("event_second_open");
    }

    /**
     * The playback speed is a double here, so it uses the Double overload; the converted map also
     * goes to MicoStatSdkMgr.
     */
    public void logVideoPlayFail(String key_trace_id
            , int key_is_video_stutter
            , String key_video_url
            , int key_drama_id
            , int key_chapter_id
            , long key_drama_time
            , int key_video_quality
            , double key_playback_speed
            , String key_failed_msg
            , String drama_source_page
    ) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_trace_id", key_trace_id);
        SafePutParam(dataMap, "key_is_video_stutter", key_is_video_stutter);
        SafePutParam(dataMap, "key_video_url", key_video_url);
        SafePutParam(dataMap, "key_drama_id", key_drama_id);
        SafePutParam(dataMap, "key_chapter_id", key_chapter_id);
        SafePutParam(dataMap, "key_drama_time", key_drama_time);
        SafePutParam(dataMap, "key_video_quality", key_video_quality);
        SafePutParam(dataMap, "key_playback_speed", key_playback_speed);
        SafePutParam(dataMap, "key_failed_msg", key_failed_msg);
        SafePutParam(dataMap, "drama_source_page", drama_source_page);
        UploadEvent(TD_EVENT.video_play_fail.name(), dataMap);

        MicoStatSdkMgr.INSTANCE.logVideoPlayFail(
                EventAnalyticsUtils.convertToHashMap(dataMap)
        );
    }

    /**
     * Fills the trace id from DeviceMgr's device id. The empty key_video_quality is dropped by the
     * String overload. The error text is built only when errorInfo and its message are non-null,
     * in the form ErrorCode:<code>,info:<msg>.
     */
    public void logVideoPlayFailDefault(int key_is_video_stutter
            , String key_video_url
            , int key_drama_id
            , int key_chapter_id
            , long key_drama_time
            , float key_playback_speed
            , ErrorInfo errorInfo
            , String drama_source_page
    ) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_trace_id", DeviceMgr.getInstance().deviceid);
        SafePutParam(dataMap, "key_is_video_stutter", key_is_video_stutter);
        SafePutParam(dataMap, "key_video_url", key_video_url);
        SafePutParam(dataMap, "key_drama_id", key_drama_id);
        SafePutParam(dataMap, "key_chapter_id", key_chapter_id);
        SafePutParam(dataMap, "key_drama_time", key_drama_time);
        SafePutParam(dataMap, "key_video_quality", "");
        SafePutParam(dataMap, "key_playback_speed", key_playback_speed);
        if (errorInfo != null && errorInfo.getMsg() != null) {
            SafePutParam(dataMap, "key_failed_msg", String.format("ErrorCode:%s,info:%s", errorInfo.getCode(), errorInfo.getMsg()));
        }
        SafePutParam(dataMap, "drama_source_page", drama_source_page);
        UploadEvent(TD_EVENT.video_play_fail.name(), dataMap);

        MicoStatSdkMgr.INSTANCE.logVideoPlayFail(
                EventAnalyticsUtils.convertToHashMap(dataMap)
        );
    }

    /**
     * The converted page channel is sent under key_source_channel, not key_page_channel.
     */
    public void log_event_click_drama(String key_drama_name
            , int key_drama_id
            , String key_source_page
            , String key_page_channel
            , String key_source_module_name
            , String key_source_module_id
            , String recommend_type
            , String key_source_location
    ) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_drama_name", key_drama_name);
        SafePutParam(dataMap, "key_drama_id", key_drama_id);
        {
            String oldPage = key_source_page;
            oldPage = PolarisExtKt.toOldSourcePage(oldPage);
            SafePutParam(dataMap, "key_source_page", oldPage);
        }

        {
            String oldChannel = key_page_channel;
            oldChannel = PolarisExtKt.toOldSourcePageChannel(oldChannel);
            SafePutParam(dataMap, "key_source_channel", oldChannel);
        }
        SafePutParam(dataMap, "key_source_module_name", key_source_module_name);
        SafePutParam(dataMap, "key_source_module_id", key_source_module_id);
        SafePutParam(dataMap, "key_source_location", key_source_location);
        SafePutParam(dataMap, "key_recommend_type", recommend_type);

        UploadEvent(TD_EVENT.event_click_drama.name(), dataMap);
    }

    /**
     * Same as log_event_click_drama, but when home tabs are loaded the selected tab replaces
     * key_source_channel and is also written under the page-channel keys. get runs without a size
     * check, so the selected index must be within the tab list.
     */
    public void log_event_click_dramaHome(String key_drama_name
            , int key_drama_id
            , String key_source_page
            , String key_page_channel
            , String key_source_module_name
            , String key_source_module_id
            , String recommend_type
            , String key_source_location
    ) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_drama_name", key_drama_name);
        SafePutParam(dataMap, "key_drama_id", key_drama_id);
        {
            String oldPage = key_source_page;
            oldPage = PolarisExtKt.toOldSourcePage(oldPage);
            SafePutParam(dataMap, "key_source_page", oldPage);
        }

        {
            String oldChannel = key_page_channel;
            oldChannel = PolarisExtKt.toOldSourcePageChannel(oldChannel);
            SafePutParam(dataMap, "key_source_channel", oldChannel);
        }
        SafePutParam(dataMap, "key_source_module_name", key_source_module_name);
        SafePutParam(dataMap, "key_source_module_id", key_source_module_id);
        SafePutParam(dataMap, "key_source_location", key_source_location);
        SafePutParam(dataMap, "key_recommend_type", recommend_type);

        int currentIndex = HomeModule.getInstance().CurHomeTabSelectIndex;
        ResHomeTabTypeList resHomeTabTypeList = HomeModule.getInstance().resHomeTabTypeList;
        if (resHomeTabTypeList != null
                && resHomeTabTypeList.data != null
                && !resHomeTabTypeList.data.isEmpty()) {
            ResHomeTabTypeList.Data curTabData = resHomeTabTypeList.data.get(currentIndex);
            SafePutParam(dataMap, "key_source_channel", curTabData.column_type_name);
            SafePutParam(dataMap, "key_source_channel_id", String.valueOf(curTabData.column_type_id));
            SafePutParam(dataMap, "key_source_page_channel", curTabData.column_type_name);
            SafePutParam(dataMap, "key_source_page_channel_id", String.valueOf(curTabData.column_type_id));
        }

        UploadEvent(TD_EVENT.event_click_drama.name(), dataMap);
    }

    /**
     * All fields are strings, and null or empty ones are left out.
     */
    public void log_event_shorts_play_show(String key_drama_name, String key_drama_id, String key_video_type, String key_material_name, String key_material_id, String key_chapter_id) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_drama_name", key_drama_name);
        SafePutParam(dataMap, "key_drama_id", key_drama_id);
        SafePutParam(dataMap, "key_video_type", key_video_type);
        SafePutParam(dataMap, "key_material_name", key_material_name);
        SafePutParam(dataMap, "key_material_id", key_material_id);
        SafePutParam(dataMap, "key_chapter_id", key_chapter_id);
        UploadEvent(TD_EVENT.event_shorts_play_show.name(), dataMap);
    }

    /**
     * Adds the quit way and progress to the shorts show fields.
     */
    public void log_event_shorts_play_quit(String key_drama_name, String key_drama_id, String key_video_type, String key_material_name, String key_material_id, String key_chapter_id, String key_quit_way, String key_progress) {
        Map<String, Object> dataMap = new HashMap<>();
        SafePutParam(dataMap, "key_drama_name", key_drama_name);
        SafePutParam(dataMap, "key_drama_id", key_drama_id);
        SafePutParam(dataMap, "key_video_type", key_video_type);
        SafePutParam(dataMap, "key_material_name", key_material_name);
        SafePutParam(dataMap, "key_material_id", key_material_id);
        SafePutParam(dataMap, "key_chapter_id", key_chapter_id);
        SafePutParam(dataMap, "key_quit_way", key_quit_way);
        SafePutParam(dataMap, "key_progress", key_progress);
        UploadEvent(TD_EVENT.event_shorts_play_quit.name(), dataMap);
    }

}
