/*
 * Keeps the daily watch-to-earn reward state in one process-wide object: the server's reward list
 * is fetched, re-marked against today's local watch time, and published through StateFlow and
 * LiveData for the UI. Every path that changes the list (fetch, local time record, claim) goes
 * through updateWatchReward. That method runs adjustRewardBeanByWatchDuration to set each reward's
 * status and the availableTaskIndex and runningTaskIndex fields, then recomputes the claimable
 * total, today's duration and the display mode. notifyWatchRewardUpdate then stores the result
 * only when it is non-null. Reward status 0 means not yet reached, 1 claimable and 2 claimed, and
 * network calls run in GlobalScope on the main dispatcher.
 */
package com.evnora.playlet.mgr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnora.playlet.api.repository.WatchRewardRepository
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.module.AccountModule
import com.evnora.playlet.newHome.bean.WatchDramaRewardBean
import com.evnora.playlet.util.HelpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.simple.eventbus.EventBus

object WatchRewardManager {
    private const val TAG = "WatchRewardManager"

    /**
     * Created on first access and shared by every network call below.
     */
    val repository: WatchRewardRepository by lazy { WatchRewardRepository() }

    // 看剧奖励配置
    private val _watchReward = MutableStateFlow<WatchDramaRewardBean?>(null)
    /**
     * Written only through notifyWatchRewardUpdate, so it holds the last non-null adjusted list;
     * it stays null until the first successful update.
     */
    val watchReward = _watchReward.asStateFlow()

    // 领取看剧奖励成功
    private val _watchRewardSuccess = MutableLiveData<WatchDramaRewardBean?>()
    val watchRewardSuccess: LiveData<WatchDramaRewardBean?> = _watchRewardSuccess

    // 领取奖励后的弹窗奖金
    private val _bonus = MutableLiveData<Int>()
    val bonus: LiveData<Int> = _bonus

    private val mutex = Mutex()

    // 今日看剧时长
    private val _watchDuration = MutableLiveData<Long>()
    val watchDuration: LiveData<Long> = _watchDuration

    // 累计可领的看剧奖励
    private val _bonusEran = MutableStateFlow(0)
    /**
     * Sum of the bonuses of rewards in status 1, recomputed on each updateWatchReward; it is 0
     * when the adjusted list is null.
     */
    val bonusEran: StateFlow<Int> = _bonusEran

    // 看剧时长展示模式：-1隐藏，0不足一分钟，1满一分钟
    private val _watchDurationMode = MutableLiveData<Int>(WatchRewardManager.HIDDEN)
    val watchDurationMode: LiveData<Int> = _watchDurationMode

    // 是否展示看剧奖励Pop
    private val _showWatchRewardPop = MutableLiveData<Boolean>()
    val showWatchRewardPop: LiveData<Boolean> = _showWatchRewardPop

    // 当前可领有效任务index
    var availableTaskIndex = -1
        private set

    // 当前生效中任务index，-2标识未设置，-1标识已完成
    var runningTaskIndex = NOT_SET
        private set

    // 当天是否已看视频领取奖励
    fun hasWatchVideoToday(): Boolean {
        // Uses the same key as markWatchVideoToday; the result is the negation of
        // HelpUtils.shouldExecuteToday for that key.
        return !HelpUtils.shouldExecuteToday("watch_video_")
    }

    // 标记当天已看视频领取奖励
    fun markWatchVideoToday() {
        HelpUtils.updateExecutionDate("watch_video_")
    }

    // 获取所有可领奖励
    fun getCurrentClaimableRewards() = watchReward.value?.rewards?.filter { it.status == 1 } ?: listOf()

    // 是否有可领奖励
    fun hasAvailableTask(): Boolean {
        return availableTaskIndex >= 0
    }

    // 当前全部奖励是否领完
    fun isAllTaskFinished(): Boolean {
        return runningTaskIndex == UNAVAILABLE
    }

    // 获取最近一次可领取奖金
    fun getTotalBounds() : Int{
        // Sums status-1 bonuses from the start of the list up to and including the reward at
        // availableTaskIndex, matched by rewardId. Example: statuses [2,1,1,0] with bonuses
        // [10,20,30,40] and availableTaskIndex 2 give 20+30 = 50.
        if (!hasAvailableTask()) {
            return 0
        }
        val rewards = watchReward.value?.rewards
        val watchRewardBean = rewards?.getOrNull(availableTaskIndex) ?: return 0
        var bounds = 0
        for (it in rewards) {
            if (it.status == 1) {
                bounds += it.bonus
            }
            if (it.rewardId == watchRewardBean.rewardId) {
                break
            }
        }
        return bounds
    }

    /**
     * 获取下一个奖励任务信息，其中包括剩余分钟、奖励金币数
     * @return Pair<Int, Int> first->剩余分钟 second->奖励金币
     * 返回NULL，标识不展示下一个任务
     */
    fun getNextTaskInfo(): Pair<Int, Int>? {
        // Null until a first adjustment has run, and again after all rewards are claimed.
        if (runningTaskIndex == NOT_SET) return null
        if (isAllTaskFinished()) return null
        val watchRewardList = watchReward.value?.rewards
        if (watchRewardList.isNullOrEmpty()) return null
        // With a claimable reward, the target is the one after it, clamped to the last index;
        // otherwise it is the running, unfinished reward. Example: with durations [60,300,600] s
        // and 400 s watched, indices 0 and 1 are claimable, so index 2 is used.
        val nextTaskIndex =
            if (hasAvailableTask()) (availableTaskIndex + 1).coerceAtMost(watchRewardList.size - 1) else runningTaskIndex
        val watchRewardBean = watchRewardList.getOrNull(nextTaskIndex) ?: return null
        val nowDuration = watchDuration.value ?: 0L
        // Minutes are truncated on both sides: a 600 s target with 400000 ms watched gives 10 - 6
        // = 4. watchDuration is filled by updateTotalDurationToday.
        val remainingTime = (nowDuration / 60 / 1000).toInt()
        return ((watchRewardBean.duration / 60) - remainingTime) to watchRewardBean.bonus
    }

    /**
     * 获取下一个奖励任务信息（秒），其中包括剩余秒数、奖励金币数
     * @return Pair<Int, Int> first->剩余秒 second->奖励金币
     * 返回NULL，标识不展示下一个任务
     */
    fun getNextTaskSecondsInfo(): Pair<Int, Int>? {
        if (runningTaskIndex == NOT_SET) return null
        if (isAllTaskFinished()) return null
        val watchRewardList = watchReward.value?.rewards
        if (watchRewardList.isNullOrEmpty()) return null
        val nextTaskIndex =
            if (hasAvailableTask()) (availableTaskIndex + 1).coerceAtMost(watchRewardList.size - 1) else runningTaskIndex
        val watchRewardBean = watchRewardList.getOrNull(nextTaskIndex)
            ?: return null // 如果剩余任务为null，则不展示当前获取提醒
        // Same target choice as getNextTaskInfo but in whole seconds, so the same example gives
        // 600 - 400 = 200.
        val remainingTime = (watchDuration.value ?: 0L) / 1000
        return (watchRewardBean.duration - remainingTime.toInt()) to watchRewardBean.bonus
    }

    /**
     * 获取看剧奖励配置
     */
    fun getWatchRewards() {
        AppLog.i(TAG, "开始获取奖励列表")
        GlobalScope.launch(Dispatchers.Main) {
            // Sends today's watch time in seconds; each emitted response is adjusted against local
            // time before it is stored.
            repository.getWatchRewards((WatchRecordManager.getInstance().getTodayTotalWatchDuration() / 1000).toInt()).collectLatest {
                notifyWatchRewardUpdate(updateWatchReward(it))
            }
        }
    }

    /**
     * 检查当日是否展示看剧奖励弹窗
     */
    fun checkRewardPopup() {
        GlobalScope.launch(Dispatchers.Main) {
            // True only for a non-null response with a non-empty reward list; on error the
            // LiveData keeps its previous value.
            repository.checkWatchRewardPopup((WatchRecordManager.getInstance().getTodayTotalWatchDuration() / 1000).toInt())
                .map { it != null && it.rewards.isNotEmpty() }
                .catch {
                    AppLog.i(TAG, "检查奖励弹窗弹出失败， error: ${it.message}")
                }
                .collect {
                    AppLog.i(TAG, "检查奖励弹窗弹出成功: 当日是否已弹出奖励弹窗: $it")
                    _showWatchRewardPop.value = it
                }
        }
    }

    /**
     * 标记弹窗已展示
     */
    fun markPopupShow(type: Int) {
        AppLog.i(TAG, "标记弹窗显示: 弹窗类型：${type}")
        GlobalScope.launch(Dispatchers.Main) {
            // The result is ignored and failures are swallowed.
            repository.markPopupShow(type)
                .catch {
                    // 标记失败 ignore
                }.collectLatest { }
        }
    }

    /**
     * 领取奖励
     */
    fun claimWatchRewards(from: String, pageType: String): Boolean {
        if (!hasAvailableTask()) {
            return false
        }
        val rewards = watchReward.value?.rewards ?: return false
        val watchReward = rewards.getOrNull(availableTaskIndex)
        if (watchReward == null) {
            return false
        }
        AppLog.i(TAG, "开始领取奖励: ${watchReward.rewardId}")
        // While a claim is in flight, repeat calls return true without a second request. The flag
        // is cleared on error, or one second after the response.
        if(isClaimReward){
            return true
        }
        isClaimReward = true
        GlobalScope.launch(Dispatchers.Main) {
            // watchReward and rewards are captured before the request, so the success path works
            // on the list as it was when the claim started.
            repository.claimWatchRewards(watchReward.rewardId, (WatchRecordManager.getInstance().getTodayTotalWatchDuration() / 1000).toInt(), pageType).map { it != null }
                .catch {
                    // 领取奖励失败 ignore
                    isClaimReward = false
                }.collectLatest {
                    if (it) {
                        // 领取成功
                        updateBonus(watchReward)
                        // Both helpers get the list from before the claim, so the claimed entries
                        // still have status 1 here.
                        updateClaimRewardBonus(from, watchReward, rewards)
                        // 更新弹窗信息
                        val newRewards = rewards.mapIndexed { index, data ->
                            if (index <= availableTaskIndex && data.status == 1) {
                                WatchDramaRewardBean.Reward(
                                    rewardId = data.rewardId,
                                    duration = data.duration,
                                    bonus = data.bonus,
                                    status = 2 // 领完
                                )
                            } else {
                                data
                            }
                        }
                        val newWatchReward = _watchReward.value?.copy(rewards = newRewards)
                        notifyWatchRewardUpdate(updateWatchReward(newWatchReward))
                        // Observers receive the copy before adjustment, not the adjusted value
                        // stored in watchReward.
                        _watchRewardSuccess.value = newWatchReward
                    }
                    // Runs after both a success and a null response, keeping the guard set for one
                    // more second.
                    delay(1000)
                    isClaimReward = false
                }
        }
        // True means a request was started or is already running, not that it succeeded.
        return true
    }

    private var isClaimReward = false

    /**
     * 消耗看剧时长
     */
    fun consumeDrama(theaterId: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            // The response is collected only so the request runs.
            repository.consumeDrama(theaterId).collectLatest { }
        }
    }

    /**
     * 更新奖励信息
     */
    fun notifyWatchRewardUpdate(reward: WatchDramaRewardBean?) {
        if (reward != null) {
            // A null, as adjustRewardBeanByWatchDuration returns after everything is claimed,
            // leaves the previous list in place.
            _watchReward.value = reward
        }
    }

    /**
     * 记录看时长
     * @param watchedDurationMS 完成当前视频播放时长，单位ms
     * @param episodeNumber 完成当前视频播放集数
     * @param episodeTotalDuration 完成当前视频长度，单位ms
     */
    fun recordWatchDuration(
        watchedDurationMS: Long, // ms
        videoId: Int,
        episodeNumber: Int,
        episodeTotalDuration: Long // ms
    ): Flow<WatchDramaRewardBean?> = watchReward.value.let { reward ->
        flow {
            // 更新看时长信息（本地）
            WatchRecordManager.getInstance().recordWatchTime(watchedDurationMS)
            // Runs on collection, after recordWatchTime, so the emitted adjustment includes this
            // play. The reward list itself was read from watchReward when recordWatchDuration was
            // called, and nothing runs unless the flow is collected.
            AppLog.i(
                TAG,
                "更新看时长信息: 已播放时长:${watchedDurationMS / 1000 }秒，" +
                        "当前剧集: ${episodeNumber}, 剧集时长: $episodeTotalDuration，当前剧ID:$videoId"
            )
            // 通知更新看时长信息
            emit(updateWatchReward(reward))
        }
    }

    /**
     * 根据今日看剧时长更新各奖励的状态与进度，并记录可领/进行中的任务index
     */
    private fun adjustRewardBeanByWatchDuration(
        watchReward: WatchDramaRewardBean?,
        totalTodayDuration: Long
    ): WatchDramaRewardBean? {
        // Once runningTaskIndex is UNAVAILABLE this returns null on every call, so the stored list
        // stops changing.
        if (isAllTaskFinished()) {
            return null
        }
        if (watchReward == null) {
            return null
        }
        // Reward durations are compared in seconds, while the total arrives in milliseconds.
        val watchDurationSec = totalTodayDuration / 1000
        val newRewards = arrayListOf<WatchDramaRewardBean.Reward>()
        var lastAvailableTask = -1
        var runningTask = -1
        // 更新最新的Reward信息
        val watchRewardCount = watchReward.rewards.size
        for (index in 0 until watchRewardCount) {
            val data = watchReward.rewards[index]
            // Status 0 rewards whose duration is reached become 1. Example: durations
            // [60,300,600], all status 0, 400 s watched: indices 0 and 1 become 1, index 2 is left
            // as is, and both indices end at 1.
            val task = if (data.status == 0) {
                if (data.duration <= watchDurationSec) {
                    // 已完成，可领取
                    runningTask = index
                    lastAvailableTask = index
                    WatchDramaRewardBean.Reward(
                        rewardId = data.rewardId,
                        duration = data.duration,
                        bonus = data.bonus,
                        status = 1
                    )
                } else {
                    // 未完成
                    if (lastAvailableTask >= 0 || runningTask >= 0) {
                        data
                    } else {
                        runningTask = index
                        data.copy(
                            status = 0,
                            progress = watchDurationSec.toInt()
                        )
                    }
                }
            } else if (data.status == 1) {
                // 可领取
                runningTask = index
                // Entries that are already claimable keep status 1 and move both indices forward.
                lastAvailableTask = index
                data
            } else {
                // 已领取
                data
            }
            newRewards.add(task)
        }
        // If every entry has status 2, both end at -1, which marks all tasks finished.
        availableTaskIndex = lastAvailableTask
        runningTaskIndex = runningTask
        return WatchDramaRewardBean(
            theaterId = watchReward.theaterId,
            rewards = newRewards,
            taskId = watchReward.taskId,
            taskType = watchReward.taskType,
            taskName = watchReward.taskName
        )
    }

    /**
     * 更新弹窗进度
     */
    private fun updateBonus(watchReward: WatchDramaRewardBean.Reward) {
        // Integer division: a bonus of 100 over 600 s gives 100*30/600 = 5. The value is posted
        // only when it differs from the current one.
        val targetValue = (watchReward.bonus * 30 / watchReward.duration)
        if (_bonus.value == null || _bonus.value != targetValue) {
            _bonus.postValue(targetValue)
        }
    }

    /**
     * 统计截至本次领取的奖励为止的可领奖金，并通知领取结果
     */
    private fun updateClaimRewardBonus(
        from: String,
        watchReward: WatchDramaRewardBean.Reward,
        rewards: List<WatchDramaRewardBean.Reward>
    ) {
        // Same walk as getTotalBounds, but over the given list and stopping at the claimed
        // reward's id.
        var totalBonus = 0
        for (it in rewards) {
            if (it.status == 1) {
                totalBonus += it.bonus
            }
            if (it.rewardId == watchReward.rewardId) {
                break
            }
        }
        if (totalBonus > 0) {
            // Posts a (from, total) pair under the tag on_claim_reward; nothing is posted when the
            // total is 0.
            EventBus.getDefault().post(from to totalBonus, "on_claim_reward")
        }
    }

    /**
     * 更新今日看剧时长及展示模式
     */
    private fun updateTotalDurationToday(totalWatchDurationToday: Long){
        val mode = when {
            // Hidden when the account flag is explicitly false or all tasks are finished; a null
            // account flag does not hide it. Otherwise the mode is 0 below 60000 ms and 1 from
            // then on.
            AccountModule.getInstance().resUserBase?.data?.isShowWatchReward == false || isAllTaskFinished() -> WatchRewardManager.HIDDEN
            // 当前时长小于一分钟
            totalWatchDurationToday < 60000L -> 0
            else -> 1
        }
        // A null current value counts as HIDDEN, so a first HIDDEN result posts nothing.
        if ((_watchDurationMode.value ?: WatchRewardManager.HIDDEN) != mode) {
            _watchDurationMode.postValue(mode)
        }
        // postValue lets this run off the main thread; the duration is posted on every call.
        _watchDuration.postValue(totalWatchDurationToday)
    }

    /**
     * 根据当前服务端配置，更新并预处理后的奖励进度信息
     */
    suspend fun updateWatchReward(watchReward: WatchDramaRewardBean?): WatchDramaRewardBean? {
        // 加入实时看剧时长
        val realDuration = WatchRecordManager.getInstance().getTodayTotalWatchDuration()
        // Also rewrites availableTaskIndex and runningTaskIndex, which the query methods read
        // together with the list stored in watchReward.
        val newWatchReward = adjustRewardBeanByWatchDuration(watchReward, realDuration)
        // 累计可领的看剧奖励
        var bonusEran = 0
        newWatchReward?.rewards?.forEach {
            if (it.status == 1) {
                bonusEran += it.bonus
            }
        }
        _bonusEran.value = bonusEran
        // 更新今日总看时长
        updateTotalDurationToday(realDuration)
        return newWatchReward
    }

    /**
     * NOT_SET and UNAVAILABLE are runningTaskIndex states; HIDDEN is a watchDurationMode value
     * that shares -1 with UNAVAILABLE.
     */
    const val NOT_SET = -2 // 未设置
    const val UNAVAILABLE = -1 // 已完成
    const val HIDDEN = -1 // 隐藏
}
