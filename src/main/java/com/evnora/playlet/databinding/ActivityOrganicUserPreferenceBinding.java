/*
 * Wraps the views of the activity_organic_user_preference layout in one object, with a typed field
 * for each view. Both inflate overloads end in bind. bind looks up six required child views by id
 * and throws a NullPointerException naming the first one that is absent. Otherwise it builds the
 * binding, treating the root as a FrameLayout.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;
import com.evnora.playlet.common.GradientTextView;
import com.evnora.playlet.organicUser.OrganicUserPreferenceListView;

public final class ActivityOrganicUserPreferenceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final OrganicUserPreferenceListView list;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final View topMask;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final GradientTextView tvTitle;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so each NonNull field
   * holds a real view.
   */
  private ActivityOrganicUserPreferenceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView banner, @NonNull OrganicUserPreferenceListView list,
      @NonNull ScrollView sv, @NonNull View topMask, @NonNull TextView tvSkip,
      @NonNull GradientTextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.list = list;
    this.sv = sv;
    this.topMask = topMask;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganicUserPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached
    // anywhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganicUserPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so parent only supplies layout params and
    // the add happens below. Passing true therefore needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_organic_user_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganicUserPreferenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.banner;
      // Each lookup assigns id before searching. When a break leaves the block, id still holds the
      // first view that was not found, and the exception reports that name.
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.list;
      OrganicUserPreferenceListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.top_mask;
      View topMask = ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityOrganicUserPreferenceBinding((FrameLayout) rootView, banner, list, sv,
          topMask, tvSkip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
