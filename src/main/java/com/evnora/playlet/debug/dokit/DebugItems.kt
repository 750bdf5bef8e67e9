/*
 * Builds the debug panel entries as DebugItem values: each Toggle reads its current state through
 * isChecked and writes it through onToggle, and each Action runs a lambda that receives the
 * activity it was clicked in. The entries read or change app-wide flags, the stored device account
 * ID, ad and gesture debugging tools and mock response settings. Several of these changes only
 * take effect after a restart.
 */
package com.evnora.playlet.debug.dokit

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.evnora.playlet.admob.AdUtil
import com.evnora.playlet.debug.DebugConfig
import com.evnora.playlet.debug.GestureDrawingView
import com.evnora.playlet.debug.MockResponseData
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.main.MainActivity
import com.evnora.playlet.mgr.AppsflyerMgr
import com.evnora.playlet.mgr.DeviceMgr
import com.evnora.playlet.util.HelpUtils
import me.goldze.mvvmhabit.base.AppManager

/**
 * 调试功能项数据源
 */
object DebugItems {

    private val TAG = "DebugItems"

    /**
     * This is a getter, not a stored list, so every read builds fresh item objects and lambdas.
     */
    val all: List<DebugItem> get() = listOf(
        // 开关：快速上报北极星埋点
        DebugItem.Toggle(
            "快速上报北极星埋点",
            "重启生效",
            isChecked = { HelpUtils.isOpenQuickPolarisUpload() },
            onToggle = {
                AppLog.i(TAG, "onToggle title=快速上报北极星埋点, checked=$it")
                HelpUtils.setOpenQuickPolarisUpload(it)
            }
        ),

        // 查看设备ID
        DebugItem.Action(
            "查看设备ID",
            "点击复制到剪贴板"
        ) { activity ->
            val accountId = DeviceMgr.getInstance().GetUUIDAccount()
            AppLog.i(TAG, "onClick title=查看设备ID, deviceId=$accountId")
            // The ID goes to the clipboard before the dialog opens, so it stays copied even if the
            // dialog is closed at once.
            ClipboardUtils.copyText(accountId)
            AlertDialog.Builder(activity)
                .setTitle("Device ID")
                .setMessage(accountId)
                .setPositiveButton("OK", null)
                .show()
        },

        // 版本/构建信息
        DebugItem.Action(
            "版本/构建信息",
            "release | 3.17.5"
        ) {
            AppLog.i(TAG, "onClick title=版本/构建信息")
            ToastUtils.showLong(
                "release\nFri Feb 27 10:11:00 CST 2026\n11919564c"
            )
        },

        // 开关：AF 日志开关
        DebugItem.Toggle(
            "AF 日志开关",
            "控制 AppsFlyer 日志输出",
            isChecked = { AppsflyerMgr.DISABLE_AF_LOG },
            onToggle = {
                AppLog.i(TAG, "onToggle title=AF日志开关, checked=$it")
                AppsflyerMgr.DISABLE_AF_LOG = it
                ToastUtils.showShort(if (it) "AF Log Disabled" else "AF Log Enabled")
            }
        ),

        // 手势绘制
        DebugItem.Action(
            "手势绘制",
            "注入手势绘制调试视图"
        ) { activity ->
            AppLog.i(TAG, "onClick title=手势绘制")
            // Injection targets both the MainActivity instance held by AppManager and the activity
            // the item was clicked in, which may be separate screens.
            GestureDrawingView.injectTo(
                AppManager.getAppManager().getActivity(MainActivity::class.java)
            )
            GestureDrawingView.injectTo(activity)
            ToastUtils.showShort("手势绘制已注入")
        },

        // 广告调试面板
        DebugItem.Action(
            "广告调试面板",
            "打开 AdMob Inspector"
        ) {
            AppLog.i(TAG, "onClick title=广告调试面板")
            AdUtil.openAdInspector()
        },

        // Mock 管理
        DebugItem.Action(
            "Mock 管理",
            "快速设置默认 Mock"
        ) { activity ->
            AppLog.i(TAG, "onClick title=Mock管理")
            // The mock setup runs only when isDebug is true; otherwise the click is only logged.
            if (DebugConfig.isDebug()) {
                MockResponseData.INSTANCE().SetMockBaseUrl(
                    "http://127.0.0.1:4523/m1/5461073-5136406-default/apis/8000/500007/"
                )
                // Only the app/popup API is registered against the mock base URL. The dialog
                // offers an immediate relaunch because this config takes effect after a restart.
                MockResponseData.INSTANCE().AddMockApi("app/popup")
                AlertDialog.Builder(activity)
                    .setTitle("Mock")
                    .setMessage("Mock 已配置，需要重启生效")
                    .setPositiveButton("重启") { _, _ -> AppUtils.relaunchApp() }
                    .setNegativeButton("稍后", null)
                    .show()
            }
        },

        // 清除 Mock 配置
        DebugItem.Action(
            "清除 Mock 配置",
            "清除所有 Mock API"
        ) {
            AppLog.i(TAG, "onClick title=清除Mock配置")
            // Like the setup item, clearing is guarded by isDebug, so outside debug mode neither
            // the clear nor the toast happens.
            if (DebugConfig.isDebug()) {
                MockResponseData.INSTANCE().ClearMockApi()
                ToastUtils.showShort("Mock 配置已清除")
            }
        }
    )
}
