/*
 * Base class for the app's API services: it builds signed POST requests with EasyHttp and routes
 * the replies to callbacks. Each request copies the caller's parameters, merges in the account's
 * common parameters, has NetMgr sign the merged map and posts it with caching off. There are two
 * reply paths. The untyped overloads let EasyHttp parse the reply into CustomApiResult. The
 * overloads that take a Class read the raw string and dispatch on the server code themselves. Both
 * end in CustomCallback, which filters errors and null responses before a subclass's handlers run.
 */
package com.evnora.playlet.services;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.evnora.playlet.api.response.BaseResponse;
import com.evnora.playlet.debug.DebugConfig;
import com.evnora.playlet.mgr.NetMgr;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.util.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class BaseService {
    /**
     * Returns null when the account has no base params, and every request then aborts. Otherwise
     * the common params go into a fresh HttpParams object rather than the account's own instance.
     */
    private HttpParams genHttpParams() {
        HttpParams commonParams =  AccountModule.getInstance().GetBaseHttpParams();
        if(commonParams == null){
            return null;
        }

        HttpParams casualHttpParams = new HttpParams();
        casualHttpParams.put(commonParams);

        return casualHttpParams;
    }

    /**
     * Does nothing when the map is null and skips null values so no key is sent for them. An empty
     * string is still put.
     */
    public void SafePutParam(HttpParams httpParams, String k, String v) {
        if (httpParams == null) {
            return;
        }

        if (v != null) {
            httpParams.put(k, v);
        }
    }

    /**
     * Reply wrapper for the untyped request path. Only code 200 counts as OK.
     */
    public static class CustomApiResult<T> extends ApiResult<T> {
        public CustomApiResult() {
            super();
        }

        @Override
        public boolean isOk() {
            return this.getCode() == 200;
        }

        @Override
        public T getData() {
            return super.getData();
        }
    }

    /**
     * Callback base used by every service. Codes 401 and 500 and null responses are handled here
     * and never reach onHandleError or onHandleSuccess.
     */
    public abstract static class CustomCallback<T> extends CallBack<T> {

        /**
         * Built when the instance is created. For an anonymous new CustomCallback<S2CTags>(){},
         * the tag becomes "CustomCallback:" followed by the type argument's toString, such as
         * "class …S2CTags".
         */
        private final String TAG = "CustomCallback:" + getActualTypeName();

        private String getActualTypeName() {
            // The cast requires the direct superclass to be written with a type argument, as the
            // anonymous subclasses in the services are.
            ParameterizedType superClass = (ParameterizedType) getClass().getGenericSuperclass();
            if (superClass != null) {
                Type[] typeArguments = superClass.getActualTypeArguments();
                if (typeArguments.length > 0) {
                    // 返回第一个泛型参数的实际类型名
                    return typeArguments[0].toString();
                }
            }
            return "Unknown";
        }


        public abstract void onHandleError(ApiException e);

        public abstract void onHandleSuccess(T response);

        @Override
        public void onStart() {

        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(ApiException e) {
            if (e == null) {
                Log.e(TAG, "e == null");
                return;
            }

            // The placeholder "null" keeps the log lines readable when the exception has no
            // message.
            String msg = "null";
            if (e.getMessage() != null) {
                msg = e.getMessage();
            }

            // A 401 is only logged. The 500 branch below shows the message as a toast. Neither
            // calls onHandleError, so callers wait on both codes without an error callback.
            if (e.getCode() == 401) {
                Log.e(TAG, "401: " + msg);
                return;
            }

            if (e.getCode() == 500) {
                Log.e(TAG, "500: " + msg);

                ToastUtils.showShort(msg);
                return;
            }


            Log.e(TAG, "onError: " + msg);
            onHandleError(e);
        }

        @Override
        public void onSuccess(T response) {
            // A null body is logged and dropped, so neither handler runs and the caller gets no
            // callback.
            if (response == null) {
                Log.e(TAG, "response == null");
                return;
            }

            onHandleSuccess(response);
        }
    }

  /**
   * Reads urlParamsMap directly, so params must not be null on this overload, unlike the Map
   * overload.
   */
  public <T>
    Disposable postRequest(String cacheKey, HttpParams params, CustomCallback<T> callback) {
      return postRequest(cacheKey, params.urlParamsMap, callback);
    }

    public <T>
    Disposable postRequest(String cacheKey, Map<String, ?> params, CustomCallback<T> callback) {
        // Without common params it returns null and the callback is never called.
        HttpParams commonParams = genHttpParams();
        if (commonParams == null) {
            Log.e("CommonService", "commonParams is null");
            return null;
        }

        //将请求参数复制一份并合并公共参数，两份params都是单独的对象
        if (params == null) {
            params = new HashMap<>();
        }
        Map<String, Object> commonParamsMap = new HashMap<>(params);
        // The common params are put after the caller's entries, so on a shared key the common
        // value wins.
        commonParamsMap.putAll(commonParams.urlParamsMap);

        // The merged map goes to NetMgr for signing before it is sent.
        NetMgr.getInstance().GetSignValue(commonParamsMap);

        PostRequest postRequest = EasyHttp.post(cacheKey);

        // cacheKey is both the request path and the cache key. The empty body makes the proxy an
        // anonymous subclass, which keeps its generic arguments readable at runtime.
        Disposable disposable = postRequest.cacheKey(cacheKey).upObject(commonParamsMap)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new CallBackProxy<CustomApiResult<T>, T>(callback) {
                });
        return disposable;
    }


  public <T>
    Disposable postRequest(String cacheKey, HttpParams params, Class<T> type, CustomCallback<T> callback) {
      return postRequest(cacheKey, params.urlParamsMap, type, callback);
    }

    /**
     * Typed path: the raw reply string is read once into BaseResponse for code and msg. Only when
     * the code is 200 or 803 is it read again into the given type.
     */
    public <T>
    Disposable postRequest(String cacheKey, Map<String, ?> params, Class<T> type, CustomCallback<T> callback) {

        HttpParams commonParams = genHttpParams();
        if (commonParams == null) {
            Log.e("CommonService", "commonParams is null");
            return null;
        }

        //将请求参数复制一份并合并公共参数，两份params都是单独的对象
        if (params == null) {
            params = new HashMap<>();
        }
        Map<String, Object> commonParamsMap = new HashMap<>(params);
        commonParamsMap.putAll(commonParams.urlParamsMap);

        NetMgr.getInstance().GetSignValue(commonParamsMap);

        PostRequest postRequest = EasyHttp.post(cacheKey);


        Disposable disposable = postRequest.cacheKey(cacheKey).upObject(commonParamsMap)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Transport errors go through CustomCallback.onError, so its 401 and 500
                        // filtering applies here too.
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        BaseResponse response = GsonUtils.fromLocalJson(s, BaseResponse.class);
                        // A body that cannot be parsed ends the request silently, with no
                        // callback.
                        if(response == null){
                            return;
                        }
                        if (response.code == 401) {
                            // A 401 starts a device re-login instead of notifying the callback.
                            AccountModule.getInstance().ReDeviceLogin();
                        } else if (response.code == 500) {
                            // A 500 shows the message (with a debug prefix in debug builds) and
                            // hides the loading indicator. The callback gets nothing.
                            if(DebugConfig.isDebug()) {
                                ToastUtils.showShort("[DEBUG] 服务器返回: " + response.msg);
                            }else{
                                ToastUtils.showShort(response.msg);
                            }
                            NetMgr.getInstance().HideLoading();
                        } else if (response.code == 200) {
                            T t = GsonUtils.fromLocalJson(s, type);
                            callback.onSuccess(t);
                        } else if (response.code == 803) {
                            T t = GsonUtils.fromLocalJson(s, type);
                            callback.onSuccess(t);
                        } else {
                            //自定义错误码字段 处理错误弹窗逻辑
                            if (cacheKey.equals("THEATER_SUBCHAPTER")) {
                                callback.onError(new ApiException(new Throwable(response.msg), response.code));
                            } else if (cacheKey.equals("WATCH_AD")) {
                                callback.onError(new ApiException(new Throwable(response.msg), response.code));
                            } else {
                                if(DebugConfig.isDebug()) {
                                    ToastUtils.showShort("[DEBUG] 服务器返回: " + response.msg);
                                }else{
                                    ToastUtils.showShort(response.msg);
                                }
                                callback.onError(new ApiException(new Throwable(response.msg), response.code));
                            }
                        }
                    }
                });
        return disposable;

    }


}
