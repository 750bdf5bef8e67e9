/*
 * Binds the streak-in-days item layout. inflate builds the view tree, then bind resolves the bonus
 * image, bonus text and day text by id and keeps them with the LinearLayout root. A missing child
 * stops the binding with a NullPointerException that names that child's resource.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class ItemCheckInStreakInDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBonus;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvDay;

  private ItemCheckInStreakInDaysBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBonus,
      @NonNull TextView tvBonus, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.ivBonus = ivBonus;
    this.tvBonus = tvBonus;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckInStreakInDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckInStreakInDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only shapes the layout params. A true flag requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_check_in_streak_in_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckInStreakInDaysBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order iv_bonus, tv_bonus, tv_day. For example, if both iv_bonus and
      // tv_day are missing, only iv_bonus is reported, because the first break ends the block.
      id = R.id.iv_bonus;
      ImageView ivBonus = ViewBindings.findChildViewById(rootView, id);
      if (ivBonus == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // Casting to LinearLayout throws if the inflated root has another type, and that happens
      // only after all three children were found.
      return new ItemCheckInStreakInDaysBinding((LinearLayout) rootView, ivBonus, tvBonus, tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
