/*
 * FrameLayout whose only change is that it never intercepts touch events, so gestures go on to its
 * children instead of being taken by the overlay.
 */
package com.evnora.playlet.shortsv2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import kotlin.jvm.JvmOverloads

/**
 * 短剧拖动进度时的覆盖层，不拦截触摸
 */
class ShortVideoSeekOverlay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = false
}
