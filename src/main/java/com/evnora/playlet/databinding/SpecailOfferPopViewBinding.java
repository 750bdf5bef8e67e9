/*
 * Holds typed references to the special-offer pop-up layout, a ConstraintLayout root with nine
 * required children, among them a countdown timer view and a reward view of custom types. Both
 * inflate methods end in bind, which looks the children up by id in a fixed order and either
 * builds the binding or throws on the first one missing. The root is cast only after every child
 * has been found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;
import com.evnora.playlet.common.CommonCountdownTimerView;
import com.evnora.playlet.view.SpecialOfferLastChanceRewardView;

public final class SpecailOfferPopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final CommonCountdownTimerView countDownTimeView;

  /**
   * A ConstraintLayout found by id among the root's descendants, so it is a separate view from the
   * root, which is also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final TextView payTv;

  @NonNull
  public final ImageView popBg;

  @NonNull
  public final ImageView popMiddleBg;

  @NonNull
  public final SpecialOfferLastChanceRewardView rewardView;

  @NonNull
  public final ImageView specialOfferGiftIv;

  @NonNull
  public final TextView specialOfferTv;

  private SpecailOfferPopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull CommonCountdownTimerView countDownTimeView,
      @NonNull ConstraintLayout dialogLayout, @NonNull TextView payTv, @NonNull ImageView popBg,
      @NonNull ImageView popMiddleBg, @NonNull SpecialOfferLastChanceRewardView rewardView,
      @NonNull ImageView specialOfferGiftIv, @NonNull TextView specialOfferTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.countDownTimeView = countDownTimeView;
    this.dialogLayout = dialogLayout;
    this.payTv = payTv;
    this.popBg = popBg;
    this.popMiddleBg = popMiddleBg;
    this.rewardView = rewardView;
    this.specialOfferGiftIv = specialOfferGiftIv;
    this.specialOfferTv = specialOfferTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecailOfferPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecailOfferPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent. If
    // attachToParent is true, parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.specail_offer_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecailOfferPopViewBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing id is reported below.
    int id;
    // The labelled block is left at the first null lookup, so ids after a missing one are never
    // checked.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.count_down_time_view;
      CommonCountdownTimerView countDownTimeView = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimeView == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.pay_tv;
      TextView payTv = ViewBindings.findChildViewById(rootView, id);
      if (payTv == null) {
        break missingId;
      }

      id = R.id.pop_bg;
      ImageView popBg = ViewBindings.findChildViewById(rootView, id);
      if (popBg == null) {
        break missingId;
      }

      id = R.id.pop_middle_bg;
      ImageView popMiddleBg = ViewBindings.findChildViewById(rootView, id);
      if (popMiddleBg == null) {
        break missingId;
      }

      id = R.id.reward_view;
      // The generic result of findChildViewById is cast to the variable's type, so a view that has
      // this id but is of another class throws ClassCastException here.
      SpecialOfferLastChanceRewardView rewardView = ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }

      id = R.id.special_offer_gift_iv;
      ImageView specialOfferGiftIv = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferGiftIv == null) {
        break missingId;
      }

      id = R.id.special_offer_tv;
      TextView specialOfferTv = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new SpecailOfferPopViewBinding((ConstraintLayout) rootView, closeIv, countDownTimeView,
          dialogLayout, payTv, popBg, popMiddleBg, rewardView, specialOfferGiftIv, specialOfferTv);
    }
    // For example, if pay_tv is missing, id was set to R.id.pay_tv just before the break, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
