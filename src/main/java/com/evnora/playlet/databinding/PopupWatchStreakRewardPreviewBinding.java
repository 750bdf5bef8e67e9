/*
 * Inflates the popup_watch_streak_reward_preview layout and exposes its ConstraintLayout root and
 * four TextView children, including btnOk, which is typed as a TextView rather than a Button. Both
 * inflate overloads delegate to bind, which resolves the children by ID before the private
 * constructor runs, so a built instance always has every field set.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class PopupWatchStreakRewardPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvReward;

  private PopupWatchStreakRewardPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOk, @NonNull TextView tvDay, @NonNull TextView tvExtra,
      @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvDay = tvDay;
    this.tvExtra = tvExtra;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWatchStreakRewardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWatchStreakRewardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent shape the root's layout params without adding it; the addView
    // below attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_watch_streak_reward_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWatchStreakRewardPreviewBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out to report its ID.
    int id;
    // Lookups run in the order btn_ok, tv_day, tv_extra, tv_reward. If, say, tv_extra is missing,
    // id holds R.id.tv_extra when the block is left, and the error names that view even if
    // tv_reward is also missing.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // Only reached when all four views are found. The root cast is not guarded and fails with
      // ClassCastException for a root that is not a ConstraintLayout.
      return new PopupWatchStreakRewardPreviewBinding((ConstraintLayout) rootView, btnOk, tvDay,
          tvExtra, tvReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
