/* Stand-in for RxEasyHttp (com.zhouyou.http), not served by the registry: written from the app's calls. */
package com.zhouyou.http.cache.model;

public enum CacheMode {
    NO_CACHE
}
