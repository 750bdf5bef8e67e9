/*
 * Counts down five seconds on screen, then hides itself and runs the callback set by
 * setAutoPlayJump. starTimer restarts from the full time and stopTimer pauses while keeping the
 * remaining time. resumerTimer continues from that remaining time. The cancel label stops the
 * countdown for good by zeroing the remaining time and hiding the view.
 */
package com.evnora.playlet.video.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.evnora.playlet.R
import com.evnora.playlet.databinding.VideoAutoPlayViewBinding

import kotlin.jvm.JvmOverloads

/**
 * 自动播放倒计时：倒计时结束后跳转播放（setAutoPlayJump），可取消、暂停与继续
 */
class VideoAutoPlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        private const val AUTO_PLAY_MILLIS = 5000L
    }

    private val binding = VideoAutoPlayViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var autoPlayJump: (() -> Unit)? = null
    private var timer: CountDownTimer? = null
    private var remainMillis = 0L

    init {
        binding.cancelTv.setText(R.string.view_cancel)
        binding.cancelTv.setOnClickListener {
            stopTimer()
            remainMillis = 0
            visibility = View.GONE
        }
    }

    fun setAutoPlayJump(jump: () -> Unit) {
        autoPlayJump = jump
    }

    fun starTimer(type: String) {
        stopTimer()
        remainMillis = AUTO_PLAY_MILLIS
        visibility = View.VISIBLE
        resumerTimer()
    }

    fun resumerTimer() {
        // Does nothing after cancel or finish, when no time is left, or while a timer already
        // runs, so repeated resumes never start a second timer.
        if (remainMillis <= 0 || timer != null) return
        showRemain()
        timer = object : CountDownTimer(remainMillis, 200) {
            override fun onTick(millisUntilFinished: Long) {
                remainMillis = millisUntilFinished
                showRemain()
            }

            override fun onFinish() {
                // Clearing timer here lets a later starTimer or resumerTimer start a fresh
                // countdown.
                timer = null
                remainMillis = 0
                visibility = View.GONE
                autoPlayJump?.invoke()
            }
        }.start()
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    private fun showRemain() {
        // Rounds up to whole seconds: 4801 ms shows 5, 4000 ms shows 4, and 1 ms shows 1.
        binding.leaveTimeTv.text = context.getString(R.string.view_auto_play, (remainMillis + 999) / 1000)
    }
}
