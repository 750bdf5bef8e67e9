/*
 * Binds the seven views of the item_watch_and_get_bonus layout, four images and three text views,
 * to public final fields over a ConstraintLayout root. Both inflate overloads end in bind, which
 * looks the views up in a fixed order. It then either builds the holder or throws a
 * NullPointerException naming the first absent id. getRoot returns the root that was handed to
 * bind.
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

public final class ItemWatchAndGetBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBlink;

  @NonNull
  public final ImageView ivBonus;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimePoint;

  /**
   * Reachable only from bind, so every argument has already passed its null check.
   */
  private ItemWatchAndGetBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivBlink, @NonNull ImageView ivBonus,
      @NonNull ImageView ivPoint, @NonNull TextView tvBonus, @NonNull TextView tvTime,
      @NonNull TextView tvTimePoint) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivBlink = ivBlink;
    this.ivBonus = ivBonus;
    this.ivPoint = ivPoint;
    this.tvBonus = tvBonus;
    this.tvTime = tvTime;
    this.tvTimePoint = tvTimePoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchAndGetBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and must be
    // attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchAndGetBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but never letting the inflater attach means addView below is the only attach
    // step; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_watch_and_get_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchAndGetBonusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in declaration order, so if both iv_bonus and tv_time are missing, only iv_bonus
    // is reported.
    missingId: {
      id = R.id.iv_background;
      // The found view is cast on assignment, so an id carried by a different widget type fails
      // with ClassCastException instead of the missing-view error.
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_blink;
      ImageView ivBlink = ViewBindings.findChildViewById(rootView, id);
      if (ivBlink == null) {
        break missingId;
      }

      id = R.id.iv_bonus;
      ImageView ivBonus = ViewBindings.findChildViewById(rootView, id);
      if (ivBonus == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_point;
      TextView tvTimePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePoint == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass; a root of another type throws
      // ClassCastException here.
      return new ItemWatchAndGetBonusBinding((ConstraintLayout) rootView, ivBackground, ivBlink,
          ivBonus, ivPoint, tvBonus, tvTime, tvTimePoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
