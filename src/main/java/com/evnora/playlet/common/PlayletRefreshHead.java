/*
 * A pull-to-refresh header: the refresh layout reports state changes, which swap the prompt text,
 * and the Refreshing state starts an endless icon rotation that onFinish stops. The binding and
 * animator are built once in the constructor and reused for every refresh.
 */
package com.evnora.playlet.common;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.evnora.playlet.R;
import com.evnora.playlet.databinding.ProgressHeadBinding;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 下拉刷新头：提示文字随状态变化，刷新中图标旋转
 */
public class PlayletRefreshHead extends SimpleComponent implements RefreshHeader {

    private final ProgressHeadBinding binding;
    private final ObjectAnimator rotateAnimator;

    public PlayletRefreshHead(Context context) {
        this(context, null);
    }

    public PlayletRefreshHead(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        binding = ProgressHeadBinding.inflate(LayoutInflater.from(context), this, true);
        // One 800 ms linear turn of the icon, repeated without end until it is cancelled in
        // onFinish.
        rotateAnimator = ObjectAnimator.ofFloat(binding.imageView128, "rotation", 0f, 360f);
        rotateAnimator.setDuration(800);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        // Sets the pull prompt up front so the header has text before the first state change.
        binding.textView118.setText(R.string.view_refresh_pull);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                binding.textView118.setText(R.string.view_refresh_pull);
                break;
            case ReleaseToRefresh:
                binding.textView118.setText(R.string.view_refresh_release);
                break;
            case Refreshing:
                binding.textView118.setText(R.string.view_refresh_loading);
                rotateAnimator.start();
                break;
            // Other states leave the text and the animation as they were.
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Cancel leaves the icon at whatever angle it reached; the next start begins again from
        // 0°.
        rotateAnimator.cancel();
        // The returned 300 is the delay in milliseconds that the refresh layout waits before
        // closing the header.
        return 300;
    }
}
