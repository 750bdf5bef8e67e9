/*
 * Extends the animated ticker view so a layout can apply a named font family to its text paint.
 * Every constructor runs the superclass constructor first and then initAttrs with the same
 * arguments, so the inherited textStyle and textPaint are already set when the font is applied.
 */
package com.evnora.playlet.adpv;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evnora.playlet.R;

public class CoinAnimatedTickerView extends AnimatedTickerView {

    private boolean is_custom_font;

    String fontFamily;

    public CoinAnimatedTickerView(Context context) {
        super(context);
        // With a null attribute set, is_custom_font reads as false, so the paint is left
        // unchanged.
        initAttrs(context, null, 0, 0);
    }

    /**
     * Applies Typeface.create(fontFamily, textStyle) only when is_custom_font is true, font_family
     * is non-empty and textStyle is non-zero; style 0 keeps the inherited typeface.
     */
    public void initAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AnimatedTickerView, defStyleAttr, defStyleRes);
        fontFamily = a.getString(R.styleable.AnimatedTickerView_font_family);

        is_custom_font = a.getBoolean(R.styleable.AnimatedTickerView_is_custom_font, false);
        if (is_custom_font) {
            if (!TextUtils.isEmpty(fontFamily)) {
                if (textStyle != 0) {
                    // Set the typeface with style
                    Typeface customTypeface = Typeface.create(fontFamily, textStyle);
                    textPaint.setTypeface(customTypeface);
                    // Glyph metrics change with the typeface, so the measurement hook runs right
                    // after setTypeface.
                    onTextPaintMeasurementChanged();
                }
            }
        }
    }

    public CoinAnimatedTickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0, 0);
    }

    public CoinAnimatedTickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CoinAnimatedTickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs, defStyleAttr, defStyleRes);
    }
}
