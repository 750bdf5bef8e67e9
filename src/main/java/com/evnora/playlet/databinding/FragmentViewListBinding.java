/*
 * Binds the fragment_view_list layout to typed fields for an empty-state LinearLayout, two
 * ImageViews (imageView58 and ivTopupReturn), linearLayout5, progressBar3, the recyclerViewMyList
 * RecyclerView and two TextViews, using ViewDataBinding. Every inflate overload reaches
 * inflateInternal with R.layout.fragment_view_list, and every bind overload reaches
 * ViewDataBinding.bind with that layout id. When a caller gives no component,
 * DataBindingUtil.getDefaultComponent() supplies it. The constructor is protected on an abstract
 * class, so a subclass creates instances and hands in the eight views in the declared parameter
 * order.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.playlet.R;

public abstract class FragmentViewListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView imageView58;

  @NonNull
  public final ImageView ivTopupReturn;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final RecyclerView recyclerViewMyList;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView55;

  /**
   * The argument order must match the parameter list exactly, because the two LinearLayouts, two
   * ImageViews and two TextViews share types and a swap would still compile.
   */
  protected FragmentViewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout empty, ImageView imageView58, ImageView ivTopupReturn, LinearLayout linearLayout5,
      ProgressBar progressBar3, RecyclerView recyclerViewMyList, TextView textView43,
      TextView textView55) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.imageView58 = imageView58;
    this.ivTopupReturn = ivTopupReturn;
    this.linearLayout5 = linearLayout5;
    this.progressBar3 = progressBar3;
    this.recyclerViewMyList = recyclerViewMyList;
    this.textView43 = textView43;
    this.textView55 = textView55;
  }

  @NonNull
  public static FragmentViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument variant, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static FragmentViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot then has no parent to attach to.
    return ViewDataBinding.<FragmentViewListBinding>inflateInternal(inflater, R.layout.fragment_view_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static FragmentViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller adds the root view to a container later.
    return ViewDataBinding.<FragmentViewListBinding>inflateInternal(inflater, R.layout.fragment_view_list, null, false, component);
  }

  public static FragmentViewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  public static FragmentViewListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, assuming that view's layout is fragment_view_list, the id
    // given here.
    return (FragmentViewListBinding)bind(component, view, R.layout.fragment_view_list);
  }
}
