/*
 * Routes log calls to AppLog.printLog with a fixed folder, mapping v, d, i, w, e and f to levels 0
 * through 5. Each level has three overloads: one using the defaultTag from the constructor, one
 * taking its own tag, and one building the message with String.format. Every call passes the same
 * final argument of 1.
 */
package com.evnora.playlet.log.folder

import com.evnora.playlet.log.AppLog

/**
 * 文件夹日志工具（v/d/i/w/e/f），级别依次为 0..5
 */
class FolderLogger(
    private val folder: String,
    private val defaultTag: String
) {

    /**
     * Overloads without a tag fall back to defaultTag.
     */
    fun v(message: String) {
        AppLog.printLog(0, folder, defaultTag, message, 1)
    }

    fun d(message: String) {
        AppLog.printLog(1, folder, defaultTag, message, 1)
    }

    fun i(message: String) {
        AppLog.printLog(2, folder, defaultTag, message, 1)
    }

    fun w(message: String) {
        AppLog.printLog(3, folder, defaultTag, message, 1)
    }

    fun e(message: String) {
        AppLog.printLog(4, folder, defaultTag, message, 1)
    }

    fun f(message: String) {
        AppLog.printLog(5, folder, defaultTag, message, 1)
    }

    /**
     * Tag overloads replace defaultTag for that call only.
     */
    fun v(tag: String, message: String) {
        AppLog.printLog(0, folder, tag, message, 1)
    }

    fun d(tag: String, message: String) {
        AppLog.printLog(1, folder, tag, message, 1)
    }

    fun i(tag: String, message: String) {
        AppLog.printLog(2, folder, tag, message, 1)
    }

    fun w(tag: String, message: String) {
        AppLog.printLog(3, folder, tag, message, 1)
    }

    fun e(tag: String, message: String) {
        AppLog.printLog(4, folder, tag, message, 1)
    }

    fun f(tag: String, message: String) {
        AppLog.printLog(5, folder, tag, message, 1)
    }

    /**
     * Checks the level first, so a disabled level skips the cost of String.format.
     */
    fun v(tag: String, format: String, vararg obj: Any) {
        if (!AppLog.isLevelEnabled(0)) return
        // String.format uses the default locale and throws IllegalFormatException when the format
        // and arguments do not match.
        AppLog.printLog(0, folder, tag, String.format(format, *obj), 1)
    }

    fun d(tag: String, format: String, vararg obj: Any) {
        if (!AppLog.isLevelEnabled(1)) return
        AppLog.printLog(1, folder, tag, String.format(format, *obj), 1)
    }

    fun i(tag: String, format: String, vararg obj: Any) {
        if (!AppLog.isLevelEnabled(2)) return
        AppLog.printLog(2, folder, tag, String.format(format, *obj), 1)
    }

    fun w(tag: String, format: String, vararg obj: Any) {
        if (!AppLog.isLevelEnabled(3)) return
        AppLog.printLog(3, folder, tag, String.format(format, *obj), 1)
    }

    fun e(tag: String, format: String, vararg obj: Any) {
        if (!AppLog.isLevelEnabled(4)) return
        AppLog.printLog(4, folder, tag, String.format(format, *obj), 1)
    }

    fun f(tag: String, format: String, vararg obj: Any) {
        if (!AppLog.isLevelEnabled(5)) return
        // Same pattern at level 5, the highest of the six levels.
        AppLog.printLog(5, folder, tag, String.format(format, *obj), 1)
    }
}
