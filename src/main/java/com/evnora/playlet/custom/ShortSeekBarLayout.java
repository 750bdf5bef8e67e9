/*
 * Lets a horizontal drag anywhere over this layout set the progress of a SeekBar, found among its
 * own children or else its parent's. A down touch records the start point and progress. Once
 * movement passes the touch slop the layout starts seeking, claims the gesture from its ancestors
 * and intercepts it from its children, and each move sets progress relative to the start; up or
 * cancel ends it. setLocked turns the handling off.
 */
package com.evnora.playlet.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * 进度条的拖动区域：在整个布局上横向拖动即可调整其中 SeekBar 的进度，并通知拖动开始、更新、结束
 */
public class ShortSeekBarLayout extends FrameLayout {

    public interface ProgressbarCallback {
        void onDraggingStart();

        void onDraggingUpdate();

        void onDraggingEnd();
    }

    private final int touchSlop;
    private ProgressbarCallback progressbarCallback;
    private SeekBar seekBar;
    private boolean locked;
    private boolean seeking;
    private float downX;
    private int downProgress;

    public ShortSeekBarLayout(Context context) {
        this(context, null);
    }

    public ShortSeekBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setProgressbarCallback(ProgressbarCallback callback) {
        progressbarCallback = callback;
    }

    public boolean isSeeking() {
        return seeking;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        // Locking clears the seeking flag directly; onDraggingEnd is not called for it.
        if (locked) seeking = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children keep the events until a drag starts; from then on this layout intercepts them
        // and handles them in onTouchEvent.
        return handleTouch(ev) && seeking;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return handleTouch(ev);
    }

    private boolean handleTouch(MotionEvent ev) {
        if (locked || findSeekBar() == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downProgress = seekBar.getProgress();
                // Returning true on down keeps the later moves coming to this view when no child
                // takes them.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!seeking && Math.abs(dx) > touchSlop) {
                    seeking = true;
                    // Keeps ancestors from intercepting the rest of the gesture once it has become
                    // a horizontal drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (progressbarCallback != null) progressbarCallback.onDraggingStart();
                }
                if (seeking && getWidth() > 0) {
                    // Progress moves by the drag's share of the width times max: with max 1000 and
                    // a 400px-wide layout, a 100px drag adds 250. SeekBar clamps out-of-range
                    // values.
                    seekBar.setProgress(downProgress + (int) (dx / getWidth() * seekBar.getMax()));
                    if (progressbarCallback != null) progressbarCallback.onDraggingUpdate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (seeking) {
                    seeking = false;
                    if (progressbarCallback != null) progressbarCallback.onDraggingEnd();
                }
                return true;
        }
        return true;
    }

    private SeekBar findSeekBar() {
        // The first SeekBar found is cached and reused for later touches.
        if (seekBar == null) seekBar = findSeekBar(this);
        if (seekBar == null && getParent() instanceof ViewGroup) seekBar = findSeekBar((ViewGroup) getParent());
        return seekBar;
    }

    private static SeekBar findSeekBar(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof SeekBar) return (SeekBar) child;
            // Nested ShortSeekBarLayouts are not searched, so a layout does not take another
            // layout's SeekBar. The search is depth-first and returns the first match.
            if (child instanceof ShortSeekBarLayout || !(child instanceof ViewGroup)) continue;
            SeekBar found = findSeekBar((ViewGroup) child);
            if (found != null) return found;
        }
        return null;
    }
}
