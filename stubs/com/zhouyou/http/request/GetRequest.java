/* Stand-in for RxEasyHttp (com.zhouyou.http), not served by the registry: written from the app's calls. */
package com.zhouyou.http.request;

import io.reactivex.Observable;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    Request.Builder method(Request.Builder builder) {
        return builder.get();
    }

    /** The body (String, or parsed by Gson) on an I/O thread. */
    @SuppressWarnings("unchecked")
    public <T> Observable<T> execute(Class<T> type) {
        // Unlike RxEasyHttp, no {code, msg, data} envelope is unwrapped.
        return call().map(body -> (T) parse(body, type));
    }
}
