/*
 * VersionModule is a single shared object that asks the server for remote config, popup lists and
 * version-update info through request methods inherited from VersionFacade. It keeps the parsed
 * results in fields that the rest of the app reads, and it announces progress on EventBus.
 * SendAppGetConfig turns each known config key into a typed field and sets off that key's side
 * effects: SVGA downloads, product-detail queries, a heartbeat restart and a localization check.
 * It then posts on_event_start_heartbeat. The popup helpers show UI on the current activity and
 * report back to PopUpOrderMgr, through SendNextMsg or AddView, so the popup queue can move on.
 * The getters fall back to fixed defaults while the config is absent.
 */
package com.evnora.playlet.module;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.evnora.playlet.R;
import com.evnora.playlet.api.facade.VersionFacade;
import com.evnora.playlet.api.response.BaseResponse;
import com.evnora.playlet.api.response.ResConfig;
import com.evnora.playlet.api.response.ResOrderList;
import com.evnora.playlet.api.response.ResPopUpVo;
import com.evnora.playlet.api.response.ResUserAppVo;
import com.evnora.playlet.api.response.ResVersionUpdate;
import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.common.SvgaAnimationManager;
import com.evnora.playlet.main.MainActivity;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.HeartbeatManager;
import com.evnora.playlet.mgr.PopUpOrderMgr;
import com.evnora.playlet.mgr.RemoteLocalizationMgr;
import com.evnora.playlet.model.NewTheaterReleaseData;
import com.evnora.playlet.notification.NotificationDialogFragment;
import com.evnora.playlet.popup.PopNewTheaterOnlineView;
import com.evnora.playlet.popup.PopOpenNotificationView;
import com.evnora.playlet.reward.EarnRewardsActivity;
import com.evnora.playlet.topup.OnGooglePriceListener;
import com.evnora.playlet.util.HelpUtils;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.AppManager;

import org.simple.eventbus.EventBus;

/**
 * Extends VersionFacade, which supplies the send_* request methods that every Send* wrapper below
 * calls with its own callback.
 */
public class VersionModule extends VersionFacade {
    /**
     * Created lazily by GetGson and used only by fromJson; the parsing in SendAppGetConfig builds
     * a new Gson for each key instead.
     */
    private Gson mGson;
    /**
     * Holds the shared instance; Clear drops it, so the next getInstance builds a fresh object
     * with every cached config field back at its default.
     */
    private static VersionModule instance;
    /**
     * Written only through setBackgroundRestartVo when the config holds background_restart, and
     * read by GetResStartTime.
     */
    private ResConfig.BackgroundRestartVo backgroundRestartVo;
    /**
     * Filled from the exit_recommend config key; the exit-recommend getters fall back to defaults
     * while this is null.
     */
    private ResConfig.ExitRecommend exitRecommend;

    /**
     * Rebuilt as a new list on each successful popup response and holds the popup_type of each
     * entry, in list order after PopUpOrderMgr has sorted it.
     */
    public List<String> popupTypes;
    public ResPopUpVo resPopUpVo;

    /**
     * Created on first use by StartHeartbeat and reused after that; it stays null until a
     * heartbeat config has arrived.
     */
    public HeartbeatManager heartbeatManager;

    /**
     * This group of config fields is each parsed from the config key of the matching name in
     * SendAppGetConfig; a field stays null, or keeps its earlier value, when a response lacks its
     * key.
     */
    public ResConfig.SVGAFile svgaFile;
    public ResConfig.ShortAutoPlayConfig overRecommend;
    public ResConfig.ShortAutoPlayConfig shortConfig;
    public ResConfig.RecommendTheater recommendTheater;
    public ResConfig.GuideFacebookAccount guideFacebookAccount;
    public ResConfig.GoogleProducts google_products;
    /**
     * Besides being stored, this config supplies heartbeat_interval, and StartHeartbeat does
     * nothing while it is null.
     */
    public ResConfig.Heartbeat heartbeat;
    public ResConfig.ShortAutoPlayConfig autoWatchAds;
    public ResOrderList.Product resWeekSvipRecommend;
    public ResConfig.Attribute attribute;
    public ResConfig.ImmersiveMode immersiveMode;
    public ResConfig.SuggestHighFirstV2 suggestHighFirstV2;

    /**
     * Set by both check-update methods; SendAppCheckUpdate stores it only when the server reports
     * a nonzero version_code.
     */
    public ResVersionUpdate resVersionUpdate;
    public boolean isSendVersion = false;
    /**
     * Starts at 60 and is replaced by heartbeat.interval each time a config response contains the
     * heartbeat key.
     */
    public int heartbeat_interval = 60;

    public ResConfig.TheaterRemainPriceCfg theaterRemainPriceCfg;
    /**
     * Static, so it is shared across instances and survives Clear; it starts at BOOT.
     */
    public static APP_STATE AppState = APP_STATE.BOOT;

    public int AppRunTime = 0;
    public long resStartTime;
    public boolean isHasShowExitPop;

    /**
     * Latest config response, assigned even when null, so a null reply also makes GetResStartTime
     * fall back to its default.
     */
    public ResConfig resConfig;
    public ResConfig.LanguageConfig languageConfig;
    /**
     * Built with the no-argument constructor, so it posts to the looper of whichever thread first
     * creates the singleton; PopAskNot schedules the permission check on it.
     */
    private Handler popAsdNotHandler = new Handler();
    /**
     * Read by SendDeeplinkLog2; nothing is sent while it is null or empty.
     */
    public String fbDeepLinkValue;

    /**
     * Static setter used from the config callback to store the restart settings on the instance
     * passed in.
     */
    public static void setBackgroundRestartVo(VersionModule versionModule,
            ResConfig.BackgroundRestartVo backgroundRestartVo) {
        versionModule.backgroundRestartVo = backgroundRestartVo;
    }

    private Gson GetGson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

    /**
     * Returns null for null input instead of calling Gson; OpenNewTheaterRelease relies on that
     * null to skip the popup.
     */
    private <T> T fromJson(JsonObject json, Class<T> targetClass) {
        if (json == null) return null;
        Gson gson = GetGson();
        return gson.fromJson(json, (Class<T>) targetClass);
    }

    /**
     * synchronized, so two threads calling this at the same moment before the first creation
     * cannot build two instances.
     */
    public static synchronized VersionModule getInstance() {
        if (instance == null) {
            instance = new VersionModule();
        }
        return instance;
    }

    /**
     * Only the reference is dropped; the static AppState keeps its value and the next getInstance
     * call starts from empty config.
     */
    public static void Clear() {
        instance = null;
    }

    /**
     * Needs a completed device login in AccountModule; without resDeviceLogin data no request is
     * sent and no events are posted.
     */
    public void SendAppGetConfig() {
        if (AccountModule.getInstance().resDeviceLogin == null ||
                AccountModule.getInstance().resDeviceLogin.data == null) {
            return;
        }

        send_app_get_config(new SimpleCallBack<ResConfig>() {
            // A failed request changes no cached field and posts no on_event_start_heartbeat, so
            // listeners of that event are not woken by this call.
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResConfig resConfig) {
                    // Stored before the null check, so an empty reply replaces the previous config
                    // object while the typed fields parsed earlier stay as they were.
                    VersionModule.this.resConfig = resConfig;
                    if (resConfig == null || resConfig.data == null) {
                        // Posted even for an empty config, so whatever waits on this event still
                        // proceeds with default values.
                        EventBus.getDefault().post(0, "on_event_start_heartbeat");
                        return;
                    }

                    if (VersionModule.this.resConfig.data.containsKey("recommend_theater")) {
                        JsonObject params = VersionModule.this.resConfig.GetDate("recommend_theater");
                        VersionModule.this.recommendTheater = new Gson().fromJson(params,
                                ResConfig.RecommendTheater.class);
                    }

                    if (VersionModule.this.resConfig.data.containsKey("guide_facebook_account")) {
                        JsonObject params = VersionModule.this.resConfig.GetDate("guide_facebook_account");
                        VersionModule.this.guideFacebookAccount =
                                new Gson().fromJson(params, ResConfig.GuideFacebookAccount.class);
                    }

                    // Besides storing the settings, posts the server show limit on
                    // EVT_NET_GET_EXIT_RECOMMEND; a null block or a null parse result is only
                    // logged.
                    if (VersionModule.this.resConfig.data.containsKey("exit_recommend")) {
                        JsonObject params = VersionModule.this.resConfig.GetDate("exit_recommend");
                        if (params != null) {
                            ResConfig.ExitRecommend exitRecommend = new Gson().fromJson(params,
                                    ResConfig.ExitRecommend.class);
                            if (exitRecommend != null) {
                                VersionModule.this.setExitRecommend(exitRecommend);
                                EventBus.getDefault().post(exitRecommend.getShowTime(), "EVT_NET_GET_EXIT_RECOMMEND");
                            } else {
                                Log.e("SendAppGetConfig", "exitRecommend is null");
                            }
                        } else {
                            Log.e("SendAppGetConfig", "obj is null");
                        }
                    }

                    // The parsed restart settings go through the static setter, and
                    // GetResStartTime later turns restart_interval from seconds into milliseconds.
                    if (VersionModule.this.resConfig.data.containsKey("background_restart")) {
                        //res_start_time
                        JsonObject params = VersionModule.this.resConfig.GetDate("background_restart");
                        ResConfig.BackgroundRestartVo backgroundRestartVo = new Gson().fromJson(params,
                                ResConfig.BackgroundRestartVo.class);
                        VersionModule.setBackgroundRestartVo(VersionModule.this, backgroundRestartVo);
                    }

                    // Posts create_web_view with 1 only after the attribute field is set, so a
                    // receiver can read VersionModule.attribute right away.
                    if (VersionModule.this.resConfig.data.containsKey("attribute")) {
                        JsonObject params = VersionModule.this.resConfig.GetDate("attribute");
                        ResConfig.Attribute attribute = new Gson().fromJson(params,
                                ResConfig.Attribute.class);
                        VersionModule.this.attribute = attribute;
                        EventBus.getDefault().post(1, "create_web_view");
                    }

                    // Each key in this block is parsed inside its own catch of Throwable, so a bad
                    // value or a failed SVGA download only loses that one key and the later keys
                    // are still read.
                    Map<String, JsonObject> data = VersionModule.this.resConfig.data;
                    if (data != null) {
                        if (data.containsKey("svga_file")) {
                            try {
                                JsonObject params = VersionModule.this.resConfig.GetDate("svga_file");
                                VersionModule.this.svgaFile = new Gson().fromJson(params,
                                        ResConfig.SVGAFile.class);
                                // Hands the parsed file list to the SVGA manager so the animations
                                // are downloaded ahead of use.
                                SvgaAnimationManager.Companion.getInstance().downAllSVGAFile(VersionModule.this.svgaFile);
                            } catch (Throwable e) {
                            }
                        }

                        if (data.containsKey("immersive_mode")) {
                            try {
                                JsonObject params = VersionModule.this.resConfig.GetDate("immersive_mode");
                                VersionModule.this.immersiveMode = new Gson().fromJson(params,
                                        ResConfig.ImmersiveMode.class);
                            } catch (Throwable e) {
                            }
                        }

                        if (data.containsKey("suggest_high_first_v2")) {
                            try {
                                JsonObject params = VersionModule.this.resConfig.GetDate("suggest_high_first_v2");
                                VersionModule.this.suggestHighFirstV2 = new Gson().fromJson(params,
                                        ResConfig.SuggestHighFirstV2.class);
                            } catch (Throwable e) {
                            }
                        }

                        if (data.containsKey("short_config")) {
                            try {
                                JsonObject params = VersionModule.this.resConfig.GetDate("short_config");
                                VersionModule.this.shortConfig = new Gson().fromJson(params,
                                        ResConfig.ShortAutoPlayConfig.class);
                            } catch (Throwable e) {
                            }
                        }

                        if (data.containsKey("over_recommend")) {
                            try {
                                JsonObject params = VersionModule.this.resConfig.GetDate("over_recommend");
                                VersionModule.this.overRecommend = new Gson().fromJson(params,
                                        ResConfig.ShortAutoPlayConfig.class);
                            } catch (Throwable e) {
                            }
                        }

                        if (data.containsKey("auto_watch_ads")) {
                            try {
                                JsonObject params = VersionModule.this.resConfig.GetDate("auto_watch_ads");
                                VersionModule.this.autoWatchAds = new Gson().fromJson(params,
                                        ResConfig.ShortAutoPlayConfig.class);
                            } catch (Throwable e) {
                            }
                        }
                    }

                    // Asks the billing client for in-app details of the normal product list and
                    // subscription details of the subscription list; both listener callbacks are
                    // empty, so this method ignores what they report.
                    if (VersionModule.this.resConfig.data.containsKey("google_products")) {
                        JsonObject params = VersionModule.this.resConfig.GetDate("google_products");
                        VersionModule.this.google_products = new Gson().fromJson(params,
                                ResConfig.GoogleProducts.class);

                        XBillingClient.getInstance().QueryProductDetailsInApp(
                                VersionModule.this.google_products.normal,
                                new OnGooglePriceListener() {
                                    @Override
                                    public void onGooglePriceInApp(int i) {
                                    }

                                    @Override
                                    public void onGooglePriceSub(int i) {
                                    }
                                });

                        XBillingClient.getInstance().QueryProductDetailsSubs(
                                VersionModule.this.google_products.subscription,
                                new OnGooglePriceListener() {
                                    @Override
                                    public void onGooglePriceInApp(int i) {
                                    }

                                    @Override
                                    public void onGooglePriceSub(int i) {
                                    }
                                });
                    }

                    // Runs the restart only after the heartbeat field is set, because
                    // StartHeartbeat returns early while heartbeat is null.
                    if (VersionModule.this.resConfig.data.containsKey("heartbeat")) {
                        JsonObject params = VersionModule.this.resConfig.GetDate("heartbeat");
                        VersionModule.this.heartbeat = new Gson().fromJson(params,
                                ResConfig.Heartbeat.class);
                        VersionModule.this.heartbeat_interval = VersionModule.this.heartbeat.interval;
                        VersionModule.getInstance().StopHeartbeat();
                        VersionModule.getInstance().StartHeartbeat();
                    }

                    if (VersionModule.this.resConfig.data.containsKey("theater_remain_price_cfg")) {
                        JsonObject params = VersionModule.this.resConfig.GetDate("theater_remain_price_cfg");
                        VersionModule.this.theaterRemainPriceCfg = new Gson().fromJson(params,
                                ResConfig.TheaterRemainPriceCfg.class);
                    }

                    // Passes the language settings to RemoteLocalizationMgr and ignores the
                    // success flag it reports back.
                    if (VersionModule.this.resConfig.data.containsKey("language_config")) {
                        JsonObject params = VersionModule.this.resConfig.GetDate("language_config");
                        VersionModule.this.languageConfig = new Gson().fromJson(params,
                                ResConfig.LanguageConfig.class);
                        RemoteLocalizationMgr.getInstance().checkAndUpdate(VersionModule.this.languageConfig, success -> {
                        });
                    }

                    //send on_event_start_heartbeat
                    EventBus.getDefault().post(0, "on_event_start_heartbeat");
            }
        });
    }

    /**
     * Does nothing until a heartbeat config exists. It calls stopHeartbeat before startHeartbeat,
     * so calling it while a heartbeat is already running restarts it.
     */
    public void StartHeartbeat() {
        if (heartbeat == null) {
            return;
        }
        if (heartbeatManager == null) {
            heartbeatManager = new HeartbeatManager();
        }
        heartbeatManager.stopHeartbeat();
        heartbeatManager.startHeartbeat();
    }

    /**
     * Safe to call before any start; it returns when the manager was never created.
     */
    public void StopHeartbeat() {
        if (heartbeatManager == null) {
            return;
        }

        heartbeatManager.stopHeartbeat();
    }

    /**
     * Clears isSendNextMsg before the request. On success it rebuilds popupTypes and always posts
     * on_pop_up_first with 1, even when the reply has no data and the list stays empty; on error
     * nothing is posted.
     */
    public void SendAppPopup(int type) {
        isSendNextMsg = false;
        send_app_popup(type, new SimpleCallBack<ResPopUpVo>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResPopUpVo resPopUpVo) {
                popupTypes = new ArrayList<>();
                VersionModule.this.resPopUpVo = resPopUpVo;
                if (resPopUpVo != null && resPopUpVo.data != null) {
                    // Reads the types only after handing the list to sortWithOrder, so popupTypes
                    // follows whatever order PopUpOrderMgr leaves the data in.
                    PopUpOrderMgr.getInstance().sortWithOrder(resPopUpVo.data);
                    for (int i = 0; i < resPopUpVo.data.size(); i++) {
                        String popup_type = resPopUpVo.data.get(i).get("popup_type").toString();
                        popupTypes.add(popup_type);
                    }
                }
                EventBus.getDefault().post(1, "on_pop_up_first");
            }
        });
    }

    /**
     * A version_code of 0 means there is no update, so the popup queue moves on with
     * SendNextMsg(1). Any other value is stored and posted on on_version_update. A reply with null
     * data does neither.
     */
    public void SendAppCheckUpdate() {
        send_app_check_update(new SimpleCallBack<ResVersionUpdate>() {
            @Override
            public void onError(ApiException e) {
                Log.e("VersionMoudule", e.toString());
            }

            @Override
            public void onSuccess(ResVersionUpdate resVersionUpdate) {
                if (resVersionUpdate.data != null) {
                    if (resVersionUpdate.data.version_code == 0) {
                        PopUpOrderMgr.getInstance().SendNextMsg(1);
                    } else {
                        VersionModule.getInstance().resVersionUpdate = resVersionUpdate;
                        EventBus.getDefault().post(resVersionUpdate,
                                "on_version_update");
                    }
                }
            }
        });
    }

    /**
     * Only refreshes resVersionUpdate, with no version check and no event, so nothing in the popup
     * queue moves.
     */
    public void SendAppCheckUpdate2() {
        send_app_check_update(new SimpleCallBack<ResVersionUpdate>() {
            @Override
            public void onError(ApiException e) {
                Log.e("VersionMoudule", e.toString());
            }

            @Override
            public void onSuccess(ResVersionUpdate resVersionUpdate) {
                VersionModule.getInstance().resVersionUpdate = resVersionUpdate;
            }
        });
    }

    /**
     * Fire-and-forget: the request carries no arguments from here, and both outcomes are ignored.
     */
    public void SendDeeplinkLog() {
        send_deeplink_log(new SimpleCallBack<BaseResponse>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
            }
        });
    }

    /**
     * Sends the stored fbDeepLinkValue as the deeplink and skips the request when nothing has been
     * stored.
     */
    public void SendDeeplinkLog2() {

        String fbDeeplinkUrl = VersionModule.getInstance().fbDeepLinkValue;
        if (fbDeeplinkUrl == null || fbDeeplinkUrl.isEmpty()) {
            return;
        }

        send_deeplink_log2(fbDeeplinkUrl, new SimpleCallBack<BaseResponse>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
            }
        });
    }

    /**
     * Sends only when AppsflyerMgr holds a deeplink URL and GetDeeplinkTheater extracts a
     * non-empty value from it; the full URL is sent, not the extracted value.
     */
    public void SendDeeplinkLog3() {
        String af_dp_deeplinkUrl = AppsflyerMgr.getInstance().af_dp_deeplinkUrl;
        if (af_dp_deeplinkUrl == null || af_dp_deeplinkUrl.isEmpty()) {
            return;
        }

        String value = AppsflyerMgr.getInstance().GetDeeplinkTheater(af_dp_deeplinkUrl);
        if (value == null || value.length() <= 0) {
            return;
        }

        send_deeplink_log2(af_dp_deeplinkUrl, new SimpleCallBack<BaseResponse>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
            }
        });
    }

    /**
     * Same request as SendDeeplinkLog2, but with a URL the caller passes in.
     */
    public void SendDeeplinkLog4(String fbDeeplinkUrl) {
        if (fbDeeplinkUrl == null || fbDeeplinkUrl.isEmpty()) {
            return;
        }

        send_deeplink_log2(fbDeeplinkUrl, new SimpleCallBack<BaseResponse>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
            }
        });
    }

    /**
     * Fire-and-forget binding request; the reply is ignored either way.
     */
    public void SendUserBindAppsflyer() {
        send_user_bind_appsflyer(new SimpleCallBack<BaseResponse>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
            }
        });
    }

    /**
     * Sends the caller's params through send_logger_report and ignores both the success and the
     * error result.
     */
    public void SendLoggerReport(HttpParams requestBody) {
        send_logger_report(requestBody, new SimpleCallBack<BaseResponse>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
            }
        });
    }

    /**
     * Goes through the same send_logger_report call as SendLoggerReport, with results ignored.
     */
    public void SendLoggerReportCDN(HttpParams requestBody) {
        send_logger_report(requestBody, new SimpleCallBack<BaseResponse>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
            }
        });
    }

    /**
     * Returns the restart interval in milliseconds. The default is 1000*60*60*3 = 10,800,000 ms,
     * or 3 hours, used when there is no config, no restart settings or an interval of 0. For
     * example, a restart_interval of 7200 gives 7,200,000 ms.
     */
    public long GetResStartTime() {
        long ret = 1000 * 60 * 60 * 3;
        if (resConfig == null || resConfig.data == null) {
            return ret;
        }

        ResConfig.BackgroundRestartVo start_time = backgroundRestartVo;
        if (start_time == null){
            return ret;
        }else {
            if (start_time.restart_interval == 0) {
                return ret;
            } else {
                // Multiplying by 1000L makes the product a long, so a large seconds value cannot
                // overflow int arithmetic.
                ret = start_time.restart_interval * 1000L;
            }
        }
        return ret;
    }

    /**
     * Opens the system notification settings page for this app. On API 26 and above the package
     * goes in the platform extra; on older versions it goes in app_package and app_uid extras.
     */
    public void JumpApkSetting(Activity activity) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 26) {
            // android 8.0引导
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
        } else {
            // below android 8.0
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        }
        activity.startActivity(intent);
    }

    /**
     * Part of the popup queue. When the data will not parse or no activity is up, SendNextMsg(-1)
     * lets the queue move on. Otherwise the new-theater popup is built on MainActivity and handed
     * to PopUpOrderMgr with AddView.
     */
    public void OpenNewTheaterRelease(JsonObject object) {
        NewTheaterReleaseData data = fromJson(object, NewTheaterReleaseData.class);
        if (data == null) {
            PopUpOrderMgr.getInstance().SendNextMsg(-1);
            return;
        }

        if (!AppManager.getAppManager().isActivity()) {
            PopUpOrderMgr.getInstance().SendNextMsg(-1);
            return;
        }

        Activity activity = AppManager.getAppManager().getActivity(MainActivity.class);
        if (activity instanceof MainActivity) {
            MainActivity ativ = (MainActivity) activity;
            PopNewTheaterOnlineView onlineView = PopNewTheaterOnlineView.Popup(ativ, data);
            PopUpOrderMgr.getInstance().AddView(onlineView);
        }
    }

    /**
     * Sends SendNextMsg(0) when the server switch is off, when notifications are already enabled,
     * or when the prompt has already run today. Otherwise it shows the open-notification popup and
     * adds it to the queue.
     */
    public void OpenNotification() {
        if (!AppManager.getAppManager().isActivity()) {
            return;
        }
        final ResUserAppVo resUserAppVo = AccountModule.getInstance().resUserAppVo;
        Activity activity = AppManager.getAppManager().currentActivity();

        //如果开关是开才显示弹框
        if (resUserAppVo.data.show_app_notification_alert == 1) {
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            boolean isNotificationsEnabled = notificationManager.areNotificationsEnabled();
            if (isNotificationsEnabled) {
                // 发送成功信息
                PopUpOrderMgr.getInstance().SendNextMsg(0);
            } else {
                // The day check and the update below share the same OpenNotification_ key; the
                // date is recorded before the popup is shown, so the prompt appears at most once a
                // day.
                boolean shouldExecuteToday = HelpUtils.shouldExecuteToday("OpenNotification_");
                if (!shouldExecuteToday) {
                    PopUpOrderMgr.getInstance().SendNextMsg(0);
                } else {
                    // 发送更新日期信息
                    HelpUtils.updateExecutionDate("OpenNotification_");
                    PopOpenNotificationView notificationView = PopOpenNotificationView.Popup(activity);
                    PopUpOrderMgr.getInstance().AddView(notificationView);
                }
            }
        } else {
            // 发送成功信息
            PopUpOrderMgr.getInstance().SendNextMsg(0);
        }
    }

    /**
     * With isRequest true, the notification dialog is shown only on a FragmentActivity and only
     * while the IsHasShow MMKV value is empty. With isRequest false, the user is sent straight to
     * the settings page.
     */
    public void requestNotificationPermission(Activity activity, boolean isRequest) {
        if (isRequest) {
            if (activity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                String sharedHas = HelpUtils.getMMkvValue("IsHasShow");
                if (sharedHas.isEmpty()) {
                    NotificationDialogFragment dialogFragment = new NotificationDialogFragment();
                    dialogFragment.show(fragmentActivity.getSupportFragmentManager(), "");
                    // Saved right after showing, so the dialog appears at most once for as long as
                    // that stored value persists.
                    HelpUtils.saveMMkvValue("IsHasShow","has");
                }
            }
        } else {
            JumpApkSetting(activity);
        }
    }

    /**
     * Set to false at the start of every SendAppPopup call.
     */
    public boolean isSendNextMsg = false;

    // one shared instance so removeCallbacks can cancel a pending check
    private final Runnable checkPermissionRunnable = this::checkPermissionAndAsk;

    /**
     * Debounces the check: each call cancels the pending run and schedules a new one 1000 ms
     * later. For example, calls at 0 ms and 600 ms lead to a single check at 1600 ms.
     */
    public void PopAskNot() {
        popAsdNotHandler.removeCallbacks(checkPermissionRunnable);
        popAsdNotHandler.postDelayed(checkPermissionRunnable, 1000);
    }

    /**
     * Runs only while an activity is up and the current one is MainActivity or
     * EarnRewardsActivity. When notifications are disabled, it reports an exposure, shows the
     * dialog and stores the asked flag.
     */
    public void checkPermissionAndAsk() {
        if (!AppManager.getAppManager().isActivity()) {
            return;
        }
        final Activity activity = AppManager.getAppManager().currentActivity();
        boolean isMainActivity = activity instanceof MainActivity;
        boolean isEGRewardsActivity = activity instanceof EarnRewardsActivity;
        if (!isMainActivity && !isEGRewardsActivity) {
            return;
        }
        SharedPreferences sharedPreferences = activity.getSharedPreferences(
                "hasAskedForNotificationPermission", Context.MODE_PRIVATE);
        sharedPreferences.getBoolean("hasAskedForNotificationPermission",false);
        final NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean isNotificationsEnabled = notificationManager.areNotificationsEnabled();

        if(!isNotificationsEnabled) {
            AppsflyerMgr.getInstance().OnExposureFeedback();
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.s_code_tongzhi_title)
                    .setMessage(R.string.s_code_tongzhi_content)
                    .setPositiveButton(R.string.fragment_congratulations_nor_ok, (dialog, which) -> {
                        // The positive button reports the click and then opens the notification
                        // settings page; the negative button only closes the dialog.
                        AppsflyerMgr.getInstance().OnClickPushFeedback();
                        JumpApkSetting(activity);
                    })
                    .setNegativeButton(R.string.limited_time_discount_tiny_cancel, null)
                    .show();
            // Written as soon as the dialog is shown, whichever button the user later picks.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("hasAskedForNotificationPermission", true).apply();
        }
    }

    /**
     * States the app moves through; the static AppState field starts at BOOT.
     */
    public enum APP_STATE {
        BOOT, MAIN, LOGIN, PLAY_VIDEO
    }

    /**
     * Each countdown getter returns 30 until its config block arrives, then returns the server
     * value as it is, including 0.
     */
    public long getAutoWatchAdsTime() {
        long value = 30;
        if (autoWatchAds != null) {
            return autoWatchAds.auto_enter_countdown;
        }

        return value;
    }

    public long getCompletePlayTime() {  //over_recommend
        long value = 30;
        if (overRecommend != null) {
            return overRecommend.auto_enter_countdown;
        }

        return value;
    }

    public long getShortTime() {  //short_config
        long value = 30;
        if (shortConfig != null) {
            return shortConfig.auto_enter_countdown;
        }

        return value;
    }

    public long getSuggestHighTime() {   //suggest_high_first_v2
        long value = 30;
        if (suggestHighFirstV2 != null) {
            return suggestHighFirstV2.auto_enter_countdown;
        }

        return value;
    }

    public long getExitRecommendTime(){   //exit_recommend
        long value = 30;
        if (exitRecommend != null){
             return exitRecommend.auto_enter_countdown;
        }
        return value;
    }

    /**
     * Defaults to 3 shows when there is no exit_recommend config; otherwise returns the value from
     * getShowTime, the same number posted on EVT_NET_GET_EXIT_RECOMMEND.
     */
    public int getExitRecommendShowLimit(){   //exit_recommend
        int value = 3;
        if (exitRecommend != null){
             return exitRecommend.getShowTime();
        }
        return value;
    }

    public ResConfig.ExitRecommend getExitRecommend() {
        return exitRecommend;
    }

    /**
     * Called from SendAppGetConfig with each parsed exit_recommend block, which replaces the one
     * stored before.
     */
    public void setExitRecommend(ResConfig.ExitRecommend exitRecommend) {
        this.exitRecommend = exitRecommend;
    }
}
