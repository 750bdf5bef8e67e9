/*
 * Logs whether an AppsFlyer event request succeeded, under a fixed tag; only the success log
 * includes the event name.
 */
package com.evnora.playlet.mgr

import android.util.Log
import com.appsflyer.attribution.AppsFlyerRequestListener

class AppsflyerMgrLogEventClosure(private val eventName: String) : AppsFlyerRequestListener {
    override fun onSuccess() {
        Log.i("AppsFlyerOneLinkSimApp", "onSuccess : $eventName")

    }

    override fun onError(errorCode: Int, errorDesc: String) {
        Log.i("AppsFlyerOneLinkSimApp", "Error :$errorCode msg:$errorDesc")
    }
}
