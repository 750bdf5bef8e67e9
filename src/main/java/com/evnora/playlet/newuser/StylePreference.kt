package com.evnora.playlet.newuser

import com.evnora.playlet.api.response.ResStyleTagList

/**
 * 新用户风格偏好
 */
enum class StylePreference(val value: String) {
    SWEET("sweet"),          // 甜宠
    TIT_FOR_TAT("tit_for_tat"),  // 复仇
    DARK_ROMANCE("dark_romance");  // 暗黑

    companion object {
        /**
         * 根据后端返回的风格标签列表 + 用户选择的 tagId，匹配对应的风格偏好
         * 以标签名为匹配依据：
         * - 名称含 "sweet" → SWEET（甜宠）
         * - 名称含 "tit for tat" → TIT_FOR_TAT（复仇）
         * - 名称含 "dark" 或 "romance" → DARK_ROMANCE（暗黑）
         * 未匹配时返回 null
         */
        fun fromTagId(tagId: Int, tagList: List<ResStyleTagList.Tag>): StylePreference? {
            val tag = tagList.find { it.tagId == tagId }?.label?.lowercase() ?: return null
            return when {
                tag.contains("sweet") -> SWEET
                tag.contains("tit for tat") -> TIT_FOR_TAT
                tag.contains("dark") || tag.contains("romance") -> DARK_ROMANCE
                else -> null
            }
        }
    }
}
