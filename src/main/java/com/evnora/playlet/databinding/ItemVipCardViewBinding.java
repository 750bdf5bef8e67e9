/*
 * Turns the VIP card item layout into a holder of typed references to fifteen child views plus the
 * root, an ExposureLayout. inflate creates the view tree from the layout resource and passes its
 * root to bind, which resolves each required child by id in a fixed order inside a labeled block.
 * The first lookup that returns null ends the block, and the method throws with the full resource
 * name of that id, so only one missing view is reported even when several are absent. The
 * exposureLayout field and getRoot return the same root object, which bind casts twice.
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
import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;
import com.evnora.playlet.common.GradientTextView;
import com.evnora.playlet.common.VipCardCountdownTimerView;
import com.evnora.playlet.custom.ShimmerImageView;

/**
 * Holders come only from bind, because the constructor is private and called only after every
 * lookup has succeeded, so each public field is non-null.
 */
public final class ItemVipCardViewBinding implements ViewBinding {
  @NonNull
  private final ExposureLayout rootView;

  @NonNull
  public final TextView allDramaFree;

  @NonNull
  public final ImageView cardBg;

  @NonNull
  public final VipCardCountdownTimerView countdownTimerView;

  @NonNull
  public final ImageView discountTagBg;

  @NonNull
  public final TextView discountTagTv;

  /**
   * The same object as the root view; bind assigns it from the root itself rather than from a
   * lookup.
   */
  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final TextView lineTv;

  @NonNull
  public final ShimmerImageView sivMask;

  @NonNull
  public final LinearLayout timeDiscountLayout;

  @NonNull
  public final PLLinearLayout timerLayout;

  @NonNull
  public final TextView txtOldPrice;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTimerTitle;

  @NonNull
  public final TextView vipAnytimeCancelDescTv;

  @NonNull
  public final GradientTextView vipCardTypeTv;

  private ItemVipCardViewBinding(@NonNull ExposureLayout rootView, @NonNull TextView allDramaFree,
      @NonNull ImageView cardBg, @NonNull VipCardCountdownTimerView countdownTimerView,
      @NonNull ImageView discountTagBg, @NonNull TextView discountTagTv,
      @NonNull ExposureLayout exposureLayout, @NonNull TextView lineTv,
      @NonNull ShimmerImageView sivMask, @NonNull LinearLayout timeDiscountLayout,
      @NonNull PLLinearLayout timerLayout, @NonNull TextView txtOldPrice, @NonNull TextView txtPrice,
      @NonNull TextView txtTimerTitle, @NonNull TextView vipAnytimeCancelDescTv,
      @NonNull GradientTextView vipCardTypeTv) {
    this.rootView = rootView;
    this.allDramaFree = allDramaFree;
    this.cardBg = cardBg;
    this.countdownTimerView = countdownTimerView;
    this.discountTagBg = discountTagBg;
    this.discountTagTv = discountTagTv;
    this.exposureLayout = exposureLayout;
    this.lineTv = lineTv;
    this.sivMask = sivMask;
    this.timeDiscountLayout = timeDiscountLayout;
    this.timerLayout = timerLayout;
    this.txtOldPrice = txtOldPrice;
    this.txtPrice = txtPrice;
    this.txtTimerTitle = txtTimerTitle;
    this.vipAnytimeCancelDescTv = vipAnytimeCancelDescTv;
    this.vipCardTypeTv = vipCardTypeTv;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is this layout's root; a parent, when passed,
    // only supplies layout params for it.
    View root = inflater.inflate(R.layout.item_vip_card_view, parent, false);
    // Attaching is done here instead, and a true flag with a null parent fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break id names the view that was not
    // found.
    missingId: {
      id = R.id.all_drama_free;
      TextView allDramaFree = ViewBindings.findChildViewById(rootView, id);
      if (allDramaFree == null) {
        break missingId;
      }

      id = R.id.card_bg;
      ImageView cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.countdownTimerView;
      // findChildViewById yields null when no matching view exists under the root, which sends
      // control to the exception below.
      VipCardCountdownTimerView countdownTimerView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerView == null) {
        break missingId;
      }

      id = R.id.discount_tag_bg;
      ImageView discountTagBg = ViewBindings.findChildViewById(rootView, id);
      if (discountTagBg == null) {
        break missingId;
      }

      id = R.id.discount_tag_tv;
      TextView discountTagTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTagTv == null) {
        break missingId;
      }

      // The root is cast to ExposureLayout here, after five successful lookups, so a missing
      // earlier child is reported before a wrong root type would raise ClassCastException.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      id = R.id.line_tv;
      TextView lineTv = ViewBindings.findChildViewById(rootView, id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.siv_mask;
      ShimmerImageView sivMask = ViewBindings.findChildViewById(rootView, id);
      if (sivMask == null) {
        break missingId;
      }

      id = R.id.time_discount_layout;
      LinearLayout timeDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeDiscountLayout == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      // Only a view of the PLLinearLayout type can fill this field; the found view is not checked
      // against that type before assignment.
      PLLinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.txtOldPrice;
      TextView txtOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPrice == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtTimerTitle;
      TextView txtTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerTitle == null) {
        break missingId;
      }

      id = R.id.vip_anytime_cancel_desc_tv;
      TextView vipAnytimeCancelDescTv = ViewBindings.findChildViewById(rootView, id);
      if (vipAnytimeCancelDescTv == null) {
        break missingId;
      }

      id = R.id.vip_card_type_tv;
      GradientTextView vipCardTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (vipCardTypeTv == null) {
        break missingId;
      }

      // The root is cast again for the private root field, giving getRoot and exposureLayout one
      // shared view.
      return new ItemVipCardViewBinding((ExposureLayout) rootView, allDramaFree, cardBg,
          countdownTimerView, discountTagBg, discountTagTv, exposureLayout, lineTv, sivMask,
          timeDiscountLayout, timerLayout, txtOldPrice, txtPrice, txtTimerTitle,
          vipAnytimeCancelDescTv, vipCardTypeTv);
    }
    // Example: with txtPrice absent and every earlier view present, id is R.id.txtPrice, the later
    // views are never searched, and the message ends with the full resource name of txtPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
