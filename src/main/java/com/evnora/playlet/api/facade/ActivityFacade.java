/*
 * Builds and sends activity requests to the server: sign-in, reward claims, ad-watch rewards, task
 * info and a Facebook login reward check. Each method first takes the account's base HTTP
 * parameters from AccountModule and returns at once if there are none. Otherwise it copies them
 * into a new HttpParams, adds its own keys as strings, and calls the inherited sendRequest with an
 * endpoint path, a label and the response class. A SimpleCallBack wrapper then passes results on
 * to the caller's CallBack.
 */
package com.evnora.playlet.api.facade;

import com.evnora.playlet.api.response.ResActivitySign;
import com.evnora.playlet.api.response.ResRewardVo;
import com.evnora.playlet.api.response.ResTaskInfo;
import com.evnora.playlet.model.ActivityFBCheck;
import com.evnora.playlet.module.AccountModule;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class ActivityFacade extends BaseFacade {
    /**
     * Endpoint paths passed as the first argument of sendRequest; they are public and not final,
     * so a caller can change the path that later requests use.
     */
    public String SIGN = "activity/sign";
    public String AWARD = "activity/award";
    public String WATCH_AD = "activity/watchAd";
    public String GET_TASK_INFO = "activity/getTaskInfo";
    public String FACE_BOOK_LOGIN_AWARD_CHECK = "activity/facebookLoginAwardCheck";
    public String PROMOTION_LIST = "turbolink/getActivityList";

    /**
     * Claims an activity reward and hands the parsed ResRewardVo or the ApiException to the
     * caller's callback.
     */
    public void send_award(int activity_id, int activity_value_id, String task_code, final CallBack<ResRewardVo> callBack) {
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        // With no base parameters, no request is sent and the callback is never called, so callers
        // must not wait on it.
        if (baseHttpParams == null) {
            return;
        }

        HttpParams params = new HttpParams();
        // The shared account parameters go in first and the call-specific keys follow in the same
        // HttpParams.
        params.put(baseHttpParams);
        // Ids are sent as decimal strings, so activity_id 7 is sent as "7".
        params.put("activity_id", String.valueOf(activity_id));
        params.put("activity_value_id", String.valueOf(activity_value_id));
        // The task code is sent under the key page_type.
        params.put("page_type", task_code);
        sendRequest(AWARD, "AWARD", params, ResRewardVo.class, new SimpleCallBack<ResRewardVo>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }

            @Override
            public void onSuccess(ResRewardVo t) {
                callBack.onSuccess(t);
            }
        });
    }

    /**
     * Asks the Facebook login reward check endpoint about the given gear type and returns an
     * ActivityFBCheck.
     */
    public void send_facebook_login_award_check(int gear_type, final CallBack<ActivityFBCheck> callBack) {
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if (baseHttpParams == null) {
            return;
        }

        HttpParams params = new HttpParams();
        params.put(baseHttpParams);
        // gear_type 2, for example, is sent as "2".
        params.put("gear_type", String.valueOf(gear_type));
        sendRequest(FACE_BOOK_LOGIN_AWARD_CHECK, "FACE_BOOK_LOGIN_AWARD_CHECK", params, ActivityFBCheck.class, new SimpleCallBack<ActivityFBCheck>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }

            @Override
            public void onSuccess(ActivityFBCheck t) {
                callBack.onSuccess(t);
            }
        });
    }

    /**
     * Fetches the task list as a ResTaskInfo; only a success is passed on to the caller.
     */
    public void send_getTaskInfo(final CallBack<ResTaskInfo> callBack) {
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if (baseHttpParams == null) {
            return;
        }

        HttpParams params = new HttpParams();
        params.put(baseHttpParams);
        // has_shorts is always sent as "1"; the caller has no parameter to change it.
        params.put("has_shorts", String.valueOf(1));
        sendRequest(GET_TASK_INFO, "GET_TASK_INFO", params, ResTaskInfo.class, new SimpleCallBack<ResTaskInfo>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(ResTaskInfo t) {
                callBack.onSuccess(t);
            }
        });
    }

    /**
     签到信息
     * @param activity_id 活动id
     * @param task_code   任务code
     */
    public void send_sign(int activity_id, String task_code, final CallBack<ResActivitySign> callBack) {
        // Sends no request when the account has no base parameters.
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if (baseHttpParams == null) {
            return;
        }

        HttpParams params = new HttpParams();
        params.put(baseHttpParams);
        params.put("activity_id", String.valueOf(activity_id));
        params.put("page_type", task_code);
        sendRequest(SIGN, "SIGN", params, ResActivitySign.class, new SimpleCallBack<ResActivitySign>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(ResActivitySign t) {
                callBack.onSuccess(t);
            }
        });
    }

    /**
     * Takes the same parameters as send_award but sends them to the watchAd endpoint.
     */
    public void send_watch_ad(int activity_id, int activity_value_id, String task_code, final CallBack<ResRewardVo> callBack) {
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if (baseHttpParams == null) {
            return;
        }

        HttpParams params = new HttpParams();
        params.put(baseHttpParams);
        params.put("activity_id", String.valueOf(activity_id));
        params.put("activity_value_id", String.valueOf(activity_value_id));
        params.put("page_type", task_code);

        // Both success and error are forwarded, so the callback hears the result of every request
        // this method sends.
        sendRequest(WATCH_AD, "WATCH_AD", params, ResRewardVo.class, new SimpleCallBack<ResRewardVo>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }

            @Override
            public void onSuccess(ResRewardVo data) {
                callBack.onSuccess(data);
            }
        });
    }

}
