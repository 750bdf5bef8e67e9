/*
 * Converts dp to pixels with the system display density, which is read lazily once and shared by
 * the member and top-level extension forms.
 */
package com.evnora.playlet.util

import android.content.res.Resources

object ResourceUtils {
    @JvmStatic
    val density: Float by lazy {
        // The system Resources give the device's default metrics, not any per-context override.
        Resources.getSystem().displayMetrics.density
    }

    @JvmStatic
    fun dp2Px(dp: Int): Float {
        return dp * density
    }

    @JvmStatic
    fun dp2Px(dp: Float): Float {
        return dp * density
    }

    val Int.dp2px: Float
        get() = dp2Px(this)

    val Float.dp2px: Float
        get() = dp2Px(this)
}

fun Int.dp2px(): Float = ResourceUtils.dp2Px(this)

fun Float.dp2px(): Float = ResourceUtils.dp2Px(this)
