/*
 * Forwards network request messages unchanged to AppLog at info level.
 */
package com.evnora.playlet.log

/**
 * 网络请求日志
 */
object NetworkTracker {

    private const val TAG = "easyhttp"

    fun track(message: String) {
        AppLog.i(TAG, message)
    }
}
