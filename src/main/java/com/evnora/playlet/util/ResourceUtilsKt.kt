@file:JvmName("ResourceUtilsKt")

package com.evnora.playlet.util

fun Int.dp2px(): Float = ResourceUtils.dp2Px(this)

fun Float.dp2px(): Float = ResourceUtils.dp2Px(this)
