/*
 * Inflates the popup_watch_ad_unlock layout and holds typed references to its ConstraintLayout
 * root and thirteen child views. Both inflate overloads end in bind, which looks up each child by
 * ID in a fixed order and throws on the first one that is absent. The constructor is private, so
 * every instance comes through bind with all fields set. Callers read the public final fields and
 * show getRoot() wherever the popup is displayed.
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

public final class PopupWatchAdUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clButtonGroup;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clPosterGroup;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIconPlay;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivPosterFrame;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnlock;

  private PopupWatchAdUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clButtonGroup, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clPosterGroup, @NonNull ImageView ivClose,
      @NonNull ImageView ivIconPlay, @NonNull ImageView ivPoster, @NonNull ImageView ivPosterFrame,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTag, @NonNull TextView tvTips1,
      @NonNull TextView tvTips2, @NonNull TextView tvTitle, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.clButtonGroup = clButtonGroup;
    this.clContainer = clContainer;
    this.clPosterGroup = clPosterGroup;
    this.ivClose = ivClose;
    this.ivIconPlay = ivIconPlay;
    this.ivPoster = ivPoster;
    this.ivPosterFrame = ivPosterFrame;
    this.tvSubTitle = tvSubTitle;
    this.tvTag = tvTag;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTitle = tvTitle;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWatchAdUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is not attached to any container, so the caller must add
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWatchAdUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // always false here. The addView below attaches the root only on request, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_watch_ad_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWatchAdUnlockBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out to report its ID.
    int id;
    // When a lookup fails, the labeled block jumps past the constructor call with id still holding
    // the ID that was not found. For example, if tv_tag is absent, the eight earlier lookups pass,
    // id ends as R.id.tv_tag, and later views are never searched.
    missingId: {
      id = R.id.cl_button_group;
      ConstraintLayout clButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (clButtonGroup == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_poster_group;
      ConstraintLayout clPosterGroup = ViewBindings.findChildViewById(rootView, id);
      if (clPosterGroup == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon_play;
      ImageView ivIconPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPlay == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.iv_poster_frame;
      ImageView ivPosterFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterFrame == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The root cast is checked only here, after
      // the lookups, and throws ClassCastException if rootView is not a ConstraintLayout.
      return new PopupWatchAdUnlockBinding((ConstraintLayout) rootView, clButtonGroup, clContainer,
          clPosterGroup, ivClose, ivIconPlay, ivPoster, ivPosterFrame, tvSubTitle, tvTag, tvTips1,
          tvTips2, tvTitle, tvUnlock);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
