/*
 * Holds typed references to the views of the item_drama_all_buy_more layout so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, which finds four required children
 * by id, casts the root and builds the instance through the private constructor. bind also works
 * on a view tree inflated elsewhere, and the ExposureLayout root is exposed through both getRoot
 * and the exposureLayout field.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;
import com.evnora.playlet.newHome.dramaallbuy.DramaFullSalePriceBgView;
import com.evnora.playlet.view.DramaAllBuyDiscountViewTag;

public final class ItemDramaAllBuyMoreBinding implements ViewBinding {
  @NonNull
  private final ExposureLayout rootView;

  @NonNull
  public final ShapeableImageView coverIv;

  @NonNull
  public final DramaAllBuyDiscountViewTag discountTagView;

  @NonNull
  public final TextView dramaNameTv;

  @NonNull
  public final DramaFullSalePriceBgView dramaPriceTv;

  /**
   * Always the same object that getRoot returns, because bind fills it by casting the root, not by
   * an id lookup.
   */
  @NonNull
  public final ExposureLayout exposureLayout;

  private ItemDramaAllBuyMoreBinding(@NonNull ExposureLayout rootView,
      @NonNull ShapeableImageView coverIv, @NonNull DramaAllBuyDiscountViewTag discountTagView,
      @NonNull TextView dramaNameTv, @NonNull DramaFullSalePriceBgView dramaPriceTv,
      @NonNull ExposureLayout exposureLayout) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.discountTagView = discountTagView;
    this.dramaNameTv = dramaNameTv;
    this.dramaPriceTv = dramaPriceTv;
    this.exposureLayout = exposureLayout;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaAllBuyMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaAllBuyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params. Attaching is
    // done by hand afterwards so bind always receives the layout's own root, which means a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_drama_all_buy_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaAllBuyMoreBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup returns null it still holds the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.coverIv;
      ShapeableImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.discount_tag_view;
      DramaAllBuyDiscountViewTag discountTagView = ViewBindings.findChildViewById(rootView, id);
      if (discountTagView == null) {
        break missingId;
      }

      id = R.id.drama_name_tv;
      TextView dramaNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dramaNameTv == null) {
        break missingId;
      }

      id = R.id.drama_price_tv;
      DramaFullSalePriceBgView dramaPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (dramaPriceTv == null) {
        break missingId;
      }

      // A root that is not an ExposureLayout fails here with ClassCastException instead of the
      // missing-view error.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      return new ItemDramaAllBuyMoreBinding((ExposureLayout) rootView, coverIv, discountTagView,
          dramaNameTv, dramaPriceTv, exposureLayout);
    }
    // Reached only by a break. getResourceName gives the full package:type/entry name, so a
    // missing cover is reported by its complete coverIv resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
