/*
 * Data binding holder for the activity_topup layout, keeping its scroll containers, a
 * RecyclerView, a progress bar, texts and two nested item bindings as final fields. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout ID, and each bind overload
 * wraps a view already inflated. In both paths the data binding runtime builds the concrete
 * subclass and hands the views to the protected constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.playlet.R;

/**
 * Abstract with a protected constructor, so callers obtain instances only through the static
 * inflate and bind factories.
 */
public abstract class ActivityTopupBinding extends ViewDataBinding {
  /**
   * itemOnce and itemVip are bindings of included layouts, so their inner views are reached
   * through these objects rather than through fields here.
   */
  @NonNull
  public final ItemTopupPurchaseBinding itemOnce;

  @NonNull
  public final ItemTopupGoldpackageBinding itemVip;

  @NonNull
  public final ImageView ivTopupReturn;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final RecyclerView recyclerViewTopup;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final LinearLayout scrollviewRoot;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView65;

  /**
   * The base stores the root and the number of observable fields it watches; the views that follow
   * are stored exactly as they arrive, in field order.
   */
  protected ActivityTopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemTopupPurchaseBinding itemOnce, ItemTopupGoldpackageBinding itemVip, ImageView ivTopupReturn,
      ProgressBar progressBar4, RecyclerView recyclerViewTopup, LinearLayout root,
      NestedScrollView scrollview, LinearLayout scrollviewRoot, TextView textView43,
      TextView textView65) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOnce = itemOnce;
    this.itemVip = itemVip;
    this.ivTopupReturn = ivTopupReturn;
    this.progressBar4 = progressBar4;
    this.recyclerViewTopup = recyclerViewTopup;
    this.root = root;
    this.scrollview = scrollview;
    this.scrollviewRoot = scrollviewRoot;
    this.textView43 = textView43;
    this.textView65 = textView65;
  }

  @NonNull
  public static ActivityTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityTopupBinding>inflateInternal(inflater, R.layout.activity_topup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root tag's layout params are dropped, so the caller sizes the view when
    // adding it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTopupBinding>inflateInternal(inflater, R.layout.activity_topup, null, false, component);
  }

  public static ActivityTopupBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_topup; the layout ID tells the runtime which
    // binding class to build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTopupBinding)bind(component, view, R.layout.activity_topup);
  }
}
