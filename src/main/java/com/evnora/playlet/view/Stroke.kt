/*
 * Holds mutable stroke settings (color, width, and dash segment and gap lengths), each with a
 * default value.
 */
package com.evnora.playlet.view

class Stroke {
    /**
     * 描边颜色
     *
     * 默认白色
     */
    var color: Int = 0xFFFFFFFF.toInt()

    /**
     * 描边宽度
     *
     * 默认-1
     */
    var width: Int = -1

    /**
     * 点边线实线部分的宽度
     */
    var dashWidth: Float = 0f

    /**
     * 点边线间隙宽度
     */
    var dashGap: Float = 0f
}
