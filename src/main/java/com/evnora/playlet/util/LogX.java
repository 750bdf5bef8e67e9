/*
 * Forwards a tag and a message to android.util.Log at debug or error level.
 */
package com.evnora.playlet.util;

import android.util.Log;

/** 开发调试日志，只打到 logcat */
public class LogX {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
