/*
 * Floating promotion icon that shows the first ActivityBannerData it is given. A tap opens that
 * activity's jump URL and reports the click with the source position. Exposure is reported only
 * when three things hold: the host has marked the view shown, an activity is set, and the view is
 * VISIBLE. A report happens either when isShow turns true or when an activity arrives while the
 * view is already shown.
 */
package com.evnora.playlet.popup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.bumptech.glide.Glide
import com.evnora.playlet.common.promotion.ActivityBannerData
import com.evnora.playlet.databinding.FloatPromotionActivityBinding
import com.evnora.playlet.mgr.MicoStatSdkMgr
import com.evnora.playlet.turbolink.TurboLinkApi

import kotlin.jvm.JvmOverloads

/**
 * 限时活动浮标：显示活动图标，点击打开活动页，可关闭
 */
class PromotionActivityFloatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = FloatPromotionActivityBinding.inflate(LayoutInflater.from(context), this, true)
    private var activity: ActivityBannerData? = null
    private var mSourcePosition = ""

    /** 所在页面是否正展示给用户，变为展示时上报浮标曝光 */
    var isShow = false
        set(value) {
            // Only a change from false to true reports, so setting true again while already shown
            // adds no second exposure.
            if (value && !field) reportShow()
            field = value
        }

    init {
        binding.clRoot.setOnClickListener {
            val data = activity ?: return@setOnClickListener
            TurboLinkApi.getInstance().openTurboLinkActivity(data.jump_url, data.activity_name, mSourcePosition)
            MicoStatSdkMgr.postActiveEntryClick(data.activity_name, mSourcePosition)
        }
    }

    fun setmSourcePosition(sourcePosition: String) {
        mSourcePosition = sourcePosition
    }

    fun setOnCloseListener(listener: View.OnClickListener) {
        binding.ivClose.setOnClickListener(listener)
    }

    fun setActivity(list: List<ActivityBannerData>?) {
        activity = list?.firstOrNull()
        Glide.with(this).load(activity?.img_url).into(binding.ivIcon)
        if (isShow) reportShow()
    }

    private fun reportShow() {
        val data = activity ?: return
        if (visibility == View.VISIBLE) MicoStatSdkMgr.postActiveEntryShow(data.activity_name, mSourcePosition)
    }
}
