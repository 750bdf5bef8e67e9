/*
 * Binds the first-time special offer card, whose root is an ExposureLayout holding a bonus row, a
 * countdown area with a VipCardCountdownTimerView, a HotLimitedOfferView tag, two image views and
 * six text fields, one of them a PLTextView. Both inflate and bind fill thirteen public fields.
 * clFirstTimeGiftRoot is the root itself, so it and getRoot() are one object. bind searches twelve
 * ids in a fixed order and stops at the first absent one, throwing a NullPointerException that
 * names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.playlet.uicommonlibrary.layout.linearlayout.PLLinearLayout;
import com.playlet.uicommonlibrary.textview.PLTextView;
import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;
import com.evnora.playlet.common.VipCardCountdownTimerView;
import com.evnora.playlet.view.HotLimitedOfferView;

public final class FirstTimeSpecialOfferViewBinding implements ViewBinding {
  @NonNull
  private final ExposureLayout rootView;

  @NonNull
  public final LinearLayout bounsLayout;

  /**
   * Not found by id: bind assigns the root cast to ExposureLayout, so this field equals rootView.
   */
  @NonNull
  public final ExposureLayout clFirstTimeGiftRoot;

  @NonNull
  public final PLLinearLayout countDownTimeLayout;

  @NonNull
  public final VipCardCountdownTimerView countDownTimeView;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final HotLimitedOfferView tagThirdPay;

  /**
   * Declared as PLTextView rather than TextView, so the assignment in bind casts to that class,
   * and a plain TextView under this id throws ClassCastException.
   */
  @NonNull
  public final PLTextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  private FirstTimeSpecialOfferViewBinding(@NonNull ExposureLayout rootView,
      @NonNull LinearLayout bounsLayout, @NonNull ExposureLayout clFirstTimeGiftRoot,
      @NonNull PLLinearLayout countDownTimeLayout,
      @NonNull VipCardCountdownTimerView countDownTimeView, @NonNull ImageView imageView35,
      @NonNull ImageView imageView36, @NonNull HotLimitedOfferView tagThirdPay,
      @NonNull PLTextView textView32, @NonNull TextView textView33, @NonNull TextView textView34,
      @NonNull TextView textView35, @NonNull TextView textView36, @NonNull TextView textView37) {
    this.rootView = rootView;
    this.bounsLayout = bounsLayout;
    this.clFirstTimeGiftRoot = clFirstTimeGiftRoot;
    this.countDownTimeLayout = countDownTimeLayout;
    this.countDownTimeView = countDownTimeView;
    this.imageView35 = imageView35;
    this.imageView36 = imageView36;
    this.tagThirdPay = tagThirdPay;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstTimeSpecialOfferViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstTimeSpecialOfferViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; attaching is done by addView below, so bind
    // always gets the ExposureLayout root.
    View root = inflater.inflate(R.layout.first_time_special_offer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstTimeSpecialOfferViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in declaration order, and the first null ends the block. For example, if
    // count_down_time_view and textView37 are both absent, the third lookup breaks out with id
    // equal to R.id.count_down_time_view, and textView37, the twelfth, is never searched.
    missingId: {
      id = R.id.bouns_layout;
      LinearLayout bounsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bounsLayout == null) {
        break missingId;
      }

      // The root is cast after the first lookup, so a root of the wrong type is only detected once
      // bouns_layout exists. It then throws ClassCastException, not the missing-id error, even
      // though id still holds R.id.bouns_layout.
      ExposureLayout clFirstTimeGiftRoot = (ExposureLayout) rootView;

      id = R.id.count_down_time_layout;
      PLLinearLayout countDownTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimeLayout == null) {
        break missingId;
      }

      id = R.id.count_down_time_view;
      VipCardCountdownTimerView countDownTimeView = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimeView == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = ViewBindings.findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.imageView36;
      ImageView imageView36 = ViewBindings.findChildViewById(rootView, id);
      if (imageView36 == null) {
        break missingId;
      }

      id = R.id.tag_third_pay;
      HotLimitedOfferView tagThirdPay = ViewBindings.findChildViewById(rootView, id);
      if (tagThirdPay == null) {
        break missingId;
      }

      id = R.id.textView32;
      PLTextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      // rootView and clFirstTimeGiftRoot both receive the same ExposureLayout; this second cast
      // cannot fail, because the earlier one already succeeded.
      return new FirstTimeSpecialOfferViewBinding((ExposureLayout) rootView, bounsLayout,
          clFirstTimeGiftRoot, countDownTimeLayout, countDownTimeView, imageView35, imageView36,
          tagThirdPay, textView32, textView33, textView34, textView35, textView36, textView37);
    }
    // The id is turned into its resource name only on this failure path, so a successful bind does
    // no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
