/*
 * Draws a line across the vertical middle of the text area, on top of the normal text drawing, so
 * the text reads as struck through.
 */
package com.evnora.playlet.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带粗删除线的 TextView（原价）
 */
public class BoldStrikethroughTextView extends AppCompatTextView {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BoldStrikethroughTextView(Context context) {
        this(context, null);
    }

    public BoldStrikethroughTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 2 × density pixels wide, e.g. 6px at density 3.
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The colour is read on every draw so the line follows text colour changes, including
        // state-based colours.
        linePaint.setColor(getCurrentTextColor());
        float y = getHeight() / 2f;
        canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, linePaint);
    }
}
