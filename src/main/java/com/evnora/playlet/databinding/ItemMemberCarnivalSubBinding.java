/*
 * Binds the item_member_carnival_sub layout, which holds a CountdownTimerView and a
 * ShimmerImageView among its views. The inflate overloads inflate the layout and pass the root to
 * bind, which looks up 14 required descendants by id and casts the root to ExposureLayout. Lookups
 * run in a fixed order with the cast placed after the first three, and the first missing view
 * aborts with a NullPointerException naming its resource. Once built, the binding exposes the root
 * through getRoot and each view through a non-null public final field.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;
import com.evnora.playlet.common.CountdownTimerView;
import com.evnora.playlet.custom.ShimmerImageView;

public final class ItemMemberCarnivalSubBinding implements ViewBinding {
  /**
   * Also exposed as exposureLayout; both names refer to the root.
   */
  @NonNull
  private final ExposureLayout rootView;

  /**
   * Must be a CountdownTimerView at id countdownTimerView; bind looks it up first, so its absence
   * is reported before any other view.
   */
  @NonNull
  public final CountdownTimerView countdownTimerView;

  @NonNull
  public final ImageView discountBg2;

  @NonNull
  public final TextView discountTv2;

  /**
   * Set from a cast of the root in bind, not from an id lookup, so it is the root itself.
   */
  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final ImageView imageView140;

  @NonNull
  public final ShimmerImageView sivMask;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtDes2;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOfferPriceDes;

  @NonNull
  public final TextView txtOldPrice;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTimeTag;

  @NonNull
  public final TextView txtTimerTitle;

  /**
   * Private; bind is the only caller and reaches it only after all 14 lookups return non-null
   * views.
   */
  private ItemMemberCarnivalSubBinding(@NonNull ExposureLayout rootView,
      @NonNull CountdownTimerView countdownTimerView, @NonNull ImageView discountBg2,
      @NonNull TextView discountTv2, @NonNull ExposureLayout exposureLayout,
      @NonNull ImageView imageView140, @NonNull ShimmerImageView sivMask,
      @NonNull LinearLayout timerLayout, @NonNull TextView txtDes, @NonNull TextView txtDes2,
      @NonNull TextView txtName, @NonNull TextView txtOfferPriceDes, @NonNull TextView txtOldPrice,
      @NonNull TextView txtPrice, @NonNull TextView txtTimeTag, @NonNull TextView txtTimerTitle) {
    this.rootView = rootView;
    this.countdownTimerView = countdownTimerView;
    this.discountBg2 = discountBg2;
    this.discountTv2 = discountTv2;
    this.exposureLayout = exposureLayout;
    this.imageView140 = imageView140;
    this.sivMask = sivMask;
    this.timerLayout = timerLayout;
    this.txtDes = txtDes;
    this.txtDes2 = txtDes2;
    this.txtName = txtName;
    this.txtOfferPriceDes = txtOfferPriceDes;
    this.txtOldPrice = txtOldPrice;
    this.txtPrice = txtPrice;
    this.txtTimeTag = txtTimeTag;
    this.txtTimerTitle = txtTimerTitle;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberCarnivalSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberCarnivalSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only shapes layout params, and
    // the attach happens below when requested.
    View root = inflater.inflate(R.layout.item_member_carnival_sub, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a binding failure leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemMemberCarnivalSubBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it names the first view that could not be
    // found.
    int id;
    // Each null result breaks from this labeled block to the throw after it; only a complete set
    // of views reaches the return inside.
    missingId: {
      // This lookup and the next two run before the root is cast, so with a wrongly typed root and
      // one of these views missing, the error is a NullPointerException rather than a
      // ClassCastException.
      id = R.id.countdownTimerView;
      // Searches the root's child subtrees, excluding the root, and returns null when no view has
      // this id.
      CountdownTimerView countdownTimerView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerView == null) {
        break missingId;
      }

      id = R.id.discount_bg2;
      ImageView discountBg2 = ViewBindings.findChildViewById(rootView, id);
      if (discountBg2 == null) {
        break missingId;
      }

      id = R.id.discount_tv2;
      TextView discountTv2 = ViewBindings.findChildViewById(rootView, id);
      if (discountTv2 == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not an ExposureLayout; placed after the
      // first three lookups, so those are checked first.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      id = R.id.imageView140;
      ImageView imageView140 = ViewBindings.findChildViewById(rootView, id);
      if (imageView140 == null) {
        break missingId;
      }

      id = R.id.siv_mask;
      ShimmerImageView sivMask = ViewBindings.findChildViewById(rootView, id);
      if (sivMask == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtDes2;
      TextView txtDes2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDes2 == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtOfferPriceDes;
      TextView txtOfferPriceDes = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferPriceDes == null) {
        break missingId;
      }

      id = R.id.txtOldPrice;
      TextView txtOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPrice == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtTimeTag;
      TextView txtTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeTag == null) {
        break missingId;
      }

      id = R.id.txtTimerTitle;
      TextView txtTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerTitle == null) {
        break missingId;
      }

      // All 14 required views were found; the root is supplied both as rootView and as
      // exposureLayout.
      return new ItemMemberCarnivalSubBinding((ExposureLayout) rootView, countdownTimerView,
          discountBg2, discountTv2, exposureLayout, imageView140, sivMask, timerLayout, txtDes,
          txtDes2, txtName, txtOfferPriceDes, txtOldPrice, txtPrice, txtTimeTag, txtTimerTitle);
    }
    // Maps the saved id to its resource name, for example one ending in id/txtTimerTitle when that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException whose message names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
