/*
 * Inflates its badge layout into this LinearLayout when built, and setDiscount writes one text
 * into it.
 */
package com.evnora.playlet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.evnora.playlet.databinding.ItemDramaAllBuyDiscountTagBinding

import kotlin.jvm.JvmOverloads

/**
 * 全剧购买的折扣角标
 */
class DramaAllBuyDiscountViewTag @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = ItemDramaAllBuyDiscountTagBinding.inflate(LayoutInflater.from(context), this, true)

    fun setDiscount(discount: Int) {
        // A discount of 30 shows as "-30%", and zero gives "-0%".
        binding.discountTv.text = "-$discount%"
    }
}
