/*
 * Writes deep-link events to AppLog at info level under one shared tag, each as a prefixed line
 * with the passed values filled in.
 */
package com.evnora.playlet.log

/**
 * 深链相关打点日志
 */
object DeepLinkTracker {

    private const val TAG = "DeepLink"

    /**
     * 深链回调日志
     */
    fun trackDeepLinkCallback(message: String, deepLinkType: String) {
        // The type is placed inside the prefix text itself.
        AppLog.i(TAG, "深链${deepLinkType}回调: $message")
    }

    /**
     * 深链初始化日志
     */
    fun trackDeepLinkInitCallback(message: String) {
        AppLog.i(TAG, "深链初始化: $message")
    }

    /**
     * 深链启动日志
     */
    fun trackDeepLinkOpen(deepLinkValue : String, deepLinkType : String) {
        AppLog.i(TAG, "深链启动: deepLinkValue: $deepLinkValue, deepLinkType: $deepLinkType")
    }

}
