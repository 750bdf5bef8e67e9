/*
 * Wraps the account-related server endpoints. Each public method reads the shared base parameters
 * from AccountModule, adds its own fields, and hands the endpoint path, a label, the parameters,
 * the response class and an inner SimpleCallBack to the inherited sendRequest. The inner callback
 * passes the result on to the caller's CallBack. Device login and user base also do extra work:
 * device login caches the uid in SPManager, and user base updates TDAnalyticsMgr. Most methods
 * return without any callback while AccountModule has no base parameters. The Facebook, Google and
 * email logins share one fallback rule for login_uid.
 */
package com.evnora.playlet.api.facade;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evnora.playlet.account.AccountBindInfo;
import com.evnora.playlet.account.AccountUtil;
import com.evnora.playlet.account.UserBindRequestEntity;
import com.evnora.playlet.account.UserExtendInfo;
import com.evnora.playlet.api.response.BaseResponse;
import com.evnora.playlet.api.response.ResAgreement;
import com.evnora.playlet.api.response.ResDeviceLogin;
import com.evnora.playlet.api.response.ResEmailLogin;
import com.evnora.playlet.api.response.ResFacebookLogin;
import com.evnora.playlet.api.response.ResGoogleLogin;
import com.evnora.playlet.api.response.ResUserAppVo;
import com.evnora.playlet.api.response.ResUserBase;
import com.evnora.playlet.api.response.ResUserCanBuySVip;
import com.evnora.playlet.login.FacebookUseInfo;
import com.evnora.playlet.mgr.SPManager;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.util.AbTestUtil;
import com.evnora.playlet.util.HelpUtils;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseApplication;

public class AccountFacade extends BaseFacade {

    /**
     * Endpoint paths are relative and passed to sendRequest. They are public and not final, so
     * reassigning one changes the target of every method that uses it.
     */
    public String DEVICE_LOGIN_URL = "user/deviceLogin";
    public String USER_BASE = "user/userBase";

    public String USER_GOOGLE_LOGIN = "user/googleLogin";
    public String USER_FACEBOOK_LOGIN = "user/facebookLogin";
    public String USER_LOGOUT = "user/logout";
    public String NEWS_NEWS_DETAIL = "news/newsDetail";
    public String USER_APP_NOTIFICATION_ALERT = "app/appNotificationAlert";

    public String BIND_FCM_REGISTRATION_TOKEN = "user/bindFcmRegistrationToken";
    public String USER_HEARTBEAT = "user/heartbeat";

    public String USER_SEND_EMAIL_VERIFY_CODE = "user/sendEmailVerifyCode";
    public String USER_EMAIL_LOGIN = "user/emailLogin";
    public String USER_CAN_BUY_VIP = "order/userCanBuySvipStatus";
    public String USER_EXTEND_INFO = "user/profile/extra";
    public String USER_BIND_PRECHECK = "user/bind/precheck";

    /**
     * Returns true only when HelpUtils.shouldExecuteToday reports false for the "is_first_start"
     * key. In that same case it records the date under that key through updateExecutionDate. Any
     * other result returns false and writes nothing.
     */
    private boolean isCurDayFirstStart() {
        boolean should_exute = HelpUtils.shouldExecuteToday("is_first_start");
        /* 执行写入 */
        if (!should_exute) {
            HelpUtils.updateExecutionDate("is_first_start");
            return true;
        }
        return false;
    }

    /**
     * A zero current timestamp always gives false, whatever the other value is; a zero last
     * timestamp gets no special case. Both instants are read in the default time zone and compared
     * by year, month and day of month. For example, 23:30 and 00:30 of the next local day give
     * false even though they are an hour apart.
     */
    public static boolean isSameDay(long current_timestamp, long last_timestamp) {
        if (current_timestamp == 0) {
            return false;
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(current_timestamp);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(last_timestamp);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The caller's map is changed in place and must be mutable, because is_first is added to it
     * before the request is sent. It is "1" or "0" from isCurDayFirstStart, so calling this has
     * the side effect of updating the stored date.
     */
    public void Send_DeviceLogin(Map<String, Object> appendUrlParams, final CallBack<ResDeviceLogin> callBack) {
        appendUrlParams.put("is_first", isCurDayFirstStart() ? "1" : "0");
        sendRequest(DEVICE_LOGIN_URL, "DEVICE_LOGIN_URL", appendUrlParams, ResDeviceLogin.class, new SimpleCallBack<ResDeviceLogin>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }

            @Override
            public void onSuccess(ResDeviceLogin t) {
                // The caller is notified before the uid is cached, so code run from its onSuccess
                // cannot rely on application_uid_cache already holding the new uid.
                callBack.onSuccess(t);
                // The uid stays -1 when the response has no data, and that -1 is still written to
                // the cache.
                int uid = -1;
                ResDeviceLogin.DeviceLoginVo data = t.data;
                if (data != null) {
                    uid = data.uid;
                }
                int finalUid = uid;
                // The cache write is posted to the main looper and may run after this callback
                // returns. Any exception it throws is caught and ignored, so a failed write leaves
                // the previous cached value in place.
                new Handler(Looper.getMainLooper()).post(() -> {
                    try {
                        Application context = BaseApplication.getInstance();
                        SPManager.getInstance().SetIntValue(context, "application_uid_cache", finalUid);
                    } catch (Exception e) {
//                    uid cache fail, ignore
                    }
                });
            }
        });
    }

    public void Send_UserBase(final CallBack<ResUserBase> callBack) {
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if (baseHttpParams == null) {
            return;
        }
        // The base URL parameters are copied into a new map, so the extra A/B fields below never
        // leak into AccountModule's shared parameters.
        Map<String, String> paramsMap = new HashMap<>(baseHttpParams.urlParamsMap);
        paramsMap.put("ab_test_start", "1");
        // The value is whichever of the two feature names AbTestUtil.select returns.
        paramsMap.put("ab_feature", AbTestUtil.select("theater_pay_link", "theater_paid_link"));
        sendRequest(USER_BASE, "USER_BASE", paramsMap, ResUserBase.class, new SimpleCallBack<ResUserBase>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }

            @Override
            public void onSuccess(ResUserBase t) {
                // Analytics is updated only after the caller has handled the response, and only on
                // success.
                callBack.onSuccess(t);
                TDAnalyticsMgr.getInstance().setUserSuperProperties(t);
                TDAnalyticsMgr.getInstance().UpdateUserInfo();
                TDAnalyticsMgr.getInstance().log_competitor_show(BaseApplication.getInstance());
            }
        });
    }

    /**
     * Failures are not passed to the caller, whose callback hears only of success. With no base
     * parameters the caller hears nothing at all.
     */
    public void bind_Fcm_RegistrationToken(String token, final CallBack<BaseResponse> callBack) {
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if (baseHttpParams == null) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put(baseHttpParams);
        params.put("registration_token", token);

        sendRequest(BIND_FCM_REGISTRATION_TOKEN, "BIND_FCM_REGISTRATION_TOKEN", params, BaseResponse.class, new SimpleCallBack<BaseResponse>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(BaseResponse t) {
                callBack.onSuccess(t);
            }
        });
    }

    /**
     * Unlike most methods here, a missing base parameter set is reported through onError, with a
     * locally built ApiException carrying code 500. The caller always gets exactly one of the two
     * callbacks from this method.
     */
    public void getUserBindInfo(UserBindRequestEntity entity, final CallBack<AccountBindInfo> callBack) {
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if (baseHttpParams == null) {
            callBack.onError(new ApiException(new Throwable("baseHttpParams is null"), 500));
            return;
        }
        Map<String, String> paramsMap = new HashMap<>(baseHttpParams.urlParamsMap);

        // The login type is turned into a string. The other entity fields are stored as given, and
        // the HashMap accepts null values.
        paramsMap.put("login_type", String.valueOf(entity.getLogin_type()));
        paramsMap.put("open_id", entity.getOpen_id());
        paramsMap.put("email", entity.getEmail());
        paramsMap.put("name", entity.getName());
        paramsMap.put("avatar", entity.getAvatar());

        sendRequest(USER_BIND_PRECHECK, "USER_BIND_PRECHECK", paramsMap, AccountBindInfo.class, new SimpleCallBack<AccountBindInfo>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }

            @Override
            public void onSuccess(AccountBindInfo t) {
                callBack.onSuccess(t);
            }
        });
    }

    /**
     * Sends only the base parameters. Errors are passed on, but a missing base parameter set
     * returns without a callback.
     */
    public void getUserExtendInfo(final CallBack<UserExtendInfo> callBack) {
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if (baseHttpParams == null) {
            return;
        }

        HttpParams params = new HttpParams();
        params.put(baseHttpParams);

        sendRequest(USER_EXTEND_INFO, "USER_EXTEND_INFO", params, UserExtendInfo.class, new SimpleCallBack<UserExtendInfo>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }

            @Override
            public void onSuccess(UserExtendInfo t) {
                callBack.onSuccess(t);
            }
        });
    }

    /**
     * The news id is sent as a decimal string. Errors are dropped, so the caller's callback fires
     * only on success.
     */
    public void send_news_news_detail(int newsId, final CallBack<ResAgreement> callBack) {
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if (baseHttpParams == null) {
            return;
        }

        HttpParams params = new HttpParams();
        params.put(baseHttpParams);
        params.put("news_id", String.valueOf(newsId));
        sendRequest(NEWS_NEWS_DETAIL, "NEWS_NEWS_DETAIL", params, ResAgreement.class, new SimpleCallBack<ResAgreement>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResAgreement t) {
                callBack.onSuccess(t);
            }

        });
    }

    /**
     * Only the base parameters are sent. The empty onError means a failed request gives the caller
     * no callback.
     */
    public void send_user_app_notification_alert(final CallBack<ResUserAppVo> callBack) {
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if (baseHttpParams == null) {
            return;
        }

        HttpParams params = new HttpParams();
        params.put(baseHttpParams);
        sendRequest(USER_APP_NOTIFICATION_ALERT, "USER_APP_NOTIFICATION_ALERT", params, ResUserAppVo.class, new SimpleCallBack<ResUserAppVo>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(ResUserAppVo t) {
                callBack.onSuccess(t);
            }
        });
    }

    /**
     * This is the only method here that checks the caller's callback for null, so null may be
     * passed when just the server call matters.
     */
    public void send_user_can_buy_vip(final CallBack<ResUserCanBuySVip> callBack) {
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if (baseHttpParams == null) {
            return;
        }

        HttpParams params = new HttpParams();
        params.put(baseHttpParams);
        sendRequest(USER_CAN_BUY_VIP, "USER_CAN_BUY_VIP", params, ResUserCanBuySVip.class, new SimpleCallBack<ResUserCanBuySVip>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(ResUserCanBuySVip t) {
                if (callBack != null) callBack.onSuccess(t);
            }
        });
    }

    /**
     * rebind is always "1". isRechargeComplete is sent as the string form of the field.
     */
    public void send_user_facebook_login(String sourcePage, FacebookUseInfo fbUserInfo, final CallBack<ResFacebookLogin> callBack) {
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if (baseHttpParams == null) {
            return;
        }

        HttpParams params = new HttpParams();
        params.put(baseHttpParams);
        params.put("headimgurl", fbUserInfo.headimgurl);
        params.put("nickname", fbUserInfo.nickname);
        params.put("unionid", fbUserInfo.unionid);
        params.put("email", fbUserInfo.email);
        params.put("openId", fbUserInfo.openId);
        params.put("avatarUrl", fbUserInfo.avatarUrl);
        params.put("rebind", "1");
        params.put("isRechargeComplete", String.valueOf(fbUserInfo.isRechargeComplete));

        // Fallback for login_uid: when the caller gave none, the current uid from the base URL
        // parameters is used if it is non-null, non-empty and not "0". For example, an empty
        // login_uid with base uid "12345" sends "12345", while base uid "0" leaves the empty value
        // as it was.
        if (TextUtils.isEmpty(fbUserInfo.login_uid)) {
            final Map<String, String> paramsMap = baseHttpParams.urlParamsMap;
            if (paramsMap != null && paramsMap.containsKey("uid")) {
                String uid = baseHttpParams.urlParamsMap.get("uid");
                if (uid != null && !uid.isEmpty() && !TextUtils.equals(uid, "0")) {
                    // This writes back into the caller's FacebookUseInfo, so the object still
                    // holds the chosen uid after the call.
                    fbUserInfo.login_uid = uid;
                }
            }
            params.put("login_uid", fbUserInfo.login_uid);
        } else {
            params.put("login_uid", fbUserInfo.login_uid);
        }
        // page_type comes from AccountUtil.getSourcePage called with false, based on the page the
        // login began from.
        String referrer = AccountUtil.INSTANCE.getSourcePage(sourcePage, false);
        params.put("page_type", referrer);
        sendRequest(USER_FACEBOOK_LOGIN, "USER_FACEBOOK_LOGIN", params, ResFacebookLogin.class, new SimpleCallBack<ResFacebookLogin>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }

            @Override
            public void onSuccess(ResFacebookLogin t) {
                callBack.onSuccess(t);
            }
        });
    }

    /**
     * This is the same flow as the Facebook login, but with Google's open id, email, avatar and
     * name sent as separate parameters.
     */
    public void send_user_google_login(String sourcePage, String openId, String userEmail, String headImageUrl, String nickName, String loginUid, final CallBack<ResGoogleLogin> callBack) {
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if (baseHttpParams == null) {
            return;
        }

        HttpParams params = new HttpParams();
        params.put(baseHttpParams);
        params.put("openId", openId);
        params.put("email", userEmail);
        params.put("avatar", headImageUrl);
        params.put("name", nickName);
        params.put("rebind", "1");

        if (TextUtils.isEmpty(loginUid)) {
            final Map<String, String> paramsMap = baseHttpParams.urlParamsMap;
            if (paramsMap != null && paramsMap.containsKey("uid")) {
                String uid = baseHttpParams.urlParamsMap.get("uid");
                if (uid != null && !uid.isEmpty() && !TextUtils.equals(uid, "0")) {
                    // Only the local parameter is reassigned, so the caller's string stays
                    // unchanged, unlike the Facebook path, which writes into its argument.
                    loginUid = uid;
                }
            }
            params.put("login_uid", loginUid);
        } else {
            params.put("login_uid", loginUid);
        }
        String referrer = AccountUtil.INSTANCE.getSourcePage(sourcePage, false);
        params.put("page_type", referrer);
        sendRequest(USER_GOOGLE_LOGIN, "USER_GOOGLE_LOGIN", params, ResGoogleLogin.class, new SimpleCallBack<ResGoogleLogin>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }

            @Override
            public void onSuccess(ResGoogleLogin t) {
                callBack.onSuccess(t);
            }
        });
    }

    /**
     * Both durations are sent as decimal strings. Failures are dropped and the caller hears only
     * of success.
     */
    public void send_user_heartbeat(int duration, int totalDuration, final CallBack<BaseResponse> callBack) {
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if (baseHttpParams == null) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put(baseHttpParams);
        params.put("duration", String.valueOf(duration));
        params.put("total_duration", String.valueOf(totalDuration));

        sendRequest(USER_HEARTBEAT, "USER_HEARTBEAT", params, BaseResponse.class, new SimpleCallBack<BaseResponse>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseResponse t) {
                callBack.onSuccess(t);
            }
        });
    }

    /**
     * The logout reply is parsed as ResGoogleLogin. Device id and session are sent on top of the
     * base parameters, and errors do not reach the caller.
     */
    public void send_user_logout(String deviceId, String session, final CallBack<ResGoogleLogin> callBack) {
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if (baseHttpParams == null) {
            return;
        }

        HttpParams params = new HttpParams();
        params.put(baseHttpParams);
        params.put("deviceid", deviceId);
        params.put("session", session);
        sendRequest(USER_LOGOUT, "USER_LOGOUT", params, ResGoogleLogin.class, new SimpleCallBack<ResGoogleLogin>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResGoogleLogin t) {
                callBack.onSuccess(t);
            }

        });
    }

    /**
     * Uses the same login_uid fallback as the other logins but sends no page_type. Errors reach
     * the caller through onError.
     */
    public void user_email_login(String email, String verify_code, String loginUid, final CallBack<ResEmailLogin> callBack) {
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if (baseHttpParams == null) {
            return;
        }

        HttpParams params = new HttpParams();
        params.put(baseHttpParams);
        params.put("email", email);
        params.put("verify_code", verify_code);
        params.put("rebind", "1");

        if (TextUtils.isEmpty(loginUid)) {
            final Map<String, String> paramsMap = baseHttpParams.urlParamsMap;
            if (paramsMap != null && paramsMap.containsKey("uid")) {
                String uid = baseHttpParams.urlParamsMap.get("uid");
                if (uid != null && !uid.isEmpty() && !TextUtils.equals(uid, "0")) {
                    loginUid = uid;
                }
            }
            params.put("login_uid", loginUid);
        } else {
            params.put("login_uid", loginUid);
        }

        sendRequest(USER_EMAIL_LOGIN, "USER_EMAIL_LOGIN", params, ResEmailLogin.class, new SimpleCallBack<ResEmailLogin>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }

            @Override
            public void onSuccess(ResEmailLogin t) {
                callBack.onSuccess(t);
            }
        });

    }

    /**
     * Always asks for the login_verification code type. A failed send gives the caller no
     * callback, so any timeout or retry is up to the caller.
     */
    public void user_send_email_verify_code(String email, final CallBack<BaseResponse> callBack) {
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if (baseHttpParams == null) {
            return;
        }

        HttpParams params = new HttpParams();
        params.put(baseHttpParams);
        params.put("email", email);
        params.put("type", "login_verification");
        sendRequest(USER_SEND_EMAIL_VERIFY_CODE, "USER_SEND_EMAIL_VERIFY_CODE", params, BaseResponse.class, new SimpleCallBack<BaseResponse>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(BaseResponse t) {
                callBack.onSuccess(t);
            }

        });
    }

}
