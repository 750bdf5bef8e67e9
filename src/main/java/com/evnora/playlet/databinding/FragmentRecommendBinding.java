/*
 * Holds typed references to the views of the fragment_recommend layout and gives the usual inflate
 * and bind factories. Eight views arrive through the protected constructor from a subclass. Two
 * more, the auto-play view and the reward entry, are looked up by id on the root view inside the
 * constructor. The overloads without a component fetch DataBindingUtil's default component and
 * delegate to the deprecated ones, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_recommend.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evnora.playlet.popup.PromotionActivityFloatView;
import com.evnora.playlet.reward.EarnRewardEntryView;
import com.evnora.playlet.video.view.VideoAutoPlayView;
import com.evnora.playlet.R;

public abstract class FragmentRecommendBinding extends ViewDataBinding {
  @NonNull
  public final VideoAutoPlayView autoPlayView;

  @NonNull
  public final EarnRewardEntryView earnRewardEntry;

  @NonNull
  public final PromotionActivityFloatView fvPromotionActivity;

  @NonNull
  public final ImageView ivEmptyList;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivNetError;

  @NonNull
  public final ConstraintLayout netError;

  @NonNull
  public final TextView txtNetClick;

  @NonNull
  public final TextView txtNetTip;

  @NonNull
  public final ViewPager2 viewPager2;

  protected FragmentRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PromotionActivityFloatView fvPromotionActivity, ImageView ivEmptyList, ImageView ivLoading,
      ImageView ivNetError, ConstraintLayout netError, TextView txtNetClick, TextView txtNetTip,
      ViewPager2 viewPager2) {
    // _root is used right after this call for findViewById, so it must be non-null; the superclass
    // has to be set up before those lookups and assignments.
    super(_bindingComponent, _root, _localFieldCount);
    // Not in FragmentRecommendBindingImpl (an older layout): looked up here.
    this.autoPlayView = _root.findViewById(R.id.auto_play_view);
    // findViewById searches the whole hierarchy under _root and yields null when no view carries
    // the id, so the result depends on the inflated layout containing earn_reward_entry.
    this.earnRewardEntry = _root.findViewById(R.id.earn_reward_entry);
    // The remaining eight fields come from the constructor arguments, in the order the subclass
    // passes them.
    this.fvPromotionActivity = fvPromotionActivity;
    this.ivEmptyList = ivEmptyList;
    this.ivLoading = ivLoading;
    this.ivNetError = ivNetError;
    this.netError = netError;
    this.txtNetClick = txtNetClick;
    this.txtNetTip = txtNetTip;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the caller does not handle the Object-typed parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag pass through, and the layout is always fragment_recommend; the
    // constructor's id lookups then run on that root.
    return ViewDataBinding.<FragmentRecommendBinding>inflateInternal(inflater, R.layout.fragment_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false inflate the layout with no parent and nothing attached.
    return ViewDataBinding.<FragmentRecommendBinding>inflateInternal(inflater, R.layout.fragment_recommend, null, false, component);
  }

  public static FragmentRecommendBinding bind(@NonNull View view) {
    // Same default-component delegation as inflate, for a view already inflated from
    // fragment_recommend.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  public static FragmentRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs the binding found for R.layout.fragment_recommend to be a
    // FragmentRecommendBinding.
    return (FragmentRecommendBinding)bind(component, view, R.layout.fragment_recommend);
  }
}
