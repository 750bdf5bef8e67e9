/*
 * Converts the server's Android config and the fallback fields into a DisplayStyle, then logs
 * which images the style ended up with. The cover always comes from fallbackCoverUrl. The expanded
 * image exists only for BigImage. Blank CTA text becomes an empty string.
 */
package com.evnora.playlet.push.display.style

import com.evnora.playlet.log.AppLog

object DisplayStyleMapper {

    private const val TAG = "DisplayStyleMapper"

    fun fromServer(
        android: ServerAndroidConfig?,
        fallbackCoverUrl: String?,
        fallbackExpandUrl: String?,
        fallbackCtaText: String?,
        ctaTextIcon: Int
    ): DisplayStyle {
        val cover = fallbackCoverUrl
        // Code 1 selects SmallImage and code 2 selects BigImage; a null config or any other code,
        // such as 3, gives None.
        val template = when (android?.template) {
            1 -> DisplayTemplate.SmallImage
            2 -> DisplayTemplate.BigImage
            else -> DisplayTemplate.None
        }
        val safeCtaText = fallbackCtaText?.takeIf { it.isNotBlank() }.orEmpty()
        // 大图模板下，展开图缺失时退回封面图
        val expanded = if (template == DisplayTemplate.BigImage) {
            // For example, BigImage with fallbackExpandUrl "  " falls back to the cover URL, which
            // may itself be null.
            fallbackExpandUrl?.takeIf { it.isNotBlank() } ?: cover
        } else {
            null
        }
        val style = DisplayStyle(
            template = template,
            titleTagImageUrl = android?.titleTagImg,
            coverImageUrl = cover,
            expandedImageUrl = expanded,
            ctaText = safeCtaText,
            ctaTextIcon = ctaTextIcon
        )
        val hasTagImage = !style.titleTagImageUrl.isNullOrBlank()
        val hasCoverImage = !style.coverImageUrl.isNullOrBlank()
        val hasExpandedImage = !style.expandedImageUrl.isNullOrBlank()
        // Only presence flags are logged, never the URLs themselves.
        AppLog.i(
            TAG,
            "map style template=$template tag=$hasTagImage cover=$hasCoverImage expand=$hasExpandedImage $ctaTextIcon"
        )
        return style
    }
}
