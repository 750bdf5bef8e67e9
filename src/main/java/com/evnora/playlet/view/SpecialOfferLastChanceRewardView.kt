/*
 * A LinearLayout that inflates its reward layout into itself when built and has no methods or
 * fields, so callers reach the inner views only through the view tree.
 */
package com.evnora.playlet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.evnora.playlet.databinding.ItemLastChanceSpecialOfferMiddleViewBinding

import kotlin.jvm.JvmOverloads

/**
 * 特惠 / 最后机会弹窗中部的奖励区（金币、赠送）
 */
class SpecialOfferLastChanceRewardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        ItemLastChanceSpecialOfferMiddleViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
