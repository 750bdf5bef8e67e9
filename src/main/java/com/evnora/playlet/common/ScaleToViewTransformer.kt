/*
 * Animates a root view between full screen and the on-screen bounds of a target view. The target's
 * global visible rect is read on first use by either animation and then cached, so later moves of
 * the target are not picked up. The expand animation first places the root view scaled and offset
 * onto that rect and fully transparent. It then interpolates back to no transform and full opacity
 * over 500 ms. The shrink animation runs the reverse, fading out as it goes.
 */
package com.evnora.playlet.common

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * 放大到碎片展开动画工具类
 * 使用 ValueAnimator 实现平滑的缩放和位移动画
 */
class ScaleToViewTransformer(private val targetView: View) {

    // 目标扩展动画参数
    private val targetRect: Rect by lazy {
        // Screen coordinates, taken once and reused by both animations.
        val rect = Rect()
        targetView.getGlobalVisibleRect(rect)
        rect
    }

    /**
     * 开启放大动画
     * @param rootView 执行动画的根视图
     */
    fun startExpandAnimation(rootView: View) {
        // 计算屏幕尺寸
        val screenWidth = rootView.context.resources.displayMetrics.widthPixels
        val screenHeight = rootView.context.resources.displayMetrics.heightPixels
        val ew = targetRect.width()
        val eh = targetRect.height()
        val ex = targetRect.left.toFloat()
        val ey = targetRect.top.toFloat()

        // 设置背景 View 的初始状态为扩展动画的目标
        // 计算起始缩放比例
        val sx = ew.toFloat() / screenWidth
        val sy = eh.toFloat() / screenHeight
        // Offset of the target's top-left from where a centered box of its size would sit, e.g.
        // left 0, width 540, screen 1080 gives 0 - 270 = -270; odd differences truncate in integer
        // division.
        val tx = ex - (screenWidth - ew) / 2
        val ty = ey - (screenHeight - eh) / 2
        rootView.scaleX = sx
        rootView.scaleY = sy
        rootView.translationX = tx
        rootView.translationY = ty
        rootView.alpha = 0f

        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            interpolator = DecelerateInterpolator()
            addUpdateListener { animator ->
                val fraction = animator.animatedValue as Float
                // Scale moves linearly to 1 while translation decays to 0.
                rootView.scaleX = sx + (1f - sx) * fraction
                rootView.scaleY = sy + (1f - sy) * fraction
                rootView.translationX = tx * (1f - fraction)
                rootView.translationY = ty * (1f - fraction)
                rootView.alpha = fraction
            }
            start()
        }
    }

    /**
     * 开启缩小到指定 View 的动画
     *
     * @param activity     当前 Activity，用于获取屏幕尺寸
     * @param rootView     执行动画的根视图
     * @param function     回调（当前未被调用）
     */
    fun startShrinkAnimation(
        activity: Activity,
        rootView: View,
        function: () -> Unit
    ) {
        // 计算屏幕尺寸
        val screenWidth = activity.resources.displayMetrics.widthPixels
        val screenHeight = activity.resources.displayMetrics.heightPixels

        val ew = targetRect.width()
        val eh = targetRect.height()
        val ex = targetRect.left.toFloat()
        val ey = targetRect.top.toFloat()

        // 计算缩小状态下的缩放比例
        val sx = ew.toFloat() / screenWidth
        val sy = eh.toFloat() / screenHeight

        // 计算目标位移
        val centerX = (screenWidth - ew) / 2
        val centerY = (screenHeight - eh) / 2
        // Equals the tx computed in the expand animation, written as a negated distance.
        val tx = -(centerX - ex)
        val ty = -(centerY - ey)

        // 执行反向动画 (从正常大小缩小到目标大小)
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            interpolator = DecelerateInterpolator()
            addUpdateListener { animator ->
                val fraction = animator.animatedValue as Float
                // 注意：这里 fraction 从 0 变 1，按缩小方向插值
                rootView.scaleX = 1 - (1 - sx) * fraction
                rootView.scaleY = 1 - (1 - sy) * fraction
                rootView.translationX = tx * fraction
                rootView.translationY = ty * fraction
                rootView.alpha = 1 - fraction
            }
            start()
        }
    }
}
