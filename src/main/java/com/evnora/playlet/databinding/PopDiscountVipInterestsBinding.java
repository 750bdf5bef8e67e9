/*
 * Gives typed access to the views of the VIP benefits popup: four sets of a LinearLayout, an
 * ImageView and a TextView, named freeWatch, hd, noAds and speed, under a LinearLayout root.
 * inflate builds the tree from R.layout.pop_discount_vip_interests and passes it to bind, which
 * looks up all twelve ids once and calls the private constructor only if each was found. A missing
 * view makes bind throw, so no partly filled binding can exist.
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

import com.evnora.playlet.R;

/**
 * The twelve public fields hold one reference per looked-up view, so repeated access costs no tree
 * search; they are assigned only in the constructor.
 */
public final class PopDiscountVipInterestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView freeWatchIv;

  @NonNull
  public final LinearLayout freeWatchLayout;

  @NonNull
  public final TextView freeWatchTv;

  @NonNull
  public final ImageView hdIv;

  @NonNull
  public final LinearLayout hdLayout;

  @NonNull
  public final TextView hdTv;

  @NonNull
  public final ImageView noAdsIv;

  @NonNull
  public final LinearLayout noAdsLayout;

  @NonNull
  public final TextView noAdsTv;

  @NonNull
  public final ImageView speedIv;

  @NonNull
  public final LinearLayout speedLayout;

  @NonNull
  public final TextView speedTv;

  /**
   * Private; bind is the only caller, and it calls only after all twelve lookups returned non-null
   * views.
   */
  private PopDiscountVipInterestsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView freeWatchIv, @NonNull LinearLayout freeWatchLayout,
      @NonNull TextView freeWatchTv, @NonNull ImageView hdIv, @NonNull LinearLayout hdLayout,
      @NonNull TextView hdTv, @NonNull ImageView noAdsIv, @NonNull LinearLayout noAdsLayout,
      @NonNull TextView noAdsTv, @NonNull ImageView speedIv, @NonNull LinearLayout speedLayout,
      @NonNull TextView speedTv) {
    this.rootView = rootView;
    this.freeWatchIv = freeWatchIv;
    this.freeWatchLayout = freeWatchLayout;
    this.freeWatchTv = freeWatchTv;
    this.hdIv = hdIv;
    this.hdLayout = hdLayout;
    this.hdTv = hdTv;
    this.noAdsIv = noAdsIv;
    this.noAdsLayout = noAdsLayout;
    this.noAdsTv = noAdsTv;
    this.speedIv = speedIv;
    this.speedLayout = speedLayout;
    this.speedTv = speedTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not applied as layout parameters until the
   * caller adds it to a container.
   */
  @NonNull
  public static PopDiscountVipInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDiscountVipInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so the inflated root rather than the parent is returned; the manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_discount_vip_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, which for each group is the ImageView, then the LinearLayout, then
   * the TextView. The first null stops the search. For example, if hd_layout is missing, the three
   * freeWatch views and hd_iv are found, id holds R.id.hd_layout, and the seven ids after it go
   * unchecked.
   */
  @NonNull
  public static PopDiscountVipInterestsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.free_watch_iv;
      ImageView freeWatchIv = ViewBindings.findChildViewById(rootView, id);
      if (freeWatchIv == null) {
        break missingId;
      }

      id = R.id.free_watch_layout;
      LinearLayout freeWatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeWatchLayout == null) {
        break missingId;
      }

      id = R.id.free_watch_tv;
      TextView freeWatchTv = ViewBindings.findChildViewById(rootView, id);
      if (freeWatchTv == null) {
        break missingId;
      }

      id = R.id.hd_iv;
      ImageView hdIv = ViewBindings.findChildViewById(rootView, id);
      if (hdIv == null) {
        break missingId;
      }

      id = R.id.hd_layout;
      LinearLayout hdLayout = ViewBindings.findChildViewById(rootView, id);
      if (hdLayout == null) {
        break missingId;
      }

      id = R.id.hd_tv;
      TextView hdTv = ViewBindings.findChildViewById(rootView, id);
      if (hdTv == null) {
        break missingId;
      }

      id = R.id.no_ads_iv;
      ImageView noAdsIv = ViewBindings.findChildViewById(rootView, id);
      if (noAdsIv == null) {
        break missingId;
      }

      id = R.id.no_ads_layout;
      LinearLayout noAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAdsLayout == null) {
        break missingId;
      }

      id = R.id.no_ads_tv;
      TextView noAdsTv = ViewBindings.findChildViewById(rootView, id);
      if (noAdsTv == null) {
        break missingId;
      }

      id = R.id.speed_iv;
      ImageView speedIv = ViewBindings.findChildViewById(rootView, id);
      if (speedIv == null) {
        break missingId;
      }

      id = R.id.speed_layout;
      LinearLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      TextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException after every
      // child was found.
      return new PopDiscountVipInterestsBinding((LinearLayout) rootView, freeWatchIv,
          freeWatchLayout, freeWatchTv, hdIv, hdLayout, hdTv, noAdsIv, noAdsLayout, noAdsTv, speedIv,
          speedLayout, speedTv);
    }
    // Reached only through a break, so id is the first absent one, and its resource name goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
