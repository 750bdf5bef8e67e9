/*
 * Binds the item_drama_all_buy_recommendation_banner_item layout, an ExposureLayout root that
 * contains a ConstraintLayout, a discount tag view, a cover image and an ImageView held in
 * txtPlay. Inflation funnels into bind, which checks four child ids in a fixed order and throws on
 * the first one missing. rootLayout is a child found by id, but exposureLayout is the root itself,
 * so the two fields never refer to the same view.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;
import com.evnora.playlet.view.DramaAllBuyDiscountViewTag;

public final class ItemDramaAllBuyRecommendationBannerItemBinding implements ViewBinding {
  @NonNull
  private final ExposureLayout rootView;

  @NonNull
  public final DramaAllBuyDiscountViewTag discountTagView;

  /**
   * This is the same instance as getRoot() and is never looked up by id.
   */
  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final ShapeableImageView imgRecommendationCover;

  /**
   * A descendant ConstraintLayout found by id. It is separate from the ExposureLayout root, even
   * though its name suggests a root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as ImageView, so the view under txt_play must be an ImageView or a subclass, or the
   * assignment in bind fails with a cast error.
   */
  @NonNull
  public final ImageView txtPlay;

  private ItemDramaAllBuyRecommendationBannerItemBinding(@NonNull ExposureLayout rootView,
      @NonNull DramaAllBuyDiscountViewTag discountTagView, @NonNull ExposureLayout exposureLayout,
      @NonNull ShapeableImageView imgRecommendationCover, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView txtPlay) {
    this.rootView = rootView;
    this.discountTagView = discountTagView;
    this.exposureLayout = exposureLayout;
    this.imgRecommendationCover = imgRecommendationCover;
    this.rootLayout = rootLayout;
    this.txtPlay = txtPlay;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaAllBuyRecommendationBannerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaAllBuyRecommendationBannerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees the layout's own root. addView then attaches it only
    // on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_drama_all_buy_recommendation_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaAllBuyRecommendationBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discount_tag_view;
      DramaAllBuyDiscountViewTag discountTagView = ViewBindings.findChildViewById(rootView, id);
      if (discountTagView == null) {
        break missingId;
      }

      // The root cast happens between lookups. A root of the wrong type therefore throws
      // ClassCastException before the cover, rootLayout and txt_play ids are checked.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      id = R.id.img_recommendation_cover;
      ShapeableImageView imgRecommendationCover = ViewBindings.findChildViewById(rootView, id);
      if (imgRecommendationCover == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.txt_play;
      ImageView txtPlay = ViewBindings.findChildViewById(rootView, id);
      if (txtPlay == null) {
        break missingId;
      }

      return new ItemDramaAllBuyRecommendationBannerItemBinding((ExposureLayout) rootView,
          discountTagView, exposureLayout, imgRecommendationCover, rootLayout, txtPlay);
    }
    // Reached only after a break, with id holding the first id whose lookup returned null, in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
