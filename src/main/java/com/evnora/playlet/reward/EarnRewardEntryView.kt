/*
 * Custom view that stays hidden until setAward gets a positive amount; a click first calls
 * RewardEntryHelper.hide() and then opens the earn rewards screen.
 */
package com.evnora.playlet.reward

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.evnora.playlet.databinding.LayoutEarnRewardEntryBinding

import kotlin.jvm.JvmOverloads

/**
 * 奖励入口：显示可领取的累计任务奖励，点击进入赚奖励页并隐藏当日引导
 */
class EarnRewardEntryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = LayoutEarnRewardEntryBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        visibility = View.GONE
        setOnClickListener {
            RewardEntryHelper.hide()
            EarnRewardsActivity.start(context)
        }
    }

    fun setAward(award: Int) {
        binding.tvAward.text = "+$award"
        // Zero or negative amounts hide the entry, though the label is still set to the value.
        visibility = if (award > 0) View.VISIBLE else View.GONE
    }
}
