/*
 * Keeps one shared copy of the account state, in memory and in MMKV, and runs the device (guest),
 * Facebook, Google and email logins against the server. Device login builds a fresh baseHttpParams
 * from DeviceMgr fields and any stored uid and session, sends it, then writes the returned uid,
 * session and isNew back into baseHttpParams, local storage and resDeviceLogin. The third-party
 * logins first ask for bind info, then either post a conflict event for a dialog or call the
 * matching login request. That request overwrites the same fields and reloads the profile through
 * SendUserBase. The profile lands in resUserBase, which the getters read first before falling back
 * to MMKV keys such as USER_ID, isLogin and LOGIN_TYPE. Results reach screens only through
 * EventBus tags, and baseHttpParams must already exist before any login or logout success callback
 * runs, since they call put on it directly.
 */
package com.evnora.playlet.module;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lxj.xpopup.XPopup;
import com.evnora.playlet.R;
import com.evnora.playlet.account.AccountBindInfo;
import com.evnora.playlet.account.AccountUtil;
import com.evnora.playlet.account.UserBindRequestEntity;
import com.evnora.playlet.account.UserExtendInfo;
import com.evnora.playlet.api.facade.AccountFacade;
import com.evnora.playlet.api.response.BaseResponse;
import com.evnora.playlet.api.response.ResAgreement;
import com.evnora.playlet.api.response.ResConfig;
import com.evnora.playlet.api.response.ResDeviceLogin;
import com.evnora.playlet.api.response.ResEmailLogin;
import com.evnora.playlet.api.response.ResFacebookLogin;
import com.evnora.playlet.api.response.ResGoogleLogin;
import com.evnora.playlet.api.response.ResSVipGracePeriodVo;
import com.evnora.playlet.api.response.ResTheaterDetailNew;
import com.evnora.playlet.api.response.ResUserAppVo;
import com.evnora.playlet.api.response.ResUserBase;
import com.evnora.playlet.api.response.ResUserCanBuySVip;
import com.evnora.playlet.carnival.MemberCarnivalActivity;
import com.evnora.playlet.config.NetConfig;
import com.evnora.playlet.log.AppLog;
import com.evnora.playlet.login.FacebookUseInfo;
import com.evnora.playlet.main.MainActivity;
import com.evnora.playlet.mgr.DeviceMgr;
import com.evnora.playlet.mgr.FirebaseMgr;
import com.evnora.playlet.mgr.HmMgr;
import com.evnora.playlet.mgr.LanguageMgr;
import com.evnora.playlet.mgr.NetMgr;
import com.evnora.playlet.mgr.PopUpOrderMgr;
import com.evnora.playlet.mgr.PopupCountdownManager;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.mgr.WatchRecordManager;
import com.evnora.playlet.newarrival.NewArrivalActivity;
import com.evnora.playlet.reward.EarnRewardsActivity;
import com.evnora.playlet.services.ServiceCenter;
import com.evnora.playlet.topup.TopUpActivityNew;
import com.evnora.playlet.util.GsonUtils;
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.video.VideoActivity;
import com.evnora.playlet.view.ErrorActivity;
import com.evnora.playlet.view.NetErrorActivity;
import com.evnora.playlet.view.PopSignInSuccess;
import com.evnora.playlet.view.WebViewMainActivity;
import com.tencent.mmkv.MMKV;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlinx.coroutines.GlobalScope;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.ContainerActivity;

import org.simple.eventbus.EventBus;

/**
 * Extends AccountFacade, whose request methods (Send_UserBase, Send_DeviceLogin, send_user_* and
 * similar) this class wraps with callbacks that update the shared fields below.
 */
public class AccountModule extends AccountFacade {

    private static final String TAG = "AccountModule";

    /**
     * Created lazily by getInstance. Clear drops it, so the next getInstance builds a new object
     * with every field back at its default.
     */
    private static AccountModule instance = null;
    public ResEmailLogin resEmailLogin;
    public ResFacebookLogin resFacebookLogin;
    public ResGoogleLogin resGoogleLogin;
    /**
     * Set by the device-login callbacks. The Facebook, Google, email and logout callbacks
     * overwrite its uid, session and isNew in place, so getSession and getUserID follow the newest
     * account.
     */
    public ResDeviceLogin resDeviceLogin;
    /**
     * Latest profile stored by any Send_UserBase callback. Most status getters read this first and
     * return a default when it or its data is null.
     */
    public ResUserBase resUserBase;
    public ResUserAppVo resUserAppVo;
    /**
     * Common request parameters: device fields plus uid, session and isNew. Each device-login
     * method rebuilds it, and it stays null until one of them runs.
     */
    public HttpParams baseHttpParams;
    public RestartObj restartObj;
    /**
     * Set by OpenSuccess so the sign-in success popup shows at most once per instance. Only Clear,
     * by replacing the instance, brings it back to false.
     */
    public boolean hasOpen = false;
    /**
     * Sent as reinstall with each device-login request: 1 when true, 0 otherwise.
     */
    public boolean isFirstInstall = false;
    /**
     * Built on first use by GetGson and then reused by SaveBaseHttpParamsLocal.
     */
    private Gson mGson = null;

    private AccountModule() {
    }

    /**
     * Synchronized so that two threads making the first call at the same time get the same
     * instance.
     */
    public synchronized static AccountModule getInstance() {
        if (instance == null) {
            instance = new AccountModule();
        }
        return instance;
    }

    /**
     * Not synchronized with getInstance. Any code still holding the old reference keeps using the
     * old state.
     */
    public static void Clear() {
        instance = null;
    }

    private Gson GetGson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

    // Tells an open video screen that the login switched to a different account
    private void checkSwitchAccount(String newUid) {
        // Reads the uid still held in baseHttpParams, so it must run before the new uid is put
        // there, as faceBookLogin does. It posts only when the old uid is non-empty, not "0",
        // differs from newUid, and the foreground activity is a VideoActivity. A first login from
        // guest uid "0" posts nothing.
        if (baseHttpParams.urlParamsMap != null && baseHttpParams.urlParamsMap.containsKey("uid")) {
            String oldUid = (String) baseHttpParams.urlParamsMap.get("uid");
            if (oldUid != null && !oldUid.isEmpty() && !TextUtils.equals(oldUid, "0")
                    && !TextUtils.equals(oldUid, String.valueOf(newUid))
                    && AppManager.getAppManager().currentActivity() instanceof VideoActivity) {
                EventBus.getDefault().post("switch_account", "user_switch_account_event");
            }
        }
    }

    /**
     * Serializes the whole params object to JSON under local_baseHttpParams in the default MMKV,
     * replacing any earlier copy. GetBaseHttpParamsLocal reads it back.
     */
    public void SaveBaseHttpParamsLocal(HttpParams params) {
        String head = GetGson().toJson(params);

        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("local_baseHttpParams", head);
    }

    public HttpParams GetBaseHttpParamsLocal() {
        MMKV mmkv = MMKV.defaultMMKV();
        String head = mmkv.decodeString("local_baseHttpParams");
        // A missing or empty stored string means nothing was saved yet, so null is returned
        // instead of trying to parse it.
        if (head == null || head.isEmpty()) {
            return null;
        }
        return GsonUtils.fromLocalJson(head, HttpParams.class);
    }

    /**
     * Maps detail types to fixed codes: 0 gives 3009, 1 gives 3007, 2 gives 3008, and any other
     * value, negatives included, also gives 3009.
     */
    public int GetDetail(int detailtype) {
        if (detailtype == 0) {
            return 3009;
        } else if (detailtype == 1) {
            return 3007;
        } else if (detailtype == 2) {
            return 3008;
        }
        return 3009;
    }

    public void BindFcmRegistrationToken(String token) {
        // Both callbacks are empty, so a failed token bind is neither retried nor reported.
        bind_Fcm_RegistrationToken(token, new SimpleCallBack<BaseResponse>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(BaseResponse r) {


            }
        });
    }

    /**
     * Returns the plain sign-in text when there is no config or no entry under key "1". Otherwise
     * it formats the first-sign text with the configured bonus.
     */
    public String GetTipString() {
        String strTip = HelpUtils.getString(R.string.pop_exit_view_s_Sign_in_to_claim_rewards);

        if (VersionModule.getInstance().resConfig == null) {
            return strTip;
        }
        JsonObject jsonObject = VersionModule.getInstance().resConfig.GetDate("1");
        ResConfig.Data data = new Gson().fromJson(jsonObject, ResConfig.Data.class);
        if (data == null) {
            return strTip;
        }
        String strTips = HelpUtils.getString(R.string.fragment_user_first_sign);
        // Locale.ENGLISH keeps the digits Western whatever the device language. If activity_bouns
        // has a fraction, the int cast drops it, so 50.9 formats as 50.
        return String.format(Locale.ENGLISH,strTips, (int) data.activity_bouns);
    }

    /**
     * Returns "" when there is no config or no entry under key "1". This method has no int cast,
     * so it gives String.valueOf of the raw field, and its form can differ from the number
     * GetTipString shows.
     */
    public String GetConfigBonus() {
        if (VersionModule.getInstance().resConfig == null) {
            return "";
        }
        JsonObject jsonObject = VersionModule.getInstance().resConfig.GetDate("1");
        ResConfig.Data data = new Gson().fromJson(jsonObject, ResConfig.Data.class);
        if (data == null) {
            return "";
        }
        return String.valueOf(data.activity_bouns);
    }

    /**
     * Returns early for EarnRewardsActivity and VideoActivity without setting hasOpen, so a later
     * call from another activity can still show the popup once.
     */
    public void OpenSuccess(Activity activity) {
        if (activity instanceof EarnRewardsActivity) {
            return;
        }
        if (activity instanceof VideoActivity)
        {
            return;
        }
        if (hasOpen) {
            return;
        }
        hasOpen = true;
        // The popup is built on the activity passed in, so that activity must still be alive when
        // show runs.
        new XPopup.Builder(activity)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .asCustom(new PopSignInSuccess(activity))
                .show();
    }

    /**
     * Finishes whatever activity AppManager returns for each listed class, MainActivity included.
     * Classes with no open activity are skipped.
     */
    public void RemoveOtherActivity() {
        Activity mainActivity = AppManager.getAppManager().getActivity(MainActivity.class);
        if (mainActivity != null) {
            mainActivity.finish();
        }
        Activity containerActivity = AppManager.getAppManager().getActivity(ContainerActivity.class);
        if (containerActivity != null) {
            containerActivity.finish();
        }
        Activity videoActivity = AppManager.getAppManager().getActivity(VideoActivity.class);
        if (videoActivity != null) {
            videoActivity.finish();
        }
        Activity topUpActivity = AppManager.getAppManager().getActivity(TopUpActivityNew.class);
        if (topUpActivity != null) {
            topUpActivity.finish();
        }
        Activity webViewActivity = AppManager.getAppManager().getActivity(WebViewMainActivity.class);
        if (webViewActivity != null) {
            webViewActivity.finish();
        }
        Activity errorActivity = AppManager.getAppManager().getActivity(ErrorActivity.class);
        if (errorActivity != null) {
            errorActivity.finish();
        }
        Activity earnRewardsActivity = AppManager.getAppManager().getActivity(EarnRewardsActivity.class);
        if (earnRewardsActivity != null) {
            earnRewardsActivity.finish();
        }
        Activity newArrivalActivity = AppManager.getAppManager().getActivity(NewArrivalActivity.class);
        if (newArrivalActivity != null) {
            newArrivalActivity.finish();
        }
        Activity carnivalActivity = AppManager.getAppManager().getActivity(MemberCarnivalActivity.class);
        if (carnivalActivity != null) {
            carnivalActivity.finish();
        }
    }

    /**
     * Like RemoveOtherActivity, but keeps MainActivity, NewArrivalActivity and
     * MemberCarnivalActivity open. restartLogin uses this one.
     */
    public void RemoveOtherActivity2() {
        Activity containerActivity = AppManager.getAppManager().getActivity(ContainerActivity.class);
        if (containerActivity != null) {
            containerActivity.finish();
        }
        Activity videoActivity = AppManager.getAppManager().getActivity(VideoActivity.class);
        if (videoActivity != null) {
            videoActivity.finish();
        }
        Activity topUpActivity = AppManager.getAppManager().getActivity(TopUpActivityNew.class);
        if (topUpActivity != null) {
            topUpActivity.finish();
        }
        Activity webViewActivity = AppManager.getAppManager().getActivity(WebViewMainActivity.class);
        if (webViewActivity != null) {
            webViewActivity.finish();
        }
        Activity errorActivity = AppManager.getAppManager().getActivity(ErrorActivity.class);
        if (errorActivity != null) {
            errorActivity.finish();
        }
        Activity earnRewardsActivity = AppManager.getAppManager().getActivity(EarnRewardsActivity.class);
        if (earnRewardsActivity != null) {
            earnRewardsActivity.finish();
        }
    }

    /**
     * Stores the notification alert info in resUserAppVo on success and ignores errors.
     */
    public void SendUserAppNotificationAlert() {
        send_user_app_notification_alert(new SimpleCallBack<ResUserAppVo>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(ResUserAppVo res) {
                resUserAppVo = res;
            }
        });
    }

    /**
     * Same request as SendUserAppNotificationAlert, but VersionModule.OpenNotification runs after
     * resUserAppVo is stored, so it can read the new value.
     */
    public void SendUserAppNotificationAlert2() {
        send_user_app_notification_alert(new SimpleCallBack<ResUserAppVo>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(ResUserAppVo res) {
                resUserAppVo = res;
                VersionModule.getInstance().OpenNotification();
            }
        });
    }

    /**
     * The logout reply carries a new uid, session and isNew, and they become the current request
     * identity. The stored login markers are then cleared, and the profile and shop order methods
     * are reloaded. Errors are ignored, and the old identity stays in place.
     */
    public void SendUserLogout(String source, String reason) {
        send_user_logout(source, reason, new SimpleCallBack<ResGoogleLogin>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(ResGoogleLogin resUserBase) {
                // Only the in-memory params are updated here; nothing here calls
                // SaveBaseHttpParamsLocal.
                baseHttpParams.put("uid", String.valueOf(resUserBase.data.uid));
                baseHttpParams.put("session", resUserBase.data.session);
                baseHttpParams.put("isNew", String.valueOf(resUserBase.data.isNew));

                MMKV mmkv = MMKV.defaultMMKV();
                // resDeviceLogin may be null if no device login has finished. In that case USER_ID
                // in MMKV is left unchanged.
                if (resDeviceLogin != null) {
                    resDeviceLogin.data.uid = (int) resUserBase.data.uid;
                    resDeviceLogin.data.session = resUserBase.data.session;
                    resDeviceLogin.data.isNew = resUserBase.data.isNew;
                    mmkv.encode("USER_ID", resDeviceLogin.data.uid);
                }

                WatchRecordManager.getInstance().switchUser(GlobalScope.INSTANCE, String.valueOf(resUserBase.data.uid));
                PopupCountdownManager.INSTANCE.switchUser(resUserBase.data.uid);
                TDAnalyticsMgr.getInstance().Login((int) resUserBase.data.uid);

                // With uid and session removed, a later SendDeviceLogin sends uid "" and no
                // session, and ReDeviceLoginInit sends neither, so the next device login starts
                // without the old account.
                mmkv.remove("uid");
                mmkv.remove("session");
                mmkv.encode("isLogin", false);

                // SendUserBase posts OnUserBase when the new profile arrives. on_login_out is
                // posted right away and does not wait for it.
                SendUserBase();
                OrderModule.getInstance().SendGetOrderMethodNewProfile("shop");
                EventBus.getDefault().post("onSuccess", "on_login_out");
            }
        });
    }

    /**
     * On success it copies status into canBuySvip and isVip into is_subscription on the cached
     * profile, then forwards the reply. On error the caller's callback is never invoked.
     */
    public void SendUserCanBuySVip(CallBack<ResUserCanBuySVip> call) {
        send_user_can_buy_vip(new SimpleCallBack<ResUserCanBuySVip>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(ResUserCanBuySVip serverTime) {

                if (resUserBase != null) {
                    // The cached profile is changed before the callback runs, so isUserCanBuySVip
                    // and getUserVipStatus already show the new values inside call.onSuccess.
                    if (resUserBase != null && resUserBase.data != null) {
                        resUserBase.data.canBuySvip = serverTime.data.status;
                        resUserBase.data.is_subscription = serverTime.data.isVip;
                    }
                }
                if (call != null) {
                    call.onSuccess(serverTime);
                }
            }
        });
    }

    //发送心跳更新服务器
    public void SendHeartbeat(int retentionTime, int duration) {
        // Both callbacks are empty, so a failed heartbeat is neither retried nor reported.
        send_user_heartbeat(retentionTime, duration, new SimpleCallBack<BaseResponse>() {

            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseResponse response) {
            }

        });
    }

    public void SendNewsNewsDetail(int id) {
        // Errors are ignored, so listeners on on_load_web get nothing when the request fails.
        send_news_news_detail(id, new SimpleCallBack<ResAgreement>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResAgreement b) {
                // Posts the whole ResAgreement reply under the on_load_web tag.
                EventBus.getDefault().post(b, "on_load_web");
            }
        });
    }

    /**
     * Stores the profile and updates PopUpOrderMgr before posting. It then posts OnUserBaseHome,
     * OnUserBase, and on_show_float_window_box with the string "xxx" as payload, in that order.
     */
    public void SendUserBaseHome() {
        Send_UserBase(new SimpleCallBack<ResUserBase>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResUserBase resUserBase) {
                AccountModule.getInstance().resUserBase = resUserBase;
                PopUpOrderMgr.getInstance().updateResSVipGracePeriodVo(resUserBase);
                EventBus.getDefault().post(resUserBase, "OnUserBaseHome");
                EventBus.getDefault().post(resUserBase, "OnUserBase");
                EventBus.getDefault().post("xxx", "on_show_float_window_box");
            }
        });
    }

    /**
     * Posts only ON_USER_BASE_VIDEO, so OnUserBase listeners are not told about this refresh.
     */
    public void SendUserBaseForVideo() {
        Send_UserBase(new SimpleCallBack<ResUserBase>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResUserBase resUserBase) {
                AccountModule.getInstance().resUserBase = resUserBase;
                PopUpOrderMgr.getInstance().updateResSVipGracePeriodVo(resUserBase);
                EventBus.getDefault().post(resUserBase, "ON_USER_BASE_VIDEO");
            }
        });
    }

    /**
     * The general profile refresh used after each login and logout. Unlike the other variants, it
     * reports failure and checks the subscription grace period.
     */
    public void SendUserBase() {
        Send_UserBase(new SimpleCallBack<ResUserBase>() {
            @Override
            public void onError(ApiException e) {

                // Subscribers to OnUserBaseError get the exception message, or a fixed fallback
                // text when the message is null or empty.
                if (TextUtils.isEmpty(e.getMessage())) {
                    EventBus.getDefault().post("获取用户资料失败", "OnUserBaseError");
                } else {
                    EventBus.getDefault().post(e.getMessage(), "OnUserBaseError");
                }
            }

            @Override
            public void onSuccess(ResUserBase resUserBase) {

                AccountModule.getInstance().resUserBase = resUserBase;

                // During a grace period, the grace details are fetched only when none are cached
                // yet. On arrival they are stored and 1 is posted under SVIP_GRACE_TO_SVIP_BANNER.
                // Outside a grace period the cached details are cleared.
                if (isSVipGracePeriod()) {
                    if (PopUpOrderMgr.getInstance().resSVipGracePeriodVo == null) {
                        // Errors in this inner request are ignored. The cache stays null, so the
                        // next SendUserBase in the grace period tries again.
                        ServiceCenter.POPUP().PostOrderGetGracePeriodInfo (new SimpleCallBack<ResSVipGracePeriodVo>() {
                            @Override
                            public void onError(ApiException e) {

                            }

                            @Override
                            public void onSuccess(ResSVipGracePeriodVo resSvip) {

                                PopUpOrderMgr.getInstance().resSVipGracePeriodVo = resSvip;
                                EventBus.getDefault().post(Integer.valueOf(1), "SVIP_GRACE_TO_SVIP_BANNER");
                            }
                        });
                    }
                } else {
                    PopUpOrderMgr.getInstance().resSVipGracePeriodVo = null;
                }
                EventBus.getDefault().post(resUserBase, "OnUserBase");

                EventBus.getDefault().post("xxx", "on_show_float_window_box");

                // Runs after the events are posted, unlike SendUserBaseHome and
                // SendUserBaseForVideo, which update PopUpOrderMgr first.
                PopUpOrderMgr.getInstance().updateResSVipGracePeriodVo(resUserBase);
            }
        });
    }

    /**
     * Silent refresh: it stores the profile and updates PopUpOrderMgr but posts no events, and it
     * ignores errors.
     */
    public void UpdateUserBase() {
        Send_UserBase(new SimpleCallBack<ResUserBase>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(ResUserBase resUserBase) {
                AccountModule.getInstance().resUserBase = resUserBase;
                PopUpOrderMgr.getInstance().updateResSVipGracePeriodVo(resUserBase);

            }
        });
    }

    /**
     * Starts the Facebook login timer, then asks for bind info with type 1, the value
     * getUserLoginType maps to facebook. faceBookLogin runs on any request error, failed reply,
     * empty conflict type, or a conflict whose account list is missing or empty. A usable guest or
     * third_party conflict instead posts a dialog event and logs nothing in yet.
     */
    public void SenUserFacebookLogin(String pageType, FacebookUseInfo uInfo) {
        TDAnalyticsMgr.getInstance().StartLoginResultRequestCurrent("Facebook");
        HmMgr.getInstance().UserDataUpdateEvent(uInfo);
        getUserBindInfo(new UserBindRequestEntity(1, uInfo.openId, uInfo.email, uInfo.nickname, uInfo.avatarUrl),
                new SimpleCallBack<AccountBindInfo>() {

                    @Override
                    public void onError(ApiException e) {
                        faceBookLogin(pageType, uInfo);
                    }

                    @Override
                    public void onSuccess(AccountBindInfo info) {
                        // Every other case lands in the else branch below and goes straight to
                        // faceBookLogin.
                        if (info != null && info.success() && info.getData() != null) {
                            if (TextUtils.isEmpty(info.getData().getConflict_type())) {
                                faceBookLogin(pageType, uInfo);
                            } else {
                                AccountBindInfo.DataBean bindBean = info.getData();
                                bindBean.setPageType(pageType);
                                List<AccountBindInfo.DataBean.BindGuestAccountsBean> guestAccountsBeans = bindBean.getBind_guest_accounts();
                                List<AccountBindInfo.DataBean.BindThirdAccountsBean> thirdAccountsBeans = bindBean.getBind_third_accounts();
                                // Example: conflict_type "guest" with two guest entries. Each
                                // entry gets the Facebook avatar, email, nickname and open id, so
                                // the dialog holds what it needs to continue, and one event is
                                // posted.
                                if (TextUtils.equals(bindBean.getConflict_type(), "guest") && guestAccountsBeans != null && !guestAccountsBeans.isEmpty()) {
                                    for (AccountBindInfo.DataBean.BindGuestAccountsBean accountsBean : guestAccountsBeans) {
                                        accountsBean.setAvatar(uInfo.avatarUrl);
                                        accountsBean.setEmail(uInfo.email);
                                        accountsBean.setNickname(uInfo.nickname);
                                        accountsBean.setOpen_id(uInfo.openId);
                                    }
                                    EventBus.getDefault().post(bindBean, "user_bind_account_dialog_event");
                                } else if (TextUtils.equals(bindBean.getConflict_type(), "third_party") && thirdAccountsBeans != null && !thirdAccountsBeans.isEmpty()) {
                                    EventBus.getDefault().post(bindBean, "user_bind_account_dialog_event");
                                } else {
                                    faceBookLogin(pageType, uInfo);
                                }
                            }
                        } else {
                            faceBookLogin(pageType, uInfo);
                        }
                    }
                }
        );
    }

    /**
     * On error it closes the login timer as failed, stores an MMKV marker, and posts
     * on_account_login_error. On success it switches every stored identity to the returned account
     * and starts the profile, task and shop refreshes.
     */
    public void faceBookLogin(String pageType, FacebookUseInfo uInfo) {
        send_user_facebook_login(pageType, uInfo, new SimpleCallBack<ResFacebookLogin>() {
            @Override
            public void onError(ApiException e) {
                TDAnalyticsMgr.getInstance().EndLoginResultRequestCurrent("Facebook", false);
                HelpUtils.saveMMkvValue("is_fb_Login_error_450", "is_fb_Login_error_450");
                EventBus.getDefault().post("onError", "on_account_login_error");
            }

            @Override
            public void onSuccess(ResFacebookLogin resUserBase) {
                TDAnalyticsMgr.getInstance().EndLoginResultRequestCurrent("Facebook", true);
                TDAnalyticsMgr.getInstance().log_event_signin_click("Facebook", "Successful");
                resFacebookLogin = resUserBase;
                // Must come before the put below, because checkSwitchAccount compares against the
                // uid that put overwrites.
                checkSwitchAccount(String.valueOf(resUserBase.data.uid));
                baseHttpParams.put("uid", String.valueOf(resUserBase.data.uid));
                baseHttpParams.put("session", resUserBase.data.session);
                baseHttpParams.put("isNew", String.valueOf(resUserBase.data.isNew));

                // Saved right after the puts, so GetBaseHttpParamsLocal returns the new uid and
                // session even if the app stops before the rest of this method runs.
                SaveBaseHttpParamsLocal(baseHttpParams);
                MMKV mmkv = MMKV.defaultMMKV();
                if (resDeviceLogin != null) {
                    resDeviceLogin.data.uid = (int) resUserBase.data.uid;
                    resDeviceLogin.data.session = resUserBase.data.session;
                    resDeviceLogin.data.isNew = resUserBase.data.isNew;

                    mmkv.encode("USER_ID", resDeviceLogin.data.uid);
                }
                TDAnalyticsMgr.getInstance().Login((int) resUserBase.data.uid);
                // The uid, session and isLogin keys written here are the ones ReDeviceLoginInit
                // and SendDeviceLogin read on the next device login, and that getUserLoginStatus
                // checks.
                mmkv.encode("uid", resUserBase.data.uid);
                mmkv.encode("session", resUserBase.data.session);
                mmkv.encode("isLogin", true);
                // Only a non-empty email is saved, so an earlier USER_EMAIL stays when Facebook
                // gives none.
                if (uInfo.email != null && !uInfo.email.isEmpty()) {
                    mmkv.encode("USER_EMAIL", uInfo.email);
                }

                // WatchRecordManager and PopupCountdownManager switch to the new uid here, before
                // the profile reply arrives.
                WatchRecordManager.getInstance().switchUser(GlobalScope.INSTANCE, String.valueOf(resUserBase.data.uid));
                PopupCountdownManager.INSTANCE.switchUser(resUserBase.data.uid);

                SendUserBase();

                EventBus.getDefault().post("onSuccess", "on_facebook_login");
                Bundle bundle = new Bundle();
                // loginType 1 together with result 1 marks a successful Facebook login in the
                // App_Login event.
                bundle.putInt("loginType", 1);
                bundle.putInt("result", 1);
                FirebaseMgr.getInstance().logEvent("App_Login", bundle);

                ActivityModule.getInstance().SendGetTaskInfo();

                OrderModule.getInstance().SendGetOrderMethodNewProfile("shop");
            }
        });
    }

    /**
     * The third argument is passed through to the request, and every caller in this class passes
     * "". On success baseHttpParams is updated and saved, but the rest runs only when
     * resDeviceLogin and its data exist.
     */
    public void emailLogin(String email, String verify_code, String uid) {
        user_email_login(email, verify_code, uid, new SimpleCallBack<ResEmailLogin>() {
            @Override
            public void onError(ApiException e) {
                TDAnalyticsMgr.getInstance().EndLoginResultRequestCurrent("Email", false);
                Log.i("dev1", String.valueOf(e.getMessage()));

                // Listeners on on_email_error get the raw exception message, which may be null.
                EventBus.getDefault().post(e.getMessage(), "on_email_error");
            }

            @Override
            public void onSuccess(ResEmailLogin resUserBase) {
                TDAnalyticsMgr.getInstance().EndLoginResultRequestCurrent("Email", true);
                TDAnalyticsMgr.getInstance().log_event_signin_click("Email", "Successful");
                resEmailLogin = resUserBase;
                baseHttpParams.put("uid", String.valueOf(resUserBase.data.uid));
                baseHttpParams.put("session", resUserBase.data.session);
                baseHttpParams.put("isNew", String.valueOf(resUserBase.data.isNew));

                SaveBaseHttpParamsLocal(baseHttpParams);
                if (resDeviceLogin != null && resDeviceLogin.data != null) {
                    MMKV mmkv = MMKV.defaultMMKV();
                    // Always true here, because the enclosing check already ensured resDeviceLogin
                    // is not null.
                    if (resDeviceLogin != null) {
                        resDeviceLogin.data.uid = (int) resUserBase.data.uid;
                        resDeviceLogin.data.session = resUserBase.data.session;
                        resDeviceLogin.data.isNew = resUserBase.data.isNew;

                        mmkv.encode("USER_ID", resDeviceLogin.data.uid);
                    }
                    TDAnalyticsMgr.getInstance().Login((int) resUserBase.data.uid);
                    mmkv.encode("uid", resUserBase.data.uid);
                    mmkv.encode("session", resUserBase.data.session);
                    mmkv.encode("isLogin", true);
                    if (email != null && !email.isEmpty()) {
                        mmkv.encode("USER_EMAIL", email);
                    }

                    WatchRecordManager.getInstance().switchUser(GlobalScope.INSTANCE, String.valueOf(resUserBase.data.uid));
                    // resDeviceLogin.data.uid was just set from the reply with an int cast, so
                    // this is the same account as the uid passed to WatchRecordManager above.
                    PopupCountdownManager.INSTANCE.switchUser(resDeviceLogin.data.uid);

                    SendUserBase();

                    EventBus.getDefault().post("onSuccess", "on_email_login");
                    Bundle bundle = new Bundle();
                    bundle.putInt("loginType", 2);
                    bundle.putInt("result", 1);
                    FirebaseMgr.getInstance().logEvent("App_Login", bundle);

                    OrderModule.getInstance().SendGetOrderMethodNewProfile("shop");
                    ActivityModule.getInstance().SendGetTaskInfo();
                }
            }
        });
    }

    /**
     * Starts the Email login timer, then checks bind info with type 4 and empty open id, nickname
     * and avatar. The fallback paths match the Facebook and Google versions, but this one does not
     * set pageType on the conflict data.
     */
    public void sendUserEmailLogin(String email, String verify_code) {
        TDAnalyticsMgr.getInstance().StartLoginResultRequestCurrent("Email");
        getUserBindInfo(new UserBindRequestEntity(4, "", email, "", ""),
                new SimpleCallBack<AccountBindInfo>() {

                    @Override
                    public void onError(ApiException e) {
                        emailLogin(email, verify_code, "");
                    }

                    @Override
                    public void onSuccess(AccountBindInfo info) {
                        if (info != null && info.success() && info.getData() != null) {
                            if (TextUtils.isEmpty(info.getData().getConflict_type())) {
                                emailLogin(email, verify_code, "");
                            } else {
                                AccountBindInfo.DataBean bindBean = info.getData();
                                List<AccountBindInfo.DataBean.BindGuestAccountsBean> guestAccountsBeans = bindBean.getBind_guest_accounts();
                                List<AccountBindInfo.DataBean.BindThirdAccountsBean> thirdAccountsBeans = bindBean.getBind_third_accounts();
                                // Guest entries get the email and verification code, so the bind
                                // dialog can finish the email login without asking again.
                                if (TextUtils.equals(bindBean.getConflict_type(), "guest") && guestAccountsBeans != null && !guestAccountsBeans.isEmpty()) {
                                    for (AccountBindInfo.DataBean.BindGuestAccountsBean accountsBean : guestAccountsBeans) {
                                        accountsBean.setEmail(email);
                                        accountsBean.setVerify_code(verify_code);
                                    }
                                    EventBus.getDefault().post(bindBean, "user_bind_account_dialog_event");
                                } else if (TextUtils.equals(bindBean.getConflict_type(), "third_party") && thirdAccountsBeans != null && !thirdAccountsBeans.isEmpty()) {
                                    EventBus.getDefault().post(bindBean, "user_bind_account_dialog_event");
                                } else {
                                    emailLogin(email, verify_code, "");
                                }
                            }
                        } else {
                            emailLogin(email, verify_code, "");
                        }
                    }
                }
        );
    }

    /**
     * Every caller in this class passes "" as invite_code. As in emailLogin, most of the success
     * work is skipped when no device login is stored.
     */
    public void googleLogin(String pageType, String openId, String email, String avatarUrl, String nickname, String invite_code) {
        send_user_google_login(pageType, openId, email, avatarUrl, nickname, invite_code, new SimpleCallBack<ResGoogleLogin>() {
            @Override
            public void onError(ApiException e) {
                // The event is posted before the timer ends, the reverse of the Facebook error
                // path. Both run at once, though.
                EventBus.getDefault().post("onError", "on_account_login_error");
                TDAnalyticsMgr.getInstance().EndLoginResultRequestCurrent("Google", false);
            }

            @Override
            public void onSuccess(ResGoogleLogin resUserBase) {
                TDAnalyticsMgr.getInstance().EndLoginResultRequestCurrent("Google", true);
                TDAnalyticsMgr.getInstance().log_event_signin_click("Google", "Successful");
                resGoogleLogin = resUserBase;
                baseHttpParams.put("uid", String.valueOf(resUserBase.data.uid));
                baseHttpParams.put("session", resUserBase.data.session);
                baseHttpParams.put("isNew", String.valueOf(resUserBase.data.isNew));

                SaveBaseHttpParamsLocal(baseHttpParams);
                if (resDeviceLogin != null && resDeviceLogin.data != null) {
                    MMKV mmkv = MMKV.defaultMMKV();
                    if (resDeviceLogin != null) {
                        resDeviceLogin.data.uid = (int) resUserBase.data.uid;
                        resDeviceLogin.data.session = resUserBase.data.session;
                        resDeviceLogin.data.isNew = resUserBase.data.isNew;

                        mmkv.encode("USER_ID", resDeviceLogin.data.uid);
                    }
                    TDAnalyticsMgr.getInstance().Login((int) resUserBase.data.uid);
                    mmkv.encode("uid", resUserBase.data.uid);
                    mmkv.encode("session", resUserBase.data.session);
                    mmkv.encode("isLogin", true);
                    if (email != null && !email.isEmpty()) {
                        mmkv.encode("USER_EMAIL", email);
                    }

                    WatchRecordManager.getInstance().switchUser(GlobalScope.INSTANCE, String.valueOf(resUserBase.data.uid));
                    PopupCountdownManager.INSTANCE.switchUser(resDeviceLogin.data.uid);

                    SendUserBase();

                    EventBus.getDefault().post("onSuccess", "on_google_login");
                    Bundle bundle = new Bundle();
                    bundle.putInt("loginType", 2);
                    bundle.putInt("result", 1);
                    FirebaseMgr.getInstance().logEvent("App_Login", bundle);

                    OrderModule.getInstance().SendGetOrderMethodNewProfile("shop");
                    ActivityModule.getInstance().SendGetTaskInfo();
                }
            }
        });
    }

    /**
     * Google version of the bind check, with type 2, the value getUserLoginType maps to google. On
     * guest conflicts the Google profile fields are copied into each entry before the dialog
     * event.
     */
    public void SendUserGoogleLogin(String pageType, String openId, String email, String avatarUrl, String nickname) {
        TDAnalyticsMgr.getInstance().StartLoginResultRequestCurrent("Google");
        getUserBindInfo(new UserBindRequestEntity(2, openId, email, nickname, avatarUrl),
                new SimpleCallBack<AccountBindInfo>() {

                    @Override
                    public void onError(ApiException e) {
                        googleLogin(pageType, openId, email, avatarUrl, nickname, "");
                    }

                    @Override
                    public void onSuccess(AccountBindInfo info) {
                        if (info != null && info.success() && info.getData() != null) {
                            if (TextUtils.isEmpty(info.getData().getConflict_type())) {
                                googleLogin(pageType, openId, email, avatarUrl, nickname, "");
                            } else {
                                AccountBindInfo.DataBean bindBean = info.getData();
                                bindBean.setPageType(pageType);
                                List<AccountBindInfo.DataBean.BindGuestAccountsBean> guestAccountsBeans = bindBean.getBind_guest_accounts();
                                List<AccountBindInfo.DataBean.BindThirdAccountsBean> thirdAccountsBeans = bindBean.getBind_third_accounts();
                                if (TextUtils.equals(bindBean.getConflict_type(), "guest") && guestAccountsBeans != null && !guestAccountsBeans.isEmpty()) {
                                    for (AccountBindInfo.DataBean.BindGuestAccountsBean accountsBean : guestAccountsBeans) {
                                        accountsBean.setAvatar(avatarUrl);
                                        accountsBean.setEmail(email);
                                        accountsBean.setNickname(nickname);
                                        accountsBean.setOpen_id(openId);
                                    }
                                    EventBus.getDefault().post(bindBean, "user_bind_account_dialog_event");
                                } else if (TextUtils.equals(bindBean.getConflict_type(), "third_party") && thirdAccountsBeans != null && !thirdAccountsBeans.isEmpty()) {
                                    EventBus.getDefault().post(bindBean, "user_bind_account_dialog_event");
                                } else {
                                    googleLogin(pageType, openId, email, avatarUrl, nickname, "");
                                }
                            }
                        } else {
                            googleLogin(pageType, openId, email, avatarUrl, nickname, "");
                        }
                    }
                }
        );

    }

    /**
     * Skips the request once AccountUtil reports it as done. The flag is set only on a successful
     * reply that has data, so errors and empty replies allow a retry on the next call.
     */
    public void requestUserExtendInfo() {
        if (AccountUtil.INSTANCE.is_requested()) {
            AppLog.i("AccountModule","===requestUserExtendInfo===is_requested true");
            return;
        }
        getUserExtendInfo(new SimpleCallBack<UserExtendInfo>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(UserExtendInfo t) {
                if (t.success()) {
                    if (t.getData() != null) {
                        int fb = t.getData().is_fb_attributed();
                        AccountUtil.INSTANCE.set_requested(true);
                        AccountUtil.INSTANCE.set_fb_attributed(fb);
                    }
                }
            }
        });
    }

    /**
     * On success, 0 is posted under user_send_email_verify_code. A failure posts nothing, so
     * listeners cannot tell a failed send from a slow one.
     */
    public void sendUserSendEmailVerifyCode(String email) {
        user_send_email_verify_code(email, new SimpleCallBack<BaseResponse>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(BaseResponse response) {
                EventBus.getDefault().post(0, "user_send_email_verify_code");
            }
        });
    }

    /**
     * Holder for one int counter, set only through the constructor or by writing number directly.
     */
    public static class RestartObj {
        public int number = 0;

        public RestartObj(int number) {
            this.number = number;
        }
    }

    /**
     * Returns null unless baseHttpParams holds a non-empty uid other than "0". For example, uid
     * "0" gives null, while "123" returns the live object, not a copy.
     */
    public HttpParams GetBaseHttpParams() {
        if (baseHttpParams == null) {
            return null;
        }
        if (baseHttpParams.urlParamsMap == null) {
            return null;
        }
        if (baseHttpParams.urlParamsMap.containsKey("uid")) {
            String uid = (String) baseHttpParams.urlParamsMap.get("uid");
            if (uid.isEmpty() || "0".equals(uid)) {
                return null;
            }
        } else {
            return null;
        }
        return baseHttpParams;
    }

    /**
     * Re-runs device login while keeping any stored account. Stored uid and session are sent when
     * present, with uid left out when it is 0. Unlike ReDeviceLogin, it does not clear MMKV and
     * sends no session_id.
     */
    public void ReDeviceLoginInit() {

        DeviceMgr.getInstance().InitDevInfo();
        // AppRunTime is set back to 0 before the new login starts.
        VersionModule.getInstance().AppRunTime = 0;
        HttpParams params = new HttpParams();
        params.put("ad_id", String.valueOf(0));
        params.put("deviceMark", DeviceMgr.getInstance().deviceMark);
        params.put("deviceMarkType", DeviceMgr.getInstance().deviceMarkType);
        params.put("deviceid", DeviceMgr.getInstance().deviceid);
        params.put("model", DeviceMgr.getInstance().xModel);
        params.put("networkCode", DeviceMgr.getInstance().networkCode);
        params.put("networkType", DeviceMgr.getInstance().networkType);
        params.put("platform", DeviceMgr.getInstance().platform);
        if (DeviceMgr.getInstance().mcc != null && !DeviceMgr.getInstance().mcc.isEmpty()) {
            params.put("mcc", DeviceMgr.getInstance().mcc);
        }
        if (DeviceMgr.getInstance().system != null) {
            params.put("os_version", "Android " + DeviceMgr.getInstance().system);
        }
        params.put("language", LanguageMgr.getInstance().GetLanguage());
        params.put("wifiName", "");

        MMKV mmkv = MMKV.defaultMMKV();
        long uid = mmkv.decodeLong("uid", 0);
        if (uid != 0) {
            params.put("uid", String.valueOf(uid));
        }

        String session = mmkv.decodeString("session");
        if (session != null && session.length() > 0) {
            params.put("session", session);
        }

        params.put("isNew", "0");
        params.put("resource_version", NetConfig.resource_version);
        // is_open_notification is added only when an activity is available to reach
        // NotificationManager. Otherwise the key is left out.
        if (AppManager.getAppManager().isActivity()) {
            Activity currentActivity = AppManager.getAppManager().currentActivity();
            if (currentActivity != null) {
                NotificationManager notificationManager = (NotificationManager) currentActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                boolean isGranted = notificationManager.areNotificationsEnabled();
                String isGrantedString = String.valueOf(isGranted ? 1 : 0);
                params.put("is_open_notification", isGrantedString);
            }
        }

        // baseHttpParams is replaced before the request, so until the reply arrives it holds only
        // the device fields and any stored uid and session.
        baseHttpParams = new HttpParams();
        baseHttpParams.put(params);
        // Copies the map so that reinstall goes only into this request and not into the shared
        // baseHttpParams.
        HashMap<String, Object> deviceParams = new HashMap<String, Object>(baseHttpParams.urlParamsMap);
        deviceParams.put("reinstall", getInstance().isFirstInstall ? 1 : 0);
        Send_DeviceLogin(deviceParams, new SimpleCallBack<ResDeviceLogin>() {

            @Override
            public void onError(ApiException e) {

                // On failure the network error screen opens over the current activity, if there is
                // one, and nothing is retried automatically.
                if (AppManager.getAppManager().isActivity()) {
                    Activity currentActivity = AppManager.getAppManager().currentActivity();
                    NetErrorActivity.start(currentActivity);
                }
            }

            @Override
            public void onSuccess(ResDeviceLogin resUserBase) {
                //保存httpheaders
                baseHttpParams.put("uid", String.valueOf(resUserBase.data.uid));
                baseHttpParams.put("session", resUserBase.data.session);
                baseHttpParams.put("isNew", String.valueOf(resUserBase.data.isNew));
                SaveBaseHttpParamsLocal(baseHttpParams);

                MMKV mmkv = MMKV.defaultMMKV();
                mmkv.encode("USER_ID", resUserBase.data.uid);
                // resDeviceLogin is set after the params and USER_ID, so OnDeviceLogin listeners
                // see all three updated.
                AccountModule.getInstance().resDeviceLogin = resUserBase;

                //获取栏目数据
                HomeModule.getInstance().SendColumnTopColumnTypeList();
                EventBus.getDefault().post(resUserBase, "OnDeviceLogin");
                // on_jump_page is posted only by this variant. ReDeviceLogin and SendDeviceLogin
                // do not post it.
                EventBus.getDefault().post(0, "on_jump_page");

            }
        });
    }

    /**
     * Logs out to a fresh guest. The stored uid, session and isLogin are removed first and an
     * empty uid is sent, so the server gets no earlier account. The reply becomes the new
     * identity.
     */
    public void ReDeviceLogin() {

        VersionModule.getInstance().AppRunTime = 0;

        DeviceMgr.getInstance().InitDevInfo();

        HttpParams params = new HttpParams();
        params.put("ad_id", String.valueOf(0));
        params.put("deviceMark", DeviceMgr.getInstance().deviceMark);
        params.put("deviceMarkType", DeviceMgr.getInstance().deviceMarkType);
        params.put("deviceid", DeviceMgr.getInstance().deviceid);
        params.put("model", DeviceMgr.getInstance().xModel);
        params.put("networkCode", DeviceMgr.getInstance().networkCode);
        params.put("networkType", DeviceMgr.getInstance().networkType);
        params.put("platform", DeviceMgr.getInstance().platform);
        if (DeviceMgr.getInstance().mcc != null && !DeviceMgr.getInstance().mcc.isEmpty()) {
            params.put("mcc", DeviceMgr.getInstance().mcc);
        }
        if (DeviceMgr.getInstance().system != null) {
            params.put("os_version", "Android " + DeviceMgr.getInstance().system);
        }
        params.put("language", LanguageMgr.getInstance().GetLanguage());
        params.put("wifiName", "");

        MMKV mmkv = MMKV.defaultMMKV();
        long uid = mmkv.decodeLong("uid", 0);
        // Removing the key when it is 0 would have the same effect. The check only avoids a write.
        if (uid != 0) {
            mmkv.remove("uid");
        }

        mmkv.remove("isLogin");


        // Unlike ReDeviceLoginInit, which leaves uid out, this sends an explicit empty uid. No
        // session is sent, since the stored one is removed just below.
        params.put("uid", "");
        String session = mmkv.decodeString("session");
        if (session != null && session.length() > 0) {
            mmkv.remove("session");
        }

        params.put("isNew", "0");
        params.put("resource_version", NetConfig.resource_version);
        // A new session id is created for every call, while ReDeviceLoginInit sends none.
        params.put("session_id", DeviceMgr.getInstance().CreateSessionID());
        if (AppManager.getAppManager().isActivity()) {
            Activity currentActivity = AppManager.getAppManager().currentActivity();
            if (currentActivity != null) {
                NotificationManager notificationManager = (NotificationManager) currentActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                boolean isGranted = notificationManager.areNotificationsEnabled();
                String isGrantedString = String.valueOf(isGranted ? 1 : 0);
                params.put("is_open_notification", isGrantedString);
            }
        }

        baseHttpParams = new HttpParams();
        baseHttpParams.put(params);
        HashMap<String, Object> deviceParams = new HashMap<String, Object>(baseHttpParams.urlParamsMap);
        deviceParams.put("reinstall", getInstance().isFirstInstall ? 1 : 0);
        Send_DeviceLogin(deviceParams, new SimpleCallBack<ResDeviceLogin>() {

            @Override
            public void onError(ApiException e) {

                if (AppManager.getAppManager().isActivity()) {
                    Activity currentActivity = AppManager.getAppManager().currentActivity();
                    NetErrorActivity.start(currentActivity);
                }
            }

            @Override
            public void onSuccess(ResDeviceLogin resUserBase) {

                // WatchRecordManager and PopupCountdownManager are not switched here, unlike in
                // SendDeviceLogin.
                baseHttpParams.put("uid", String.valueOf(resUserBase.data.uid));
                baseHttpParams.put("session", resUserBase.data.session);
                baseHttpParams.put("isNew", String.valueOf(resUserBase.data.isNew));
                SaveBaseHttpParamsLocal(baseHttpParams);

                MMKV mmkv = MMKV.defaultMMKV();
                mmkv.encode("USER_ID", resUserBase.data.uid);
                AccountModule.getInstance().resDeviceLogin = resUserBase;

                //获取栏目数据
                HomeModule.getInstance().SendColumnTopColumnTypeList();
                //重置完成
                EventBus.getDefault().post(resUserBase, "OnDeviceLogin");
            }
        });
    }

    /**
     * Restarts login when there is no usable uid. With a uid, it restarts only if a start time was
     * recorded and more time has passed than GetResStartTime allows. A resStartTime of 0 skips the
     * check entirely.
     */
    public void ResumeSendLogin(Context context) {

        if (baseHttpParams == null || baseHttpParams.urlParamsMap == null) {
            restartLogin(context);
            return;
        }

        if (!baseHttpParams.urlParamsMap.containsKey("uid")) {


            restartLogin(context);

            return;
        }

        String uid = (String) baseHttpParams.urlParamsMap.get("uid");
        if (uid == null || uid.isEmpty() || "0".equals(uid)) {


            restartLogin(context);
            return;
        }
        if (VersionModule.getInstance().resStartTime == 0) {
            return;
        }
        // Elapsed milliseconds since resStartTime. For example, start T, now T+600000, limit
        // 300000: 600000 > 300000, so login restarts. An elapsed time exactly equal to the limit
        // does not.
        long crt = System.currentTimeMillis() - VersionModule.getInstance().resStartTime;
        if (crt > VersionModule.getInstance().GetResStartTime()) {
            restartLogin(context);
        }
    }

    /**
     * Static, so it always acts on the current instance. Screens and popups are cleared first,
     * then ReDeviceLoginInit rebuilds the params while keeping any stored uid and session.
     */
    public static void restartLogin(Context context) {
        AppLog.i(TAG,"app restartLogin");
        AccountModule.getInstance().RemoveOtherActivity2();
        PopUpOrderMgr.getInstance().PurgeViews();
        AccountModule.getInstance().ReDeviceLoginInit();
    }

    /**
     * Reads ad_count from the current theater info, or 0 when there is none.
     */
    public int getAdUnlockLimit() {
        ResTheaterDetailNew.TheaterInfo detailNew = TheaterModule.getInstance().GetTheaterInfo();
        if (detailNew != null) {
            return detailNew.ad_count;
        }
        return 0;
    }

    /**
     * Missing theater info counts as the limit reached. Example: 3 watched with ad_count 3 gives
     * true, and 2 gives false. With ad_count 0, any info gives true.
     */
    public boolean isReachAdUnlockLimit() {
        ResTheaterDetailNew.TheaterInfo detailNew = TheaterModule.getInstance().GetTheaterInfo();
        if (detailNew != null) {
            return detailNew.watch_ad_count >= AccountModule.getInstance().getAdUnlockLimit();
        }
        return true;
    }

    /**
     * First device login. Besides the fields ReDeviceLoginInit sends, it adds enable_shorts_page,
     * system_language and network_type. It always sends a uid key, empty when none is stored. On
     * success the timers are marked, identities switch, and LoginModule is told before
     * OnDeviceLogin is posted.
     */
    public void SendDeviceLogin(Context context) {
        TDAnalyticsMgr.getInstance().StartLoginResultRequestCurrent("visitor");
        MMKV mmkv = MMKV.defaultMMKV();
        HttpParams params = new HttpParams();
        params.put("ad_id", String.valueOf(0));
        params.put("enable_shorts_page", "1");//短剧打开状态 1是开 0 否
        params.put("deviceMark", DeviceMgr.getInstance().deviceMark);
        params.put("deviceMarkType", DeviceMgr.getInstance().deviceMarkType);
        params.put("deviceid", DeviceMgr.getInstance().deviceid);
        params.put("model", DeviceMgr.getInstance().xModel);
        params.put("networkCode", DeviceMgr.getInstance().networkCode);
        params.put("networkType", DeviceMgr.getInstance().networkType);
        params.put("platform", DeviceMgr.getInstance().platform);
        if (DeviceMgr.getInstance().mcc != null && !DeviceMgr.getInstance().mcc.isEmpty()) {
            params.put("mcc", DeviceMgr.getInstance().mcc);
        }
        if (DeviceMgr.getInstance().system != null) {
            params.put("os_version", "Android " + DeviceMgr.getInstance().system);
        }
        params.put("language", LanguageMgr.getInstance().GetLanguage());
        params.put("wifiName", "");

        long uid = mmkv.decodeLong("uid", 0);
        if (uid != 0) {
            params.put("uid", String.valueOf(uid));
        } else {
            params.put("uid", "");
        }

        String session = mmkv.decodeString("session");
        if (session != null && session.length() > 0) {
            params.put("session", session);
        }

        params.put("isNew", "0");
        params.put("resource_version", NetConfig.resource_version);
        params.put("session_id", DeviceMgr.getInstance().CreateSessionID());
        // Uses the system resources' locale, not any in-app language, upper-cased, so "en" is sent
        // as "EN".
        params.put("system_language", Resources.getSystem().getConfiguration().locale
                .getLanguage().toUpperCase());
        params.put("network_type", NetMgr.getNetworkType(BaseApplication.getInstance().getApplicationContext()));

        //通知权限
        if (AppManager.getAppManager().isActivity()) {
            Activity currentActivity = AppManager.getAppManager().currentActivity();
            if (currentActivity != null) {
                NotificationManager notificationManager = (NotificationManager) currentActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                boolean isGranted = notificationManager.areNotificationsEnabled();
                String isGrantedString = String.valueOf(isGranted ? 1 : 0);
                params.put("is_open_notification", isGrantedString);
            }
        }

        baseHttpParams = new HttpParams();
        baseHttpParams.put(params);
        HashMap<String, Object> deviceParams = new HashMap<String, Object>(baseHttpParams.urlParamsMap);
        deviceParams.put("reinstall", getInstance().isFirstInstall ? 1 : 0);
        Send_DeviceLogin(deviceParams, new SimpleCallBack<ResDeviceLogin>() {
            @Override
            public void onError(ApiException e) {
                TDAnalyticsMgr.getInstance().EndLoginResultRequestCurrent("visitor", false);
                if (AppManager.getAppManager().isActivity()) {
                    Activity currentActivity = AppManager.getAppManager().currentActivity();
                    NetErrorActivity.start(currentActivity);
                }
            }

            @Override
            public void onSuccess(ResDeviceLogin resUserBase) {
                TDAnalyticsMgr.getInstance().markAppDurationStartLoginServerTime();
                TDAnalyticsMgr.getInstance().EndLoginResultRequestCurrent("visitor", true);

                // If baseHttpParams became null between sending and the reply, it is rebuilt from
                // the params captured when the request was sent.
                if (AccountModule.this.baseHttpParams == null) {
                    AccountModule.this.baseHttpParams = new HttpParams();
                    if (params != null) {
                        AccountModule.this.baseHttpParams.put(params);
                    }
                }
                //保存httpheaders
                AccountModule.this.baseHttpParams.put("uid", String.valueOf(resUserBase.data.uid));
                AccountModule.this.baseHttpParams.put("session", resUserBase.data.session);
                AccountModule.this.baseHttpParams.put("isNew", String.valueOf(resUserBase.data.isNew));
                // Saved before resDeviceLogin is set, so the stored params already hold the new
                // session when listeners react.
                AccountModule.this.SaveBaseHttpParamsLocal(AccountModule.this.baseHttpParams);


                AccountModule.getInstance().resDeviceLogin = resUserBase;

                MMKV mmkv = MMKV.defaultMMKV();
                mmkv.encode("USER_ID", resUserBase.data.uid);

                //切换用户 更新用户权限
                WatchRecordManager.getInstance().switchUser(GlobalScope.INSTANCE, String.valueOf(resUserBase.data.uid));
                PopupCountdownManager.INSTANCE.switchUser(resUserBase.data.uid);

                // LoginModule runs before the OnDeviceLogin event, so its handling is finished by
                // the time subscribers get the event.
                LoginModule.getInstance().OnDeviceLogin(resUserBase);

                EventBus.getDefault().post(resUserBase, "OnDeviceLogin");

            }
        });
    }

    /**
     * Prefers the in-memory device login session, which logins and logout update in place.
     * Otherwise it reads MMKV session, defaulting to "".
     */
    public String getSession() {
        String session;
        if (resDeviceLogin != null && resDeviceLogin.data != null) {
            session = resDeviceLogin.data.session;
        } else {
            MMKV mmkv = MMKV.defaultMMKV();
            session = mmkv.decodeString("session", "");
        }
        return session;
    }

    /**
     * Returns -1 when no profile is loaded. Otherwise it returns the raw is_subscription value.
     */
    public Integer getUserVipStatus() {
        if (resUserBase != null && resUserBase.data != null) {
            return resUserBase.data.is_subscription;
        }
        return -1;
    }

    /**
     * Only is_subscription equal to 1 counts as "VIP". Any other value, or no profile, gives
     * "Non_VIP".
     */
    public String getUserVipStatusString() {
        String bRet = "Non_VIP";
        if (resUserBase != null && resUserBase.data != null) {
            if (resUserBase.data.is_subscription == 1) {
                bRet = "VIP";
            } else {
                bRet = "Non_VIP";
            }
        }
        return bRet;
    }

    /**
     * Tries three sources in order: the profile uid, the device login uid, then USER_ID from MMKV.
     * It returns -1 when none of them has a value.
     */
    public Integer getUserID() {
        if (resUserBase != null && resUserBase.data != null) {
            return resUserBase.data.uid;
        }

        if (AccountModule.getInstance().resDeviceLogin != null && AccountModule.getInstance().resDeviceLogin.data != null) {
            return AccountModule.getInstance().resDeviceLogin.data.uid;
        }

        MMKV mmkv = MMKV.defaultMMKV();
        int uid = mmkv.decodeInt("USER_ID", -1);
        return uid;
    }

    /**
     * Unlike getUserID, it skips resDeviceLogin. Before a profile loads it reads USER_ID directly
     * and gives "-1" if that was never stored.
     */
    public String getUserIDString() {
        String uuId = "";
        if (resUserBase != null && resUserBase.data != null) {
            uuId = String.valueOf(resUserBase.data.uid);
        } else {
            MMKV mmkv = MMKV.defaultMMKV();
            int uid = mmkv.decodeInt("USER_ID", -1);
            uuId = String.valueOf(uid);
        }
        return uuId;
    }

    /**
     * 1 when the MMKV isLogin flag is true, 0 when it is false or missing.
     */
    public Integer getUserLoginStatus() {
        MMKV mmkv = MMKV.defaultMMKV();
        boolean isLogin = mmkv.decodeBool("isLogin", false);
        return isLogin ? 1 : 0;
    }

    /**
     * Reads the field into a local once, so both checks use the same profile object.
     */
    public boolean isHasWatchVideo() {

        ResUserBase resUserBase = this.resUserBase;
        if (resUserBase != null && resUserBase.data != null) {
            // True only for a positive cumulative_spending_time. Zero or a negative value gives
            // false.
            return resUserBase.data.cumulative_spending_time > 0;
        }
        return false;
    }

    public String getUserLoginStatusString() {
        String bRet = "Tourist";
        MMKV mmkv = MMKV.defaultMMKV();
        boolean isLogin = mmkv.decodeBool("isLogin", false);
        if (isLogin) {
            bRet = "Signin";
        } else {
            bRet = "Tourist";
        }
        return bRet;
    }

    /**
     * When a profile exists, its email is returned even if null. The stored USER_EMAIL is used
     * only when no profile is loaded.
     */
    public String getUserEmail() {
        if (resUserBase != null && resUserBase.data != null) {
            return resUserBase.data.email;
        }

        MMKV mmkv = MMKV.defaultMMKV();
        String result = mmkv.decodeString("USER_EMAIL");
        return result;
    }

    /**
     * Unlike getUserEmail, it never reads MMKV and returns "" instead of null.
     */
    public String getUserEMail() {
        if (resUserBase != null && resUserBase.data != null) {
            if (resUserBase.data.email != null) {
                return resUserBase.data.email;
            }
        }
        return "";
    }

    public String getSubGoogleID() {
        if (resUserBase == null) {
            return "";
        }
        return resUserBase.getSubGoogleID();
    }

    /**
     * The profile login_type wins, and LOGIN_TYPE from MMKV is used only without a profile.
     * Mapping: 1 facebook, 2 google, 4 email, and 0 or any other value guest.
     */
    public String getUserLoginType() {
        String bRet = "";
        int nType = 0;

        if (resUserBase != null && resUserBase.data != null) {
            nType = resUserBase.data.login_type;
        } else {
            MMKV mmkv = MMKV.defaultMMKV();
            nType = mmkv.decodeInt("LOGIN_TYPE", 0);
        }

        if (nType == 0) {
            bRet = "guest";
        } else if (nType == 1) {
            bRet = "facebook";
        } else if (nType == 2) {
            bRet = "google";
        } else if (nType == 4) {
            bRet = "email";
        } else {
            bRet = "guest";
        }
        return bRet;
    }

    /**
     * Returns the guest label when isLogin is false. When logged in with a social-bound profile,
     * it returns the nickname, else the email, else the uid. In all other logged-in cases it
     * returns null.
     */
    public String getUserName() {
        MMKV mmkv = MMKV.defaultMMKV();
        boolean isLogin = mmkv.decodeBool("isLogin", false);
        if (!isLogin) {
            return HelpUtils.getString(R.string.s_code_guest);
        }

        if (resUserBase != null && resUserBase.data != null) {

            if (resUserBase.data.isBindSocial == 1) {
                String name = resUserBase.data.nickname;
                String e_mail = resUserBase.data.email;
                int uid = resUserBase.data.uid;

                if (!TextUtils.isEmpty(name)) {
                    return name;
                } else if (!TextUtils.isEmpty(e_mail)) {
                    return e_mail;
                } else {
                    return String.valueOf(uid);
                }
            }
        }
        return null;
    }

    /**
     * Null when not logged in or when no profile is loaded, otherwise the profile avatar, which
     * may itself be null.
     */
    public String getUserAvatar() {
        MMKV mmkv = MMKV.defaultMMKV();
        boolean isLogin = mmkv.decodeBool("isLogin", false);
        if (!isLogin) {
            return null;
        }

        if (resUserBase != null && resUserBase.data != null) {
            return resUserBase.data.avatar;
        }

        return null;
    }

    /**
     * These subscription checks return false without a profile and otherwise delegate to the
     * ResUserBase method of the same meaning.
     */
    public boolean isUserSVip() {
        if (resUserBase == null || resUserBase.data == null) {
            return false;
        }
        return resUserBase.IsUserSVip();
    }

    public boolean IsSVipCancel() {
        if (resUserBase == null || resUserBase.data == null) {
            return false;
        }
        return resUserBase.IsSVipCancel();
    }

    //用户订阅过期
    public boolean IsSVipExpire() {
        if (resUserBase == null || resUserBase.data == null) {
            return false;
        }
        return resUserBase.IsSVipExpire();
    }

    public boolean isUserCanBuySVip() {
        if (resUserBase == null || resUserBase.data == null) {
            return false;
        }
        return resUserBase.IsUserCanBuyVip();
    }

    /**
     * gp_expire_time is in seconds, and 0 means no grace period. Example: 1700000000 becomes
     * 1700000000000 ms, and the result is true only while the current time is below that.
     */
    public boolean isSVipGracePeriod() {

        if (resUserBase == null || resUserBase.data == null) {
            return false;
        }
        if (resUserBase.data.gp_expire_time == 0) {
            return false;
        }
        long nTime = resUserBase.data.gp_expire_time;
        nTime *= 1000;

        long nCurrTime = System.currentTimeMillis();

        if (nCurrTime >= nTime) {
            return false;
        }
        return true;
    }

    /**
     * True while used grace unlocks are below the allowance. For example, 2 used of 3 gives true,
     * and 3 of 3 gives false.
     */
    public boolean isCanSVipGracePeriodUnlock() {
        if (resUserBase == null || resUserBase.data == null) {
            return false;
        }
        if (resUserBase.data.gp_use_count < resUserBase.data.gp_count) {
            return true;
        }


        return false;
    }

    /**
     * Returns -1 when no profile is loaded, otherwise the profile's user_type as given.
     */
    public int GetUserType() {
        if ( resUserBase == null ||  resUserBase.data == null) {
            return -1;
        }
        return resUserBase.data.user_type;
    }



}
