/*
 * Sealed hierarchy of player events that wrap Aliyun player SDK types and monitor data. Nested
 * sealed groups (Loading, Track, Subtitle) let a `when` match a whole group or each case, checked
 * exhaustively. Cases without data are singletons; the others are data classes compared by value.
 */
package com.evnora.playlet.player.event

import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.nativeclass.TrackInfo
import com.evnora.playlet.player.monitor.MonitorEvent

/**
 * 播放器事件密封类
 */
sealed class PlayerEvent {
    /** 播放器状态变化 */
    data class StateChanged(val newState: Int) : PlayerEvent()

    /** 播放准备完成（可开始播放） */
    data object Prepared : PlayerEvent()

    /** 播放完成 */
    data object Completion : PlayerEvent()

    /** 渲染首帧显示 */
    data object RenderingStart : PlayerEvent()

    /** Seek 完成 */
    data object SeekComplete : PlayerEvent()

    /**
     * 缓冲事件
     * - [Begin] 开始缓冲
     * - [End] 缓冲结束
     * - [Progress] 缓冲进度
     */
    sealed class Loading : PlayerEvent() {
        data object Begin : Loading()
        data object End : Loading()
        /**
         * Both values are stored as given, with no range check, so consumers should not assume
         * percent stays within 0..100.
         */
        data class Progress(val percent: Int, val netSpeed: Float) : Loading()
    }

    /**
     * 错误事件
     */
    data class Error(val errorInfo: ErrorInfo) : PlayerEvent()

    /**
     * 信息事件
     */
    data class Info(val infoBean: InfoBean) : PlayerEvent()

    /**
     * Track（流）事件
     * - [Ready] Track 信息就绪
     * - [Changed] 当前 Track 变化
     */
    sealed class Track : PlayerEvent() {
        data object Ready : Track()
        /**
         * trackInfo is nullable, so handlers must cover a change that carries no track details.
         */
        data class Changed(val trackInfo: TrackInfo?) : Track()
    }

    /**
     * 字幕事件
     * - [ExtAdded] 外部字幕添加
     * - [Show] 字幕显示
     * - [Hide] 字幕隐藏
     */
    sealed class Subtitle : PlayerEvent() {
        data class ExtAdded(val trackIndex: Int, val url: String?) : Subtitle()
        /**
         * Show and Hide both carry trackIndex and id, so a Hide can be matched to the earlier Show
         * by those two values; data may be null.
         */
        data class Show(val trackIndex: Int, val id: Long, val data: String?) : Subtitle()
        data class Hide(val trackIndex: Int, val id: Long) : Subtitle()
    }

    /**
     * 监控事件
     */
    data class Monitor(val data: MonitorEvent) : PlayerEvent()
}
