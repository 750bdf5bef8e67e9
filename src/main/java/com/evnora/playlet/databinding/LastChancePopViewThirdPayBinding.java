/*
 * Binds the last-chance pop-up layout to a typed holder: close, gift and background images, two
 * text views, a pay-method view and a reward view. Both inflate paths build the view tree and pass
 * its root to bind. bind looks up each of the eight children by id and builds the holder only when
 * all are found; otherwise it throws, naming the first missing id. The holder keeps direct
 * references, so callers reach the views through its fields without further lookups.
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
import com.evnora.playlet.thirdpay.view.PayMethodDialogLayoutView;
import com.evnora.playlet.view.SpecialOfferLastChanceRewardView;

public final class LastChancePopViewThirdPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView lastChanceGiftIv;

  @NonNull
  public final TextView lastChanceTv;

  @NonNull
  public final PayMethodDialogLayoutView payLayout;

  @NonNull
  public final TextView payTv;

  @NonNull
  public final ImageView popBg;

  @NonNull
  public final ImageView popMiddleBg;

  @NonNull
  public final SpecialOfferLastChanceRewardView rewardView;

  private LastChancePopViewThirdPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull ImageView lastChanceGiftIv,
      @NonNull TextView lastChanceTv, @NonNull PayMethodDialogLayoutView payLayout,
      @NonNull TextView payTv, @NonNull ImageView popBg, @NonNull ImageView popMiddleBg,
      @NonNull SpecialOfferLastChanceRewardView rewardView) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.lastChanceGiftIv = lastChanceGiftIv;
    this.lastChanceTv = lastChanceTv;
    this.payLayout = payLayout;
    this.payTv = payTv;
    this.popBg = popBg;
    this.popMiddleBg = popMiddleBg;
    this.rewardView = rewardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastChancePopViewThirdPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from one and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastChancePopViewThirdPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it. Attaching is done
    // below by addView, because inflating with attach true would return the parent rather than
    // this root. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.last_chance_pop_view_third_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastChancePopViewThirdPayBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still names the view that was not found.
    // For example, if payLayout is absent, the search stops with id equal to R.id.pay_layout, and
    // payTv and the later views are never searched.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.last_chance_gift_iv;
      ImageView lastChanceGiftIv = ViewBindings.findChildViewById(rootView, id);
      if (lastChanceGiftIv == null) {
        break missingId;
      }

      id = R.id.last_chance_tv;
      TextView lastChanceTv = ViewBindings.findChildViewById(rootView, id);
      if (lastChanceTv == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      PayMethodDialogLayoutView payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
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
      SpecialOfferLastChanceRewardView rewardView = ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout, or a ClassCastException is thrown.
      return new LastChancePopViewThirdPayBinding((ConstraintLayout) rootView, closeIv,
          lastChanceGiftIv, lastChanceTv, payLayout, payTv, popBg, popMiddleBg, rewardView);
    }
    // Turns the failing id into its full resource name of the form package:id/entry, so the
    // message reads, for example, Missing required view with ID: package:id/close_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
