package com.evnora.playlet.debug.dokit

import android.app.Activity

/**
 * 调试功能项密封类
 */
sealed class DebugItem(
    val title: String,
    val subtitle: String = ""
) {
    /** 可点击操作项 */
    class Action(
        title: String,
        subtitle: String = "",
        val onClick: (Activity) -> Unit
    ) : DebugItem(title, subtitle)

    /** 开关式功能项 */
    class Toggle(
        title: String,
        subtitle: String = "",
        val isChecked: () -> Boolean,
        val onToggle: (Boolean) -> Unit
    ) : DebugItem(title, subtitle)
}
