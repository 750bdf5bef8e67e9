package com.evnora.playlet.util

import android.content.Context
import android.util.TypedValue

/**
 * Single process-wide holder, so helpers like dpToPx can omit their context argument.
 */
object AppContextProvider {
    /**
     * Must be assigned before any dpToPx call that uses the default argument; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var context : Context
}

/**
 * 将 Int 类型的 dp 值转换为其在指定上下文中的像素值。
 *
 * @param context 可选的上下文对象，默认为应用上下文 AppContextProvider.context。
 * @return 返回转换后的像素值，类型为 Int。
 */
fun Int.dpToPx(context: Context = AppContextProvider.context): Int {
    // 使用 TypedValue.applyDimension 方法将 dp 值转换为像素值
    // TypedValue.COMPLEX_UNIT_DIP 表示将输入值视为 dip（设备独立像素）
    // this.toFloat() 将 Int 类型转换为 Float 类型，以便进行维度转换
    // context.resources.displayMetrics 包含了设备的屏幕信息，用于进行维度转换
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, // 输入值的单位为 dip
        this.toFloat(),             // 要转换的 dp 值
        context.resources.displayMetrics // 设备的屏幕信息
    ).toInt() // 将转换后的像素值转换为 Int 类型并返回
}
