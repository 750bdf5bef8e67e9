/*
 * Binds the new2_item_home_banner layout: an ExposureLayout root with a ShapeableImageView banner,
 * a CountdownTimerView, a DramaAllBuyDiscountViewTag, three ImageViews, a ConstraintLayout and two
 * TextViews. inflate creates the tree and defers to bind, which resolves the children in a fixed
 * order and constructs the binding only when all of them are present. The root doubles as the
 * exposureLayout field, so that field and getRoot refer to one object. A missing child ends the
 * lookup with a NullPointerException carrying that child's resource name.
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
import com.evnora.playlet.common.CountdownTimerView;
import com.evnora.playlet.view.DramaAllBuyDiscountViewTag;

public final class New2ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final ExposureLayout rootView;

  @NonNull
  public final ShapeableImageView bannerImage;

  @NonNull
  public final CountdownTimerView countdownTimerView;

  @NonNull
  public final DramaAllBuyDiscountViewTag discountTagView;

  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final ImageView imageView119;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView172;

  @NonNull
  public final ConstraintLayout layoutSpecial;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView txtGuide;

  /**
   * Private, and called only from bind once each lookup has returned non-null, so callers can use
   * every field without null checks.
   */
  private New2ItemHomeBannerBinding(@NonNull ExposureLayout rootView,
      @NonNull ShapeableImageView bannerImage, @NonNull CountdownTimerView countdownTimerView,
      @NonNull DramaAllBuyDiscountViewTag discountTagView, @NonNull ExposureLayout exposureLayout,
      @NonNull ImageView imageView119, @NonNull ImageView imageView16,
      @NonNull ImageView imageView172, @NonNull ConstraintLayout layoutSpecial,
      @NonNull TextView textView115, @NonNull TextView txtGuide) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.countdownTimerView = countdownTimerView;
    this.discountTagView = discountTagView;
    this.exposureLayout = exposureLayout;
    this.imageView119 = imageView119;
    this.imageView16 = imageView16;
    this.imageView172 = imageView172;
    this.layoutSpecial = layoutSpecial;
    this.textView115 = textView115;
    this.txtGuide = txtGuide;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static New2ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static New2ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView below is what attaches the root, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new2_item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static New2ItemHomeBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner_image;
      // The result is typed as ShapeableImageView through the generic return. If banner_image in
      // the layout is a different class, this assignment throws a ClassCastException rather than
      // yielding null.
      ShapeableImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.countdownTimerView;
      CountdownTimerView countdownTimerView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerView == null) {
        break missingId;
      }

      id = R.id.discount_tag_view;
      DramaAllBuyDiscountViewTag discountTagView = ViewBindings.findChildViewById(rootView, id);
      if (discountTagView == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, so it adds no failure case. id is left at
      // discount_tag_view here, but it is overwritten before the next possible break.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      id = R.id.imageView119;
      ImageView imageView119 = ViewBindings.findChildViewById(rootView, id);
      if (imageView119 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView172;
      ImageView imageView172 = ViewBindings.findChildViewById(rootView, id);
      if (imageView172 == null) {
        break missingId;
      }

      id = R.id.layoutSpecial;
      ConstraintLayout layoutSpecial = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecial == null) {
        break missingId;
      }

      id = R.id.textView115;
      TextView textView115 = ViewBindings.findChildViewById(rootView, id);
      if (textView115 == null) {
        break missingId;
      }

      id = R.id.txtGuide;
      TextView txtGuide = ViewBindings.findChildViewById(rootView, id);
      if (txtGuide == null) {
        break missingId;
      }

      // The root cast expects an ExposureLayout top element, matching the exposureLayout cast
      // above.
      return new New2ItemHomeBannerBinding((ExposureLayout) rootView, bannerImage,
          countdownTimerView, discountTagView, exposureLayout, imageView119, imageView16,
          imageView172, layoutSpecial, textView115, txtGuide);
    }
    // Only the first missing id in check order is reported. For example, with imageView16 and
    // txtGuide both absent, the message names imageView16, since txtGuide is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
