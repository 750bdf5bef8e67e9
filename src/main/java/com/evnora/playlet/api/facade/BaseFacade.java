/*
 * Sends signed POST requests through EasyHttp and routes each reply by its server code before
 * handing it to the caller's callback. The caller's parameters are copied and passed to NetMgr for
 * signing. The reply string is parsed once as a BaseResponse to read code and msg, and again into
 * the caller's type on success. Code 401 starts a device re-login and notifies nobody; 200 and 803
 * reach onSuccess; other codes mostly toast and reach onError. The cache variant also saves a 200
 * reply with its time in the default MMKV store.
 */
package com.evnora.playlet.api.facade;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.evnora.playlet.api.HttpNormalCallBack;
import com.evnora.playlet.api.response.BaseResponse;
import com.evnora.playlet.debug.DebugConfig;
import com.evnora.playlet.mgr.NetMgr;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.util.GsonUtils;
import com.tencent.mmkv.MMKV;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class BaseFacade {
    private static final String TAG = "BaseFacade";
    
    /**
     * Handler bound to the main looper, so work posted by loadFail runs on the UI thread.
     */
    protected Handler mUiHandler = new Handler(Looper.getMainLooper());

    /**
     * Only logs the message, on the main thread, after any work already queued; nothing is shown
     * to the user.
     */
    public void loadFail(final String msg) {
        synchronized (this) {
            mUiHandler.postDelayed(() -> {
                Log.e(TAG, msg);
            }, 0);
        }
    }

    /**
     * A null result for BaseResponse makes onSuccess drop the reply without calling any callback.
     */
    public <T> T parseJson(String jsonResult, Class<T> tClass) {
        return GsonUtils.fromLocalJson(jsonResult, tClass);
    }

    /**
     * Only the URL parameter map of the HttpParams is forwarded; nothing else in it is sent.
     */
    public <T> Disposable sendRequest(String url, String cacheKey, HttpParams params, final Class<T> tClass, final CallBack<T> callBack) {
        return sendRequest(url, cacheKey, params.urlParamsMap, tClass, callBack);
    }

    public <T> Disposable sendRequestCache(String url, String cacheKey, HttpParams params, final Class<T> tClass, final CallBack<T> callBack) {
        return sendRequestCache(url, cacheKey, params.urlParamsMap, tClass, callBack);
    }

    /**
     * Results always come back through callBack; the returned Disposable lets the caller cancel
     * the request.
     */
    public <T> Disposable sendRequest(String url, final String cacheKey, Map<String, ?> params, final Class<T> tClass, final CallBack<T> callBack) {
        Map<String, Object> headParams;
        // A null map becomes an empty one, and the caller's map is never handed to the signing
        // step, only a copy.
        if (null == params) {
            headParams = new HashMap<>();
        } else {
            headParams = new HashMap<>(params);
        }
        NetMgr.getInstance().GetSignValue(headParams);


        // CacheMode.NO_CACHE is set, so cacheKey here mainly selects the error handling below.
        return EasyHttp.post(url)
            .upObject(headParams)
            .cacheKey(cacheKey)
            .cacheMode(CacheMode.NO_CACHE)
            .execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    // Transport failures are logged and forwarded unchanged; onErrorServer is not
                    // called for them.
                    loadFail(e.getMessage());
                    callBack.onError(e);
                }

                @Override 
                public void onSuccess(String t) {
                    BaseResponse response = parseJson(t, BaseResponse.class);
                    // An unparseable reply ends here, so neither onSuccess nor onError fires.
                    if (null == response) return;
                    
                    if (response.code == 401) {
                        // Returns before the final check, so this callback hears nothing at all
                        // about a 401.
                        AccountModule.getInstance().ReDeviceLogin();
                        return;
                    } else if (response.code == 450) {
                        // Code 450 shows a long toast and returns early, so unlike 500 it skips
                        // onErrorServer.
                        ToastUtils.showLong(response.msg);
                        callBack.onError(new ApiException(new Throwable(response.msg), response.code));
                        return;
                    } else if (response.code == 500) {
                        if (DebugConfig.isDebug()) {
                            ToastUtils.showShort("[DEBUG] 服务器返回: " + response.msg);
                        } else {
                            ToastUtils.showShort(response.msg);
                        }
                        // Code 500 also hides the loading indicator, then falls through to the
                        // onErrorServer check.
                        NetMgr.getInstance().HideLoading();
                        callBack.onError(new ApiException(new Throwable(response.msg), response.code));
                    } else if (response.code == 200) {
                        T notify = parseJson(t, tClass);
                        callBack.onSuccess(notify);
                    } else if (response.code == 803) {
                        // Code 803 is delivered as a success, but because it is not 200 an
                        // HttpNormalCallBack also gets onErrorServer.
                        T notify = parseJson(t, tClass);
                        callBack.onSuccess(notify);
                    } else {
                        // These three keys report the error to the callback without a toast;
                        // cacheKey must be non-null here or equals throws.
                        if (cacheKey.equals("THEATER_SUBCHAPTER")) {
                            callBack.onError(new ApiException(new Throwable(response.msg), response.code));
                        } else if (cacheKey.equals("WATCH_AD")) {
                            callBack.onError(new ApiException(new Throwable(response.msg), response.code));
                        } else if (cacheKey.equals("USER_EMAIL_LOGIN")) {
                            callBack.onError(new ApiException(new Throwable(response.msg), response.code));
                        } else {
                            if (DebugConfig.isDebug()) {
                                ToastUtils.showShort("[DEBUG] 服务器返回: " + response.msg);
                            } else {
                                ToastUtils.showShort(response.msg);
                            }
                            callBack.onError(new ApiException(new Throwable(response.msg), response.code));
                        }
                    }

                    // Example: code 500 gives a toast, onError, then onErrorServer; code 200 skips
                    // this block.
                    if (response.code != 200) {
                        if (callBack instanceof HttpNormalCallBack) {
                            ((HttpNormalCallBack) callBack).onErrorServer(response);
                        }
                    }
                }
            });
    }

    /**
     * Same flow as sendRequest, except that a 200 reply is persisted, 500 does not call onError,
     * 450 has no branch of its own, and USER_EMAIL_LOGIN gets no toast exemption.
     */
    public <T> Disposable sendRequestCache(String url, String cacheKey, Map<String, ?> params, final Class<T> tClass, final CallBack<T> callBack) {
        Map<String, Object> headParams;
        if (null == params) {
            headParams = new HashMap<>();
        } else {
            headParams = new HashMap<>(params);
        }
        NetMgr.getInstance().GetSignValue(headParams);


        return EasyHttp.post(url)
            .upObject(headParams)
            .cacheKey(cacheKey)
            .cacheMode(CacheMode.NO_CACHE)
            .execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    loadFail(e.getMessage());
                    callBack.onError(e);
                }

                @Override 
                public void onSuccess(String t) {
                    BaseResponse response = parseJson(t, BaseResponse.class);
                    if (null == response) return;
                    
                    if (response.code == 401) {
                        AccountModule.getInstance().ReDeviceLogin();
                        return;
                    } else if (response.code == 500) {
                        if (DebugConfig.isDebug()) {
                            ToastUtils.showShort("[DEBUG] 服务器返回: " + response.msg);
                        } else {
                            ToastUtils.showShort(response.msg);
                        }
                        // The callback's onError is not called for 500 here; only an
                        // HttpNormalCallBack hears of it, through onErrorServer.
                        NetMgr.getInstance().HideLoading();
                    } else if (response.code == 200) {
                        // The full raw reply string is stored before it is parsed into tClass,
                        // overwriting the previous value each time.
                        MMKV kv = MMKV.defaultMMKV();
                        kv.encode("HomeTabData", t);
                        // Epoch milliseconds of the save, so readers of HomeTabData can tell how
                        // old it is.
                        kv.encode("HomeDataTime", System.currentTimeMillis());

                        T notify = parseJson(t, tClass);
                        callBack.onSuccess(notify);
                    } else if (response.code == 803) {
                        T notify = parseJson(t, tClass);
                        callBack.onSuccess(notify);
                    } else {
                        // The two keys listed here get onError without a toast; any other
                        // non-success code toasts first.
                        if (cacheKey.equals("THEATER_SUBCHAPTER")) {
                            callBack.onError(new ApiException(new Throwable(response.msg), response.code));
                        } else if (cacheKey.equals("WATCH_AD")) {
                            callBack.onError(new ApiException(new Throwable(response.msg), response.code));
                        } else {
                            if (DebugConfig.isDebug()) {
                                ToastUtils.showShort("[DEBUG] 服务器返回: " + response.msg);
                            } else {
                                ToastUtils.showShort(response.msg);
                            }
                            callBack.onError(new ApiException(new Throwable(response.msg), response.code));
                        }
                    }

                    if (response.code != 200) {
                        if (callBack instanceof HttpNormalCallBack) {
                            ((HttpNormalCallBack) callBack).onErrorServer(response);
                        }
                    }
                }
            });
    }

}
