/*
 * Data binding holder for the bottom_popup_watch_unlock layout, exposing its countdown timer,
 * images, text views and nested containers as final fields. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with that layout ID, and the bind overloads wrap a view that is
 * already inflated. Both paths let the data binding runtime build the concrete subclass, which
 * passes every view into the protected constructor. Callers then read or change the views through
 * these fields.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnora.playlet.R;
import com.evnora.playlet.common.CountdownTimerView;

/**
 * Declared abstract with a protected constructor, so code outside the runtime and its subclasses
 * gets instances only through the static factories.
 */
public abstract class BottomPopupWatchUnlockBinding extends ViewDataBinding {
  /**
   * The only field typed as an app class, CountdownTimerView; all the others are platform or
   * AndroidX widgets.
   */
  @NonNull
  public final CountdownTimerView countdownTimerView;

  @NonNull
  public final ImageView imageView119;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final ImageView ivUnlockAutoAgree;

  @NonNull
  public final ImageView ivVideoListClose;

  /**
   * layoutSpecial, titleBiao and wtchAd are ConstraintLayout groups, so changing the visibility of
   * one hides or shows all of its children at once.
   */
  @NonNull
  public final ConstraintLayout layoutSpecial;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final ConstraintLayout titleBiao;

  @NonNull
  public final TextView tvUnlockPrice;

  @NonNull
  public final TextView tvUnlockYh;

  @NonNull
  public final TextView txtTag;

  @NonNull
  public final ConstraintLayout wtchAd;

  /**
   * Parameters follow the field order; several share a type, so views passed in the wrong order
   * would still compile yet land in the wrong fields.
   */
  protected BottomPopupWatchUnlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountdownTimerView countdownTimerView, ImageView imageView119,
      ImageView imageView38, ImageView imageView39, ImageView imageView40, ImageView imageView41,
      ImageView imageView42, ImageView imageView43, ImageView imageView44,
      ImageView ivUnlockAutoAgree, ImageView ivVideoListClose, ConstraintLayout layoutSpecial,
      LinearLayout linearLayout7, TextView textView108, TextView textView109, TextView textView110,
      TextView textView115, TextView textView47, TextView textView49, TextView textView50,
      ConstraintLayout titleBiao, TextView tvUnlockPrice, TextView tvUnlockYh, TextView txtTag,
      ConstraintLayout wtchAd) {
    // The base keeps the root view and the count of observable local fields it watches for
    // changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownTimerView = countdownTimerView;
    this.imageView119 = imageView119;
    this.imageView38 = imageView38;
    this.imageView39 = imageView39;
    this.imageView40 = imageView40;
    this.imageView41 = imageView41;
    this.imageView42 = imageView42;
    this.imageView43 = imageView43;
    this.imageView44 = imageView44;
    this.ivUnlockAutoAgree = ivUnlockAutoAgree;
    this.ivVideoListClose = ivVideoListClose;
    this.layoutSpecial = layoutSpecial;
    this.linearLayout7 = linearLayout7;
    this.textView108 = textView108;
    this.textView109 = textView109;
    this.textView110 = textView110;
    this.textView115 = textView115;
    this.textView47 = textView47;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.titleBiao = titleBiao;
    this.tvUnlockPrice = tvUnlockPrice;
    this.tvUnlockYh = tvUnlockYh;
    this.txtTag = txtTag;
    this.wtchAd = wtchAd;
  }

  /**
   * Uses DataBindingUtil's default component, null unless one was set app-wide, and forwards to
   * the four-argument form.
   */
  @NonNull
  public static BottomPopupWatchUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomPopupWatchUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID selects which binding subclass the runtime builds; root supplies layout params
    // even when attachToRoot is false.
    return ViewDataBinding.<BottomPopupWatchUnlockBinding>inflateInternal(inflater, R.layout.bottom_popup_watch_unlock, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params on the root tag are not applied and the caller must
   * place the root view itself.
   */
  @NonNull
  public static BottomPopupWatchUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomPopupWatchUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomPopupWatchUnlockBinding>inflateInternal(inflater, R.layout.bottom_popup_watch_unlock, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component; the layout ID
   * tells the runtime which binding class to build.
   */
  public static BottomPopupWatchUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomPopupWatchUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomPopupWatchUnlockBinding)bind(component, view, R.layout.bottom_popup_watch_unlock);
  }
}
