/*
 * Fills the text with a horizontal gradient across the view's width, set once when the view first
 * gets a non-zero width.
 */
package com.evnora.playlet.common;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字填充为横向金色渐变（调用方自己设置了 shader 时保留调用方的）
 */
public class GradientTextView extends AppCompatTextView {

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The null check keeps a caller's shader, and it also means later size changes keep the
        // first gradient's width.
        if (getPaint().getShader() == null && w > 0) {
            getPaint().setShader(new LinearGradient(0, 0, w, 0,
                    0xFFFFF1D6, 0xFFE9B467, Shader.TileMode.CLAMP));
        }
    }
}
