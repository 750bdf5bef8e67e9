/*
 * A bottom-centred vertical stack of white text lines, each tagged with its subtitle id. show
 * drops any line with the same id and appends the new one at the bottom, dismiss removes the line
 * with that tag, and clearSubtitles removes them all.
 */
package com.evnora.playlet.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import kotlin.jvm.JvmOverloads

/**
 * 字幕：按 id 显示 / 移除字幕行
 */
class SubtitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    class Subtitle {
        @JvmField
        var id: String? = null

        @JvmField
        var content: String? = null
    }

    class DefaultValueBuilder {
        internal var textSizePx = 0

        fun setSize(size: Int): DefaultValueBuilder = apply { textSizePx = size }
    }

    private var defaultValue = DefaultValueBuilder()

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
    }

    fun setDefaultValue(builder: DefaultValueBuilder) {
        defaultValue = builder
    }

    fun show(subtitle: Subtitle) {
        // A null id removes nothing, so lines shown with a null id build up until clearSubtitles.
        dismiss(subtitle.id)
        val textView = TextView(context).apply {
            tag = subtitle.id
            text = subtitle.content
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            // The size is in pixels, and zero or less keeps the TextView default.
            if (defaultValue.textSizePx > 0) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultValue.textSizePx.toFloat())
            }
        }
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun dismiss(id: String?) {
        findViewWithTag<View>(id ?: return)?.let { removeView(it) }
    }

    fun clearSubtitles() {
        removeAllViews()
    }
}
