/*
 * Binds the views of the item_svip_grace_period layout to typed final fields, so callers reach its
 * children without repeated lookups. Callers can inflate the layout, which passes the new view to
 * bind, or call bind directly on a view already inflated from that layout. bind resolves every
 * child ID once, in a fixed order, and then either builds a complete binding or throws, so an
 * instance never holds a missing view. The root must be an ExposureLayout, because bind casts it
 * to one before any lookup.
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

/**
 * Holds one reference per child view. Every field is final and set once by the private
 * constructor, which only bind calls, so a binding cannot exist with some views absent.
 */
public final class ItemSvipGracePeriodBinding implements ViewBinding {
  /**
   * The inflated root view, exposed only through getRoot.
   */
  @NonNull
  private final ExposureLayout rootView;

  /**
   * Refers to the same object as rootView: bind casts the root once and passes that view for both
   * constructor parameters.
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
  public final ImageView imageView120;

  @NonNull
  public final ImageView imageView123;

  @NonNull
  public final ImageView imageView124;

  @NonNull
  public final ImageView imageView136;

  @NonNull
  public final ImageView ivUpdateBtn;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final TextView tvAds;

  @NonNull
  public final TextView tvAmtDays;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvHd;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvUnlockTip;

  @NonNull
  public final TextView tvUpdate;

  private ItemSvipGracePeriodBinding(@NonNull ExposureLayout rootView,
      @NonNull ExposureLayout exposureLayout, @NonNull ImageView imageView116,
      @NonNull ImageView imageView117, @NonNull ImageView imageView118,
      @NonNull ImageView imageView119, @NonNull ImageView imageView120,
      @NonNull ImageView imageView123, @NonNull ImageView imageView124,
      @NonNull ImageView imageView136, @NonNull ImageView ivUpdateBtn,
      @NonNull LinearLayout linearLayout11, @NonNull TextView tvAds, @NonNull TextView tvAmtDays,
      @NonNull TextView tvDays, @NonNull TextView tvEndTime, @NonNull TextView tvFree,
      @NonNull TextView tvHd, @NonNull TextView tvPrice, @NonNull TextView tvSpeed,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1, @NonNull TextView tvUnlockTip,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.exposureLayout = exposureLayout;
    this.imageView116 = imageView116;
    this.imageView117 = imageView117;
    this.imageView118 = imageView118;
    this.imageView119 = imageView119;
    this.imageView120 = imageView120;
    this.imageView123 = imageView123;
    this.imageView124 = imageView124;
    this.imageView136 = imageView136;
    this.ivUpdateBtn = ivUpdateBtn;
    this.linearLayout11 = linearLayout11;
    this.tvAds = tvAds;
    this.tvAmtDays = tvAmtDays;
    this.tvDays = tvDays;
    this.tvEndTime = tvEndTime;
    this.tvFree = tvFree;
    this.tvHd = tvHd;
    this.tvPrice = tvPrice;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvUnlockTip = tvUnlockTip;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemSvipGracePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSvipGracePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the inflated root itself. With true it would return parent,
    // which bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.item_svip_grace_period, parent, false);
    // Attaching happens here instead, which requires a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSvipGracePeriodBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this labelled block skips the return below and lands on the throw, with id
    // still holding the ID whose lookup failed.
    missingId: {
      // Throws ClassCastException before any child lookup if the given view is not an
      // ExposureLayout.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      id = R.id.imageView116;
      // findChildViewById searches beneath the root, never the root itself, and returns null when
      // no view has this ID. A view with this ID but of another type fails the implicit cast with
      // ClassCastException instead of reaching the null check.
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

      id = R.id.imageView120;
      ImageView imageView120 = ViewBindings.findChildViewById(rootView, id);
      if (imageView120 == null) {
        break missingId;
      }

      id = R.id.imageView123;
      ImageView imageView123 = ViewBindings.findChildViewById(rootView, id);
      if (imageView123 == null) {
        break missingId;
      }

      id = R.id.imageView124;
      ImageView imageView124 = ViewBindings.findChildViewById(rootView, id);
      if (imageView124 == null) {
        break missingId;
      }

      id = R.id.imageView136;
      ImageView imageView136 = ViewBindings.findChildViewById(rootView, id);
      if (imageView136 == null) {
        break missingId;
      }

      id = R.id.ivUpdateBtn;
      ImageView ivUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateBtn == null) {
        break missingId;
      }

      // The lookups follow the constructor's parameter order. Reordering them only changes which
      // ID is reported when several views are missing.
      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.tv_ads;
      TextView tvAds = ViewBindings.findChildViewById(rootView, id);
      if (tvAds == null) {
        break missingId;
      }

      id = R.id.tv_amt_days;
      TextView tvAmtDays = ViewBindings.findChildViewById(rootView, id);
      if (tvAmtDays == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_unlock_tip;
      TextView tvUnlockTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockTip == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The root is passed twice, as rootView
      // and as exposureLayout.
      return new ItemSvipGracePeriodBinding((ExposureLayout) rootView, exposureLayout, imageView116,
          imageView117, imageView118, imageView119, imageView120, imageView123, imageView124,
          imageView136, ivUpdateBtn, linearLayout11, tvAds, tvAmtDays, tvDays, tvEndTime, tvFree,
          tvHd, tvPrice, tvSpeed, tvTitle, tvTitle1, tvUnlockTip, tvUpdate);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing price text
    // would be reported with an id/tv_price entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers of bind or inflate get either
    // a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
