/*
 * Offers unlocking the whole series from the unlock layer. Its owner pushes the icon's visibility,
 * price text, subtitle and discount through the setters, each writing straight into the inflated
 * binding; the class is open so it can be subclassed.
 */
package com.evnora.playlet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.evnora.playlet.databinding.VideoLockAllDramaPopTopViewBinding
import com.evnora.playlet.ext.measureAfresh

import kotlin.jvm.JvmOverloads

/**
 * 解锁层上的“全剧解锁”入口：价格、说明、折扣角标
 */
open class VideoLockAllDramaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * attachToParent is true, so the inflated views sit directly under this ConstraintLayout.
     */
    private val binding = VideoLockAllDramaPopTopViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** Shown again: its content is measured afresh (the unlock layer's ConstraintLayout kept the size it had when hidden). */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only this view's own change to VISIBLE re-measures; a change caused by an ancestor
        // passes that ancestor as changedView and is skipped.
        if (changedView === this && visibility == VISIBLE) measureAfresh(binding.root, binding.clWatchAdNormal)
    }

    fun setUnlockIcon(show: Boolean) {
        binding.ivIconWatchAdNormal.isVisible = show
    }

    fun setBuyPrice(price: String?) {
        binding.priceTv.text = price
    }

    fun setSubTitle(subTitle: String?) {
        binding.tvDramaBuyDesc.text = subTitle
    }

    fun setDiscount(discount: Int) {
        // Zero or a negative value hides the badge: 0 hides it, 15 shows it; the value is still
        // passed on while hidden.
        binding.discountTagView.isVisible = discount > 0
        binding.discountTagView.setDiscount(discount)
    }
}
