/*
 * Binds the new2_home_item_v layout, an ExposureLayout root holding two ImageViews, one
 * ShapeableImageView and five TextViews. Callers either inflate through one of the two overloads,
 * which route the new root into bind, or call bind on a view they already have. bind casts the
 * root and verifies eight children by id in a fixed order. It builds the binding only when all
 * eight exist, and otherwise throws a NullPointerException with the first missing id's resource
 * name. Every field is final and assigned once by the private constructor.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;

public final class New2HomeItemVBinding implements ViewBinding {
  @NonNull
  private final ExposureLayout rootView;

  /**
   * The same view as rootView; bind passes the cast root into both parameters.
   */
  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final ImageView imageView148;

  @NonNull
  public final ImageView imageView152;

  @NonNull
  public final ShapeableImageView imgPopular;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtHot;

  @NonNull
  public final TextView txtPopular;

  @NonNull
  public final TextView txtRank;

  @NonNull
  public final TextView txtTag;

  private New2HomeItemVBinding(@NonNull ExposureLayout rootView,
      @NonNull ExposureLayout exposureLayout, @NonNull ImageView imageView148,
      @NonNull ImageView imageView152, @NonNull ShapeableImageView imgPopular,
      @NonNull TextView txtDes, @NonNull TextView txtHot, @NonNull TextView txtPopular,
      @NonNull TextView txtRank, @NonNull TextView txtTag) {
    this.rootView = rootView;
    this.exposureLayout = exposureLayout;
    this.imageView148 = imageView148;
    this.imageView152 = imageView152;
    this.imgPopular = imgPopular;
    this.txtDes = txtDes;
    this.txtHot = txtHot;
    this.txtPopular = txtPopular;
    this.txtRank = txtRank;
    this.txtTag = txtTag;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static New2HomeItemVBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller decides later where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static New2HomeItemVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because attaching at this step would make inflate return the parent,
    // and bind needs the layout root. A given parent still contributes layout parameters.
    View root = inflater.inflate(R.layout.new2_home_item_v, parent, false);
    // A true attachToParent with a null parent is not supported, because parent.addView runs
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static New2HomeItemVBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The root must be an ExposureLayout; otherwise this cast throws ClassCastException before
      // any child is searched for.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      // id is overwritten before each lookup. If txtDes is missing at the fourth check, id holds
      // R.id.txtDes rather than img_popular, and the later checks never run.
      id = R.id.imageView148;
      ImageView imageView148 = ViewBindings.findChildViewById(rootView, id);
      if (imageView148 == null) {
        break missingId;
      }

      id = R.id.imageView152;
      ImageView imageView152 = ViewBindings.findChildViewById(rootView, id);
      if (imageView152 == null) {
        break missingId;
      }

      id = R.id.img_popular;
      ShapeableImageView imgPopular = ViewBindings.findChildViewById(rootView, id);
      if (imgPopular == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtHot;
      TextView txtHot = ViewBindings.findChildViewById(rootView, id);
      if (txtHot == null) {
        break missingId;
      }

      id = R.id.txt_popular;
      TextView txtPopular = ViewBindings.findChildViewById(rootView, id);
      if (txtPopular == null) {
        break missingId;
      }

      id = R.id.txtRank;
      TextView txtRank = ViewBindings.findChildViewById(rootView, id);
      if (txtRank == null) {
        break missingId;
      }

      id = R.id.txtTag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      // Reached only after all eight lookups have returned non-null views.
      return new New2HomeItemVBinding((ExposureLayout) rootView, exposureLayout, imageView148,
          imageView152, imgPopular, txtDes, txtHot, txtPopular, txtRank, txtTag);
    }
    // Resolves the numeric id left by the failed check into a readable package:id/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
