/*
 * Registers the app's own DoKit entries with DoKit for the given Application.
 */
package com.evnora.playlet.debug.dokit

import android.app.Application
import com.didichuxing.doraemonkit.DoKit
import com.didichuxing.doraemonkit.kit.AbstractKit
import com.evnora.playlet.log.AppLog

/**
 * 描述：DoKit 插件初始化类
 *
 */
object DoKitInitializer {
    private const val TAG = "DoKitInitializer"

    /**
     * Builds the kit list in a fixed order (switch server, upload log, clear UUID, debug panel)
     * and passes it to DoKit.Builder before build().
     */
    fun init(app: Application) {
        AppLog.i(TAG, "init")
        val kits: MutableList<AbstractKit> = mutableListOf()
        kits.add(SwitchServerKit())

        kits.add(UploadLogKit())

        kits.add(ClearUuidKit())

        kits.add(DebugPanelKit())

        DoKit.Builder(app)
            .customKits(kits)
            .build()
    }
}
