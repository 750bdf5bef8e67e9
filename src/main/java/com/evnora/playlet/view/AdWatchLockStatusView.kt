/*
 * Shows the unlock layer's watch-ad entry and, for status 2, a five-second countdown before the ad
 * starts by itself. itemClick receives false for a tap on the normal entry and true when the
 * countdown ends. Skipping stops the countdown and shows the normal entry without calling
 * itemClick. pauseTimer keeps the remaining time so resumeTimer continues where it stopped, while
 * restoreViewStatus zeroes that time. viewStatus separately fills in the day's ad count and the
 * no-ads notice.
 */
package com.evnora.playlet.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.evnora.playlet.R
import com.evnora.playlet.databinding.ItemWatchAdStatusLayoutBinding
import com.evnora.playlet.module.AccountModule
import com.evnora.playlet.module.TheaterModule

import java.util.Locale

import kotlin.jvm.JvmOverloads

/**
 * 解锁层的看广告入口：点击看广告；状态 2 时先倒计时，结束后自动播放广告（可跳过），倒计时可暂停 / 继续
 */
class AdWatchLockStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {
        const val STATUS_AUTO_AD = 2
        private const val AUTO_AD_MILLIS = 5000L
    }

    private val binding = ItemWatchAdStatusLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var itemClick: ((Boolean) -> Unit)? = null
    private var timer: CountDownTimer? = null
    private var remainMillis = 0L

    init {
        binding.clWatchAdNormal.setOnClickListener { itemClick?.invoke(false) }
        binding.skipTv.setText(R.string.view_skip)
        binding.skipTv.setOnClickListener { restoreViewStatus() }
        // Progress is measured in elapsed milliseconds against this maximum, as set in showRemain.
        binding.progressBar.max = AUTO_AD_MILLIS.toInt()
        showCountDown(false)
    }

    fun setItemClick(click: (Boolean) -> Unit) {
        itemClick = click
    }

    fun initAdStatus(status: Int) {
        // Stops any running countdown first, so reinitialising restarts from the full time instead
        // of leaving two timers running.
        pauseTimer()
        if (status == STATUS_AUTO_AD) {
            remainMillis = AUTO_AD_MILLIS
            showCountDown(true)
            resumeTimer()
        } else {
            // Any status other than STATUS_AUTO_AD shows the plain entry with no countdown.
            restoreViewStatus()
        }
    }

    /** 显示看广告入口并刷新今日看广告次数，次数用完时显示无广告可看 */
    fun viewStatus() {
        isVisible = true
        // Falls back to 0 when no theater info is loaded.
        val watched = TheaterModule.getInstance().GetTheaterInfo()?.watch_ad_count ?: 0
        val limit = AccountModule.getInstance().getAdUnlockLimit()
        binding.tvWatchAdNormalSubtitle.text =
            String.format(Locale.ENGLISH, context.getString(R.string.ad_unlock_count), watched, limit)
        binding.clWatchNoAdChapter.isVisible = AccountModule.getInstance().isReachAdUnlockLimit()
    }

    fun pauseTimer() {
        timer?.cancel()
        timer = null
    }

    fun resumeTimer() {
        // With no time left or a timer already running, this returns without starting anything.
        if (remainMillis <= 0 || timer != null) return
        timer = object : CountDownTimer(remainMillis, 100) {
            override fun onTick(millisUntilFinished: Long) {
                remainMillis = millisUntilFinished
                showRemain()
            }

            override fun onFinish() {
                timer = null
                remainMillis = 0
                showCountDown(false)
                itemClick?.invoke(true)
            }
        }.start()
    }

    fun restoreViewStatus() {
        pauseTimer()
        remainMillis = 0
        showCountDown(false)
    }

    private fun showCountDown(show: Boolean) {
        binding.clWatchAdCountDown.isVisible = show
        binding.clWatchAdNormal.isVisible = !show
        if (show) showRemain()
    }

    private fun showRemain() {
        binding.tvWatchAdCountDownTitle.text = context.getString(R.string.view_ad_auto_play, (remainMillis + 999) / 1000)
        // With 3000 ms left, for example, the bar shows 2000 of 5000 and the title shows 3
        // seconds.
        binding.progressBar.progress = (AUTO_AD_MILLIS - remainMillis).toInt()
    }
}
