/*
 * Maps a numeric video type code to a cover-type label, treating every unmatched code as static.
 */
package com.evnora.playlet.video

object CoverTypeUtils {

    fun getCoverType(videoType: Int): String {
        val type = when (videoType) {
            1 -> "episode_1_preview " //第一集预览画面
            2 -> "material " //物料视频
            else -> "static_image " //静态画面
        }
        return type
    }

}
