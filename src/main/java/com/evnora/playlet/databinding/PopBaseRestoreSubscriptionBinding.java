/*
 * Gives typed access to the restore-subscription popup layout, which holds four animation views
 * from the SVGA player library and an inner dialog container. inflate builds the layout and passes
 * its root to bind. bind searches for all five children by id in a set order. A missing one ends
 * with an exception naming its id, so a returned binding has no null field.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.evnora.playlet.R;

public final class PopBaseRestoreSubscriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView flashAnim;

  @NonNull
  public final SVGAImageView ivAnim;

  @NonNull
  public final SVGAImageView rippleAnim;

  /**
   * Unlike the root-view fields in the other bindings, this is a child found by its own id, so it
   * is a separate view from rootView.
   */
  @NonNull
  public final RelativeLayout rootDialogLayout;

  @NonNull
  public final SVGAImageView strataAnim;

  /**
   * Called only from bind once every view has been found.
   */
  private PopBaseRestoreSubscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView flashAnim, @NonNull SVGAImageView ivAnim,
      @NonNull SVGAImageView rippleAnim, @NonNull RelativeLayout rootDialogLayout,
      @NonNull SVGAImageView strataAnim) {
    this.rootView = rootView;
    this.flashAnim = flashAnim;
    this.ivAnim = ivAnim;
    this.rippleAnim = rippleAnim;
    this.rootDialogLayout = rootDialogLayout;
    this.strataAnim = strataAnim;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBaseRestoreSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is detached and its root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBaseRestoreSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attachment is done separately so that bind sees
    // the popup's own root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_base_restore_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBaseRestoreSubscriptionBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and each sets id first. For example, if flash_anim and iv_anim
      // exist but ripple_anim does not, the message names ripple_anim and the last two views are
      // never searched.
      id = R.id.flash_anim;
      SVGAImageView flashAnim = ViewBindings.findChildViewById(rootView, id);
      if (flashAnim == null) {
        break missingId;
      }

      id = R.id.iv_anim;
      SVGAImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.ripple_anim;
      SVGAImageView rippleAnim = ViewBindings.findChildViewById(rootView, id);
      if (rippleAnim == null) {
        break missingId;
      }

      id = R.id.root_dialog_layout;
      // Looked up as a child even though its name resembles the root, so the layout must contain a
      // separate view with this id.
      RelativeLayout rootDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootDialogLayout == null) {
        break missingId;
      }

      id = R.id.strata_anim;
      SVGAImageView strataAnim = ViewBindings.findChildViewById(rootView, id);
      if (strataAnim == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout throws
      // ClassCastException after all lookups succeed.
      return new PopBaseRestoreSubscriptionBinding((RelativeLayout) rootView, flashAnim, ivAnim,
          rippleAnim, rootDialogLayout, strataAnim);
    }
    // Reached only by a break; getResourceName expands id to its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
