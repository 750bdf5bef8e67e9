/*
 * Binds the fragment_shorts_list layout to typed fields for its empty-state FrameLayout,
 * imageView58, a ProgressBar, the recyclerViewMyList RecyclerView and textView55, using the data
 * binding runtime in ViewDataBinding. Each inflate overload ends in inflateInternal with
 * R.layout.fragment_shorts_list, and each bind overload ends in ViewDataBinding.bind with that
 * same layout id. The overloads without a component parameter fill it in from
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so instances come from a subclass
 * that passes the located views to the protected constructor.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.playlet.R;

public abstract class FragmentShortsListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout empty;

  @NonNull
  public final ImageView imageView58;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewMyList;

  @NonNull
  public final TextView textView55;

  /**
   * Stores views that the caller has already located and passes the component, root and
   * _localFieldCount unchanged to ViewDataBinding.
   */
  protected FragmentShortsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout empty, ImageView imageView58, ProgressBar progressBar,
      RecyclerView recyclerViewMyList, TextView textView55) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.imageView58 = imageView58;
    this.progressBar = progressBar;
    this.recyclerViewMyList = recyclerViewMyList;
    this.textView55 = textView55;
  }

  @NonNull
  public static FragmentShortsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so the default component applies whenever a caller
    // does not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static FragmentShortsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new view is not added to root, and root only supplies layout
    // parameters, as LayoutInflater does.
    return ViewDataBinding.<FragmentShortsListBinding>inflateInternal(inflater, R.layout.fragment_shorts_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShortsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static FragmentShortsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view detached, with no parent layout
    // parameters.
    return ViewDataBinding.<FragmentShortsListBinding>inflateInternal(inflater, R.layout.fragment_shorts_list, null, false, component);
  }

  public static FragmentShortsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  public static FragmentShortsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_shorts_list, the same layout id
    // that is passed here.
    return (FragmentShortsListBinding)bind(component, view, R.layout.fragment_shorts_list);
  }
}
