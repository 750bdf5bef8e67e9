/*
 * A CountdownTimerView that swaps in the CommonCountdownTimerView layout for its hours, minutes
 * and seconds views; the counting itself is inherited.
 */
package com.evnora.playlet.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.evnora.playlet.databinding.CommonCountdownTimerViewBinding;

public class CommonCountdownTimerView extends CountdownTimerView {

    public CommonCountdownTimerView(Context context) {
        super(context);
    }

    public CommonCountdownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inflateTimeViews(LayoutInflater inflater) {
        // Attaches to this view and must call setTimeViews, because the base class writes to those
        // TextViews.
        CommonCountdownTimerViewBinding binding = CommonCountdownTimerViewBinding.inflate(inflater, this, true);
        setTimeViews(binding.tvHours, binding.tvMinutes, binding.tvSeconds);
    }
}
