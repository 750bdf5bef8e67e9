package com.evnora.playlet.view

enum class Shape {
    /**
     * 矩形
     */
    RECTANGLE,

    /**
     * 椭圆形
     */
    OVAL,

    /**
     * 直线
     */
    LINE,

    /**
     * 圆环
     */
    RING
}
