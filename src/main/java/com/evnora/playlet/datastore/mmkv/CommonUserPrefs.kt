/*
 * Shared settings in the UserPrefs_common store; each property reads or writes its key on every
 * access.
 */
package com.evnora.playlet.datastore.mmkv

object CommonUserPrefs : UserPrefs("common") {
    /**
     * 奖励入口相关信息隐藏的时间戳
     */
    var rewardEntryBonusHideTimestamp by long_("reward_entry_bonus_show_timestamp", 0L)

    /**
     * 是否显示自然用户偏好
     */
    var showOrganicUserPreference by bool("show_organic_user_preference", false)
}
