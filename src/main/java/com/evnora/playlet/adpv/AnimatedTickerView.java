/*
 * Draws one line of text and, when the text changes, animates each changed character position: the
 * old character moves up and out while the new one rises from below, and unchanged positions stay
 * still. setText swaps the old and new strings and starts a 600 ms ValueAnimator whose value
 * drives the progress that onDraw reads. Measurement covers the wider of the two strings.
 */
package com.evnora.playlet.adpv;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 数字滚动文本：setText 时变化的字符从下方滚入、旧字符向上滚出
 */
public class AnimatedTickerView extends View {

    /**
     * The indices 0, 1 and 2 read in the constructor are positions in this array, so reordering it
     * requires changing those indices too.
     */
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textStyle, android.R.attr.textColor};

    protected final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    protected int textStyle;
    /**
     * Protected so subclasses can add listeners; it runs from 0 to 1.
     */
    protected final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private String text = "";
    private String oldText = "";
    /**
     * A value of 1 means no transition is in progress, and onDraw draws only the current text at
     * rest.
     */
    private float progress = 1f;

    public AnimatedTickerView(Context context) {
        this(context, null);
    }

    public AnimatedTickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedTickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AnimatedTickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, defStyleRes);
        // When an attribute is unset the defaults are 14sp text size, normal style and white
        // color.
        textPaint.setTextSize(a.getDimension(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics())));
        textStyle = a.getInt(1, Typeface.NORMAL);
        textPaint.setColor(a.getColor(2, Color.WHITE));
        a.recycle();
        // The typeface is replaced only for a non-normal style.
        if (textStyle != Typeface.NORMAL) textPaint.setTypeface(Typeface.defaultFromStyle(textStyle));
        animator.setDuration(600);
        animator.addUpdateListener(va -> {
            progress = (float) va.getAnimatedValue();
            invalidate();
        });
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        setText(value, true);
    }

    public void setText(String value, boolean animate) {
        // Cancelling first stops a running roll before the strings change. The old text then
        // becomes the last value set, even if the roll had not finished drawing it.
        animator.cancel();
        oldText = text;
        text = value == null ? "" : value;
        onTextPaintMeasurementChanged();
        // Animates only when asked to and the text changed; otherwise progress jumps to 1, so the
        // new text is drawn at rest.
        if (animate && !oldText.equals(text)) {
            animator.start();
        } else {
            progress = 1f;
        }
    }

    protected void onTextPaintMeasurementChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The width uses the wider of the two strings so the outgoing text is not clipped during a
        // roll; for example, "10.00" to "9.99" measures "10.00". The height is one line from
        // ascent to descent plus padding.
        int w = (int) Math.ceil(Math.max(textPaint.measureText(text), textPaint.measureText(oldText))) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        // ascent is negative, so the baseline sits one ascent below the top padding.
        float baseline = getPaddingTop() - fm.ascent;
        float xOld = getPaddingLeft();
        float xNew = getPaddingLeft();
        canvas.save();
        // Clipping to the view's bounds cuts off characters as they move past the top or bottom
        // edge.
        canvas.clipRect(0, 0, getWidth(), getHeight());
        // Iterates up to the longer string. A missing character on either side becomes "", so
        // extra old characters roll out and extra new ones roll in.
        for (int i = 0; i < Math.max(oldText.length(), text.length()); i++) {
            String o = i < oldText.length() ? oldText.substring(i, i + 1) : "";
            String c = i < text.length() ? text.substring(i, i + 1) : "";
            if (progress >= 1f || o.equals(c)) {
                canvas.drawText(c, xNew, baseline, textPaint);
            } else {
                // With progress 0.5, the old character is drawn half a line above the baseline and
                // the new one half a line below. At 0 the new character sits a full line down,
                // mostly past the clip; at 1 it rests on the baseline.
                canvas.drawText(o, xOld, baseline - lineHeight * progress, textPaint);
                canvas.drawText(c, xNew, baseline + lineHeight * (1f - progress), textPaint);
            }
            // Old and new characters advance separate x positions because their widths can differ,
            // so each string keeps its own spacing during the roll.
            xOld += textPaint.measureText(o);
            xNew += textPaint.measureText(c);
        }
        canvas.restore();
    }
}
