/*
 * Binds the pop_surperise_restore_subscription layout to typed fields, so callers reach its views
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which hand the new root to bind, or calls bind on a root that is already inflated.
 * bind looks up every required child by id in a fixed order, wraps the included count-down layout
 * in its own binding, and passes everything to the private constructor, so an instance exists only
 * when every view was found. The first missing view stops binding with a NullPointerException that
 * names that resource.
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

import com.evnora.playlet.R;
import com.evnora.playlet.common.GradientTextView;
import com.evnora.playlet.custom.ShimmerImageView;
import com.evnora.playlet.view.VipFreeLayoutView;

/**
 * Instances do not change: every field is final and is set once by the constructor.
 */
public final class PopSurperiseRestoreSubscriptionBinding implements ViewBinding {
  /**
   * This is the inflated top-level view itself and is what getRoot returns, unlike rootLayout,
   * which is a descendant found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView dialogBgLayout;

  @NonNull
  public final ConstraintLayout dialogBottomLayout;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final TextView discountDescTv;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final VipFreeLayoutView freeLayoutView;

  @NonNull
  public final TextView giveDiscountTv;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView middleLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView restoreSubTv;

  /**
   * A descendant with id root_layout, separate from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView saveDiscountPriceTv;

  @NonNull
  public final TextView savePriceTv;

  @NonNull
  public final ShimmerImageView sivMask;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final GradientTextView topTitleTv;

  /**
   * This is a nested binding, not a view: its child views are reached through its own fields, and
   * its top view through its getRoot.
   */
  @NonNull
  public final PopVipCountTimeLayoutBinding vipCountDownTimeLayout;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private PopSurperiseRestoreSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull ImageView dialogBgLayout,
      @NonNull ConstraintLayout dialogBottomLayout, @NonNull ConstraintLayout dialogLayout,
      @NonNull TextView discountDescTv, @NonNull LinearLayout discountLayout,
      @NonNull VipFreeLayoutView freeLayoutView, @NonNull TextView giveDiscountTv,
      @NonNull ImageView iconLeft, @NonNull ImageView logo, @NonNull ImageView middleLayout,
      @NonNull LinearLayout priceLayout, @NonNull TextView restoreSubTv,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView saveDiscountPriceTv,
      @NonNull TextView savePriceTv, @NonNull ShimmerImageView sivMask, @NonNull TextView tipsTv,
      @NonNull ImageView topBg, @NonNull ConstraintLayout topLayout,
      @NonNull GradientTextView topTitleTv,
      @NonNull PopVipCountTimeLayoutBinding vipCountDownTimeLayout) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.dialogBgLayout = dialogBgLayout;
    this.dialogBottomLayout = dialogBottomLayout;
    this.dialogLayout = dialogLayout;
    this.discountDescTv = discountDescTv;
    this.discountLayout = discountLayout;
    this.freeLayoutView = freeLayoutView;
    this.giveDiscountTv = giveDiscountTv;
    this.iconLeft = iconLeft;
    this.logo = logo;
    this.middleLayout = middleLayout;
    this.priceLayout = priceLayout;
    this.restoreSubTv = restoreSubTv;
    this.rootLayout = rootLayout;
    this.saveDiscountPriceTv = saveDiscountPriceTv;
    this.savePriceTv = savePriceTv;
    this.sivMask = sivMask;
    this.tipsTv = tipsTv;
    this.topBg = topBg;
    this.topLayout = topLayout;
    this.topTitleTv = topTitleTv;
    this.vipCountDownTimeLayout = vipCountDownTimeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSurperiseRestoreSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSurperiseRestoreSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, but passing parent still lets LayoutInflater build
    // layout params suited to that parent for the root.
    View root = inflater.inflate(R.layout.pop_surperise_restore_subscription, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static PopSurperiseRestoreSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block, and the success path returns from inside it,
    // so the code after the block runs only on failure.
    missingId: {
      // Lookups run in field order. For example, if close_iv is found but dialog_bg_layout is not,
      // id still holds R.id.dialog_bg_layout at the break, and that is the view reported.
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dialog_bg_layout;
      ImageView dialogBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogBgLayout == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_layout;
      ConstraintLayout dialogBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomLayout == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.icon_left;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      ImageView middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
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

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.save_discount_price_tv;
      TextView saveDiscountPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (saveDiscountPriceTv == null) {
        break missingId;
      }

      id = R.id.save_price_tv;
      TextView savePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (savePriceTv == null) {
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

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_title_tv;
      GradientTextView topTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (topTitleTv == null) {
        break missingId;
      }

      // This id names an included layout, so it is fetched as a plain View and handed to the
      // nested binding.
      id = R.id.vip_count_down_time_layout;
      View vipCountDownTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipCountDownTimeLayout == null) {
        break missingId;
      }
      // Binds the included layout's own children; this call runs only after every other view here
      // was found.
      PopVipCountTimeLayoutBinding binding_vipCountDownTimeLayout = PopVipCountTimeLayoutBinding.bind(vipCountDownTimeLayout);

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new PopSurperiseRestoreSubscriptionBinding((ConstraintLayout) rootView, closeIv,
          dialogBgLayout, dialogBottomLayout, dialogLayout, discountDescTv, discountLayout,
          freeLayoutView, giveDiscountTv, iconLeft, logo, middleLayout, priceLayout, restoreSubTv,
          rootLayout, saveDiscountPriceTv, savePriceTv, sivMask, tipsTv, topBg, topLayout,
          topTitleTv, binding_vipCountDownTimeLayout);
    }
    // getResourceName gives the full package:id/entry form, so a missing dialog_bg_layout yields a
    // name ending in id/dialog_bg_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
