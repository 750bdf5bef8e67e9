/*
 * Posts a report to "logger/report" with the caller's params and passes the result to an optional
 * callback.
 */
package com.evnora.playlet.services;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import me.goldze.mvvmhabit.base.BaseModel;

public class LoggerService extends BaseService{
    private final String LOGGER_REPORT = "logger/report";

    /**
     * params must not be null, because the HttpParams overload reads its urlParamsMap. The request
     * runs on its own, with the Disposable dropped.
     */
    public void PostReport(HttpParams params, SimpleCallBack<BaseModel> callBack){
        postRequest(LOGGER_REPORT, params, new CustomCallback<BaseModel>() {
            @Override
            public void onHandleError(ApiException e) {
                if(callBack!=null){
                    callBack.onError(e);
                }
            }
            @Override
            public void onHandleSuccess(BaseModel response) {
                if(callBack!=null){
                    callBack.onSuccess(response);
                }
            }
        });
    }
}
