/*
 * Vertical LinearLayout whose only setup is its orientation, so child views stack top to bottom.
 */
package com.evnora.playlet.organicUser

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import kotlin.jvm.JvmOverloads

/**
 * 自然用户偏好选择列表
 */
class OrganicUserPreferenceListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }
}
