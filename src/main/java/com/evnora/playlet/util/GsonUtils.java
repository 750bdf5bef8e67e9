/*
 * Wraps one shared Gson instance, used both for writing JSON and for reading it where a parse
 * failure should give null instead of throwing.
 */
package com.evnora.playlet.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.ToNumberPolicy;

import java.lang.reflect.Type;

public class GsonUtils {
    /** 整数解析为 Long（不变成 Double），请求体 Map 重新序列化时数字保持原样 */
    private static final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /** 解析失败返回 null */
    public static <T> T fromLocalJson(String json, Type type) {
        // Only JsonParseException and its subclasses are caught; each is logged before null is
        // returned.
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            LogX.e("GsonUtils", "fromLocalJson failed: " + e.getMessage());
            return null;
        }
    }
}
