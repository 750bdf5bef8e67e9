/*
 * Binds the item_svip_banner_view_new layout to typed fields: inflate builds the view tree from
 * the resource and passes its root to bind, which finds the banner pager by id and exposes the
 * root both through getRoot and as exposureLayout.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ItemSvipBannerViewNewBinding implements ViewBinding {
  @NonNull
  private final ExposureLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ExposureLayout exposureLayout;

  private ItemSvipBannerViewNewBinding(@NonNull ExposureLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull ExposureLayout exposureLayout) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.exposureLayout = exposureLayout;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSvipBannerViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSvipBannerViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; addView follows just when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_svip_banner_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSvipBannerViewNewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // The root itself fills the exposureLayout field, so exposureLayout and getRoot return the
      // same view; the cast throws ClassCastException if the layout root is not an ExposureLayout.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      return new ItemSvipBannerViewNewBinding((ExposureLayout) rootView, bannerView,
          exposureLayout);
    }
    // Only banner_view is looked up, so id here is always R.id.banner_view and getResourceName
    // gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
