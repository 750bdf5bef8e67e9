/*
 * Adds an entry to the DoKit tool panel, with its own icon and name resources, that opens the
 * debug panel page when tapped.
 */
package com.evnora.playlet.debug.dokit

import android.app.Activity
import android.content.Context
import com.didichuxing.doraemonkit.kit.AbstractKit
import com.evnora.playlet.R
import com.evnora.playlet.log.AppLog

/**
 * 描述：DoKit 调试面板插件，点击打开调试面板
 *
 */
class DebugPanelKit : AbstractKit() {
    companion object {
        private const val TAG = "DebugPanelKit"
    }

    override fun onAppInit(context: Context?) {}

    override val icon: Int get() = R.drawable.ic_debug_panel

    override val name: Int get() = R.string.debug_panel_kit_name

    /**
     * Starts DebugPanelActivity through its start helper, which adds FLAG_ACTIVITY_NEW_TASK, and
     * then returns true.
     */
    override fun onClickWithReturn(activity: Activity): Boolean {
        AppLog.i(TAG, "onClickWithReturn")
        DebugPanelActivity.start(activity)
        return true
    }
}
