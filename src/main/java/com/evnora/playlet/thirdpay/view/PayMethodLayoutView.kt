/*
 * Linear layout that inflates its binding into itself at construction. It hands callers the title
 * TextView and the RecyclerView to fill in, and it can make the inner container transparent.
 */
package com.evnora.playlet.thirdpay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnora.playlet.databinding.PayMethodLayoutBinding

/**
 * 支付方法的基本布局
 */
class PayMethodLayoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context,attrs) {

    private var mBinding = PayMethodLayoutBinding.inflate(LayoutInflater.from(context),this, true)

    fun getPayMethodsTitleTv(): TextView {
        return mBinding.payMethodsTitleTv
    }
    fun getRecyclerView(): RecyclerView {
        return mBinding.payRecyclerView
    }
    fun setBackGroud(){
        // Color 0 has zero alpha, so this clears whatever background the layout defined.
        mBinding.payLayout.setBackgroundColor(0)
    }

}
