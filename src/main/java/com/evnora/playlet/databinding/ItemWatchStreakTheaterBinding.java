/*
 * Binds the four views of the item_watch_streak_theater layout to public final fields over a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind looks up each id in
 * a fixed order and either returns the filled holder or throws a NullPointerException naming the
 * first id not found.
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

public final class ItemWatchStreakTheaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view under btn_watch must be a TextView or a subclass, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final TextView btnWatch;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvBonusPercent;

  @NonNull
  public final View viewGradientBg;

  private ItemWatchStreakTheaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnWatch, @NonNull ImageView ivCover, @NonNull TextView tvBonusPercent,
      @NonNull View viewGradientBg) {
    this.rootView = rootView;
    this.btnWatch = btnWatch;
    this.ivCover = ivCover;
    this.tvBonusPercent = tvBonusPercent;
    this.viewGradientBg = viewGradientBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchStreakTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root and supplies its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchStreakTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_watch_streak_theater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchStreakTheaterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first null lookup ends this block and the remaining ids are never checked.
    missingId: {
      id = R.id.btn_watch;
      TextView btnWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnWatch == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_bonus_percent;
      TextView tvBonusPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusPercent == null) {
        break missingId;
      }

      id = R.id.view_gradient_bg;
      // Held as a plain View, so any widget type under view_gradient_bg is accepted.
      View viewGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientBg == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new ItemWatchStreakTheaterBinding((ConstraintLayout) rootView, btnWatch, ivCover,
          tvBonusPercent, viewGradientBg);
    }
    // Example: if iv_cover is missing, id still holds R.id.iv_cover and its full resource name
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
