/*
 * Declares a SurfaceView subclass that adds no behaviour. Its four constructors pass their
 * arguments unchanged to SurfaceView, so it can be created in code or inflated from layout XML,
 * with or without style attributes.
 */
package com.evnora.playlet.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class RecommendSurfaceView extends SurfaceView  {
    public RecommendSurfaceView(Context context) {
        super(context);
    }

    public RecommendSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecommendSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
