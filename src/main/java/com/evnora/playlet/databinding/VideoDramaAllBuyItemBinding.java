/*
 * Binds the video_drama_all_buy_item layout: inflate loads it and passes the ConstraintLayout root
 * to bind. Bind looks up eight required children by ID, among them the app's discount-tag and
 * price-background views, and returns them in one holder of final references. Lookups run in
 * declaration order, and the first one that returns null stops binding, so a missing-view
 * exception names exactly one ID.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnora.playlet.R;
import com.evnora.playlet.newHome.dramaallbuy.DramaFullSalePriceBgView;
import com.evnora.playlet.view.DramaAllBuyDiscountViewTag;

public final class VideoDramaAllBuyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final DramaAllBuyDiscountViewTag discountTagTv;

  @NonNull
  public final ShapeableImageView dramaIv;

  @NonNull
  public final DramaFullSalePriceBgView dramaPriceTv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseBg;

  @NonNull
  public final TextView titleTv;

  private VideoDramaAllBuyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgLayout, @NonNull RelativeLayout closeLayout,
      @NonNull DramaAllBuyDiscountViewTag discountTagTv, @NonNull ShapeableImageView dramaIv,
      @NonNull DramaFullSalePriceBgView dramaPriceTv, @NonNull ImageView ivClose,
      @NonNull ImageView ivCloseBg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.closeLayout = closeLayout;
    this.discountTagTv = discountTagTv;
    this.dramaIv = dramaIv;
    this.dramaPriceTv = dramaPriceTv;
    this.ivClose = ivClose;
    this.ivCloseBg = ivCloseBg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDramaAllBuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDramaAllBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attachment happens through the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.video_drama_all_buy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDramaAllBuyItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id takes that view's ID, so a break leaves the failing ID in place. If
    // close_layout is missing, bg_layout has already been found, id is R.id.close_layout, and the
    // six later views are not looked up.
    missingId: {
      id = R.id.bg_layout;
      ConstraintLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.close_layout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.discount_tag_tv;
      // The found view is cast to DramaAllBuyDiscountViewTag on assignment, so a different view
      // class under this ID throws ClassCastException instead of the missing-view error.
      DramaAllBuyDiscountViewTag discountTagTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTagTv == null) {
        break missingId;
      }

      id = R.id.drama_iv;
      ShapeableImageView dramaIv = ViewBindings.findChildViewById(rootView, id);
      if (dramaIv == null) {
        break missingId;
      }

      id = R.id.drama_price_tv;
      // The same cast rule holds for DramaFullSalePriceBgView.
      DramaFullSalePriceBgView dramaPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (dramaPriceTv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_bg;
      ImageView ivCloseBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // even after every child was found.
      return new VideoDramaAllBuyItemBinding((ConstraintLayout) rootView, bgLayout, closeLayout,
          discountTagTv, dramaIv, dramaPriceTv, ivClose, ivCloseBg, titleTv);
    }
    // Reached only through a break; the numeric ID becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
