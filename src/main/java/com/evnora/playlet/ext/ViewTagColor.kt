/*
 * Tints a view's background with the color resource that HomeModule gives for the index, resolved
 * through ColorUtils.
 */
package com.evnora.playlet.ext

import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.View

import com.blankj.utilcode.util.ColorUtils
import com.evnora.playlet.module.HomeModule

//List_tag颜色适配
fun View.refreshTagColor(index: Int) {
    val color = ColorUtils.getColor(HomeModule.getInstance().GetColorInt(index))
    val bg = background
    // Gradient backgrounds get a solid fill, other drawables get an SRC_IN color filter, and a
    // null background is skipped.
    if (bg is GradientDrawable) {
        // mutate() keeps the tint from spreading to other views that share this drawable's
        // constant state.
        val mutate = bg.mutate() as GradientDrawable
        mutate.setColor(color)
    } else {
        bg?.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
