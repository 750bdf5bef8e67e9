/*
 * A DoKit tool entry that logs each click and, when isDebug or isTestAccount holds, creates a new
 * device UUID, saves it both as the UUID and as the device mark type, then restarts the app.
 */
package com.evnora.playlet.debug.dokit

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.didichuxing.doraemonkit.kit.AbstractKit
import com.evnora.playlet.R
import com.evnora.playlet.debug.DebugConfig
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.mgr.DeviceMgr

class ClearUuidKit : AbstractKit() {

    override val icon: Int get() = R.drawable.ic_kit_clear_uuid

    override val name: Int get() = R.string.kit_clear_uuid

    override fun onAppInit(context: Context?) {}

    override fun onClickWithReturn(activity: Activity): Boolean {
        AppLog.i("ClearUuidKit", "onClickWithReturn")
        if (DebugConfig.isDebug()||DebugConfig.isTestAccount()) {
            // 生成新的UUID并保存，然后重启应用
            val uuid = DeviceMgr.getInstance().CreateUUID()
            DeviceMgr.getInstance().SaveUUID(uuid)
            // Both saves run before relaunchApp, so the new UUID is persisted before the process
            // restarts.
            DeviceMgr.getInstance().SaveDeviceMarkType(uuid)
            ToastUtils.showShort("UUID 已重置: ${uuid}，即将重启")
            AppUtils.relaunchApp()
        }
        // Returns true whether or not the gate passed.
        return true
    }

    companion object {
        private val TAG = "ClearUuidKit"
    }
}
