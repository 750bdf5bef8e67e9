/*
 * Holds typed references to the restore-subscription banner layout, whose root is an
 * ExposureLayout, and its four child views. Both inflate methods end in bind, which finds every
 * child by id and either returns a filled binding or throws. Callers that already have an inflated
 * root can call bind directly.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;

public final class RestoreSubscriptionBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ExposureLayout rootView;

  /**
   * Not found by id: bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ExposureLayout bannerLayout;

  @NonNull
  public final TextView discountDescTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final ImageView logoSmallIv;

  @NonNull
  public final TextView restoreSubTv;

  private RestoreSubscriptionBannerLayoutBinding(@NonNull ExposureLayout rootView,
      @NonNull ExposureLayout bannerLayout, @NonNull TextView discountDescTv,
      @NonNull TextView discountTv, @NonNull ImageView logoSmallIv,
      @NonNull TextView restoreSubTv) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.discountDescTv = discountDescTv;
    this.discountTv = discountTv;
    this.logoSmallIv = logoSmallIv;
    this.restoreSubTv = restoreSubTv;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestoreSubscriptionBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestoreSubscriptionBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than parent,
    // which is only used for layout params. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.restore_subscription_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestoreSubscriptionBannerLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The root itself must be an ExposureLayout; any other root type fails this cast with
      // ClassCastException before any child is looked up.
      ExposureLayout bannerLayout = (ExposureLayout) rootView;

      id = R.id.discount_desc_tv;
      TextView discountDescTv = ViewBindings.findChildViewById(rootView, id);
      if (discountDescTv == null) {
        break missingId;
      }

      id = R.id.discount_tv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.logo_small_iv;
      ImageView logoSmallIv = ViewBindings.findChildViewById(rootView, id);
      if (logoSmallIv == null) {
        break missingId;
      }

      id = R.id.restore_sub_tv;
      TextView restoreSubTv = ViewBindings.findChildViewById(rootView, id);
      if (restoreSubTv == null) {
        break missingId;
      }

      return new RestoreSubscriptionBannerLayoutBinding((ExposureLayout) rootView, bannerLayout,
          discountDescTv, discountTv, logoSmallIv, restoreSubTv);
    }
    // id still holds the value of the failed lookup; for example, if logo_small_iv is absent, the
    // two text views before it are found and the message carries the full resource name of
    // logo_small_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
