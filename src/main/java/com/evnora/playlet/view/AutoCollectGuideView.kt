/*
 * Inflates the collect guide layout into itself when constructed; it holds no state and has no
 * behaviour beyond that inflation, so showing or placing it is left to the code that hosts it.
 */
package com.evnora.playlet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.evnora.playlet.databinding.CollectViewLayoutBinding

import kotlin.jvm.JvmOverloads

/**
 * 自动收藏引导：指向收藏按钮的提示
 */
class AutoCollectGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        CollectViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
