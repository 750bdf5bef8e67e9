/*
 * Holds the resolved choices for rendering one notification, and its checks tell a renderer which
 * image slots to fill.
 */
package com.evnora.playlet.push.display.style

/**
 * Display 渲染样式：模板 + 资源 URL + CTA 文案与图标
 */
data class DisplayStyle(
    val template: DisplayTemplate = DisplayTemplate.None,
    val titleTagImageUrl: String? = null,
    val coverImageUrl: String? = null,
    val expandedImageUrl: String? = null,
    val ctaText: String = "",
    /** CTA 区域的图标资源 ID。 */
    val ctaTextIcon: Int = 0
) {
    /**
     * A cover needs both an image template and a non-blank URL, so SmallImage with "" shows no
     * cover.
     */
    fun shouldShowCover(): Boolean {
        return template != DisplayTemplate.None && !coverImageUrl.isNullOrBlank()
    }

    fun shouldShowExpandedCover(): Boolean {
        // Only BigImage can show an expanded image.
        return template == DisplayTemplate.BigImage && !expandedImageUrl.isNullOrBlank()
    }

    fun shouldShowTitleTag(): Boolean {
        // The tag does not depend on the template, so it can appear even with None.
        return !titleTagImageUrl.isNullOrBlank()
    }
}
