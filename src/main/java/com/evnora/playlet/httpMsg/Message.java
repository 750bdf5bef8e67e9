/*
 * Wraps a set of HttpParams passed in at construction and returns them unchanged from getContent;
 * the public name field is never set by this class.
 */
package com.evnora.playlet.httpMsg;

import com.zhouyou.http.model.HttpParams;

public class Message {
    public String name;                               // 消息名称
    HttpParams httpParams;

    public Message(HttpParams httpParams) {
        this.httpParams = httpParams;
    }

    public HttpParams getContent() {
        return httpParams;
    }
}
