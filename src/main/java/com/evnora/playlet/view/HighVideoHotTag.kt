/*
 * Hot-label tag view that inflates its binding into itself and exposes one setter for the label
 * text.
 */
package com.evnora.playlet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.evnora.playlet.R
import com.evnora.playlet.databinding.HighVideoHotViewBinding
import com.evnora.playlet.util.HelpUtils

import kotlin.jvm.JvmOverloads

class HighVideoHotTag @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val mBinding: HighVideoHotViewBinding

    init {
        mBinding = HighVideoHotViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Right-to-left layouts get the separate _rtl background drawable, and every other
        // direction uses the default one.
        if (HelpUtils.isLayoutRTL(context)) {
            mBinding.rootLayout.background = context.resources.getDrawable(R.drawable.bg_shorts_rec_item_delivery_tag_rtl)
        } else {
            mBinding.rootLayout.background = context.resources.getDrawable(R.drawable.bg_shorts_rec_item_delivery_tag)
        }
    }

    /**
     * Only replaces the text, and the background chosen at construction stays as it is.
     */
    fun initData(hot: String) {
        mBinding.hotTv.text = hot
    }
}
