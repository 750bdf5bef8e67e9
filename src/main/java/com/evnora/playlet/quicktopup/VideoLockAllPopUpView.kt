package com.evnora.playlet.quicktopup

import android.content.Context
import android.util.AttributeSet

import com.evnora.playlet.view.VideoLockAllDramaView

import kotlin.jvm.JvmOverloads

/**
 * 快捷充值弹窗里的“全剧解锁”入口
 */
class VideoLockAllPopUpView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : VideoLockAllDramaView(context, attrs)
