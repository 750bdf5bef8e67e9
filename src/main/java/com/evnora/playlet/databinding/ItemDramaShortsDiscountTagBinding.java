/*
 * Binds the item_drama_shorts_discount_tag layout: a FrameLayout root with a background image, a
 * NoPaddingTextView for the discount text and a lock icon image. Both inflate overloads feed bind,
 * which requires all three ids and reports the first one missing.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;
import com.evnora.playlet.common.NoPaddingTextView;

public final class ItemDramaShortsDiscountTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buyTagBg;

  @NonNull
  public final NoPaddingTextView discountTv;

  @NonNull
  public final ImageView iconLockIv;

  private ItemDramaShortsDiscountTagBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buyTagBg, @NonNull NoPaddingTextView discountTv,
      @NonNull ImageView iconLockIv) {
    this.rootView = rootView;
    this.buyTagBg = buyTagBg;
    this.discountTv = discountTv;
    this.iconLockIv = iconLockIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaShortsDiscountTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaShortsDiscountTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching happens by hand below, and only
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_drama_shorts_discount_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaShortsDiscountTagBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run buy_tag_bg, discount_tv, then icon_lock_iv. If two of them are missing, only the
    // first in this order is named.
    missingId: {
      id = R.id.buy_tag_bg;
      ImageView buyTagBg = ViewBindings.findChildViewById(rootView, id);
      if (buyTagBg == null) {
        break missingId;
      }

      id = R.id.discount_tv;
      NoPaddingTextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.icon_lock_iv;
      ImageView iconLockIv = ViewBindings.findChildViewById(rootView, id);
      if (iconLockIv == null) {
        break missingId;
      }

      // The root is only cast, not checked by id, so a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ItemDramaShortsDiscountTagBinding((FrameLayout) rootView, buyTagBg, discountTv,
          iconLockIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
