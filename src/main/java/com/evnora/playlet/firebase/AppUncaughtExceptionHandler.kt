/*
 * Logs the full stack trace of each uncaught exception through AppLog, then hands the same thread
 * and throwable to the default handler that was installed before setup ran.
 */
package com.evnora.playlet.firebase

import android.util.Log

import com.evnora.playlet.log.AppLog

class AppUncaughtExceptionHandler(private val oldHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        val stackTraceString = Log.getStackTraceString(e)
        AppLog.e(TAG, stackTraceString)
        oldHandler?.uncaughtException(t, e)
    }

    companion object {
        private const val TAG = "AppCrash"

        @JvmStatic
        fun setup() {
            // Each call wraps the current default, so calling setup twice chains two instances and
            // logs each crash twice.
            Thread.setDefaultUncaughtExceptionHandler(
                AppUncaughtExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()),
            )
        }
    }
}
