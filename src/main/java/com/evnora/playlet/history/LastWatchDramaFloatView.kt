/*
 * A floating cover icon that starts playback in VideoActivity when tapped. It uses a theater id
 * and name stored by the setters and read at tap time. Unlike the banner, it passes no chapter id.
 * Its close button sets tag "HIDE" and hides the view.
 */
package com.evnora.playlet.history

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.bumptech.glide.Glide
import com.evnora.playlet.databinding.FloatLastWatchDramaBinding
import com.evnora.playlet.mgr.AppsflyerMgr
import com.evnora.playlet.video.VideoActivity

import kotlin.jvm.JvmOverloads

/**
 * 首页“继续观看”浮球：点击续播上次观看的剧，关闭后本次不再显示（tag = "HIDE"）
 */
class LastWatchDramaFloatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = FloatLastWatchDramaBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays -1 until setTheaterId is called, and that value is sent if the icon is tapped first.
     */
    private var theaterId = -1
    private var theaterName = ""

    init {
        binding.clRoot.setOnClickListener {
            VideoActivity.StartPlayback(
                context,
                AppsflyerMgr.PlaybackParams()
                    .setTheaterId(theaterId)
                    .setTheaterName(theaterName)
                    .setFromPage("last_watch_float")
            )
        }
        binding.ivClose.setOnClickListener {
            tag = "HIDE"
            visibility = View.GONE
        }
    }

    fun loadCover(url: String) {
        // Glide ties the load to this view's lifecycle.
        Glide.with(this).load(url).into(binding.ivIcon)
    }

    fun setTheaterId(theaterId: Int) {
        this.theaterId = theaterId
    }

    fun setTheaterName(theaterName: String) {
        this.theaterName = theaterName
    }
}
