/*
 * Extends the ticker view to roll a price from an original value to a discount value and calls a
 * callback once when the discount roll completes, or at once when nothing needs to roll. A flag
 * set in setDiscountPrice tells the shared animator's end listener whether the animation that
 * ended is the discount roll.
 */
package com.evnora.playlet.adpv;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;

/**
 * 价格从原价滚动到折扣价，滚动结束时回调 PriceAnimationCallback
 */
public class AnimatedDiscountedPriceView extends AnimatedTickerView {

    public interface PriceAnimationCallback {
        void animationEnd();
    }

    private PriceAnimationCallback priceAnimationCallback;
    /**
     * True only while a roll started by setDiscountPrice is running. The end listener checks and
     * clears it, so the callback fires once per roll.
     */
    private boolean discountRunning;

    public AnimatedDiscountedPriceView(Context context) {
        this(context, null);
    }

    public AnimatedDiscountedPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ValueAnimator.cancel also calls onAnimationEnd. A setText that interrupts a discount
        // roll while the flag is set therefore fires the callback at that moment.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (discountRunning) {
                    discountRunning = false;
                    if (priceAnimationCallback != null) priceAnimationCallback.animationEnd();
                }
            }
        });
    }

    public void setPriceAnimationCallback(PriceAnimationCallback callback) {
        priceAnimationCallback = callback;
    }

    public void setOriginalPrice(String price) {
        setText(price, false);
    }

    public void setDiscountPrice(String price) {
        // Cleared before setText, because setText cancels the running animator and that cancel's
        // end event must not be taken as the end of this new roll.
        discountRunning = false;
        setText(price, true);
        // The animator has started only if the text changed. For example, "9.99" to "4.99" rolls
        // and the callback fires when the 600 ms roll ends. The same text, or a case where nothing
        // started, calls the callback immediately.
        if (animator.isStarted()) {
            discountRunning = true;
        } else if (priceAnimationCallback != null) {
            priceAnimationCallback.animationEnd();
        }
    }
}
