/*
 * Sends app-level requests: the update check, client config, the startup popup, deep link logs,
 * event reports and the AppsFlyer UID binding. Most methods start from AccountModule's base
 * parameters and return silently when those are null. send_app_check_update and
 * send_user_bind_appsflyer build their parameters without them. Each method passes a path, a tag,
 * the parameters, a response class and a SimpleCallBack to the inherited sendRequest. Only
 * send_app_check_update forwards errors; the others leave onError empty, so a failed call never
 * reaches the caller's callback.
 */
package com.evnora.playlet.api.facade;

import com.appsflyer.AppsFlyerLib;
import com.evnora.playlet.api.response.BaseResponse;
import com.evnora.playlet.api.response.ResConfig;
import com.evnora.playlet.api.response.ResPopUpVo;
import com.evnora.playlet.api.response.ResVersionUpdate;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.DeviceMgr;
import com.evnora.playlet.mgr.LanguageMgr;
import com.evnora.playlet.module.AccountModule;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseApplication;

public class VersionFacade extends BaseFacade {

    public String APP_CHECK_UPDATE = "app/checkUpdate";           //检查版本更新
    public String APP_POPUP = "app/popup";           //获取弹窗
    public String APP_REPORT_IS_POPUP = "app/reportPopupIsUp";           //上报首页弹窗是否上传成功

    public String DEEPLINK_LOG = "deeplink/log";           //深度链接日志
    public String USER_BIND_APPSFLYER = "user/bindAppsflyer";           //绑定appsflyer uid
    public String APP_GET_CONFIG = "app/getConfig";           //获取客户端配置

    public String LOGGER_REPORT = "logger/report";           //打点上报

    /**
     * Needs no login state. It sends only the platform from DeviceMgr and the current language,
     * and forwards both success and error.
     */
    public void send_app_check_update(final CallBack<ResVersionUpdate> callBack){
        HttpParams params = new HttpParams();
        String language = LanguageMgr.getInstance().GetLanguage();
        params.put("platform", DeviceMgr.getInstance().platform);
        params.put("language", language);

        sendRequest(APP_CHECK_UPDATE, "APP_CHECK_UPDATE", params, ResVersionUpdate.class, new SimpleCallBack<ResVersionUpdate>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }

            @Override
            public void onSuccess(ResVersionUpdate response) {
                callBack.onSuccess(response);
            }
        });
    }

    /**
     * Fetches client config. On failure callBack is never invoked, so a caller waiting on it gets
     * no reply at all.
     */
    public void  send_app_get_config(final CallBack<ResConfig> callBack){
        HttpParams params_network = AccountModule.getInstance().GetBaseHttpParams();
        if(params_network == null){
            return ;
        }

        HttpParams params = new HttpParams();
        params.put(params_network);

        sendRequest(APP_GET_CONFIG, "APP_GET_CONFIG", params, ResConfig.class, new SimpleCallBack<ResConfig>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResConfig response) {
                callBack.onSuccess(response);
            }
        });
    }

    public void  send_app_popup(int is_first_open, final CallBack<ResPopUpVo> callBack){
        HttpParams params_network = AccountModule.getInstance().GetBaseHttpParams();
        if(params_network == null){
            return ;
        }

        // Parameters go out as a HashMap copy of the base URL parameters. is_new_recommend,
        // is_first_open and get_grace_period are String values, while is_discount_popup (3) and
        // show_full_series_sale (1) are Integers.
        Map<String, Object> params_url = new HashMap<>(params_network.urlParamsMap);
        params_url.put("is_new_recommend", String.valueOf(1));
        params_url.put("is_first_open", String.valueOf(is_first_open));
        params_url.put("get_grace_period", String.valueOf(1));
        params_url.put("is_discount_popup", 3);
        params_url.put("show_full_series_sale", 1 );

        sendRequest(APP_POPUP, "APP_POPUP", params_url, ResPopUpVo.class, new SimpleCallBack<ResPopUpVo>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResPopUpVo response) {
                callBack.onSuccess(response);
            }
        });
    }

    /**
     * Logs the deep link stored in AppsflyerMgr. The method returns early when no deep link object
     * exists, when the base params are null, or when the deep link value is null or empty.
     */
    public void  send_deeplink_log(final CallBack<BaseResponse> callBack){
        if(AppsflyerMgr.getInstance().deepLinkObj == null){
            return ;
        }
        HttpParams params_network = AccountModule.getInstance().GetBaseHttpParams();
        if(params_network == null){
            return ;
        }

        HttpParams params = new HttpParams();
        params.put(params_network);

        String af_sub1 = AppsflyerMgr.getInstance().deepLinkObj.getAfSub1();
        String af_sub2 = AppsflyerMgr.getInstance().deepLinkObj.getAfSub2();
        String af_sub3 = AppsflyerMgr.getInstance().deepLinkObj.getAfSub3();
        String af_sub4 = AppsflyerMgr.getInstance().deepLinkObj.getAfSub4();
        String deepLinkValue = AppsflyerMgr.getInstance().deepLinkObj.getDeepLinkValue();
        if(deepLinkValue == null || deepLinkValue.isEmpty()) return;
        String BRAND_NAME = AppsflyerMgr.getInstance().deepLinkObj.getCampaign();
        String BRAND_CHANNEL = AppsflyerMgr.getInstance().deepLinkObj.getMediaSource();
        String DL_URL = AppsflyerMgr.getInstance().deepLinkObj.getClickHttpReferrer();

        // Each af_sub field, and below it campaign, media_source and click_http_referrer, is added
        // only when non-null and non-empty, so missing attribution fields are left out rather than
        // sent blank.
        if(af_sub1 != null && !af_sub1.isEmpty()) params.put("af_sub1", af_sub1);
        if(af_sub2 != null && !af_sub2.isEmpty()) params.put("af_sub2", af_sub2);
        if(af_sub3 != null && !af_sub3.isEmpty()) params.put("af_sub3", af_sub3);
        if(af_sub4 != null && !af_sub4.isEmpty()) params.put("af_sub4", af_sub4);

        if(!deepLinkValue.isEmpty()) params.put("deep_link_value", deepLinkValue);
        if(BRAND_NAME != null && !BRAND_NAME.isEmpty()) params.put("campaign", BRAND_NAME);
        if(BRAND_CHANNEL != null && !BRAND_CHANNEL.isEmpty()) params.put("media_source", BRAND_CHANNEL);
        if(DL_URL != null && !DL_URL.isEmpty()) params.put("click_http_referrer", DL_URL);

        sendRequest(DEEPLINK_LOG, "DEEPLINK_LOG", params, BaseResponse.class, new SimpleCallBack<BaseResponse>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseResponse response) {
                callBack.onSuccess(response);
            }
        });
    }

    /**
     * Logs a deep link value passed in directly. It skips null or empty input before the base
     * params are even read.
     */
    public void  send_deeplink_log2(String deep_link_value, final CallBack<BaseResponse> callBack){
        if(deep_link_value == null || deep_link_value.isEmpty()){
            return ;
        }
        HttpParams params_network = AccountModule.getInstance().GetBaseHttpParams();
        if(params_network == null){
            return ;
        }

        HttpParams params = new HttpParams();
        params.put(params_network);
        params.put("deep_link_value", deep_link_value);

        sendRequest(DEEPLINK_LOG, "DEEPLINK_LOG", params, BaseResponse.class, new SimpleCallBack<BaseResponse>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseResponse response) {
                callBack.onSuccess(response);
            }
        });
    }

    /**
     * Copies the base params and then the caller's req into a fresh HttpParams, so the object sent
     * is not the caller's, unlike in send_theater_record_history_time2.
     */
    public void send_logger_report(HttpParams req, final CallBack<BaseResponse> callBack){
        HttpParams params_network = AccountModule.getInstance().GetBaseHttpParams();
        if(params_network == null){
            return ;
        }

        HttpParams params = new HttpParams();
        params.put(params_network);
        params.put(req);

        sendRequest(LOGGER_REPORT, "LOGGER_REPORT", params, BaseResponse.class, new SimpleCallBack<BaseResponse>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseResponse response) {
                callBack.onSuccess(response);
            }
        });
    }

    /**
     * Binds the AppsFlyer UID to the logged-in user. The UID is read before the login check, and
     * when resDeviceLogin or its data is null no request is made.
     */
    public void send_user_bind_appsflyer(final CallBack<BaseResponse> callBack){
        String appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(BaseApplication.getInstance().getApplicationContext());

        if(AccountModule.getInstance().resDeviceLogin == null || AccountModule.getInstance().resDeviceLogin.data == null){
            return;
        }
        int uid = AccountModule.getInstance().resDeviceLogin.data.uid;
        String session = AccountModule.getInstance().getSession();

        // Parameters are built by hand from deviceid, session, appsflyer_uid and uid, with uid as
        // a decimal string, instead of from the base params.
        HttpParams params = new HttpParams();
        params.put("deviceid", DeviceMgr.getInstance().deviceid);
        params.put("session", session);
        params.put("appsflyer_uid", appsFlyerId);
        params.put("uid", String.valueOf(uid));
        sendRequest(USER_BIND_APPSFLYER, "USER_BIND_APPSFLYER", params, BaseResponse.class, new SimpleCallBack<BaseResponse>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseResponse response) {
                callBack.onSuccess(response);
            }
        });
    }
}
