/*
 * Listens for the result of an AppsFlyer request. On success or error it reads the current
 * AppsFlyer UID for the application and reports it to DeepLinkTracker, and on error it also
 * reports the error code and message.
 */
package com.evnora.playlet.mgr

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.evnora.playlet.log.DeepLinkTracker

class AppsflyerMgrInitAppsFlyerClosure2(private val application: Application): AppsFlyerRequestListener {
    override fun onSuccess() {
        val appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(application)
        DeepLinkTracker.trackDeepLinkInitCallback(
            "appsflyerId: $appsFlyerId"
        )
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        val appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(application)
        // trimIndent removes the shared leading indentation, so the report becomes three plain
        // lines.
        DeepLinkTracker.trackDeepLinkInitCallback(
            """
                            appsflyerId: ${appsFlyerId}
                            errCode: ${errorCode}
                            errMessage: ${errorMessage}
                        """.trimIndent()
        )
    }
}
