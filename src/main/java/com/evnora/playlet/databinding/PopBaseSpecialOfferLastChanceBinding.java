/*
 * Gives typed access to the special-offer "last chance" popup layout. That layout holds a plain
 * image, two SVGA animation views and an inner dialog container under a RelativeLayout root.
 * inflate creates the tree and calls bind. bind checks the four children by id in order, then
 * casts the root and builds the binding. If a child is missing, bind throws an exception naming
 * it.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.evnora.playlet.R;

public final class PopBaseSpecialOfferLastChanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dazzleLightIv;

  @NonNull
  public final SVGAImageView glareAnim;

  @NonNull
  public final SVGAImageView popDialogAnim;

  /**
   * A child located by id, not the root itself, so it differs from what getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rootDialogLayout;

  /**
   * Private so that only bind, after checking every view, can create an instance.
   */
  private PopBaseSpecialOfferLastChanceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dazzleLightIv, @NonNull SVGAImageView glareAnim,
      @NonNull SVGAImageView popDialogAnim, @NonNull RelativeLayout rootDialogLayout) {
    this.rootView = rootView;
    this.dazzleLightIv = dazzleLightIv;
    this.glareAnim = glareAnim;
    this.popDialogAnim = popDialogAnim;
    this.rootDialogLayout = rootDialogLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBaseSpecialOfferLastChanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is unattached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBaseSpecialOfferLastChanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate so the returned view is the popup's root for bind. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_base_special_offer_last_chance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBaseSpecialOfferLastChanceBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so a break reports the view that was absent. For
      // example, a missing glare_anim is named, and pop_dialog_anim and root_dialog_layout are not
      // checked.
      id = R.id.dazzle_light_iv;
      ImageView dazzleLightIv = ViewBindings.findChildViewById(rootView, id);
      if (dazzleLightIv == null) {
        break missingId;
      }

      id = R.id.glare_anim;
      SVGAImageView glareAnim = ViewBindings.findChildViewById(rootView, id);
      if (glareAnim == null) {
        break missingId;
      }

      id = R.id.pop_dialog_anim;
      SVGAImageView popDialogAnim = ViewBindings.findChildViewById(rootView, id);
      if (popDialogAnim == null) {
        break missingId;
      }

      id = R.id.root_dialog_layout;
      RelativeLayout rootDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootDialogLayout == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed, so a root that is not a
      // RelativeLayout surfaces as ClassCastException rather than the missing-view message.
      return new PopBaseSpecialOfferLastChanceBinding((RelativeLayout) rootView, dazzleLightIv,
          glareAnim, popDialogAnim, rootDialogLayout);
    }
    // id here is the first id whose lookup returned null, expanded by getResourceName to its
    // package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
