package com.evnora.playlet.api;

import com.evnora.playlet.api.response.BaseResponse;
import com.zhouyou.http.callback.SimpleCallBack;

/**
 * 回调：除 onError 外，服务器返回非 200 的 code 时还会收到 onErrorServer
 */
public abstract class HttpNormalCallBack<T> extends SimpleCallBack<T> {
    public abstract void onErrorServer(BaseResponse response);
}
