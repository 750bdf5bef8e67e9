package com.evnora.playlet.util;

/** 请求的 AB 实验特性，逗号连接后作为 ab_feature 上送 */
public class AbTestUtil {
    public static String select(String... features) {
        return String.join(",", features);
    }
}
