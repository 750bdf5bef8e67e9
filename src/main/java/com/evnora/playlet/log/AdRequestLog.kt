/*
 * Logs ad load and show messages at info level under AdRequest, for example "[load][tag] message".
 */
package com.evnora.playlet.log

/**
 * 广告加载/展示日志
 */
object AdRequestLog {
    private const val TAG = "AdRequest"

    fun loadAd(tag: String, message: String) {
        AppLog.i(TAG, "[load][$tag] $message")
    }

    fun showAd(tag: String, message: String) {
        AppLog.i(TAG, "[show][$tag] $message")
    }
}
