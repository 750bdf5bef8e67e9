/*
 * Binds the float_svip_weekly layout, whose root is a ConstraintLayout, to typed fields: an icon,
 * a restore text, five time texts and a timer container. The inflate overloads inflate the layout
 * and hand the root to bind. bind reuses the root as clRoot, then resolves the eight children in a
 * fixed order, stopping at the first missing id and reporting it in a NullPointerException. A
 * returned binding therefore has every field set.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class FloatSvipWeeklyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since cl_root is the root of this layout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView restoreTv;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTime5;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTimeMinute;

  @NonNull
  public final TextView tvTimeSecond;

  /**
   * Typed as ConstraintLayout; the view with id tv_timer_tag in the layout must be one, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tvTimerTag;

  private FloatSvipWeeklyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivIcon, @NonNull TextView restoreTv,
      @NonNull TextView tvTime3, @NonNull TextView tvTime5, @NonNull TextView tvTimeHour,
      @NonNull TextView tvTimeMinute, @NonNull TextView tvTimeSecond,
      @NonNull ConstraintLayout tvTimerTag) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.restoreTv = restoreTv;
    this.tvTime3 = tvTime3;
    this.tvTime5 = tvTime5;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeMinute = tvTimeMinute;
    this.tvTimeSecond = tvTimeSecond;
    this.tvTimerTag = tvTimerTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatSvipWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatSvipWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToParent true the root is added to
    // parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.float_svip_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatSvipWeeklyBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException rather than
      // the missing-view exception.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.restore_tv;
      TextView restoreTv = ViewBindings.findChildViewById(rootView, id);
      if (restoreTv == null) {
        break missingId;
      }

      // The time texts are looked up in the order 3, 5, hour, minute, second; if both tv_time_5
      // and tv_time_second are absent, the break leaves tv_time_5 in id.
      id = R.id.tv_time_3;
      TextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.tv_time_5;
      TextView tvTime5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime5 == null) {
        break missingId;
      }

      id = R.id.tv_time_hour;
      TextView tvTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_time_minute;
      TextView tvTimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMinute == null) {
        break missingId;
      }

      id = R.id.tv_time_second;
      TextView tvTimeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSecond == null) {
        break missingId;
      }

      id = R.id.tv_timer_tag;
      // The generic lookup returns whatever view has this id; the assignment casts it to
      // ConstraintLayout.
      ConstraintLayout tvTimerTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerTag == null) {
        break missingId;
      }

      return new FloatSvipWeeklyBinding((ConstraintLayout) rootView, clRoot, ivIcon, restoreTv,
          tvTime3, tvTime5, tvTimeHour, tvTimeMinute, tvTimeSecond, tvTimerTag);
    }
    // Only a break reaches here, and the message names the single id that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
