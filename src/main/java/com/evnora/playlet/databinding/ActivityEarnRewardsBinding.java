/*
 * A view binding for the earn-rewards layout: each public final field holds a view from
 * activity_earn_rewards, and the two included sections come as their own bindings. The inflate
 * overloads build it from a LayoutInflater, optionally attaching it to a parent, and bind wraps an
 * existing root view. The overloads without a component pass the default data binding component.
 * The subclass ActivityEarnRewardsBindingImpl fills the fields.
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

import com.evnora.playlet.reward.WatchStreakView;
import com.zhpan.bannerview.BannerViewPager;
import com.evnora.playlet.R;

public abstract class ActivityEarnRewardsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final ImageView icHelp;

  @NonNull
  public final LinearLayout itemBonus;

  /**
   * The included reward section, exposed as its own binding rather than as a plain view.
   */
  @NonNull
  public final LayoutWatchAndGetBonusBinding itemReward;

  /**
   * The included check-in section, also exposed as a nested binding.
   */
  @NonNull
  public final ItemEarnCheckInBinding itemSign;

  @NonNull
  public final ImageView ivTopupReturn;

  @NonNull
  public final LinearLayout layoutBonus;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final BannerViewPager promotionTask;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final LinearLayout scrollviewRoot;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WatchStreakView watchStreakView;

  /**
   * Called by the implementing subclass with the views already looked up; that subclass passes 0
   * for the observed field count.
   */
  protected ActivityEarnRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentRoot, ImageView icHelp, LinearLayout itemBonus,
      LayoutWatchAndGetBonusBinding itemReward, ItemEarnCheckInBinding itemSign,
      ImageView ivTopupReturn, LinearLayout layoutBonus, ProgressBar progressBar4,
      BannerViewPager promotionTask, NestedScrollView scrollview, LinearLayout scrollviewRoot,
      TextView tvCoin, TextView tvTitle, WatchStreakView watchStreakView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRoot = contentRoot;
    this.icHelp = icHelp;
    this.itemBonus = itemBonus;
    this.itemReward = itemReward;
    this.itemSign = itemSign;
    this.ivTopupReturn = ivTopupReturn;
    this.layoutBonus = layoutBonus;
    this.progressBar4 = progressBar4;
    this.promotionTask = promotionTask;
    this.scrollview = scrollview;
    this.scrollviewRoot = scrollviewRoot;
    this.tvCoin = tvCoin;
    this.tvTitle = tvTitle;
    this.watchStreakView = watchStreakView;
  }

  @NonNull
  public static ActivityEarnRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static ActivityEarnRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_earn_rewards through the data binding machinery, which returns the binding
    // for its root; when attachToRoot is true the result is also added to root.
    return ViewDataBinding.<ActivityEarnRewardsBinding>inflateInternal(inflater, R.layout.activity_earn_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEarnRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static ActivityEarnRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEarnRewardsBinding>inflateInternal(inflater, R.layout.activity_earn_rewards, null, false, component);
  }

  /**
   * Wraps an already inflated view, which must be the root of this layout.
   */
  public static ActivityEarnRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  public static ActivityEarnRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding lookup which binding class to build for the view.
    return (ActivityEarnRewardsBinding)bind(component, view, R.layout.activity_earn_rewards);
  }
}
