/*
 * Holds typed references to the views of the layout_watch_streak layout, so callers reach its
 * inner ConstraintLayout, two RecyclerViews and two TextViews without their own id lookups. Both
 * inflate overloads end in bind. bind searches beneath the root for each required child by id and
 * builds an instance only when all five are found; otherwise it throws a NullPointerException
 * naming the first absent id. Every field is final and set once in the private constructor, so an
 * instance stays tied to one inflated view tree.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class LayoutWatchStreakBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutTimeline;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final RecyclerView rvTheaters;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private LayoutWatchStreakBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTimeline, @NonNull RecyclerView rvDays,
      @NonNull RecyclerView rvTheaters, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutTimeline = layoutTimeline;
    this.rvDays = rvDays;
    this.rvTheaters = rvTheaters;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatchStreakBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's layout parameters have no parent to be resolved
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatchStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return the parent
    // rather than the layout root that bind needs. A non-null parent still supplies layout
    // parameters here.
    View root = inflater.inflate(R.layout.layout_watch_streak, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatchStreakBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order. If rv_days and tv_title are both absent, the block exits
      // at rv_days and only that id is reported.
      id = R.id.layout_timeline;
      ConstraintLayout layoutTimeline = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeline == null) {
        break missingId;
      }

      id = R.id.rv_days;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.rv_theaters;
      RecyclerView rvTheaters = ViewBindings.findChildViewById(rootView, id);
      if (rvTheaters == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes after all five lookups, so a root of another type passes the child checks
      // and then fails here with ClassCastException.
      return new LayoutWatchStreakBinding((ConstraintLayout) rootView, layoutTimeline, rvDays,
          rvTheaters, tvSubtitle, tvTitle);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
