/* Stand-in for RxEasyHttp (com.zhouyou.http), not served by the registry: written from the app's calls. */
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.function.Consumer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private String json = "{}";

    public PostRequest(String url) {
        super(url);
    }

    /** The body is posted as JSON. */
    public PostRequest upObject(Object object) {
        json = GSON.toJson(object);
        return this;
    }

    @Override
    Request.Builder method(Request.Builder builder) {
        return builder.post(RequestBody.create(json, JSON));
    }

    /** Hands the body (String, or parsed as the callback's type argument) to the callback on the main thread. */
    @SuppressWarnings("unchecked")
    public <T> Disposable execute(CallBack<T> callBack) {
        // Unlike RxEasyHttp, which unwraps a {code, msg, data} envelope here too and hands on its
        // data, this stub parses the whole body as the callback's type.
        Type type = typeArgument(callBack.getClass());
        return deliver(callBack, call().map(body -> parse(body, type)), t -> callBack.onSuccess((T) t));
    }

    /** Parses the body as the proxy's ApiResult type and hands its data on if isOk(), else its code and msg. */
    @SuppressWarnings("unchecked")
    public <T> Disposable execute(CallBackProxy<? extends ApiResult<T>, T> proxy) {
        CallBack<T> callBack = proxy.getCallBack();
        Type resultType = ((ParameterizedType) proxy.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Class<?> resultClass = (Class<?>) (resultType instanceof ParameterizedType ? ((ParameterizedType) resultType).getRawType() : resultType);
        Type type = TypeToken.getParameterized(resultClass, typeArgument(callBack.getClass())).getType();
        return deliver(callBack, call().map(body -> parse(body, type)), r -> {
            ApiResult<T> result = (ApiResult<T>) r;
            if (result.isOk()) {
                callBack.onSuccess(result.getData());
            } else {
                callBack.onError(new ApiException(new Throwable(result.getMsg()), result.getCode()));
            }
        });
    }

    /** Failures that carry no HTTP code (I/O, parsing) reach onError with code -1. */
    private static Disposable deliver(CallBack<?> callBack, Observable<Object> results, Consumer<Object> onResult) {
        Handler main = new Handler(Looper.getMainLooper());
        callBack.onStart();
        return results.subscribe(r -> main.post(() -> {
            onResult.accept(r);
            callBack.onCompleted();
        }), e -> main.post(() -> {
            callBack.onError(e instanceof ApiException ? (ApiException) e : new ApiException(e, -1));
            callBack.onCompleted();
        }));
    }
}
