/*
 * Binds one inflated item_subscribe_info_banner view tree and exposes it through twenty-four
 * public view fields, among them a CountdownTimerView, a ShimmerImageView and the ExposureLayout
 * root. Both inflate methods build the tree and pass its root to bind, which can also be called on
 * a tree inflated elsewhere. bind resolves twenty-three children by id in a fixed order and stops
 * at the first one absent, so a returned instance never holds a null field. The root is used
 * directly rather than looked up, and the same object serves as getRoot() and exposureLayout.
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

/**
 * Instances are created only inside bind, since the constructor is private; every field is final,
 * so a binding cannot be repointed at another tree after creation.
 */
public final class ItemSubscribeInfoBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes this same reference again as exposureLayout.
   */
  @NonNull
  private final ExposureLayout rootView;

  @NonNull
  public final CountdownTimerView countdownTimerView;

  @NonNull
  public final ImageView discountBg4;

  @NonNull
  public final TextView discountTv4;

  /**
   * Not resolved by id: bind casts the root to this type, so it never differs from the object
   * getRoot returns.
   */
  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final ImageView imageView116;

  @NonNull
  public final ImageView imageView117;

  @NonNull
  public final ImageView imageView118;

  @NonNull
  public final ImageView imageView119;

  @NonNull
  public final ImageView imageView140;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final ShimmerImageView sivMask;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final TextView tvAds;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvHd;

  @NonNull
  public final TextView tvSpeed;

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
   * Only assigns references that bind has already found and null-checked, in the same order as its
   * parameter list.
   */
  private ItemSubscribeInfoBannerBinding(@NonNull ExposureLayout rootView,
      @NonNull CountdownTimerView countdownTimerView, @NonNull ImageView discountBg4,
      @NonNull TextView discountTv4, @NonNull ExposureLayout exposureLayout,
      @NonNull ImageView imageView116, @NonNull ImageView imageView117,
      @NonNull ImageView imageView118, @NonNull ImageView imageView119,
      @NonNull ImageView imageView140, @NonNull LinearLayout linearLayout11,
      @NonNull ShimmerImageView sivMask, @NonNull LinearLayout timerLayout, @NonNull TextView tvAds,
      @NonNull TextView tvFree, @NonNull TextView tvHd, @NonNull TextView tvSpeed,
      @NonNull TextView txtDes, @NonNull TextView txtDes2, @NonNull TextView txtName,
      @NonNull TextView txtOfferPriceDes, @NonNull TextView txtOldPrice,
      @NonNull TextView txtPrice, @NonNull TextView txtTimeTag, @NonNull TextView txtTimerTitle) {
    this.rootView = rootView;
    this.countdownTimerView = countdownTimerView;
    this.discountBg4 = discountBg4;
    this.discountTv4 = discountTv4;
    this.exposureLayout = exposureLayout;
    this.imageView116 = imageView116;
    this.imageView117 = imageView117;
    this.imageView118 = imageView118;
    this.imageView119 = imageView119;
    this.imageView140 = imageView140;
    this.linearLayout11 = linearLayout11;
    this.sivMask = sivMask;
    this.timerLayout = timerLayout;
    this.tvAds = tvAds;
    this.tvFree = tvFree;
    this.tvHd = tvHd;
    this.tvSpeed = tvSpeed;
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

  /**
   * Passes no parent, so the root's layout_ attributes from the XML have no container to resolve
   * against and the new view is left unattached.
   */
  @NonNull
  public static ItemSubscribeInfoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeInfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here because inflating with attachment would return the parent
    // instead of the layout root; parent is supplied only so the root receives layout params
    // suited to that container.
    View root = inflater.inflate(R.layout.item_subscribe_info_banner, parent, false);
    // When attachToParent is true, parent must be non-null; the root joins the parent before bind
    // runs, so a later failure in bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if all twenty-three id lookups under rootView find a view and rootView is an
   * ExposureLayout; the lookups run in the order the fields are declared.
   */
  @NonNull
  public static ItemSubscribeInfoBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id it is about to look up before calling findChildViewById, so a break
    // leaves id naming the first missing view; for example, with every view present except
    // txtOldPrice, the block exits with id equal to R.id.txtOldPrice, and txtPrice, txtTimeTag and
    // txtTimerTitle are never looked up.
    missingId: {
      id = R.id.countdownTimerView;
      CountdownTimerView countdownTimerView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerView == null) {
        break missingId;
      }

      id = R.id.discount_bg4;
      ImageView discountBg4 = ViewBindings.findChildViewById(rootView, id);
      if (discountBg4 == null) {
        break missingId;
      }

      id = R.id.discount_tv4;
      TextView discountTv4 = ViewBindings.findChildViewById(rootView, id);
      if (discountTv4 == null) {
        break missingId;
      }

      // This cast runs after the countdownTimerView, discount_bg4 and discount_tv4 lookups, so if
      // one of those is missing, that is reported before a root of the wrong type can fail with
      // ClassCastException.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      id = R.id.imageView116;
      ImageView imageView116 = ViewBindings.findChildViewById(rootView, id);
      if (imageView116 == null) {
        break missingId;
      }

      id = R.id.imageView117;
      ImageView imageView117 = ViewBindings.findChildViewById(rootView, id);
      if (imageView117 == null) {
        break missingId;
      }

      id = R.id.imageView118;
      ImageView imageView118 = ViewBindings.findChildViewById(rootView, id);
      if (imageView118 == null) {
        break missingId;
      }

      id = R.id.imageView119;
      ImageView imageView119 = ViewBindings.findChildViewById(rootView, id);
      if (imageView119 == null) {
        break missingId;
      }

      id = R.id.imageView140;
      ImageView imageView140 = ViewBindings.findChildViewById(rootView, id);
      if (imageView140 == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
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

      id = R.id.tv_ads;
      TextView tvAds = ViewBindings.findChildViewById(rootView, id);
      if (tvAds == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_hd;
      TextView tvHd = ViewBindings.findChildViewById(rootView, id);
      if (tvHd == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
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

      // The root is cast again and passed both as rootView and as exposureLayout, giving the two
      // fields one shared reference.
      return new ItemSubscribeInfoBannerBinding((ExposureLayout) rootView, countdownTimerView,
          discountBg4, discountTv4, exposureLayout, imageView116, imageView117, imageView118,
          imageView119, imageView140, linearLayout11, sivMask, timerLayout, tvAds, tvFree, tvHd,
          tvSpeed, txtDes, txtDes2, txtName, txtOfferPriceDes, txtOldPrice, txtPrice, txtTimeTag,
          txtTimerTitle);
    }
    // Reached only through a break out of the labelled block; getResourceName converts the stored
    // numeric id into its full resource name, and the result is thrown as an unchecked
    // NullPointerException rather than returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
