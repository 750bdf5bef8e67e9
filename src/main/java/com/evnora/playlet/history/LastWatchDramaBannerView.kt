/*
 * A banner with a drama's cover, name and episode text that starts playback in VideoActivity when
 * tapped. The setters store the theater id, name and chapter id, and the click listener reads them
 * at tap time, so values set after init still apply. Unset values go out as -1 or an empty name.
 * Closing sets tag "HIDE" and hides the view.
 */
package com.evnora.playlet.history

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.bumptech.glide.Glide
import com.evnora.playlet.R
import com.evnora.playlet.databinding.LayoutLastWatchDramaBannerBinding
import com.evnora.playlet.mgr.AppsflyerMgr
import com.evnora.playlet.video.VideoActivity

import kotlin.jvm.JvmOverloads

/**
 * 首页底部“继续观看”横幅：点击续播上次观看的剧集，关闭后本次不再显示（tag = "HIDE"）
 */
class LastWatchDramaBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = LayoutLastWatchDramaBannerBinding.inflate(LayoutInflater.from(context), this, true)
    private var theaterId = -1
    private var theaterName = ""
    private var chapterId = -1

    init {
        // One listener serves both the whole banner and its play button, so both send identical
        // parameters.
        val play = OnClickListener {
            VideoActivity.StartPlayback(
                context,
                AppsflyerMgr.PlaybackParams()
                    .setTheaterId(theaterId)
                    .setTheaterName(theaterName)
                    .setChapterId(chapterId)
                    .setFromPage("last_watch_banner")
            )
        }
        binding.clLastWatchDrama.setOnClickListener(play)
        binding.ivLastWatchDramaPlay.setOnClickListener(play)
        binding.ivLastWatchDramaClose.setOnClickListener {
            tag = "HIDE"
            visibility = View.GONE
        }
    }

    fun setTheaterId(theaterId: Int) {
        this.theaterId = theaterId
    }

    fun setTheaterName(theaterName: String) {
        this.theaterName = theaterName
        binding.tvLastWatchDramaName.text = theaterName
    }

    fun loadCover(url: String) {
        Glide.with(this).load(url).into(binding.ivLastWatchDramaCover)
    }

    fun setChapterId(chapterId: Int, lastChapterId: Int) {
        this.chapterId = chapterId
        // Both ids fill the string's two format arguments as text, current chapter first.
        binding.tvLastWatchDramaEp.text = context.getString(R.string.s_code_ep_ep, chapterId.toString(), lastChapterId.toString())
    }
}
