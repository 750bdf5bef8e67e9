/*
 * Binds the new2_home_item_rank layout, whose ExposureLayout root contains an ImageView, a
 * ShapeableImageView and three TextViews. Both inflate overloads finish by passing the inflated
 * root to bind. bind casts the root and checks each required child in turn, creating the binding
 * only when all five are present; the first missing one becomes the subject of a
 * NullPointerException. The private constructor stores every reference once, and they never change
 * afterwards.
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

public final class New2HomeItemRankBinding implements ViewBinding {
  @NonNull
  private final ExposureLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final ImageView imageView155;

  @NonNull
  public final ShapeableImageView imgPopular;

  @NonNull
  public final TextView txtRank;

  @NonNull
  public final TextView txtTag2;

  @NonNull
  public final TextView txtdes;

  private New2HomeItemRankBinding(@NonNull ExposureLayout rootView,
      @NonNull ExposureLayout exposureLayout, @NonNull ImageView imageView155,
      @NonNull ShapeableImageView imgPopular, @NonNull TextView txtRank, @NonNull TextView txtTag2,
      @NonNull TextView txtdes) {
    this.rootView = rootView;
    this.exposureLayout = exposureLayout;
    this.imageView155 = imageView155;
    this.imgPopular = imgPopular;
    this.txtRank = txtRank;
    this.txtTag2 = txtTag2;
    this.txtdes = txtdes;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static New2HomeItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller adds the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static New2HomeItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value, which bind
    // relies on; parent, if present, only shapes layout parameters at this step.
    View root = inflater.inflate(R.layout.new2_home_item_rank, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static New2HomeItemRankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // A root that is not an ExposureLayout fails here with ClassCastException, before any
      // lookup.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      // Checks stop at the first absent child. If txtRank is missing, the views already found are
      // discarded and the message names txtRank, even when txtdes is also absent.
      id = R.id.imageView155;
      ImageView imageView155 = ViewBindings.findChildViewById(rootView, id);
      if (imageView155 == null) {
        break missingId;
      }

      id = R.id.img_popular;
      ShapeableImageView imgPopular = ViewBindings.findChildViewById(rootView, id);
      if (imgPopular == null) {
        break missingId;
      }

      id = R.id.txtRank;
      TextView txtRank = ViewBindings.findChildViewById(rootView, id);
      if (txtRank == null) {
        break missingId;
      }

      id = R.id.txtTag2;
      TextView txtTag2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTag2 == null) {
        break missingId;
      }

      id = R.id.txtdes;
      TextView txtdes = ViewBindings.findChildViewById(rootView, id);
      if (txtdes == null) {
        break missingId;
      }

      // All five children have been found when control reaches this line.
      return new New2HomeItemRankBinding((ExposureLayout) rootView, exposureLayout, imageView155,
          imgPopular, txtRank, txtTag2, txtdes);
    }
    // id holds the last assigned value, which is the failed lookup, because each break follows its
    // assignment directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
