/*
 * Binds the item_home_popular layout, whose root is an ExposureLayout, to its typed children: a
 * DramaAllBuyDiscountViewTag, a ShapeableImageView, an ImageView and two TextViews. inflate
 * creates the tree and hands its root to bind. bind looks up each child by ID in turn and, once
 * all are found, passes them to the private constructor. The first missing child stops binding
 * with a NullPointerException that names it.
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
import com.evnora.playlet.view.DramaAllBuyDiscountViewTag;

public final class ItemHomePopularBinding implements ViewBinding {
  @NonNull
  private final ExposureLayout rootView;

  @NonNull
  public final DramaAllBuyDiscountViewTag discountTagView;

  /**
   * Same object that getRoot returns, taken from the cast root in bind.
   */
  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final ImageView imageView100;

  @NonNull
  public final ShapeableImageView imgPopular;

  @NonNull
  public final TextView txtPopular;

  @NonNull
  public final TextView txtTag;

  private ItemHomePopularBinding(@NonNull ExposureLayout rootView,
      @NonNull DramaAllBuyDiscountViewTag discountTagView,
      @NonNull ExposureLayout exposureLayout, @NonNull ImageView imageView100,
      @NonNull ShapeableImageView imgPopular, @NonNull TextView txtPopular,
      @NonNull TextView txtTag) {
    this.rootView = rootView;
    this.discountTagView = discountTagView;
    this.exposureLayout = exposureLayout;
    this.imageView100 = imageView100;
    this.imgPopular = imgPopular;
    this.txtPopular = txtPopular;
    this.txtTag = txtTag;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The addView below does the attaching
    // instead, and throws NullPointerException if parent is null while the flag is true.
    View root = inflater.inflate(R.layout.item_home_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePopularBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the code after the labeled block can name whichever child
      // broke out. If discount_tag_view is absent, the checks end here.
      id = R.id.discount_tag_view;
      DramaAllBuyDiscountViewTag discountTagView = ViewBindings.findChildViewById(rootView, id);
      if (discountTagView == null) {
        break missingId;
      }

      // The cast is unchecked: if discount_tag_view was found but the root is not an
      // ExposureLayout, this throws ClassCastException.
      ExposureLayout exposure_layout = (ExposureLayout) rootView;

      id = R.id.imageView100;
      ImageView imageView100 = ViewBindings.findChildViewById(rootView, id);
      if (imageView100 == null) {
        break missingId;
      }

      id = R.id.img_popular;
      ShapeableImageView imgPopular = ViewBindings.findChildViewById(rootView, id);
      if (imgPopular == null) {
        break missingId;
      }

      id = R.id.txt_popular;
      TextView txtPopular = ViewBindings.findChildViewById(rootView, id);
      if (txtPopular == null) {
        break missingId;
      }

      id = R.id.txtTag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      return new ItemHomePopularBinding((ExposureLayout) rootView, discountTagView, exposure_layout,
          imageView100, imgPopular, txtPopular, txtTag);
    }
    // Reached only through break missingId, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
