/*
 * Binds the last-watched-drama banner, whose root is an ExposureLayout holding a ConstraintLayout
 * card with cover, play and close images and episode and name texts. inflate builds the tree, and
 * bind resolves each child by id. bind builds the holder only when all six are present and
 * otherwise throws with the first missing id. The root is exposed twice, through getRoot and
 * through the exposureLayout field, and both refer to the same object.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;

public final class LayoutLastWatchDramaBannerBinding implements ViewBinding {
  /**
   * Same object as exposureLayout; both are set from the root passed to bind.
   */
  @NonNull
  private final ExposureLayout rootView;

  @NonNull
  public final ConstraintLayout clLastWatchDrama;

  /**
   * Not looked up by id: bind sets it by casting the root, so it can never cause a missing-view
   * error.
   */
  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final ImageView ivLastWatchDramaClose;

  /**
   * Material ShapeableImageView; the view at iv_last_watch_drama_cover must be of that type, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivLastWatchDramaCover;

  @NonNull
  public final ImageView ivLastWatchDramaPlay;

  @NonNull
  public final TextView tvLastWatchDramaEp;

  @NonNull
  public final TextView tvLastWatchDramaName;

  private LayoutLastWatchDramaBannerBinding(@NonNull ExposureLayout rootView,
      @NonNull ConstraintLayout clLastWatchDrama, @NonNull ExposureLayout exposureLayout,
      @NonNull ImageView ivLastWatchDramaClose, @NonNull ShapeableImageView ivLastWatchDramaCover,
      @NonNull ImageView ivLastWatchDramaPlay, @NonNull TextView tvLastWatchDramaEp,
      @NonNull TextView tvLastWatchDramaName) {
    this.rootView = rootView;
    this.clLastWatchDrama = clLastWatchDrama;
    this.exposureLayout = exposureLayout;
    this.ivLastWatchDramaClose = ivLastWatchDramaClose;
    this.ivLastWatchDramaCover = ivLastWatchDramaCover;
    this.ivLastWatchDramaPlay = ivLastWatchDramaPlay;
    this.tvLastWatchDramaEp = tvLastWatchDramaEp;
    this.tvLastWatchDramaName = tvLastWatchDramaName;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLastWatchDramaBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLastWatchDramaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true it must not be null.
    View root = inflater.inflate(R.layout.layout_last_watch_drama_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLastWatchDramaBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_last_watch_drama;
      ConstraintLayout clLastWatchDrama = ViewBindings.findChildViewById(rootView, id);
      if (clLastWatchDrama == null) {
        break missingId;
      }

      // This cast runs after the card lookup. A root that is not an ExposureLayout therefore
      // passes the first check and then fails here with ClassCastException instead of the
      // missing-view error.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      id = R.id.iv_last_watch_drama_close;
      ImageView ivLastWatchDramaClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLastWatchDramaClose == null) {
        break missingId;
      }

      id = R.id.iv_last_watch_drama_cover;
      ShapeableImageView ivLastWatchDramaCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLastWatchDramaCover == null) {
        break missingId;
      }

      id = R.id.iv_last_watch_drama_play;
      ImageView ivLastWatchDramaPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivLastWatchDramaPlay == null) {
        break missingId;
      }

      id = R.id.tv_last_watch_drama_ep;
      TextView tvLastWatchDramaEp = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWatchDramaEp == null) {
        break missingId;
      }

      id = R.id.tv_last_watch_drama_name;
      TextView tvLastWatchDramaName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWatchDramaName == null) {
        break missingId;
      }

      // Reached only when all six id lookups succeed; rootView and exposureLayout receive the same
      // reference.
      return new LayoutLastWatchDramaBannerBinding((ExposureLayout) rootView, clLastWatchDrama,
          exposureLayout, ivLastWatchDramaClose, ivLastWatchDramaCover, ivLastWatchDramaPlay,
          tvLastWatchDramaEp, tvLastWatchDramaName);
    }
    // For example, a layout lacking the name text ends with id at R.id.tv_last_watch_drama_name,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
