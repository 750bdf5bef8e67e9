/*
 * Holds typed references to three views of the fragment_mylist layout: an empty-state container, a
 * progress bar and a recycler view. Static factories either inflate the layout or attach to an
 * already inflated view. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated ones, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_mylist.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.playlet.R;

public abstract class FragmentMylistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewMyList;

  protected FragmentMylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout empty, ProgressBar progressBar, RecyclerView recyclerViewMyList) {
    // The superclass must be set up before the three final fields are assigned from the subclass's
    // arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.progressBar = progressBar;
    this.recyclerViewMyList = recyclerViewMyList;
  }

  @NonNull
  public static FragmentMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the caller does not deal with the Object-typed parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static FragmentMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag pass through; the layout id is always fragment_mylist.
    return ViewDataBinding.<FragmentMylistBinding>inflateInternal(inflater, R.layout.fragment_mylist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static FragmentMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.<FragmentMylistBinding>inflateInternal(inflater, R.layout.fragment_mylist, null, false, component);
  }

  public static FragmentMylistBinding bind(@NonNull View view) {
    // Same default-component delegation, for a view already inflated from fragment_mylist.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  public static FragmentMylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if the binding found for R.layout.fragment_mylist is a
    // FragmentMylistBinding.
    return (FragmentMylistBinding)bind(component, view, R.layout.fragment_mylist);
  }
}
