/*
 * Gives typed, direct access to the views of the auto_collect_guide_layout layout, so callers do
 * not repeat ID lookups. Both inflate overloads end in bind. bind casts the root to
 * ConstraintLayout, finds eight required descendants by ID and passes them all to the private
 * constructor, so a binding exists only when every required view was found. The root view fills
 * two roles: it is returned by getRoot and it is also exposed as collectRootLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;
import com.evnora.playlet.view.AutoCollectGuideView;

public final class AutoCollectGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, because bind passes the cast root for both constructor arguments;
   * it is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout collectRootLayout;

  @NonNull
  public final AutoCollectGuideView collectView;

  @NonNull
  public final ImageView videIvCollect;

  @NonNull
  public final ConstraintLayout videLayoutCollect;

  @NonNull
  public final LinearLayout videLinearLayout;

  @NonNull
  public final TextView videTvCollect;

  @NonNull
  public final ImageView videoIvLike;

  @NonNull
  public final LinearLayout videoLayoutLike;

  @NonNull
  public final TextView videoTvLike;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private AutoCollectGuideLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout collectRootLayout, @NonNull AutoCollectGuideView collectView,
      @NonNull ImageView videIvCollect, @NonNull ConstraintLayout videLayoutCollect,
      @NonNull LinearLayout videLinearLayout, @NonNull TextView videTvCollect,
      @NonNull ImageView videoIvLike, @NonNull LinearLayout videoLayoutLike,
      @NonNull TextView videoTvLike) {
    this.rootView = rootView;
    this.collectRootLayout = collectRootLayout;
    this.collectView = collectView;
    this.videIvCollect = videIvCollect;
    this.videLayoutCollect = videLayoutCollect;
    this.videLinearLayout = videLinearLayout;
    this.videTvCollect = videTvCollect;
    this.videoIvLike = videoIvLike;
    this.videoLayoutLike = videoLayoutLike;
    this.videoTvLike = videoTvLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoCollectGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root is inflated without layout params from a parent and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoCollectGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent; parent, when given, is still used to build matching layout params.
    View root = inflater.inflate(R.layout.auto_collect_guide_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoCollectGuideLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout collectRootLayout = (ConstraintLayout) rootView;

      // id is assigned before each lookup, so after a break it holds exactly the ID that failed
      // and not an earlier one.
      id = R.id.collect_view;
      AutoCollectGuideView collectView = ViewBindings.findChildViewById(rootView, id);
      if (collectView == null) {
        break missingId;
      }

      id = R.id.vide_iv_collect;
      ImageView videIvCollect = ViewBindings.findChildViewById(rootView, id);
      if (videIvCollect == null) {
        break missingId;
      }

      id = R.id.vide_layout_collect;
      ConstraintLayout videLayoutCollect = ViewBindings.findChildViewById(rootView, id);
      if (videLayoutCollect == null) {
        break missingId;
      }

      id = R.id.vide_linearLayout;
      LinearLayout videLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (videLinearLayout == null) {
        break missingId;
      }

      id = R.id.vide_tv_collect;
      TextView videTvCollect = ViewBindings.findChildViewById(rootView, id);
      if (videTvCollect == null) {
        break missingId;
      }

      id = R.id.video_iv_like;
      ImageView videoIvLike = ViewBindings.findChildViewById(rootView, id);
      if (videoIvLike == null) {
        break missingId;
      }

      id = R.id.video_layout_like;
      LinearLayout videoLayoutLike = ViewBindings.findChildViewById(rootView, id);
      if (videoLayoutLike == null) {
        break missingId;
      }

      id = R.id.video_tv_like;
      TextView videoTvLike = ViewBindings.findChildViewById(rootView, id);
      if (videoTvLike == null) {
        break missingId;
      }

      return new AutoCollectGuideLayoutBinding((ConstraintLayout) rootView, collectRootLayout,
          collectView, videIvCollect, videLayoutCollect, videLinearLayout, videTvCollect,
          videoIvLike, videoLayoutLike, videoTvLike);
    }
    // Reached only through a break. getResourceName turns the int ID into package:type/entry form,
    // so a missing vide_tv_collect produces "Missing required view with ID:
    // <package>:id/vide_tv_collect".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
