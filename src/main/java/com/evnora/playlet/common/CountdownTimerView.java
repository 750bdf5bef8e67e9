/*
 * Shows a countdown as HH:MM:SS in three TextViews and tells an optional listener when it reaches
 * zero. The constructor calls inflateTimeViews, which subclasses override to use another layout;
 * whichever version runs must pass its views to setTimeViews before any text is set. startTimer
 * replaces any running timer with an Android CountDownTimer whose ticks call showTime, and
 * stopTimer cancels it without notifying the listener.
 */
package com.evnora.playlet.common;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnora.playlet.databinding.CountdownTimerViewBinding;

import java.util.Locale;

/**
 * 时:分:秒 倒计时，结束时通知 OnCountdownFinishListener
 */
public class CountdownTimerView extends LinearLayout {

    private TextView tvHours;
    private TextView tvMinutes;
    private TextView tvSeconds;
    private CountDownTimer countDownTimer;
    private OnCountdownFinishListener onCountdownFinishListener;

    public CountdownTimerView(Context context) {
        this(context, null);
    }

    public CountdownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // This runs inside the superclass constructor, so an overriding subclass method runs
        // before that subclass's own field initialisers.
        inflateTimeViews(LayoutInflater.from(context));
    }

    protected void inflateTimeViews(LayoutInflater inflater) {
        CountdownTimerViewBinding binding = CountdownTimerViewBinding.inflate(inflater, this, true);
        setTimeViews(binding.tvHours, binding.tvMinutes, binding.tvSeconds);
    }

    protected void setTimeViews(TextView hours, TextView minutes, TextView seconds) {
        tvHours = hours;
        tvMinutes = minutes;
        tvSeconds = seconds;
        setTimeText("00", "00", "00");
    }

    protected void setTimeText(String hours, String minutes, String seconds) {
        tvHours.setText(hours);
        tvMinutes.setText(minutes);
        tvSeconds.setText(seconds);
    }

    public void setOnCountdownFinishListener(OnCountdownFinishListener listener) {
        onCountdownFinishListener = listener;
    }

    public void startTimer(long millisInFuture, long countDownInterval) {
        // Cancelling first stops a second call from leaving two timers writing to the same views.
        stopTimer();
        // Shows the full duration at once instead of waiting for the first tick.
        showTime(millisInFuture);
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // The field is cleared before notifying, so a listener that calls startTimer again
                // keeps its new timer.
                countDownTimer = null;
                showTime(0);
                if (onCountdownFinishListener != null) onCountdownFinishListener.onFinish();
            }
        }.start();
    }

    public void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void showTime(long millis) {
        // Rounds up to whole seconds, so 1 ms left still shows 00:00:01; e.g. 3,725,001 ms gives
        // 3726 s, shown as 01:02:06. Negative input shows zero, and hours are not wrapped.
        long s = (Math.max(0, millis) + 999) / 1000;
        setTimeText(String.format(Locale.ENGLISH, "%02d", s / 3600),
                String.format(Locale.ENGLISH, "%02d", s / 60 % 60),
                String.format(Locale.ENGLISH, "%02d", s % 60));
    }
}
