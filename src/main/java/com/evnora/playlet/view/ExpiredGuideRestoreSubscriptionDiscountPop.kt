/*
 * Restore-subscription discount popup for expired users that reveals four benefit items one after
 * another with a pop-in scale animation. initView hides the items and recolors their icons.
 * onViewCreated starts the dialog's show animation; when that ends, the price animation runs and
 * the items are animated in sequence, each step started from the previous step's end callback.
 */
package com.evnora.playlet.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import com.evnora.playlet.R

class ExpiredGuideRestoreSubscriptionDiscountPop : BaseRestoreSubscriptionPop() {
    /**
     * Holds the position passed to the most recent playItemViewAnimation step.
     */
    var index = 0

    override fun getImplLayoutId(): Int {
        // The layout variant depends on whether third-party payment is available.
        return if (hasThirdPay()) R.layout.pop_expired_restore_subscription_third_pay else R.layout.pop_expired_restore_subscription
    }

    override fun playVipEquitiesAnimation() {
        val benefits = binding.freeLayout
        benefits?.let {
            val items = ArrayList<LinearLayout>()
            items.add(it.freeWatchLayout)
            items.add(it.noAdsLayout)
            items.add(it.hdLayout)
            items.add(it.speedLayout)
            playItemViewAnimation(items, 0)
        }
    }

    override fun initView() {
        super.initView()
        val benefits = binding.freeLayout
        benefits?.run {
            setTextColor(Color.parseColor("#FFDFBD71"))
            setFreeWatchResource(R.drawable.icon_free_black)
            setNoAdsResource(R.drawable.icon_no_ad_black)
            setHDResource(R.drawable.icon_hd_black)
            setSpeedResource(R.drawable.icon_speed_black)
            // INVISIBLE keeps each item's space in the layout, so revealing the items one by one
            // does not shift the surrounding views.
            freeWatchLayout.visibility = View.INVISIBLE
            noAdsLayout.visibility = View.INVISIBLE
            hdLayout.visibility = View.INVISIBLE
            speedLayout.visibility = View.INVISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogShowAnimation()
    }

    /**
     * Benefit items start only after the dialog's entrance animation ends, so they play on a fully
     * shown dialog.
     */
    override fun dialogAnimationEnd() {
        super.dialogAnimationEnd()
        startAnimationPrice()
        playVipEquitiesAnimation()
    }

    /**
     * Recursive chain over viewsItem. With four items, indices 0 to 3 are each shown and scaled,
     * and the call with index 4 stops the chain.
     */
    fun playItemViewAnimation(viewsItem: ArrayList<LinearLayout>, index: Int) {
        this.index = index
        if (index == viewsItem.size) {
            viewAnimation?.cancel()
            return
        } else {
            viewsItem[index].visibility = View.VISIBLE
        }
        // Each step creates a new animator and assigns it to viewAnimation, so that field always
        // refers to the current step. The scale goes from 0.1 to 1.0 over 400 ms, and the
        // overshoot tension of 3 briefly pushes it past 1.0 before it settles.
        viewAnimation = ValueAnimator.ofFloat(0.1f, 1.0f)
        viewAnimation?.duration = 400L
        viewAnimation?.interpolator = OvershootInterpolator(3f)
        viewAnimation?.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            viewsItem[index].scaleX = value
            viewsItem[index].scaleY = value
        }
        viewAnimation?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                playItemViewAnimation(viewsItem, index + 1)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        viewAnimation?.start()
    }

    var viewAnimation: ValueAnimator? = null

    /**
     * Cancels whichever step's animator is current and removes its scale update listeners.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewAnimation?.cancel()
        viewAnimation?.removeAllUpdateListeners()
    }

    override fun closeCallback() {
        super.closeCallback()
    }
}
