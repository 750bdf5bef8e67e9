/* Stand-in for RxEasyHttp (com.zhouyou.http), not served by the registry: written from the app's calls. */
package com.zhouyou.http.model;

/** The server envelope {code, msg, data}. */
public class ApiResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isOk() {
        return code == 0;
    }
}
