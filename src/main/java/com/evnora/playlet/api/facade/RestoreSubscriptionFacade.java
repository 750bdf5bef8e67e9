/*
 * Requests the discount popup data for a given popup timing, keeping isRequestLoading true while a
 * request is in flight. The flag is set on entry and cleared on every exit: missing base
 * parameters, error or success. Only success reaches the callback; errors only clear the flag.
 */
package com.evnora.playlet.api.facade;

import com.evnora.playlet.api.response.RestoreSubscriptionResponse;
import com.evnora.playlet.module.AccountModule;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.HashMap;
import java.util.Map;

public class RestoreSubscriptionFacade extends BaseFacade {

    public final static String RESTORE_SUBSCRIPTION_URL = "app/discountPopupV2";

    protected boolean isRequestLoading = false;

    public void sendRestoreSubscriptionRequest(int popup_timing,final CallBack<RestoreSubscriptionResponse> callBack) {
        isRequestLoading = true;
        //公共参数
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if (baseHttpParams == null){
            isRequestLoading = false;
            return;
        }
        Map<String, Object> params = new HashMap<>(baseHttpParams.urlParamsMap);

        params.put("popup_timing", popup_timing);

        sendRequest(RESTORE_SUBSCRIPTION_URL, "RESTORE_SUBSCRIPTION", params, RestoreSubscriptionResponse.class, new SimpleCallBack<RestoreSubscriptionResponse>() {
            @Override
            public void onError(ApiException e) {
                isRequestLoading = false;
            }

            @Override
            public void onSuccess(RestoreSubscriptionResponse response) {
                // The callback runs before the flag is cleared, so code inside onSuccess still
                // sees isRequestLoading as true.
                callBack.onSuccess(response);
                isRequestLoading = false;
            }
        });
    }

}
