/*
 * Wraps the new2_home_panel_banner layout, exposing its FrameLayout root, the BannerViewPager and
 * a separate touch view as typed fields. Both inflate overloads go through bind, which looks both
 * views up once and throws if either is absent, so a returned binding never holds a null field.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;
import com.zhpan.bannerview.BannerViewPager;

public final class New2HomePanelBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final View touchView;

  private New2HomePanelBannerBinding(@NonNull FrameLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull View touchView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.touchView = touchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static New2HomePanelBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static New2HomePanelBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand so the inflater returns the layout root itself; a true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.new2_home_panel_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static New2HomePanelBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // Lookups run in order, so if banner_view is present but touch_view is not, id still names
      // touch_view when the error is raised.
      id = R.id.touch_view;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      return new New2HomePanelBannerBinding((FrameLayout) rootView, bannerView, touchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
