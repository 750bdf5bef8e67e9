/* Stand-in for RxEasyHttp (com.zhouyou.http), not served by the registry: written from the app's calls. */
package com.zhouyou.http.model;

import java.util.LinkedHashMap;

public class HttpParams {
    public LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public void put(HttpParams params) {
        if (params != null && params.urlParamsMap != null) urlParamsMap.putAll(params.urlParamsMap);
    }
}
