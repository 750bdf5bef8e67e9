/*
 * Binds the views of the float_last_watch_drama layout, whose root is an ExposureLayout, to typed
 * fields. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated root to bind. Both paths end in bind, which finds each required child by id and
 * throws if one is absent; otherwise it builds a holder whose fields never change. The root is
 * reachable both through getRoot and through the exposureLayout field, which point to the same
 * object.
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

import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;

public final class FloatLastWatchDramaBinding implements ViewBinding {
  /**
   * Same object as exposureLayout; kept separately so that getRoot returns the ExposureLayout
   * type.
   */
  @NonNull
  private final ExposureLayout rootView;

  @NonNull
  public final ConstraintLayout clCover;

  /**
   * Unlike clRoot in the other float bindings, cl_root here is a child found under the root, not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconPlayRound;

  @NonNull
  public final TextView tvContinue;

  private FloatLastWatchDramaBinding(@NonNull ExposureLayout rootView,
      @NonNull ConstraintLayout clCover, @NonNull ConstraintLayout clRoot,
      @NonNull ExposureLayout exposureLayout, @NonNull ImageView ivClose,
      @NonNull ImageView ivFrame, @NonNull ImageView ivIcon, @NonNull ImageView ivIconPlayRound,
      @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.clCover = clCover;
    this.clRoot = clRoot;
    this.exposureLayout = exposureLayout;
    this.ivClose = ivClose;
    this.ivFrame = ivFrame;
    this.ivIcon = ivIcon;
    this.ivIconPlayRound = ivIconPlayRound;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static FloatLastWatchDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatLastWatchDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is done
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.float_last_watch_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatLastWatchDramaBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, and id is set before each lookup so that a break leaves the
    // first missing id in it. For example, if cl_cover and cl_root exist but iv_close does not,
    // the message names iv_close and the later ids are never checked.
    missingId: {
      id = R.id.cl_cover;
      ConstraintLayout clCover = ViewBindings.findChildViewById(rootView, id);
      if (clCover == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up; a root that is not an ExposureLayout throws
      // ClassCastException here, before the remaining ids are checked.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_play_round;
      ImageView ivIconPlayRound = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPlayRound == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      return new FloatLastWatchDramaBinding((ExposureLayout) rootView, clCover, clRoot,
          exposureLayout, ivClose, ivFrame, ivIcon, ivIconPlayRound, tvContinue);
    }
    // Reached only through a break; turns the numeric id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
