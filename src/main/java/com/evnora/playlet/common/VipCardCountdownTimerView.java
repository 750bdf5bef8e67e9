/*
 * A CountdownTimerView that uses the CountdownTimerView2 layout for its hours, minutes and seconds
 * views and keeps the inherited timing.
 */
package com.evnora.playlet.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.evnora.playlet.databinding.CountdownTimerView2Binding;

public class VipCardCountdownTimerView extends CountdownTimerView {

    public VipCardCountdownTimerView(Context context) {
        super(context);
    }

    public VipCardCountdownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inflateTimeViews(LayoutInflater inflater) {
        // Inflated into this view; setTimeViews must follow so the inherited text updates have
        // targets.
        CountdownTimerView2Binding binding = CountdownTimerView2Binding.inflate(inflater, this, true);
        setTimeViews(binding.tvHours, binding.tvMinutes, binding.tvSeconds);
    }
}
