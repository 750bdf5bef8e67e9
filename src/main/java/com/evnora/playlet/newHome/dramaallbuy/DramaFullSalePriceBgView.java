/*
 * Text view that draws its own rounded background as a left-to-right gradient between two colors,
 * and centers white text on it.
 */
package com.evnora.playlet.newHome.dramaallbuy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 全剧购买的价格按钮：圆角渐变底
 */
public class DramaFullSalePriceBgView extends AppCompatTextView {

    public DramaFullSalePriceBgView(Context context) {
        this(context, null);
    }

    public DramaFullSalePriceBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0xFFFF5A4E, 0xFFFF2334});
        // The radius is 100 dp in pixels; GradientDrawable caps the radius at half the shorter
        // side, so the ends are fully round.
        bg.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        setBackground(bg);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }
}
