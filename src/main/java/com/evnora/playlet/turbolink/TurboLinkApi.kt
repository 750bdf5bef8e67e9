/*
 * Opens a web activity page and remembers when it was opened, so callers can later ask whether
 * that happened within the last ten minutes. openTurboLinkActivity stamps enterTime and starts
 * WebViewMainActivity from the current activity, or from the application when no activity is
 * tracked. It then fires a turboLinkMark request on GlobalScope; a failure is only logged. The
 * class is a lazily created singleton, so every caller shares the same enterTime.
 */
package com.evnora.playlet.turbolink

import com.evnora.playlet.api.ApiManager
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.view.WebViewMainActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseApplication

/**
 * TurboLink activity pages: opens the page, marks the visit (user/turbolink/mark) and remembers when it was entered.
 */
class TurboLinkApi private constructor() {

    /**
     * Stays 0 until a page with a non-blank url is opened; enterActivityIn10min treats 0 as never
     * entered.
     */
    private var enterTime = 0L

    fun openTurboLinkActivity(url: String?, title: String?, source: String?) {
        AppLog.i(TAG, "openTurboLinkActivity source=$source title=$title url=$url")
        // A null or blank url returns before enterTime is stamped, so it does not count as an
        // entry.
        if (url.isNullOrBlank()) return
        enterTime = System.currentTimeMillis()
        WebViewMainActivity.start(AppManager.getAppManager().currentActivity() ?: BaseApplication.getInstance(), url)
        GlobalScope.launch {
            try {
                ApiManager.api.turboLinkMark()
            } catch (e: Exception) {
                AppLog.i(TAG, "turboLinkMark fail: ${e.message}")
            }
        }
    }

    /** Whether a TurboLink page was entered in the last 10 minutes (the if_turbolink stat). */
    fun enterActivityIn10min(): Boolean {
        return enterTime > 0 && System.currentTimeMillis() - enterTime < TEN_MINUTES
    }

    companion object {
        private const val TAG = "TurboLinkApi"
        private const val TEN_MINUTES = 10 * 60 * 1000L

        @Volatile
        private var instance: TurboLinkApi? = null

        @JvmStatic
        fun getInstance(): TurboLinkApi {
            return instance ?: synchronized(this) {
                instance ?: TurboLinkApi().also { instance = it }
            }
        }
    }
}
