/*
 * Stores per-user UI state in MMKV's default instance: dialog and guide flags, counters, a
 * timestamp and per-thread auto-play marks. Every read and write builds its key by appending
 * AccountModule's current userID to a fixed prefix, so each account sees its own set of values.
 * Reads return false or 0 when nothing has been stored. The save functions for flags write only
 * true, so nothing here clears them; the var properties can overwrite both ways.
 */
package com.evnora.playlet.util

import com.evnora.playlet.module.AccountModule
import com.tencent.mmkv.MMKV

object MMKVUtils {

    /**
     * These prefixes match the string literals used below, and each stored key is one of them
     * followed by the user ID.
     */
    private const val CURRENT_DAY_FACEBOOK_SHOW_KEY = "current_day_facebook_show_key"
    private const val CURRENT_DAY_START_UP_NUM_KEY = "current_day_start_up_num_key"
    private const val PAY_METHOD_POPUP_SHOWN = "pay_method_popup_shown"
    private const val QUICK_LAST_SHOW_DIALOG = "quick_last_show_dialog"
    private const val REWARD_TASKED_FACEBOOK_NUM_KEY = "reward_tasked_facebook_num_key"
    private const val SECOND_RECHARGE_UPGRADE = "second_recharge_upgrade"
    private const val VIDEO_HANDLE_GUIDE_SHOW_TIME_KEY = "video_handle_guide_show_time_key"
    private const val VIDEO_IS_AUTO_PLAY_KEY = "video_is_auto_play_key"
    private const val VIDEO_PLAY_COLLECT_GUIDE_KEY = "video_play_collect_guide_key"
    private const val VIDEO_PLAY_GUIDE_KEY = "video_play_guide_key"
    private const val VIDEO_TASKED_REWARD_KEY = "video_tasked_reward_key"
    private const val VIDEO_TASKING_REWARD_KEY = "video_tasking_reward_key"

    /**
     * Values written by saveLastShowDialog and compared against lastShowDialog.
     */
    const val SECOND_RECHARGE_UPGRADE_DIALOG = 1
    const val SPECIAL_OFFER_DIALOG = 2

    fun saveLastShowDialog(dialogType: Int) {
        // With userID 42 and SPECIAL_OFFER_DIALOG, this stores 2 under "quick_last_show_dialog42".
        MMKV.defaultMMKV().encode("quick_last_show_dialog" + AccountModule.getInstance().userID, dialogType)
    }

    fun saveSecondRechargeDialogShow() {
        MMKV.defaultMMKV().encode("second_recharge_upgrade" + AccountModule.getInstance().userID, true)
    }

    val secondRechargeDialogShow: Boolean
        get() = MMKV.defaultMMKV().decodeBool("second_recharge_upgrade" + AccountModule.getInstance().userID, false)

    /**
     * decodeInt without a default yields 0 when unset, which is neither dialog constant, so 0
     * means no dialog recorded.
     */
    val lastShowDialog: Int
        get() = MMKV.defaultMMKV().decodeInt("quick_last_show_dialog" + AccountModule.getInstance().userID)

    fun savePayMethodPopupShown() {
        MMKV.defaultMMKV().encode("pay_method_popup_shown" + AccountModule.getInstance().userID, true)
    }

    val payMethodPopupShown: Boolean
        get() = MMKV.defaultMMKV().decodeBool("pay_method_popup_shown" + AccountModule.getInstance().userID, false)

    /**
     * Incrementing takes a read then a separate write, so two callers running at once can lose a
     * count.
     */
    var rewardFaceBookDialogNum: Int
        get() = MMKV.defaultMMKV().decodeInt("reward_tasked_facebook_num_key" + AccountModule.getInstance().userID, 0)
        set(num) {
            MMKV.defaultMMKV().encode("reward_tasked_facebook_num_key" + AccountModule.getInstance().userID, num)
        }

    /**
     * Nothing in this object resets the value when the day changes; it persists until set again.
     */
    var currentDayFaceBookShow: Boolean
        get() = MMKV.defaultMMKV().decodeBool("current_day_facebook_show_key" + AccountModule.getInstance().userID, false)
        set(isShow) {
            MMKV.defaultMMKV().encode("current_day_facebook_show_key" + AccountModule.getInstance().userID, isShow)
        }

    var appStartUpNum: Int
        get() = MMKV.defaultMMKV().decodeInt("current_day_start_up_num_key" + AccountModule.getInstance().userID, 0)
        set(num) {
            MMKV.defaultMMKV().encode("current_day_start_up_num_key" + AccountModule.getInstance().userID, num)
        }


    /**
     * Epoch milliseconds of the last setHandleGuideShowTime call, or 0 if it was never called.
     */
    val handleGuideShowTime: Long
        get() = MMKV.defaultMMKV().decodeLong("video_handle_guide_show_time_key" + AccountModule.getInstance().userID, 0)

    fun setHandleGuideShowTime() {
        MMKV.defaultMMKV().encode("video_handle_guide_show_time_key" + AccountModule.getInstance().userID, System.currentTimeMillis())
    }

    val videoTaskingGuide: Boolean
        get() = MMKV.defaultMMKV().decodeBool("video_tasking_reward_key" + AccountModule.getInstance().userID, false)

    fun saveVideoTaskingGuide() {
        MMKV.defaultMMKV().encode("video_tasking_reward_key" + AccountModule.getInstance().userID, true)
    }

    val videoTaskedGuide: Boolean
        get() = MMKV.defaultMMKV().decodeBool("video_tasked_reward_key" + AccountModule.getInstance().userID, false)

    fun saveVideoTaskedGuide() {
        MMKV.defaultMMKV().encode("video_tasked_reward_key" + AccountModule.getInstance().userID, true)
    }

    /**
     * The underscore keeps user and thread apart: user 42 with thread 7 gives
     * "video_is_auto_play_key42_7", while user 4 with thread 27 gives
     * "video_is_auto_play_key4_27".
     */
    fun saveVideoAutoPlay(threadId: Int) {
        MMKV.defaultMMKV().encode(
            "video_is_auto_play_key" + AccountModule.getInstance().userID + "_" + threadId,
            true
        )
    }

    fun getVideoAutoPlay(threadId: Int): Boolean {
        return MMKV.defaultMMKV().decodeBool("video_is_auto_play_key" + AccountModule.getInstance().userID + "_" + threadId, false)
    }

    val videoPlayCollectGuideKey: Boolean
        get() = MMKV.defaultMMKV().decodeBool("video_play_collect_guide_key" + AccountModule.getInstance().userID, false)

    fun saveVideoPlayCollectGuideKey() {
        MMKV.defaultMMKV().encode("video_play_collect_guide_key" + AccountModule.getInstance().userID, true)
    }

}
