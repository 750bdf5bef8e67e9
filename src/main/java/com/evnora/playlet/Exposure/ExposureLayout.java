/*
 * Measures how much of this ConstraintLayout is on screen and reports it to an IExposureCallback.
 * While attached, scroll and global-layout events call checkExposure, which posts reportRunnable
 * after timeLimit ms once isShowEnough holds and cancels it when it stops holding. reportRunnable
 * sets exposed before calling show(), so show() runs at most once per setExposureCallback call.
 */
package com.evnora.playlet.Exposure;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 曝光布局：可见面积达到 showRatio 并持续 timeLimit 毫秒后回调一次 show()
 */
public class ExposureLayout extends ConstraintLayout {

    private float showRatio = 0.5f;
    private long timeLimit = 1000;
    private IExposureCallback exposureCallback;
    private boolean exposed;
    /**
     * True while reportRunnable is posted, so repeated scroll events do not restart the delay.
     */
    private boolean pending;
    private final Rect visibleRect = new Rect();
    private final Runnable reportRunnable = () -> {
        pending = false;
        // Visibility is checked again when the delay ends, since the layout may have changed since
        // the last event.
        if (!exposed && exposureCallback != null && isShowEnough()) {
            exposed = true;
            exposureCallback.show();
        }
    };
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::checkExposure;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::checkExposure;

    public ExposureLayout(Context context) {
        super(context);
    }

    public ExposureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowRatio(float showRatio) {
        this.showRatio = showRatio;
    }

    public void setTimeLimit(long timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setExposureCallback(IExposureCallback callback) {
        exposureCallback = callback;
        // Clearing exposed lets the new callback get its own show(); the immediate check starts
        // timing for a view that is already visible.
        exposed = false;
        checkExposure();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        // Dropping the posted runnable with pending ensures a re-attach starts a new delay;
        // exposed is kept, so a reported view stays reported.
        removeCallbacks(reportRunnable);
        pending = false;
        super.onDetachedFromWindow();
    }

    private void checkExposure() {
        if (exposed || exposureCallback == null) return;
        if (isShowEnough()) {
            if (!pending) {
                pending = true;
                postDelayed(reportRunnable, timeLimit);
            }
        } else if (pending) {
            pending = false;
            removeCallbacks(reportRunnable);
        }
    }

    private boolean isShowEnough() {
        // Area is 0 before layout, which makes the check false.
        int area = getWidth() * getHeight();
        // Example: a 200 by 100 view with showRatio 0.5 needs at least 10000 visible square
        // pixels; getGlobalVisibleRect returning false means nothing is visible.
        return area > 0 && isShown() && getGlobalVisibleRect(visibleRect)
                && visibleRect.width() * visibleRect.height() >= showRatio * area;
    }
}
