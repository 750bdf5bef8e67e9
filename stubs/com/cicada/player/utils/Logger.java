/* Stand-in for the Aliyun player's native log bridge (com.cicada.player.utils), not served by the registry: written
   from the app's calls. The stand-in player writes no native log, so the settings are accepted and not used. */
package com.cicada.player.utils;

import android.content.Context;

public class Logger {
    public enum LogLevel {
        AF_LOG_LEVEL_TRACE, AF_LOG_LEVEL_DEBUG, AF_LOG_LEVEL_INFO, AF_LOG_LEVEL_WARNING, AF_LOG_LEVEL_ERROR,
        AF_LOG_LEVEL_FATAL
    }

    public interface OnLogCallback {
        void onLog(LogLevel level, String message);
    }

    private static final Logger instance = new Logger();

    public static Logger getInstance(Context context) {
        return instance;
    }

    public void enableConsoleLog(boolean enable) {
    }

    public void setLogLevel(LogLevel level) {
    }

    public void setLogCallback(OnLogCallback callback) {
    }
}
