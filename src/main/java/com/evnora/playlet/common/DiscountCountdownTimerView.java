/*
 * A countdown view with the discount layout whose time text is pushed in from outside through
 * setTimeData, not by the inherited startTimer; onFinished resets the display to 00:00:00.
 */
package com.evnora.playlet.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.evnora.playlet.databinding.CountdownTimerViewDiscountBinding;

/**
 * 折扣弹窗的倒计时：时间由外部计时器（RestoreSubscriptionTimer）推送
 */
public class DiscountCountdownTimerView extends CountdownTimerView {

    public DiscountCountdownTimerView(Context context) {
        super(context);
    }

    public DiscountCountdownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inflateTimeViews(LayoutInflater inflater) {
        CountdownTimerViewDiscountBinding binding = CountdownTimerViewDiscountBinding.inflate(inflater, this, true);
        setTimeViews(binding.tvHours, binding.tvMinutes, binding.tvSeconds);
    }

    public void setTimeData(String hours, String minutes, String seconds) {
        // The strings are shown as given, so the caller does its own zero padding.
        setTimeText(hours, minutes, seconds);
    }

    public void onFinished() {
        setTimeText("00", "00", "00");
    }
}
