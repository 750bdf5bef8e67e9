/*
 * A LinearLayout that inflates a four-row benefit layout into itself, exposes each row's container
 * and offers setters for the rows' icons and text colour. setMultiText replaces the four texts
 * with fixed string resources, and until it is called the texts are those of the inflated layout.
 */
package com.evnora.playlet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.evnora.playlet.R
import com.evnora.playlet.databinding.PopDiscountVipInterestsBinding

import kotlin.jvm.JvmOverloads

/**
 * VIP 权益：全剧免费、无广告、高清、倍速
 */
class VipFreeLayoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = PopDiscountVipInterestsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These getters return the live row views from the binding, for example so a caller can hide
     * one row.
     */
    val freeWatchLayout: LinearLayout get() = binding.freeWatchLayout
    val noAdsLayout: LinearLayout get() = binding.noAdsLayout
    val hdLayout: LinearLayout get() = binding.hdLayout
    val speedLayout: LinearLayout get() = binding.speedLayout

    fun setMultiText() {
        binding.freeWatchTv.setText(R.string.s_code_all_free)
        binding.noAdsTv.setText(R.string.tips_no_ads)
        binding.hdTv.setText(R.string.view_hd)
        binding.speedTv.setText(R.string.s_code_2_speed)
    }

    fun setTextColor(color: Int) {
        listOf(binding.freeWatchTv, binding.noAdsTv, binding.hdTv, binding.speedTv).forEach { it.setTextColor(color) }
    }

    fun setFreeWatchResource(resId: Int) = binding.freeWatchIv.setImageResource(resId)

    fun setNoAdsResource(resId: Int) = binding.noAdsIv.setImageResource(resId)

    fun setHDResource(resId: Int) = binding.hdIv.setImageResource(resId)

    fun setSpeedResource(resId: Int) = binding.speedIv.setImageResource(resId)
}
