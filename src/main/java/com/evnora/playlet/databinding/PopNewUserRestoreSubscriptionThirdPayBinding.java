/*
 * Gives typed access to the views of the pop_new_user_restore_subscription_third_pay layout, so
 * callers reach them without repeated ID lookups. Both inflate methods build the view tree and
 * pass its root to bind. bind resolves each required child by ID, wraps the included countdown
 * view in PopVipCountTimeLayoutBinding, and hands everything to the private constructor. The first
 * ID that cannot be found aborts binding with an exception that names it, so every field of a
 * returned instance refers to a view from that one tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.playlet.uicommonlibrary.layout.framelayout.PLFrameLayout;
import com.evnora.playlet.R;
import com.evnora.playlet.common.GradientTextView;
import com.evnora.playlet.custom.ShimmerImageView;
import com.evnora.playlet.thirdpay.view.PayMethodDialogLayoutView;
import com.evnora.playlet.view.VipFreeLayoutView;

public final class PopNewUserRestoreSubscriptionThirdPayBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot; it is typed as ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout dialogBottomLayout;

  @NonNull
  public final PLFrameLayout dialogLayout;

  @NonNull
  public final TextView discountDescTv;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final VipFreeLayoutView freeLayoutView;

  @NonNull
  public final TextView giveDiscountTv;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final PayMethodDialogLayoutView payLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView restoreSubTv;

  @NonNull
  public final LinearLayout rootTopLayout;

  @NonNull
  public final TextView saveDiscountPriceTv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final ShimmerImageView sivMask;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final GradientTextView topTitleTv;

  /**
   * Holds a binding rather than a raw view, so the views inside the included countdown layout are
   * reached through this object's own fields.
   */
  @NonNull
  public final PopVipCountTimeLayoutBinding vipCountDownTimeLayout;

  /**
   * Private so that bind is the only way to create an instance; each argument has therefore
   * already been looked up in the same tree and checked for null.
   */
  private PopNewUserRestoreSubscriptionThirdPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv,
      @NonNull ConstraintLayout dialogBottomLayout,
      @NonNull PLFrameLayout dialogLayout, @NonNull TextView discountDescTv,
      @NonNull LinearLayout discountLayout, @NonNull VipFreeLayoutView freeLayoutView,
      @NonNull TextView giveDiscountTv, @NonNull ImageView logo,
      @NonNull ConstraintLayout middleLayout, @NonNull PayMethodDialogLayoutView payLayout,
      @NonNull LinearLayout priceLayout, @NonNull TextView restoreSubTv,
      @NonNull LinearLayout rootTopLayout, @NonNull TextView saveDiscountPriceTv,
      @NonNull TextView saveTv, @NonNull ShimmerImageView sivMask, @NonNull TextView tipsTv,
      @NonNull LinearLayout topLayout, @NonNull GradientTextView topTitleTv,
      @NonNull PopVipCountTimeLayoutBinding vipCountDownTimeLayout) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.dialogBottomLayout = dialogBottomLayout;
    this.dialogLayout = dialogLayout;
    this.discountDescTv = discountDescTv;
    this.discountLayout = discountLayout;
    this.freeLayoutView = freeLayoutView;
    this.giveDiscountTv = giveDiscountTv;
    this.logo = logo;
    this.middleLayout = middleLayout;
    this.payLayout = payLayout;
    this.priceLayout = priceLayout;
    this.restoreSubTv = restoreSubTv;
    this.rootTopLayout = rootTopLayout;
    this.saveDiscountPriceTv = saveDiscountPriceTv;
    this.saveTv = saveTv;
    this.sivMask = sivMask;
    this.tipsTv = tipsTv;
    this.topLayout = topLayout;
    this.topTitleTv = topTitleTv;
    this.vipCountDownTimeLayout = vipCountDownTimeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static PopNewUserRestoreSubscriptionThirdPayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout parameters come from it, but never lets the
   * inflater attach. Attaching happens afterwards through addView when attachToParent is true, so
   * passing true with a null parent fails at that call.
   */
  @NonNull
  public static PopNewUserRestoreSubscriptionThirdPayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_new_user_restore_subscription_third_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With attach set to false, inflate returns the layout's own root rather than parent, so the
    // lookups stay scoped to this layout.
    return bind(root);
  }

  /**
   * Checks the required views in a fixed order and stops at the first one that is missing; on
   * success all twenty child references and the root go to the constructor.
   */
  @NonNull
  public static PopNewUserRestoreSubscriptionThirdPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its ID in id before searching, so leaving the block by break leaves id
    // set to the absent view. For example, if close_iv is found but dialog_bottom_layout is not,
    // the error names dialog_bottom_layout and the later IDs are never checked.
    missingId: {
      id = R.id.close_iv;
      // Searches the views below rootView for this ID; null means the layout given to bind lacks
      // this view.
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_layout;
      ConstraintLayout dialogBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomLayout == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      PLFrameLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.discount_desc_tv;
      TextView discountDescTv = ViewBindings.findChildViewById(rootView, id);
      if (discountDescTv == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.free_layout_view;
      VipFreeLayoutView freeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (freeLayoutView == null) {
        break missingId;
      }

      id = R.id.give_discount_tv;
      TextView giveDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (giveDiscountTv == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      PayMethodDialogLayoutView payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.restore_sub_tv;
      TextView restoreSubTv = ViewBindings.findChildViewById(rootView, id);
      if (restoreSubTv == null) {
        break missingId;
      }

      id = R.id.root_top_layout;
      LinearLayout rootTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootTopLayout == null) {
        break missingId;
      }

      id = R.id.save_discount_price_tv;
      TextView saveDiscountPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (saveDiscountPriceTv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.siv_mask;
      ShimmerImageView sivMask = ViewBindings.findChildViewById(rootView, id);
      if (sivMask == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_title_tv;
      GradientTextView topTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (topTitleTv == null) {
        break missingId;
      }

      id = R.id.vip_count_down_time_layout;
      // Taken as a plain View because it is the root of an included layout; it becomes a typed
      // binding on the next step.
      View vipCountDownTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipCountDownTimeLayout == null) {
        break missingId;
      }
      // The public field expects the included layout's binding type, so the raw view is wrapped
      // before the object is constructed.
      PopVipCountTimeLayoutBinding binding_vipCountDownTimeLayout = PopVipCountTimeLayoutBinding.bind(vipCountDownTimeLayout);

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new PopNewUserRestoreSubscriptionThirdPayBinding((ConstraintLayout) rootView, closeIv,dialogBottomLayout,
          dialogLayout, discountDescTv, discountLayout, freeLayoutView, giveDiscountTv, logo,
          middleLayout, payLayout, priceLayout, restoreSubTv, rootTopLayout, saveDiscountPriceTv,
          saveTv, sivMask, tipsTv, topLayout, topTitleTv, binding_vipCountDownTimeLayout);
    }
    // Reached only through break. getResourceName turns the numeric ID into its package:type/entry
    // name, so the message names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
