/*
 * A buffering bar: a white band grows from the centre to both edges while fading out, repeating
 * every 500 ms. The animator runs only while the view is attached and shown; visibility changes
 * and attach both go through updateAnimation.
 */
package com.evnora.playlet.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 视频缓冲时的加载条：一条细线从中间向两边展开并渐隐，可见时循环播放
 */
public class DYVideoLoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float progress;

    public DYVideoLoadingView(Context context) {
        this(context, null);
    }

    public DYVideoLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        animator.setDuration(500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    private void updateAnimation() {
        // isShown also checks ancestors, so hiding a parent stops the animation too.
        if (isAttachedToWindow() && isShown()) {
            // The isStarted guard keeps repeated visible events from restarting the sweep midway.
            if (!animator.isStarted()) animator.start();
        } else {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At progress 0.5 on a 200px-wide view the band spans 50 to 150 at alpha 127.
        float half = getWidth() / 2f * progress;
        paint.setAlpha((int) (255 * (1f - progress)));
        canvas.drawRect(getWidth() / 2f - half, 0, getWidth() / 2f + half, getHeight(), paint);
    }
}
