/* Stand-in for RxEasyHttp (com.zhouyou.http), not served by the registry: written from the app's calls. */
package com.zhouyou.http;

import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class EasyHttp {
    private static String baseUrl;
    private static OkHttpClient okHttpClient;

    public static void setBaseUrl(String url) { baseUrl = url; }

    public static void setOkHttpClient(OkHttpClient client) { okHttpClient = client; }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) okHttpClient = new OkHttpClient();
        return okHttpClient;
    }

    /** Absolute urls stay as they are; relative ones are resolved against the base URL. */
    public static HttpUrl resolve(String url) {
        HttpUrl absolute = HttpUrl.parse(url);
        if (absolute != null) return absolute;
        if (baseUrl == null) throw new IllegalStateException("EasyHttp base URL not set");
        return HttpUrl.get(baseUrl).resolve(url);
    }

    public static PostRequest post(String url) { return new PostRequest(url); }

    public static GetRequest get(String url) { return new GetRequest(url); }
}
