/*
 * Binds the seven views of the item_watch_streak_day layout to public final fields over a
 * ConstraintLayout root. The inflate overloads create the tree and delegate to bind. bind resolves
 * each id in turn and builds the holder only when all are present; otherwise it throws a
 * NullPointerException naming the first missing one.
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

public final class ItemWatchStreakDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any widget carrying fl_icon is accepted without a narrowing cast;
   * the same holds for viewDot and both line views.
   */
  @NonNull
  public final View flIcon;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final View viewDot;

  @NonNull
  public final View viewLineLeft;

  @NonNull
  public final View viewLineRight;

  /**
   * Only bind constructs this, so no argument is null.
   */
  private ItemWatchStreakDayBinding(@NonNull ConstraintLayout rootView, @NonNull View flIcon,
      @NonNull ImageView ivGift, @NonNull ImageView ivTick, @NonNull TextView tvDay,
      @NonNull View viewDot, @NonNull View viewLineLeft, @NonNull View viewLineRight) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.ivGift = ivGift;
    this.ivTick = ivTick;
    this.tvDay = tvDay;
    this.viewDot = viewDot;
    this.viewLineLeft = viewLineLeft;
    this.viewLineRight = viewLineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchStreakDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchStreakDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true, parent is required and receives the
    // root through addView.
    View root = inflater.inflate(R.layout.item_watch_streak_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchStreakDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Leaving this block early skips construction and lands on the error path with id naming the
    // lookup that returned null.
    missingId: {
      id = R.id.fl_icon;
      View flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.tv_day;
      // Only the view found for tv_day must be a TextView; a different type throws
      // ClassCastException on this assignment.
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.view_line_left;
      View viewLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLeft == null) {
        break missingId;
      }

      id = R.id.view_line_right;
      View viewLineRight = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRight == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast fails if the layout's top
      // element is not a ConstraintLayout.
      return new ItemWatchStreakDayBinding((ConstraintLayout) rootView, flIcon, ivGift, ivTick,
          tvDay, viewDot, viewLineLeft, viewLineRight);
    }
    // Example: with view_line_left missing, id holds R.id.view_line_left, and its full resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
