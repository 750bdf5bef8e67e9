/*
 * Draws a translucent white diagonal highlight over the image that sweeps left to right every 1.8
 * seconds while the view is attached. The gradient is sized in onSizeChanged and moved each frame
 * by translating its local matrix by progress times the width.
 */
package com.evnora.playlet.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 图片上循环扫过一道高光
 */
public class ShimmerImageView extends AppCompatImageView {

    private final Paint shimmerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shimmerMatrix = new Matrix();
    /**
     * Running from -1 to 2 widths starts the band beyond the left edge and ends it past the right,
     * so it enters and leaves fully.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(-1f, 2f);
    private float progress = -1f;

    public ShimmerImageView(Context context) {
        this(context, null);
    }

    public ShimmerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setDuration(1800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shimmerPaint.setShader(new LinearGradient(0, 0, w / 3f, h,
                new int[]{0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips the overlay until the first size change has built the shader.
        if (shimmerPaint.getShader() == null) return;
        shimmerMatrix.setTranslate(progress * getWidth(), 0);
        shimmerPaint.getShader().setLocalMatrix(shimmerMatrix);
        // CLAMP extends the transparent end colours, so only the narrow diagonal band is visible
        // over the image.
        canvas.drawRect(0, 0, getWidth(), getHeight(), shimmerPaint);
    }
}
