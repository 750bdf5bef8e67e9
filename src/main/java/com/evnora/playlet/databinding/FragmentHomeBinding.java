/*
 * Defines a typed holder for the views of the fragment_home layout. Each of its 25 public final
 * fields refers to one view and is set only once, in the protected constructor. Callers get an
 * instance in one of two ways. The static inflate overloads build a new view tree from
 * R.layout.fragment_home. The bind overloads wrap a view tree that already exists. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one. As a result, every creation path ends in either
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, each called with the same layout id.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evnora.playlet.R;
import com.evnora.playlet.common.PlayletRefreshHead;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final PlayletRefreshHead classics;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final ConstraintLayout iconPlaylet;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final ImageView imageViewRelease;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final ImageView ivTopupReturn;

  @NonNull
  public final ImageView ivTopupReturn10;

  @NonNull
  public final ImageView ivTopupReturn2;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerViewMust;

  @NonNull
  public final RecyclerView recyclerViewPopular;

  @NonNull
  public final RecyclerView recyclerViewRelease;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textViewMore1;

  @NonNull
  public final TextView textViewMore10;

  @NonNull
  public final TextView textViewMore2;

  @NonNull
  public final TextView textViewRelease;

  /**
   * Parameter order is a contract with the subclass constructor, which passes views by position.
   * Swapping two arguments of the same type, such as two ImageViews, would still compile but would
   * attach the wrong view to a field.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerView, PlayletRefreshHead classics, LinearLayout contentPanel,
      ConstraintLayout iconPlaylet, ImageView imageView1, ImageView imageView4,
      ImageView imageView41, ImageView imageViewRelease, ImageView imgGift, ImageView imgVip,
      ImageView ivTopupReturn, ImageView ivTopupReturn10, ImageView ivTopupReturn2,
      ConstraintLayout layoutTop, RecyclerView recyclerViewMust, RecyclerView recyclerViewPopular,
      RecyclerView recyclerViewRelease, SmartRefreshLayout refreshLayout, ScrollView scrollView,
      TextView textView, TextView textView10, TextView textViewMore1, TextView textViewMore10,
      TextView textViewMore2, TextView textViewRelease) {
    // ViewDataBinding keeps the component and root, and uses _localFieldCount to size its tracking
    // of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.classics = classics;
    this.contentPanel = contentPanel;
    this.iconPlaylet = iconPlaylet;
    this.imageView1 = imageView1;
    this.imageView4 = imageView4;
    this.imageView41 = imageView41;
    this.imageViewRelease = imageViewRelease;
    this.imgGift = imgGift;
    this.imgVip = imgVip;
    this.ivTopupReturn = ivTopupReturn;
    this.ivTopupReturn10 = ivTopupReturn10;
    this.ivTopupReturn2 = ivTopupReturn2;
    this.layoutTop = layoutTop;
    this.recyclerViewMust = recyclerViewMust;
    this.recyclerViewPopular = recyclerViewPopular;
    this.recyclerViewRelease = recyclerViewRelease;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.textView = textView;
    this.textView10 = textView10;
    this.textViewMore1 = textViewMore1;
    this.textViewMore10 = textViewMore10;
    this.textViewMore2 = textViewMore2;
    this.textViewRelease = textViewRelease;
  }

  /**
   * Usual entry point. It inflates with the given parent and attach flag, using whatever default
   * component DataBindingUtil currently holds.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_home through DataBindingUtil and returns the
    // binding built for that layout. The type argument only narrows the return type.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Parentless variant. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false means no parent layout params are applied and the root
    // view is not attached anywhere yet.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Builds a binding around views that are already inflated from fragment_home. No new views are
   * created.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind is given the layout id so the library builds the fragment_home binding.
    // Its general ViewDataBinding result is then cast down.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
