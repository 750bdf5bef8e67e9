/*
 * Static network settings: the server base URL, read from a system property when the class loads
 * and replaceable at runtime, is always stored ending in a slash. Getters also expose the signing
 * key, the sandbox flag and the server index.
 */
package com.evnora.playlet.config;

/**
 * 服务器地址等网络配置。服务器地址是一个设置：取系统属性 playlet.server，可用 setNetServerUrl 改写。
 */
public class NetConfig {
    public static final String SERVER_PROPERTY = "playlet.server";
    private static final String SIGNATURE_KEY = "YOUR_SIGNATURE_KEY";

    private static String netServerUrl = withSlash(System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:8000/"));
    private static int serverIndex = 0;

    public static int is_sendBox = 0;
    public static boolean isNewUser = false;
    public static String resource_version = "1";

    private static String withSlash(String url) {
        // Appends '/' only when it is missing, so "api" and "api/" both become "api/"; a null url
        // throws.
        return url.endsWith("/") ? url : url + "/";
    }

    public static void setNetServerUrl(String url) {
        netServerUrl = withSlash(url);
    }

    public static String getNetServerUrl() {
        return netServerUrl;
    }

    /**
     * Returns the same value as getNetServerUrl.
     */
    public static String GetBaseUrl() {
        return netServerUrl;
    }

    /** 线上服务器：服务器序号 0，其余序号为测试服 */
    public static boolean isOnlineBaseUrl() {
        return serverIndex == 0;
    }

    public static String GetSignatureKey() {
        return SIGNATURE_KEY;
    }

    public static int GetIsSendBox() {
        return is_sendBox;
    }

    public static int getServerIndex() {
        return serverIndex;
    }
}
