/*
 * Draws fading overlays over the left and right edges of a RecyclerView's padded content area, on
 * top of its items. The init block sets the length and colors, then builds both gradient paints.
 * onDrawOver works out the padded box, and drawHorizontalFade paints one fadeLength-wide strip at
 * each side. The setters change the length or color and then rebuild the shaders, because the
 * gradients keep the values they were created with.
 */
package com.evnora.playlet.popup

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader

import androidx.recyclerview.widget.RecyclerView

import com.evnora.playlet.util.HelpUtils

import me.goldze.mvvmhabit.base.BaseApplication

/**
 * 左右边缘渐隐装饰器
 * 在 RecyclerView 的左右边缘绘制渐隐遮罩
 */
class EdgeFadeItemDecoration : RecyclerView.ItemDecoration() {
    // 渐隐长度（像素）
    private var fadeLength = 50f

    // 渐隐颜色（边缘不透明色）
    private var fadeColor = Color.WHITE

    // 渐隐中间过渡色（半透明）
    private var fadeCenterColor = Color.WHITE

    // 左侧画笔
    private val leftPaint = Paint().apply {
        isAntiAlias = true
    }

    // 右侧画笔
    private val rightPaint = Paint().apply {
        isAntiAlias = true
    }

    init {
        // 默认渐隐长度 80dp，转换为像素
        fadeLength = HelpUtils.dpToPx(BaseApplication.getInstance(), 80f).toFloat()
        // 默认渐隐颜色
        fadeColor = Color.parseColor("#2A010B")
        //中间透明度那一个位置
        fadeCenterColor = Color.parseColor("#802A010B")
        // Must run after the three fields are set, since each LinearGradient copies fadeLength and
        // the colors when it is built.
        initPaints()
    }

    /**
     * 初始化画笔渐变
     */
    private fun initPaints() {
        // 左侧渐变：从不透明到透明
        leftPaint.shader = LinearGradient(
            0f, 0f, fadeLength, 0f,
            intArrayOf(fadeColor, fadeColor, fadeCenterColor, Color.TRANSPARENT),
            floatArrayOf(0f, 0.2f, 0.5f, 1f),
            Shader.TileMode.REPEAT
        )

        // 右侧渐变：从透明到不透明
        rightPaint.shader = LinearGradient(
            0f, 0f, fadeLength, 0f,
            intArrayOf(
                Color.TRANSPARENT,
                fadeCenterColor,
                fadeColor,
                fadeColor
            ), floatArrayOf(0f, 0.5f, 0.8f, 1f),
            Shader.TileMode.REPEAT
        )
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager ?: return

        // 检查是否有 item
        if (layoutManager.childCount == 0) {
            // With no attached children there is nothing to fade, so no overlay is drawn.
            return
        }

        // 计算渐隐区域
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        val top = parent.paddingTop.toFloat()
        val bottom = (parent.height - parent.paddingBottom).toFloat()

        // 绘制左右渐隐
        drawHorizontalFade(c, parent, left, right, top, bottom)
    }


    /**
     * 水平渐隐（左右边缘渐隐）
     */
    private fun drawHorizontalFade(
        c: Canvas,
        parent: RecyclerView,
        left: Float,
        right: Float,
        top: Float,
        bottom: Float
    ) {
        // 绘制左侧渐隐
        c.save()
        // Translating lets both the rect and the gradient start at local x=0, so the shader's
        // 0..fadeLength span lines up with the strip.
        c.translate(left, top)
        c.drawRect(0f, 0f, fadeLength, bottom - top, leftPaint)
        c.restore()

        // 绘制右侧渐隐
        c.save()
        // The right strip ends at the padded right edge; for example, with width 1080, no padding
        // and fadeLength 240, it starts at x=840.
        c.translate(right - fadeLength, top)
        c.drawRect(0f, 0f, fadeLength, bottom - top, rightPaint)
        c.restore()
    }

    /**
     * 设置渐隐长度（像素）
     */
    fun setFadeLength(fadeLength: Float) {
        this.fadeLength = fadeLength
        // The old shaders still hold the previous length until they are rebuilt here.
        initPaints()
    }

    /**
     * 设置渐隐颜色
     */
    fun setFadeColor(fadeColor: Int) {
        this.fadeColor = fadeColor
        // The midpoint color is the edge color at alpha 0x80. For example, 0xFF2A010B gives
        // 0x802A010B, the same value as the default set in init.
        this.fadeCenterColor = Color.argb(0x80, Color.red(fadeColor), Color.green(fadeColor), Color.blue(fadeColor))
        initPaints()
    }
}
