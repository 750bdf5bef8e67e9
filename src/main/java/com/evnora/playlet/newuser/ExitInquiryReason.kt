package com.evnora.playlet.newuser

/**
 * 退出访谈原因选项（带单问卷）
 * A/B/C/D 四个出口，无追问，每个选项点击后直接执行
 */
enum class ExitInquiryReason(val value: String) {
    /** A. 题材不喜欢 -> 跳转 StyleTagDialogFragment */
    NOT_INTERESTED_GENRE("not_interested_genre"),
    
    /** B. 与广告不符 -> 跳转 StyleTagDialogFragment */
    NOT_MATCH_AD("not_match_ad"),
    
    /** C. 视频卡顿/出错 -> 画质调为自动 + 触发反馈 */
    VIDEO_BUFFERING_ERROR("video_buffering_error"),
    
    /** D. Other -> 跳转 FeedbackEdit */
    OTHER("other");
    
    companion object {
        fun fromValue(value: String): ExitInquiryReason? {
            return values().firstOrNull { it.value == value }
        }
    }
}
