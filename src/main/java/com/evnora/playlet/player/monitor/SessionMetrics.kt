package com.evnora.playlet.player.monitor

import com.evnora.playlet.player.context.PlayContext

/**
 * 会话观测指标数据
 *
 * 记录一个播放会话的完整生命周期观测指标，包括：
 * - 标识信息：sessionId、videoUuid
 * - 时长指标：观看总时长、缓冲总时长、卡顿总时长
 * - 次数指标：seek 次数、卡顿次数
 * - 首帧指标：首帧耗时、从意图到首帧耗时
 * - 终端状态：是否正常完成、是否发生错误
 * - 播放上下文：播放上下文信息
 */
data class SessionMetrics(
    /**
     * 会话 ID
     */
    val sessionId: String = "",

    /**
     * 视频 UUID
     */
    val videoUuid: String = "",

    /**
     * 观看总时长（毫秒）
     */
    val totalWatchDurationMs: Long = 0,

    /**
     * 缓冲总时长（毫秒）
     */
    val totalBufferDurationMs: Long = 0,

    /**
     * 卡顿总时长（毫秒）
     */
    val totalStallDurationMs: Long = 0,

    /**
     * 卡顿次数
     */
    val stallCount: Int = 0,

    /**
     * seek 次数
     */
    val seekCount: Int = 0,

    /**
     * 首帧耗时（毫秒）
     */
    val timeToFirstFrameMs: Long = 0,

    /**
     * 从播放意图到首帧耗时（毫秒）
     */
    val playIntentToFirstFrameMs: Long?,

    /**
     * 是否正常完成
     */
    val isCompleted: Boolean = false,

    /**
     * 是否发生错误
     */
    val isError: Boolean = false,

    /**
     * 错误信息
     */
    val errorMessage: String? = null,

    /**
     * 播放上下文
     */
    val playContext: PlayContext? = null
)
