/*
 * Decides once per install whether to show a new-user status prompt on leaving the player, and
 * holds one-shot tab style tags for the home and recommendation pages. The persistent flags and
 * tags are delegated fields stored under the "new_user_exit_inquiry" preferences. The pending-exit
 * flag and its theater info live only in memory for the session. shouldShowInquiry uses up the
 * first player entry on its first qualifying call. The AndRefresh setters store a tag and then
 * emit a RefreshTarget, so subscribers can read it once through getAndClear, which resets it to
 * -1.
 */
package com.evnora.playlet.newuser

import com.evnora.playlet.datastore.mmkv.UserPrefs
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.module.AccountModule
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object NewUserExitInquiryManager : UserPrefs("new_user_exit_inquiry") {

    private const val TAG = "NewUserExitInquiry"

    /** 是否进入过任意剧集的播放器 */
    private var enteredPlayer by bool("has_entered_player", false)

    /** 当前剧是否少于3集 */
    private var isLessThanThreeChapter by bool("is_less_than_three_chapter", false)

    /** 是否已弹过新用户状态询问弹窗 */
    private var prompted by bool("has_prompted", false)

    /** 主页短剧页 Tab Style 标签ID，-1表示无 */
    private var homeStyleTag by int_("style_tag_home", -1)

    /** 推荐页 Tab Style 标签ID，-1表示无 */
    private var shortStyleTag by int_("style_tag_short", -1)

    // ─── 内存状态（不持久，用于当前会话的退出询问标记）────────────────────────────

    /**
     * 是否需要弹出退出询问弹窗。
     * 在 markPendingExitInquiry 设置，在 clearPendingExitInquiry 清除。
     */
    @Volatile
    var pendingExitInquiry: Boolean = false
        private set

    /** 待展示退出询问弹窗时携带的剧信息 */
    data class ExitTheaterInfo(
        val theaterId: Int,
        val chapterId: Int,
        val sourcePage: String,
    )

    /** 存储待展示的退出询问弹窗剧信息（用于弹窗展示） */
    var exitTheaterInfo: ExitTheaterInfo? = null
        private set

    /**
     * 当前用户是否为新用户。
     * 依据 AccountModule 中的 ResUserBase.data.is_new_user == 1。
     */
    val isNewUser: Boolean
        get() = AccountModule.getInstance().resUserBase?.data?.is_new_user == 1

    // ─── 事件流，用于主页/推荐页响应 setStyleTag 后刷新 ──────────────────────────

    /**
     * 刷新目标，接收方收到事件后根据事件类型选择刷新目标。
     */
    enum class RefreshTarget { HOME, SHORT, BOTH }

    /**
     * With no replay and one extra slot, an event emitted while nobody is collecting is dropped.
     * The stored tag stays readable, so a page that starts later can still consume it.
     */
    private val _refreshEvent = MutableSharedFlow<RefreshTarget>(
        extraBufferCapacity = 1,
    )

    /** 事件流，接收方非阻塞订阅 */
    val refreshEvent: SharedFlow<RefreshTarget> = _refreshEvent.asSharedFlow()

    /**
     * 空实现，进入播放器的标记在 shouldShowInquiry 中完成
     */
    fun markEnteredPlayer() {
    }

    /**
     * 标记已弹过弹窗
     */
    fun markPrompted() {
        AppLog.i(TAG, "markPrompted: 标记已弹出弹窗")
        prompted = true
    }

    /**
     * 综合判断是否应弹出新用户状态询问弹窗
     *
     * 条件（全部满足才弹）：
     * 1. 新安装用户（AccountModule.isFirstInstall）
     * 2. 未进入过任意剧集播放器（enteredPlayer == false），首次判断后即标记为已进入
     * 3. 未弹过弹窗（prompted == false）
     * 4. 当前播放集数 < 3
     * 5. 当前剧已播放过（hasPlayed）
     */
    fun shouldShowInquiry(currentEpisode: Int, hasPlayed: Boolean): Boolean {
        // Values are read once so the log line matches the checks below. isNewUser only appears in
        // the log; the decision relies on isFirstInstall.
        val isNewUser = isNewUser
        val isFirstInstall = AccountModule.getInstance().isFirstInstall
        val enteredPlayer = enteredPlayer
        val prompted = prompted

        AppLog.d(
            TAG,
            "shouldShowInquiry: isNewUser=$isNewUser, enteredPlayer=$enteredPlayer, episode=$currentEpisode, hasPlayed=$hasPlayed",
        )

        if (! isFirstInstall) {
            AppLog.d(TAG, "shouldShowInquiry: 不是新安装用户")
            return false
        }

        if (enteredPlayer) {
            AppLog.d(TAG, "shouldShowInquiry: 进入过播放器，不弹窗")
            return false
        }

        // 标记已进入播放器
        this.enteredPlayer = true

        // enteredPlayer has already been set to true, so every later call returns false, even when
        // this call is rejected below. For example, a first call with episode 4 returns false and
        // also blocks a later call with episode 1.
        if (prompted) {
            AppLog.d(TAG, "shouldShowInquiry: 已弹过，不再弹窗")
            return false
        }

        // Only episodes 0, 1 and 2 pass; episode 3 is already rejected.
        if (currentEpisode >= 3) {
            AppLog.d(TAG, "shouldShowInquiry: 集数>=3，不弹窗")
            return false
        }

        if (! hasPlayed) {
            AppLog.d(TAG, "shouldShowInquiry: 未播放过，不弹窗")
            return false
        }

        AppLog.i(TAG, "shouldShowInquiry: ✅ 满足条件，显示弹窗")
        return true
    }

    /**
     * Restores the stored flags and both tags to their defaults. pendingExitInquiry and
     * exitTheaterInfo are left as they are.
     */
    fun clearAll() {
        enteredPlayer = false
        prompted = false
        homeStyleTag = -1
        shortStyleTag = -1
    }

    // ─── Tab Style 标签管理 ─────────────────────────────────────────────────────

    /**
     * 记录主页短剧页的 Tab Style 标签ID（持久化）
     */
    fun setStyleTagForHome(tagId: Int) {
        AppLog.d(TAG, "setStyleTagForHome: tagId=$tagId")
        homeStyleTag = tagId
    }

    /**
     * 设置主页短剧页 Tab Style 标签，并通知主页刷新
     */
    suspend fun setStyleTagForHomeAndRefresh(tagId: Int) {
        setStyleTagForHome(tagId)
        // The tag is written before the event, so a subscriber that reacts and calls
        // getAndClearStyleTagForHome sees the new value.
        _refreshEvent.emit(RefreshTarget.HOME)
    }

    /**
     * 设置推荐页 Tab Style 标签，并通知推荐页刷新
     */
    suspend fun setStyleTagForShortAndRefresh(tagId: Int) {
        setStyleTagForShort(tagId)
        _refreshEvent.emit(RefreshTarget.SHORT)
    }

    /**
     * 同时设置主页和推荐页 Tab Style 标签，并通知两者刷新
     */
    suspend fun setStyleTagForBothAndRefresh(tagId: Int) {
        // Both tags are stored first, and then a single BOTH event is sent instead of two separate
        // events.
        setStyleTagForHome(tagId)
        setStyleTagForShort(tagId)
        _refreshEvent.emit(RefreshTarget.BOTH)
    }

    /**
     * 获取并清除主页短剧页的 Tab Style 标签
     * @return tagId，若不存在则返回 null
     */
    fun getAndClearStyleTagForHome(): Int? {
        val tagId = homeStyleTag
        // Any value of 0 or below counts as no tag. A tag set to 0 is never returned.
        if (tagId <= 0) {
            AppLog.d(TAG, "getAndClearStyleTagForHome: 无标签")
            return null
        }
        // Resetting to -1 makes the tag one-shot: a second call returns null until a new tag is
        // set.
        homeStyleTag = -1
        AppLog.i(TAG, "getAndClearStyleTagForHome: tagId=$tagId (已清除)")
        return tagId
    }

    /**
     * 记录推荐页的 Tab Style 标签ID（持久化）
     */
    fun setStyleTagForShort(tagId: Int) {
        AppLog.d(TAG, "setStyleTagForShort: tagId=$tagId")
        shortStyleTag = tagId
    }

    /**
     * 获取并清除推荐页的 Tab Style 标签
     * @return tagId，若不存在则返回 null
     */
    fun getAndClearStyleTagForShort(): Int? {
        val tagId = shortStyleTag
        // Same rule as for home: 0 or below means none, and a positive tag is returned once.
        if (tagId <= 0) {
            AppLog.d(TAG, "getAndClearStyleTagForShort: 无标签")
            return null
        }
        shortStyleTag = -1
        AppLog.i(TAG, "getAndClearStyleTagForShort: tagId=$tagId (已清除)")
        return tagId
    }

    /**
     * 检查主页是否有未消费的标签（不清除）
     */
    fun hasStyleTagForHome(): Boolean = homeStyleTag > 0

    /**
     * 标记待展示的退出询问弹窗，并记录对应的剧信息。
     */
    fun markPendingExitInquiry(theaterId: Int, chapterId: Int, sourcePage: String) {
        AppLog.i(TAG, "markPendingExitInquiry: theaterId=$theaterId, chapterId=$chapterId, sourcePage=$sourcePage")
        // A new call replaces any earlier pending info; only the most recent theater is kept.
        pendingExitInquiry = true
        exitTheaterInfo = ExitTheaterInfo(theaterId = theaterId, chapterId = chapterId, sourcePage = sourcePage)
    }

    /**
     * 清除待退出询问状态
     */
    fun clearPendingExitInquiry() {
        AppLog.i(TAG, "clearPendingExitInquiry")
        // Resets both in-memory fields together, so exitTheaterInfo is null whenever the flag is
        // false after this call.
        pendingExitInquiry = false
        exitTheaterInfo = null
    }
}
