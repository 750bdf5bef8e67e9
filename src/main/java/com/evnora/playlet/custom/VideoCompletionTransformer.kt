/*
 * Page transformer that shrinks, fades and pushes back neighbouring ViewPager2 pages toward the
 * centre, so their edges peek in beside the full-size current page.
 */
package com.evnora.playlet.custom

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/*
    ViewPager2 画廊模式
    第一步 重置缩放比例、透明度  开启左右切换时可以看到两边的item
    第二步 重置item切换时的位置偏移 修复两边内容无法在屏幕边缘露出
    第三步 重置阴影 避免两边内容被压到viewpager后面
*/
class VideoCompletionTransformer(private val isLayoutRTL: Boolean) : ViewPager2.PageTransformer {

    companion object {

        private const val MIN_SCALE = 0.81f
        private const val MIN_ALPHA = 0.6f
    }

    override fun transformPage(page: View, position: Float) {

        // Pages more than one position away get the floor scale. Within range, scale rises
        // linearly to 1 at position 0, e.g. 0.5 gives 0.81 + 0.5 * 0.19 = 0.905.
        val scaleFactor = if (position < -1 || position > 1) {
            MIN_SCALE
        } else {
            MIN_SCALE + (1 - abs(position)) * (1 - MIN_SCALE)
        }
        page.scaleX = scaleFactor
        page.scaleY = scaleFactor

        val alphaFactor = if (position < -1 || position > 1) {
            MIN_ALPHA
        } else {
            // Alpha uses the same curve, so position 0.5 gives 0.6 + 0.5 * 0.4 = 0.8.
            MIN_ALPHA + (1 - abs(position)) * (1 - MIN_ALPHA)
        }
        page.alpha = alphaFactor
        // The sign points toward the centre. In LTR a page right of centre (position > 0) shifts
        // left, and RTL flips the test.
        val dir = if (if (isLayoutRTL) position < 0 else position > 0) (-1) else (1);
        // The shift equals the width lost to scaling, e.g. width 1000 at scale 0.905 moves 95 px.
        page.translationX =
            dir * (page.width * (1 - scaleFactor));
        // Only the centred page reaches Z 0. Smaller pages sit further back, so they draw beneath
        // the current one.
        page.translationZ = -(page.width * (1 - scaleFactor));
    }
}
