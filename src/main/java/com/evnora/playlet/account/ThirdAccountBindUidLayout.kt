/*
 * A LinearLayout fixed to vertical orientation; JvmOverloads gives Java both a Context and a
 * Context-plus-AttributeSet constructor.
 */
package com.evnora.playlet.account

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import kotlin.jvm.JvmOverloads

/**
 * 三方账号已绑定其它 UID 时的账号信息布局
 */
class ThirdAccountBindUidLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }
}
