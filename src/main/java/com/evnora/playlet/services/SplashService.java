/*
 * Posts the splash recommendation request with the ad flag set, then relays the parsed
 * recommendation or the error to the caller's callback when one is given.
 */
package com.evnora.playlet.services;

import com.evnora.playlet.services.entity.s2c.S2CRecommend;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class SplashService extends BaseService {

    private final String APP_SPLASH_RECOMMEND = "app/splashRecommend";
    public void PostSplashRecommend(SimpleCallBack<S2CRecommend> callBack){
        HttpParams httpParams = new HttpParams();
        httpParams.put("ad_flag","1");
        postRequest(APP_SPLASH_RECOMMEND, httpParams, new CustomCallback<S2CRecommend>() {
            @Override
            public void onHandleError(ApiException e) {
                // A null callback is allowed: the request is still sent and its outcome is
                // dropped.
                if (callBack != null) {
                    callBack.onError(e);
                }
            }

            @Override
            public void onHandleSuccess(S2CRecommend s2CRecommend) {
                if (callBack != null) {
                    callBack.onSuccess(s2CRecommend);
                }
            }

        });
    }


}
