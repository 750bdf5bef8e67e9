/*
 * Animates a popup view growing out of a fixed screen point into its laid-out place, and shrinking
 * back into that point on dismiss. initAnimator picks the view to move: a child found by id if one
 * is given, else the popup itself. It records that view's laid-out position once, then parks the
 * view at the target point at 10% scale and zero alpha. animateShow and animateDismiss move the
 * view between those two positions. When a child is used, the popup container only fades.
 */
package com.evnora.playlet.popup.animator;

import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;

public class ScaleToXYAnimator extends PopupAnimator {
    private final int mDuration;
    private float mTargetX;
    private float mTargetY;
    private int[] mOriginLocation;
    private View mRealTargetView;
    public ScaleToXYAnimator(float targetX ,float targetY,int durtion ,Integer id) {
        super();
        mTargetX = targetX;
        mTargetY = targetY;
        mDuration = durtion;
        mRealTargetViewId = id;
    }
    /**
     * Changes the point used by the next initAnimator and animateDismiss; it does not move the
     * view right away.
     */
    public void UpdatePosition(int x,int y)
    {
        mTargetX = x;
        mTargetY = y;
    }
    /**
     * Set to null after the first lookup, so later initAnimator calls reuse the child found the
     * first time.
     */
    private Integer mRealTargetViewId = null;
    @Override
    public void initAnimator() {
        if (mRealTargetViewId != null)
        {
            mRealTargetView = targetView.findViewById(mRealTargetViewId);
            mRealTargetViewId = null;
        }

        View v = targetView;
        if (mRealTargetView != null)
        {
            // Hides the container so only the child appears to fly; animateShow fades it back in.
            targetView.setAlpha(0);
            v = mRealTargetView;
        }
        // Captured only once: after a dismiss the view sits at the target point, so re-reading it
        // then would lose the real origin.
        if (mOriginLocation == null) {
            mOriginLocation = new int[] {(int) v.getX(), (int) v.getY()};
        }

        v.setScaleX(0.1f);
        v.setScaleY(0.1f);
        v.setAlpha(0f);
        v.setPivotX(0.5f);
        v.setPivotY(0.5f);
        v.setX(mTargetX);
        v.setY(mTargetY);

    }

    @Override
    public void animateShow() {
        View v = targetView;
        if (mRealTargetView != null)
        {
            v = mRealTargetView;
            targetView.post(() -> targetView.animate().alpha(1f).setDuration(mDuration).start());
        }

        final View view = v;
        // Posted to the view's message queue rather than started inline, so the start state set in
        // initAnimator is already applied.
        view.post(() -> view.animate()
                .x(mOriginLocation[0])
                .y(mOriginLocation[1])
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setDuration(mDuration)
                .start());
    }

    @Override
    public void animateDismiss() {
        View v = targetView;
        if (mRealTargetView != null)
        {
            v = mRealTargetView;
            if (targetView != null)
            {
                targetView.post(() -> {
                    // Checked again because targetView may have changed before the posted runnable
                    // runs.
                    if (targetView != null)
                        targetView.animate().alpha(0f).setDuration(mDuration).start();
                });
            }
        }
        final View view = v;
        view.post(() -> view.animate()
                .x(mTargetX)
                .y(mTargetY)
                .scaleX(0.1f)
                .scaleY(0.1f)
                .alpha(0f)
                .setDuration(mDuration)
                .start());
    }
}
