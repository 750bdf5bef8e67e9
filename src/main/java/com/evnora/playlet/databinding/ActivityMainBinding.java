/*
 * Holds typed references to the views of the activity_main layout and gives static factories that
 * either inflate that layout or attach to a view that is already inflated. The inflate and bind
 * overloads without a component argument fetch DataBindingUtil's default component and pass it to
 * the deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_main. A subclass supplies the concrete views through
 * the protected constructor, which stores each one in a final field.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnora.playlet.history.LastWatchDramaBannerView;
import com.evnora.playlet.history.LastWatchDramaFloatView;
import com.evnora.playlet.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LastWatchDramaFloatView fvLastWatchDrama;

  @NonNull
  public final LastWatchDramaBannerView lastWatchDramaBanner;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabMyList;

  @NonNull
  public final TextView tvTabShorts;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, LastWatchDramaFloatView fvLastWatchDrama,
      LastWatchDramaBannerView lastWatchDramaBanner, LinearLayout llTabs, TextView tvTabHome,
      TextView tvTabMyList, TextView tvTabShorts) {
    // The superclass must receive the component, root and local field count before any view field
    // is set; each final view field is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.fvLastWatchDrama = fvLastWatchDrama;
    this.lastWatchDramaBanner = lastWatchDramaBanner;
    this.llTabs = llTabs;
    this.tvTabHome = tvTabHome;
    this.tvTabMyList = tvTabMyList;
    this.tvTabShorts = tvTabShorts;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched here, so callers of this overload never deal with the
    // Object-typed component parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot flag pass through unchanged; only the layout id is fixed, so
    // every call produces an activity_main hierarchy.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the layout is inflated on its own, with nothing to attach it to.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Same default-component delegation as inflate, for a view that was inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding returned for R.layout.activity_main is an
    // ActivityMainBinding, so the view passed in must come from that layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
