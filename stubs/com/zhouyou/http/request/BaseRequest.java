/* Stand-in for RxEasyHttp (com.zhouyou.http), not served by the registry: written from the app's calls. */
package com.zhouyou.http.request;

import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.exception.ApiException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest<R>> {
    static final Gson GSON = new Gson();
    private final String url;

    BaseRequest(String url) {
        this.url = url;
    }

    /** Nothing is cached here: every call goes to the network. */
    @SuppressWarnings("unchecked")
    public R cacheKey(String cacheKey) {
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        return (R) this;
    }

    abstract Request.Builder method(Request.Builder builder);

    /** The response body, fetched on an I/O thread; a non-2xx answer fails with its HTTP code. */
    Observable<String> call() {
        return Observable.fromCallable(() -> {
            Request request = method(new Request.Builder().url(EasyHttp.resolve(url))).build();
            try (Response response = EasyHttp.getOkHttpClient().newCall(request).execute()) {
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    throw new ApiException(new Throwable("HTTP " + response.code() + " " + response.message()), response.code());
                }
                return body;
            }
        }).subscribeOn(Schedulers.io());
    }

    static Object parse(String body, Type type) {
        return type == String.class ? body : GSON.fromJson(body, type);
    }

    /** The first concrete type argument met going up from the callback's class (String if none). */
    static Type typeArgument(Class<?> c) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superclass = c.getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) superclass).getActualTypeArguments()[0];
                if (!(argument instanceof TypeVariable)) return argument;
            }
        }
        return String.class;
    }
}
