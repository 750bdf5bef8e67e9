/*
 * Gives ViewPager2 pages an overlapping carousel look in which nearer pages are larger, brighter
 * and drawn higher. transformPage uses position, the page's distance from the current page in
 * pages: its absolute value sets scale, brightness, alpha and elevation, and its signed value,
 * flipped for right-to-left layouts, sets translation and pivot. Each call sets these from
 * position alone.
 */
package com.evnora.playlet.custom.textview

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.bannerview.utils.BannerUtils
import kotlin.math.abs

class BannerPageOverlapTransformer(
    private val marginDp: Float, // 默认页面之间的偏移，单位dp
    private val minScale: Float //默认中心的Page缩放比例
) : ViewPager2.PageTransformer {

    val DEFAULT_MIN_SCALE = 0.85f
    val DEFAULT_CENTER = 0.5f

    /**
     * Multiplies R, G and B by brightness and leaves alpha unchanged through a 4x5 colour matrix,
     * then renders the view through a hardware layer whose paint carries that filter.
     */
    private fun setBrightness(view: View, brightness: Float) {
        val ma = ColorMatrix()
        ma.set(
            floatArrayOf(
                brightness,
                0f,
                0f,
                0f,
                0f,
                0f,
                brightness,
                0f,
                0f,
                0f,
                0f,
                0f,
                brightness,
                0f,
                0f,
                0f,
                0f,
                0f,
                1f,
                0f
            )
        )
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(ma)
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    override fun transformPage(page: View, position: Float) {
        //计算缩放
        val offset = abs(position)
    // Scale is 1 at the centre, 0.8 one page away and 0.6 from two pages on; at offset 1.5 it is
    // 0.8 - 0.5*0.2 = 0.7.
    val scale = when {
            offset <= 1 -> 1 - (1 - 0.8f) * offset
            offset <= 2 -> 0.8f - (offset - 1) * (1 - 0.8f)
            else -> 0.6f
        }
        //计算偏移
        var tempMarginDp = marginDp
        var pagePosition = position
        if (page.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            pagePosition = -position
        }
        // The cast needs the page's grandparent to be the ViewPager2; any other parent throws
        // ClassCastException.
        val viewPager = page.parent.parent as ViewPager2
        val targetW = page.width
        val targetH = page.height
        var maxTranslateOffsetX = BannerUtils.dp2px(tempMarginDp).toFloat()
        var hiddenOffset = BannerUtils.dp2px(5f).toFloat()
        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            page.translationX = maxTranslateOffsetX * pagePosition
        } else {
            page.translationY = maxTranslateOffsetX * pagePosition
        }
        page.pivotY = targetH / 2f
        page.pivotX = targetW / 2f

        if (pagePosition < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.scaleX = scale
            page.scaleY = scale
            // Below -1 the pivot lies past the right edge (at -2 it is 1.5 widths), so shrinking
            // pulls the page further toward the centre and under its neighbour.
            page.pivotX = targetW * (DEFAULT_CENTER + DEFAULT_CENTER * -pagePosition)
        } else if (pagePosition <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            if (pagePosition < 0) {
                // At -0.5, scale is 0.9 and the factor is 0.9 + 0.5*0.1 = 0.95, with the pivot at
                // 0.75 of the width.
                val scaleFactor =
                    scale + (1 + pagePosition) * (1 - scale)
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                page.pivotX = targetW * (DEFAULT_CENTER + DEFAULT_CENTER * -pagePosition)
            } else {
                val scaleFactor =
                    scale + (1 - pagePosition) * (1 - scale)
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                page.pivotX = targetW * ((1 - pagePosition) * DEFAULT_CENTER)
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.scaleX = scale
            page.scaleY = scale
            page.pivotX = targetW * (DEFAULT_CENTER + DEFAULT_CENTER * -pagePosition)
        }
        //第一个看不见
        if (offset == 3f) {
            page.alpha = 0f
        } else {
            page.alpha = 1f
        }
        val brightness = when {
            offset <= 1 -> 1 - (1 - 0.75f) * offset
            offset <= 2 -> 0.8f - (offset - 1) * (1 - 0.75f - 0.2f)
            else -> 0.75f
        }
        // Adding (1 - brightness)*(1 - offset) gives 0.9375 at offset 0.5, 0.5 at 2 and 0.25 at 3,
        // so far pages get darker than the curve's 0.75 floor.
        setBrightness(page, brightness + (1 - brightness) * (1 - offset))
        // Elevation is 10 at the centre, 0 one page away and negative beyond, so nearer pages draw
        // over farther ones.
        page.elevation = (1 - abs(position)) * 10
    }
}
