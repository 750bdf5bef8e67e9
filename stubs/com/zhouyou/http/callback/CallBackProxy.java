/* Stand-in for RxEasyHttp (com.zhouyou.http), not served by the registry: written from the app's calls. */
package com.zhouyou.http.callback;

import com.zhouyou.http.model.ApiResult;

/** Wraps a callback; the body is parsed as the subclass's ApiResult type argument and its data handed on. */
public abstract class CallBackProxy<T extends ApiResult<R>, R> {
    private final CallBack<R> callBack;

    public CallBackProxy(CallBack<R> callBack) {
        this.callBack = callBack;
    }

    public CallBack<R> getCallBack() {
        return callBack;
    }
}
