/*
 * Linear layout that redraws its own background as a 6dp rounded rectangle whenever its drawable
 * state or size changes. Callers only toggle isSelected, and the rest follows.
 */
package com.evnora.playlet.thirdpay.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.evnora.playlet.util.HelpUtils

/**
 * 支付item的选中效果
 */
class PayItemView @JvmOverloads  constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context,attrs) {

    /**
     * Selected draws a 1dp #FF2334 stroke over the same red at 0x33 alpha; unselected drops the
     * stroke and uses white at 0x1a alpha. A new drawable is built on every call.
     */
    private fun setBgDrawable(){
        if(isSelected) {
            val mDrawable = GradientDrawable()
            mDrawable.setStroke(
                HelpUtils.dpToPx(context, 1f),
                Color.parseColor("#FF2334")
            )
            mDrawable.cornerRadius = HelpUtils.dpToPx(context, 6f).toFloat()
            mDrawable.setColor(Color.parseColor("#33FF2334"))
            setBackgroundDrawable(mDrawable)
        }else{
            val mDrawable = GradientDrawable()
            mDrawable.cornerRadius = HelpUtils.dpToPx(context, 6f).toFloat()
            mDrawable.setColor(Color.parseColor("#1aFFFFFF"))
            setBackgroundDrawable(mDrawable)
        }
    }

    /**
     * Calling setSelected refreshes the drawable state, which lands here, so the background
     * follows selection without an explicit call.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        setBgDrawable()
    }

    /**
     * Rebuilding on resize also sets a background when the view is first laid out.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setBgDrawable()
    }

}
