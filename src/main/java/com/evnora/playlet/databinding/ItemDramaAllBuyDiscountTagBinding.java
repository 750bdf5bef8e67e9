/*
 * Binds the item_drama_all_buy_discount_tag layout, whose LinearLayout root doubles as the tag
 * container, to typed fields. bind looks up only one child, the discount text view, and reuses the
 * root for tagLayout, so getRoot and tagLayout return the same object. A missing discount view
 * makes bind throw rather than return a partial binding.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;
import com.evnora.playlet.common.NoPaddingTextView;

public final class ItemDramaAllBuyDiscountTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoPaddingTextView discountTv;

  @NonNull
  public final LinearLayout tagLayout;

  private ItemDramaAllBuyDiscountTagBinding(@NonNull LinearLayout rootView,
      @NonNull NoPaddingTextView discountTv, @NonNull LinearLayout tagLayout) {
    this.rootView = rootView;
    this.discountTv = discountTv;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaAllBuyDiscountTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaAllBuyDiscountTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done by hand below;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_drama_all_buy_discount_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaAllBuyDiscountTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.discount_tv;
      NoPaddingTextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      // No lookup happens here: tagLayout is the root itself, cast only after the discount view is
      // found, so a root of another type throws ClassCastException at this cast.
      LinearLayout tagLayout = (LinearLayout) rootView;

      return new ItemDramaAllBuyDiscountTagBinding((LinearLayout) rootView, discountTv, tagLayout);
    }
    // Only the discount_tv lookup can break out of the block, so id always names discount_tv when
    // this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
