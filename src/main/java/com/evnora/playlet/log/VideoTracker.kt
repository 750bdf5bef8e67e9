/*
 * Logs player launches at info level; null arguments appear as the text "null" in the line.
 */
package com.evnora.playlet.log

/**
 * 视频播放相关打点日志
 */
object VideoTracker {

    private const val TAG = "Video"

    /**
     * 视频播放器启动日志
     */
    fun trackVideoOpen(theaterId: Int?, chapterId: Int?, fromPage: String?, deepLinkValue: String?) {
        AppLog.i(TAG, "启动播放器: theaterId: $theaterId, chapterId: $chapterId, fromPage: $fromPage, deepLinkValue: $deepLinkValue")
    }
}
