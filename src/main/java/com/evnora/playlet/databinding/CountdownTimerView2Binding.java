/*
 * Binds the countdown_timer_view2 layout to typed fields for five text views: hours, minutes,
 * seconds and two colon views. Callers inflate the layout or bind an existing view. bind resolves
 * all five children in a fixed order and stops at the first one missing, reporting its resource
 * name in a NullPointerException. Once built, the binding only holds references and does no timing
 * of its own.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class CountdownTimerView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvColon1;

  @NonNull
  public final TextView tvColon2;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvSeconds;

  private CountdownTimerView2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvColon1,
      @NonNull TextView tvColon2, @NonNull TextView tvHours, @NonNull TextView tvMinutes,
      @NonNull TextView tvSeconds) {
    this.rootView = rootView;
    this.tvColon1 = tvColon1;
    this.tvColon2 = tvColon2;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvSeconds = tvSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownTimerView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching, so the root has no
    // container layout params until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownTimerView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so bind always receives the layout's
    // own root rather than parent.
    View root = inflater.inflate(R.layout.countdown_timer_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountdownTimerView2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks run tv_colon1, tv_colon2, tv_hours, tv_minutes, then tv_seconds. If tv_hours is
    // absent, the exception names tv_hours, and the last two are never searched.
    missingId: {
      id = R.id.tv_colon1;
      TextView tvColon1 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon1 == null) {
        break missingId;
      }

      id = R.id.tv_colon2;
      TextView tvColon2 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon2 == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root throws
      // ClassCastException instead of reaching the constructor.
      return new CountdownTimerView2Binding((LinearLayout) rootView, tvColon1, tvColon2, tvHours,
          tvMinutes, tvSeconds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
