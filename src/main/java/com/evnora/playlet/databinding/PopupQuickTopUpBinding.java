/*
 * Binds the views of the popup_quick_top_up layout to typed fields so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the inflate overloads or pass
 * an already inflated root to bind. Both paths end in bind, which looks up every required child by
 * id in a fixed order and hands them to the private constructor. Three children are included
 * layouts, each wrapped in its own nested binding object, and the root itself is exposed twice,
 * through getRoot() and as main. A binding is returned only whole: if any id is absent, bind
 * throws instead of returning partial fields.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.playlet.uicommonlibrary.layout.linearlayout.PLLinearLayout;
import com.playlet.uicommonlibrary.textview.PLTextView;
import com.evnora.playlet.R;
import com.evnora.playlet.common.CountdownTimerView;
import com.evnora.playlet.quicktopup.VideoLockAllPopUpView;
import com.evnora.playlet.thirdpay.view.PayMethodLayoutView;
import com.evnora.playlet.topup.SVipCardBannerView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * All fields are final, so a binding stays tied to the view tree it was built from; a freshly
 * inflated tree needs a new binding.
 */
public final class PopupQuickTopUpBinding implements ViewBinding {
  /**
   * The inflated root; bind passes the same object as main, so the two fields always refer to one
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final PLTextView btnUnlcok;

  @NonNull
  public final BannerViewPager bvpExtraMenu;

  /**
   * Wraps the included child found by cl_first_time_gift; the views inside that include are
   * reached through this nested binding rather than as fields here.
   */
  @NonNull
  public final FirstTimeSpecialOfferViewBinding clFirstTimeGift;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clSectionDiscount;

  @NonNull
  public final ConstraintLayout clSectionOld;

  @NonNull
  public final ConstraintLayout clSectionPrice;

  @NonNull
  public final ConstraintLayout clSectionTag;

  /**
   * A second, separate instance of the same nested binding type as clFirstTimeGift, built from the
   * cl_special_offer child.
   */
  @NonNull
  public final FirstTimeSpecialOfferViewBinding clSpecialOffer;

  @NonNull
  public final ConstraintLayout clSubTip;

  @NonNull
  public final CountdownTimerView countdownTimerView1;

  @NonNull
  public final FrameLayout frameSvip;

  @NonNull
  public final ImageView imageView119;

  @NonNull
  public final ImageView imageView160;

  @NonNull
  public final ImageView imageView59;

  @NonNull
  public final ImageView imageView68;

  @NonNull
  public final PLLinearLayout itemAd;

  @NonNull
  public final ConstraintLayout itemAdLayout;

  /**
   * Nested binding for the included item_svip_grace child, built the same way as the two
   * special-offer bindings.
   */
  @NonNull
  public final ItemSvipGracePeriodBinding itemSvipGrace;

  @NonNull
  public final ImageView ivGoStore;

  @NonNull
  public final LinearLayout linearLayout8;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView noAdWatchTv;

  @NonNull
  public final PayMethodLayoutView payLayout;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final SVipCardBannerView sVipBannerView;

  @NonNull
  public final ConstraintLayout scrollContentLayout;

  @NonNull
  public final ConstraintLayout subBtnLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView136;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView200;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView91;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvSubNow;

  @NonNull
  public final TextView tvSubTip;

  @NonNull
  public final TextView txtAdWatch;

  @NonNull
  public final TextView txtAllUnlock;

  @NonNull
  public final TextView txtTag;

  @NonNull
  public final VideoLockAllPopUpView videoLockAllPopupView;

  private PopupQuickTopUpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull PLTextView btnUnlcok, @NonNull BannerViewPager bvpExtraMenu,
      @NonNull FirstTimeSpecialOfferViewBinding clFirstTimeGift,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clSectionDiscount,
      @NonNull ConstraintLayout clSectionOld, @NonNull ConstraintLayout clSectionPrice,
      @NonNull ConstraintLayout clSectionTag, @NonNull FirstTimeSpecialOfferViewBinding clSpecialOffer,
      @NonNull ConstraintLayout clSubTip, @NonNull CountdownTimerView countdownTimerView1,
      @NonNull FrameLayout frameSvip, @NonNull ImageView imageView119,
      @NonNull ImageView imageView160, @NonNull ImageView imageView59,
      @NonNull ImageView imageView68, @NonNull PLLinearLayout itemAd,
      @NonNull ConstraintLayout itemAdLayout, @NonNull ItemSvipGracePeriodBinding itemSvipGrace,
      @NonNull ImageView ivGoStore, @NonNull LinearLayout linearLayout8, @NonNull LinearLayout main,
      @NonNull TextView noAdWatchTv, @NonNull PayMethodLayoutView payLayout,
      @NonNull ProgressBar progressBar4, @NonNull RecyclerView rvGoods,
      @NonNull SVipCardBannerView sVipBannerView, @NonNull ConstraintLayout scrollContentLayout,
      @NonNull ConstraintLayout subBtnLayout, @NonNull TextView textView1,
      @NonNull TextView textView100, @NonNull TextView textView115, @NonNull TextView textView136,
      @NonNull TextView textView2, @NonNull TextView textView200, @NonNull TextView textView57,
      @NonNull TextView textView91, @NonNull TextView tvStore, @NonNull TextView tvSubNow,
      @NonNull TextView tvSubTip, @NonNull TextView txtAdWatch, @NonNull TextView txtAllUnlock,
      @NonNull TextView txtTag, @NonNull VideoLockAllPopUpView videoLockAllPopupView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnUnlcok = btnUnlcok;
    this.bvpExtraMenu = bvpExtraMenu;
    this.clFirstTimeGift = clFirstTimeGift;
    this.clHeader = clHeader;
    this.clSectionDiscount = clSectionDiscount;
    this.clSectionOld = clSectionOld;
    this.clSectionPrice = clSectionPrice;
    this.clSectionTag = clSectionTag;
    this.clSpecialOffer = clSpecialOffer;
    this.clSubTip = clSubTip;
    this.countdownTimerView1 = countdownTimerView1;
    this.frameSvip = frameSvip;
    this.imageView119 = imageView119;
    this.imageView160 = imageView160;
    this.imageView59 = imageView59;
    this.imageView68 = imageView68;
    this.itemAd = itemAd;
    this.itemAdLayout = itemAdLayout;
    this.itemSvipGrace = itemSvipGrace;
    this.ivGoStore = ivGoStore;
    this.linearLayout8 = linearLayout8;
    this.main = main;
    this.noAdWatchTv = noAdWatchTv;
    this.payLayout = payLayout;
    this.progressBar4 = progressBar4;
    this.rvGoods = rvGoods;
    this.sVipBannerView = sVipBannerView;
    this.scrollContentLayout = scrollContentLayout;
    this.subBtnLayout = subBtnLayout;
    this.textView1 = textView1;
    this.textView100 = textView100;
    this.textView115 = textView115;
    this.textView136 = textView136;
    this.textView2 = textView2;
    this.textView200 = textView200;
    this.textView57 = textView57;
    this.textView91 = textView91;
    this.tvStore = tvStore;
    this.tvSubNow = tvSubNow;
    this.tvSubTip = tvSubTip;
    this.txtAdWatch = txtAdWatch;
    this.txtAllUnlock = txtAllUnlock;
    this.txtTag = txtTag;
    this.videoLockAllPopupView = videoLockAllPopupView;
  }

  /**
   * Returns the root passed to bind, typed as LinearLayout rather than View because bind casts it
   * to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; without a parent, LayoutInflater builds no layout
   * params for the root, so the root's layout_ attributes from XML are ignored until the caller
   * adds it to a container.
   */
  @NonNull
  public static PopupQuickTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupQuickTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is false, so the inflater still creates layout params
    // suited to the parent, yet returns the layout's own root; inflating with attach true would
    // return the parent instead, and bind expects the layout's LinearLayout root.
    View root = inflater.inflate(R.layout.popup_quick_top_up, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the exception comes after
    // the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static PopupQuickTopUpBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // Every successful path returns from inside this block; control reaches the code after it only
    // through a break, with id holding the id whose lookup failed.
    missingId: {
      // Order matters only for the error message: if both ad_layout and tv_store were missing, id
      // still holds ad_layout when the first break fires, so only that one is named.
      id = R.id.ad_layout;
      // findChildViewById searches below rootView, so a required view may sit at any depth in the
      // layout, not only as a direct child.
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.btnUnlcok;
      PLTextView btnUnlcok = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlcok == null) {
        break missingId;
      }

      id = R.id.bvp_extra_menu;
      BannerViewPager bvpExtraMenu = ViewBindings.findChildViewById(rootView, id);
      if (bvpExtraMenu == null) {
        break missingId;
      }

      id = R.id.cl_first_time_gift;
      // Looked up as a plain View because only the include's top view is needed here; typed access
      // to its contents comes from the nested binding built next.
      View clFirstTimeGift = ViewBindings.findChildViewById(rootView, id);
      if (clFirstTimeGift == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, none of the ids below
      // are examined.
      FirstTimeSpecialOfferViewBinding bindingClFirstTimeGift = FirstTimeSpecialOfferViewBinding.bind(clFirstTimeGift);

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_section_discount;
      ConstraintLayout clSectionDiscount = ViewBindings.findChildViewById(rootView, id);
      if (clSectionDiscount == null) {
        break missingId;
      }

      id = R.id.cl_section_old;
      ConstraintLayout clSectionOld = ViewBindings.findChildViewById(rootView, id);
      if (clSectionOld == null) {
        break missingId;
      }

      id = R.id.cl_section_price;
      ConstraintLayout clSectionPrice = ViewBindings.findChildViewById(rootView, id);
      if (clSectionPrice == null) {
        break missingId;
      }

      id = R.id.cl_section_tag;
      ConstraintLayout clSectionTag = ViewBindings.findChildViewById(rootView, id);
      if (clSectionTag == null) {
        break missingId;
      }

      id = R.id.cl_special_offer;
      View clSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (clSpecialOffer == null) {
        break missingId;
      }
      // Builds a second nested binding of the same type on a different child, so the two included
      // copies are handled independently.
      FirstTimeSpecialOfferViewBinding bindingClSpecialOffer = FirstTimeSpecialOfferViewBinding.bind(clSpecialOffer);

      id = R.id.cl_sub_tip;
      ConstraintLayout clSubTip = ViewBindings.findChildViewById(rootView, id);
      if (clSubTip == null) {
        break missingId;
      }

      id = R.id.countdownTimerView1;
      CountdownTimerView countdownTimerView1 = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerView1 == null) {
        break missingId;
      }

      id = R.id.frame_svip;
      FrameLayout frameSvip = ViewBindings.findChildViewById(rootView, id);
      if (frameSvip == null) {
        break missingId;
      }

      id = R.id.imageView119;
      ImageView imageView119 = ViewBindings.findChildViewById(rootView, id);
      if (imageView119 == null) {
        break missingId;
      }

      id = R.id.imageView160;
      ImageView imageView160 = ViewBindings.findChildViewById(rootView, id);
      if (imageView160 == null) {
        break missingId;
      }

      id = R.id.imageView59;
      ImageView imageView59 = ViewBindings.findChildViewById(rootView, id);
      if (imageView59 == null) {
        break missingId;
      }

      id = R.id.imageView68;
      ImageView imageView68 = ViewBindings.findChildViewById(rootView, id);
      if (imageView68 == null) {
        break missingId;
      }

      id = R.id.item_ad;
      PLLinearLayout itemAd = ViewBindings.findChildViewById(rootView, id);
      if (itemAd == null) {
        break missingId;
      }

      id = R.id.item_ad_layout;
      ConstraintLayout itemAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAdLayout == null) {
        break missingId;
      }

      id = R.id.item_svip_grace;
      View itemSvipGrace = ViewBindings.findChildViewById(rootView, id);
      if (itemSvipGrace == null) {
        break missingId;
      }
      // Same pattern as the special-offer children: find the include's top view first, then wrap
      // it in its own binding.
      ItemSvipGracePeriodBinding bindingItemSvipGrace = ItemSvipGracePeriodBinding.bind(itemSvipGrace);

      id = R.id.iv_go_store;
      ImageView ivGoStore = ViewBindings.findChildViewById(rootView, id);
      if (ivGoStore == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      // The root is not searched for itself; it is cast directly, which throws ClassCastException
      // rather than the missing-view exception if rootView is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.no_ad_watch_tv;
      TextView noAdWatchTv = ViewBindings.findChildViewById(rootView, id);
      if (noAdWatchTv == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      PayMethodLayoutView payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.sVipBannerView;
      SVipCardBannerView sVipBannerView = ViewBindings.findChildViewById(rootView, id);
      if (sVipBannerView == null) {
        break missingId;
      }

      id = R.id.scroll_content_layout;
      ConstraintLayout scrollContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollContentLayout == null) {
        break missingId;
      }

      id = R.id.subBtnLayout;
      ConstraintLayout subBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (subBtnLayout == null) {
        break missingId;
      }

      id = R.id.textView_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView_100;
      TextView textView100 = ViewBindings.findChildViewById(rootView, id);
      if (textView100 == null) {
        break missingId;
      }

      id = R.id.textView115;
      TextView textView115 = ViewBindings.findChildViewById(rootView, id);
      if (textView115 == null) {
        break missingId;
      }

      id = R.id.textView136;
      TextView textView136 = ViewBindings.findChildViewById(rootView, id);
      if (textView136 == null) {
        break missingId;
      }

      id = R.id.textView_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView_200;
      TextView textView200 = ViewBindings.findChildViewById(rootView, id);
      if (textView200 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView91;
      TextView textView91 = ViewBindings.findChildViewById(rootView, id);
      if (textView91 == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tvSubNow;
      TextView tvSubNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSubNow == null) {
        break missingId;
      }

      id = R.id.tv_sub_tip;
      TextView tvSubTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTip == null) {
        break missingId;
      }

      id = R.id.txtAdWatch;
      TextView txtAdWatch = ViewBindings.findChildViewById(rootView, id);
      if (txtAdWatch == null) {
        break missingId;
      }

      id = R.id.txtAllUnlock;
      TextView txtAllUnlock = ViewBindings.findChildViewById(rootView, id);
      if (txtAllUnlock == null) {
        break missingId;
      }

      id = R.id.txtTag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      // Last lookup; once it passes, every field the constructor needs has been found non-null.
      id = R.id.video_lock_all_popup_view;
      VideoLockAllPopUpView videoLockAllPopupView = ViewBindings.findChildViewById(rootView, id);
      if (videoLockAllPopupView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the rootView field, so
      // rootView and main end up as the same object.
      return new PopupQuickTopUpBinding((LinearLayout) rootView, adLayout, btnUnlcok, bvpExtraMenu,
          bindingClFirstTimeGift, clHeader, clSectionDiscount, clSectionOld, clSectionPrice,
          clSectionTag, bindingClSpecialOffer, clSubTip, countdownTimerView1, frameSvip, imageView119,
          imageView160, imageView59, imageView68, itemAd, itemAdLayout, bindingItemSvipGrace,
          ivGoStore, linearLayout8, main, noAdWatchTv, payLayout, progressBar4, rvGoods,
          sVipBannerView, scrollContentLayout, subBtnLayout, textView1, textView100, textView115,
          textView136, textView2, textView200, textView57, textView91, tvStore, tvSubNow, tvSubTip,
          txtAdWatch, txtAllUnlock, txtTag, videoLockAllPopupView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // tv_store, for example, gives a message ending in id/tv_store.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means callers never receive a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
