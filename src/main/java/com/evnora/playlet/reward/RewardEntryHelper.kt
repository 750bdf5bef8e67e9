/*
 * Keeps the current task user in a StateFlow and exposes only its bonus count through
 * totalTaskBonus. emitTaskUser accepts a user only when the guide was not hidden today and the
 * bonus is positive. A zero bonus leaves the earlier value in place. hide saves the hide time and
 * resets the state to a default UserVo.
 */
package com.evnora.playlet.reward

import com.evnora.playlet.api.response.ResTaskInfo
import com.evnora.playlet.datastore.mmkv.CommonUserPrefs
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.util.TimeUtils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 奖励入口引导：用户当日已隐藏则不再展示，支持隐藏、更新累计奖励。
 */
object RewardEntryHelper {
    private const val TAG = "RewardEntryHelper"

    private val _userState = MutableStateFlow(ResTaskInfo.UserVo())

    /** 当前累计任务奖励数量，0 表示无需展示引导。 */
    val totalTaskBonus: Flow<Int> = TotalTaskBonusFlow(_userState)

    /**
     * A stored value of 0 means the guide was never hidden. Otherwise it may show only on a
     * different day from the hide time. For example, hiding at 10:00 blocks a call at 23:00 the
     * same day, but not one the next morning.
     */
    private fun canShow(): Boolean {
        val hideTimestamp = CommonUserPrefs.rewardEntryBonusHideTimestamp
        val now = System.currentTimeMillis()
        
        if (hideTimestamp == 0L) {
            AppLog.d(TAG, "canShow: 从未隐藏过，可以展示")
            return true
        }
        
        val isSameDay = TimeUtils.isSameDay(hideTimestamp, now)
        val canShowResult = !isSameDay
        AppLog.d(TAG, "canShow: 存储时间戳=$hideTimestamp, 当前时间=$now, 是否同一天=$isSameDay, 可展示=$canShowResult")
        return canShowResult
    }

    /**
     * 更新累计奖励数量。
     * 当天未隐藏且 totalTaskBonus > 0 时才展示，否则不更新展示态。
     */
    fun emitTaskUser(user: ResTaskInfo.UserVo) {
        val canShowResult = canShow()
        AppLog.i(TAG, "emitTaskUser: canShow=$canShowResult, totalTaskBonus=${user.totalTaskBonus}")
        // Both conditions must hold. A user arriving before canShow allows it is dropped, not
        // queued for later.
        if (canShowResult && user.totalTaskBonus > 0) {
            _userState.value = user
            AppLog.i(TAG, "emitTaskUser: 已设置用户数据，totalTaskBonus=${user.totalTaskBonus}")
        } else {
            AppLog.d(TAG, "emitTaskUser: 不可展示，跳过设置用户数据")
        }
    }

    /** 隐藏引导：记录当前时间戳并清空展示态，无奖励时不处理。 */
    fun hide() {
        // This guard means no hide timestamp is written while nothing is shown. A hide call
        // therefore cannot block the next positive bonus.
        if (_userState.value.totalTaskBonus <= 0) return
        val now = System.currentTimeMillis()
        CommonUserPrefs.rewardEntryBonusHideTimestamp = now
        _userState.value = ResTaskInfo.UserVo()
        AppLog.i(TAG, "hide: 已隐藏奖励引导，保存时间戳=$now")
    }

    /** 当前累计任务奖励数量。 */
    fun currentTotalTaskBonus(): Int = _userState.value.totalTaskBonus
}
