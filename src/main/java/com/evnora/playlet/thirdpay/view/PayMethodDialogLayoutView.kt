/*
 * Linear layout that inflates the dialog binding into itself at construction. It exposes only the
 * RecyclerView, so callers attach the adapter from outside.
 */
package com.evnora.playlet.thirdpay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.evnora.playlet.databinding.PayMethodDialogLayoutBinding

/**
 * 支付弹框的基本布局
 */
class PayMethodDialogLayoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context,attrs) {

    /**
     * With attachToParent set to true, the inflated content becomes this view's child.
     */
    private var mBinding = PayMethodDialogLayoutBinding.inflate(LayoutInflater.from(context),this, true)

    fun getRecyclerView(): RecyclerView {
        return mBinding.payRecyclerView
    }

}
