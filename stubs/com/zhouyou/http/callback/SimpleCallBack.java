/* Stand-in for RxEasyHttp (com.zhouyou.http), not served by the registry: written from the app's calls. */
package com.zhouyou.http.callback;

public abstract class SimpleCallBack<T> extends CallBack<T> {
    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }
}
