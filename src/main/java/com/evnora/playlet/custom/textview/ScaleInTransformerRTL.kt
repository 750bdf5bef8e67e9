/*
 * Shrinks ViewPager2 pages toward minScale as they leave the centre and shifts them by a fixed
 * margin per page, with the direction mirrored in right-to-left layouts. Pages more than one page
 * away keep minScale and pivot on the edge that faces the centre.
 */
package com.evnora.playlet.custom.textview

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.bannerview.utils.BannerUtils

class ScaleInTransformerRTL(
    private val marginDp: Float, // 默认页面之间的偏移，单位dp
    private val minScale: Float //默认中心的Page缩放比例
) : ViewPager2.PageTransformer {

    val DEFAULT_MIN_SCALE = 0.85f
    val DEFAULT_CENTER = 0.5f

    override fun transformPage(page: View, position: Float) {
        var tempMarginDp = marginDp
        var pagePosition = position
        if (page.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            pagePosition = -position
        }
        val viewPager = page.parent.parent as ViewPager2
        val targetW = page.width
        val targetH = page.height
        // This is the margin in px per page of distance, applied along the orientation of the
        // ViewPager2 that is the page's grandparent.
        var maxTranslateOffsetX = BannerUtils.dp2px(tempMarginDp).toFloat()
        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            page.translationX = maxTranslateOffsetX * pagePosition
        } else {
            page.translationY = maxTranslateOffsetX * pagePosition
        }
        page.pivotY = targetH / 2f
        page.pivotX = targetW / 2f

        if (pagePosition < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.scaleX = minScale
            page.scaleY = minScale
            page.pivotX = targetW.toFloat()
        } else if (pagePosition <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            if (pagePosition < 0) {
                // Scale runs linearly from 1 at the centre to minScale one page away; with
                // minScale 0.85 at -0.4 it is 0.85 + 0.6*0.15 = 0.94.
                val scaleFactor =
                    minScale + (1 + pagePosition) * (1 - minScale)
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                page.pivotX = targetW * (DEFAULT_CENTER + DEFAULT_CENTER * -pagePosition)
            } else {
                val scaleFactor =
                    minScale + (1 - pagePosition) * (1 - minScale)
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                // The pivot moves from mid-width at 0 to the left edge at 1, which matches the
                // far-right branch's pivotX of 0, so there is no jump.
                page.pivotX = targetW * ((1 - pagePosition) * DEFAULT_CENTER)
            }

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.pivotX = 0f
            page.scaleX = minScale
            page.scaleY = minScale
        }
    }
}
