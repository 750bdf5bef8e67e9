/*
 * An AppCompat seek bar whose max becomes 100 after the super constructor runs, overriding any max
 * set in XML.
 */
package com.evnora.playlet.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSeekBar

import kotlin.jvm.JvmOverloads

/**
 * 播放进度条（0-100）
 */
class XGSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

    init {
        max = 100
    }
}
