/*
 * Defines a typed holder for the 13 views of the fragment_home_new layout. Each public final field
 * is assigned once, in the protected constructor, from an argument passed in by the subclass.
 * Instances come from the static inflate overloads, which inflate R.layout.fragment_home_new, or
 * from the bind overloads, which wrap views that are already inflated. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads
 * that take one.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evnora.playlet.R;
import com.evnora.playlet.common.PlayletRefreshHead;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentHomeNewBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final PlayletRefreshHead classics;

  @NonNull
  public final LinearLayout content2;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final ConstraintLayout iconPlaylet;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView141;

  @NonNull
  public final ImageView imageView142;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Arguments are matched by position to the subclass casts. Swapping two arguments of the same
   * type, such as content2 and contentPanel, would compile but bind the wrong views.
   */
  protected FragmentHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerView, PlayletRefreshHead classics, LinearLayout content2,
      LinearLayout contentPanel, ConstraintLayout iconPlaylet, ImageView imageView1,
      ImageView imageView141, ImageView imageView142, ImageView imgGift, ImageView imgVip,
      ConstraintLayout layoutTop, SmartRefreshLayout refreshLayout, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.classics = classics;
    this.content2 = content2;
    this.contentPanel = contentPanel;
    this.iconPlaylet = iconPlaylet;
    this.imageView1 = imageView1;
    this.imageView141 = imageView141;
    this.imageView142 = imageView142;
    this.imgGift = imgGift;
    this.imgVip = imgVip;
    this.layoutTop = layoutTop;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
  }

  /**
   * Common entry point. It uses the default component and honours the given parent and attach
   * flag.
   */
  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_home_new through ViewDataBinding.inflateInternal and returns the
    // binding made for it.
    return ViewDataBinding.<FragmentHomeNewBinding>inflateInternal(inflater, R.layout.fragment_home_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentHomeNewBinding>inflateInternal(inflater, R.layout.fragment_home_new, null, false, component);
  }

  /**
   * Wraps an existing fragment_home_new view tree without inflating anything.
   */
  public static FragmentHomeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id to the inherited bind and narrows its general return type with a cast.
    return (FragmentHomeNewBinding)bind(component, view, R.layout.fragment_home_new);
  }
}
