/*
 * Routes the player SDK's log output into the app's player log on a dedicated background thread.
 * enable starts that thread, sets the SDK log level and installs a callback that posts each
 * message to the thread, mapping the SDK level to the matching log method. disable removes the
 * callback, drops queued messages and stops the thread.
 */
package com.evnora.playlet.common

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import android.os.Process

import com.cicada.player.utils.Logger
import com.evnora.playlet.log.AppLog

object AliPlayerLogDelegate {
    private var logHandler: Handler? = null
    private var logThread: HandlerThread? = null
    private const val LOG_TAG = "AliFramework"

    fun enable(
        application: Application,
        logLevel: Logger.LogLevel = Logger.LogLevel.AF_LOG_LEVEL_TRACE
    ) {
        val thread = HandlerThread("AliPlayerLog", Process.THREAD_PRIORITY_BACKGROUND)
        thread.start()
        val handler = Handler(thread.looper)
        this.logThread = thread
        this.logHandler = handler
        Logger.getInstance(application).setLogLevel(logLevel)

        Logger.getInstance(application).setLogCallback { level, s ->
            logHandler?.post {
                val player = AppLog.getPlayer()
                when (level) {
                    Logger.LogLevel.AF_LOG_LEVEL_WARNING -> {
                        player.w(LOG_TAG, s)
                    }

                    Logger.LogLevel.AF_LOG_LEVEL_DEBUG -> {
                        player.d(LOG_TAG, s)
                    }

                    Logger.LogLevel.AF_LOG_LEVEL_ERROR -> {
                        player.e(LOG_TAG, s)
                    }

                    Logger.LogLevel.AF_LOG_LEVEL_FATAL -> {
                        player.f(LOG_TAG, s)
                    }

                    Logger.LogLevel.AF_LOG_LEVEL_INFO -> {
                        player.i(LOG_TAG, s)
                    }

                    else -> {
                        player.v(LOG_TAG, s)
                    }
                }
            }
        }
    }

    fun disable(application: Application) {
        // The callback is cleared first so no new messages are posted while the queue is being
        // emptied.
        Logger.getInstance(application).setLogCallback(null)
        logHandler?.removeCallbacksAndMessages(null)
        logThread?.quitSafely()
        logHandler = null
        logThread = null
    }
}
