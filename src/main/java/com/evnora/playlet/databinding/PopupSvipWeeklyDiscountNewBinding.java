/*
 * Gives typed access to the views of the popup_svip_weekly_discount_new layout, whose root is a
 * LinearLayout. The two inflate overloads build the layout and hand its root to bind. bind finds
 * 31 required children, including Guidelines, a ProgressBar and ConstraintLayout containers as
 * well as text and image views, and only then calls the private constructor. If any child is
 * absent, binding aborts with a NullPointerException carrying that child's resource name, so every
 * public field of a returned binding is non-null. The fields are final, so the object does not
 * follow later changes to the tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

/**
 * Each instance corresponds to one bind call on one root view; binding a different tree needs a
 * new instance.
 */
public final class PopupSvipWeeklyDiscountNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final ConstraintLayout clTimerTag;

  @NonNull
  public final ConstraintLayout clWrapper;

  /**
   * Guidelines are looked up like any other child, so the layout must keep all six or bind fails,
   * even though they draw nothing.
   */
  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final Guideline glTop2;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvDramaPriceTips;

  @NonNull
  public final TextView tvDramaRemainValue;

  @NonNull
  public final TextView tvOfferPrice;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvOriginPriceTips;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTime5;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTimeMinute;

  @NonNull
  public final TextView tvTimeSecond;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleShadow0;

  @NonNull
  public final TextView tvTitleShadow1;

  @NonNull
  public final TextView tvTitleShadow2;

  @NonNull
  public final TextView tvTitleShadow3;

  /**
   * Called only from bind after every argument was checked non-null, so it does no checks of its
   * own. Many parameters share a type, so the argument order in bind must match this list exactly,
   * because a swap would still compile.
   */
  private PopupSvipWeeklyDiscountNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSubscribe, @NonNull ConstraintLayout clTimerTag,
      @NonNull ConstraintLayout clWrapper, @NonNull Guideline glBottom,
      @NonNull Guideline glCenter, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull Guideline glTop, @NonNull Guideline glTop2, @NonNull ImageView ivBg,
      @NonNull ImageView ivBg2, @NonNull ImageView ivClose, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvDramaPriceTips, @NonNull TextView tvDramaRemainValue,
      @NonNull TextView tvOfferPrice, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvOriginPriceTips, @NonNull TextView tvRetry, @NonNull TextView tvTime1,
      @NonNull TextView tvTime3, @NonNull TextView tvTime5, @NonNull TextView tvTimeHour,
      @NonNull TextView tvTimeMinute, @NonNull TextView tvTimeSecond, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleShadow0,
      @NonNull TextView tvTitleShadow1, @NonNull TextView tvTitleShadow2,
      @NonNull TextView tvTitleShadow3) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.clTimerTag = clTimerTag;
    this.clWrapper = clWrapper;
    this.glBottom = glBottom;
    this.glCenter = glCenter;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.glTop = glTop;
    this.glTop2 = glTop2;
    this.ivBg = ivBg;
    this.ivBg2 = ivBg2;
    this.ivClose = ivClose;
    this.pbLoading = pbLoading;
    this.tvDramaPriceTips = tvDramaPriceTips;
    this.tvDramaRemainValue = tvDramaRemainValue;
    this.tvOfferPrice = tvOfferPrice;
    this.tvOriginPrice = tvOriginPrice;
    this.tvOriginPriceTips = tvOriginPriceTips;
    this.tvRetry = tvRetry;
    this.tvTime1 = tvTime1;
    this.tvTime3 = tvTime3;
    this.tvTime5 = tvTime5;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeMinute = tvTimeMinute;
    this.tvTimeSecond = tvTimeSecond;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTitleShadow0 = tvTitleShadow0;
    this.tvTitleShadow1 = tvTitleShadow1;
    this.tvTitleShadow2 = tvTitleShadow2;
    this.tvTitleShadow3 = tvTitleShadow3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout given to bind on every call.
    return rootView;
  }

  @NonNull
  public static PopupSvipWeeklyDiscountNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the root then has no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSvipWeeklyDiscountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater use the parent's layout params
    // yet still return the layout's own root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.popup_svip_weekly_discount_new, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // Binding runs after attachment, so if bind throws while attachToParent is true, the view has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static PopupSvipWeeklyDiscountNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    // Lookups follow the constructor's parameter order, and only the first missing child is
    // reported. Example: if a layout lacks both R.id.tv_retry and R.id.tv_tips, the 19th lookup
    // (tv_retry) breaks out and tv_tips, the 26th, is never searched.
    missingId: {
      // Each id is stored before its lookup, so the value left in id at a break identifies the
      // child that was not found.
      id = R.id.btn_subscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.cl_timer_tag;
      ConstraintLayout clTimerTag = ViewBindings.findChildViewById(rootView, id);
      if (clTimerTag == null) {
        break missingId;
      }

      id = R.id.cl_wrapper;
      ConstraintLayout clWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clWrapper == null) {
        break missingId;
      }

      id = R.id.gl_bottom;
      Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.gl_center;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.gl_top2;
      Guideline glTop2 = ViewBindings.findChildViewById(rootView, id);
      if (glTop2 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg2;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // The ProgressBar is only located here; bind reads and changes none of its state or
      // visibility.
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_drama_price_tips;
      TextView tvDramaPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaPriceTips == null) {
        break missingId;
      }

      id = R.id.tv_drama_remain_value;
      TextView tvDramaRemainValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaRemainValue == null) {
        break missingId;
      }

      id = R.id.tv_offer_price;
      TextView tvOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferPrice == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_origin_price_tips;
      TextView tvOriginPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPriceTips == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_time_1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time_3;
      TextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.tv_time_5;
      TextView tvTime5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime5 == null) {
        break missingId;
      }

      id = R.id.tv_time_hour;
      TextView tvTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_time_minute;
      TextView tvTimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMinute == null) {
        break missingId;
      }

      id = R.id.tv_time_second;
      TextView tvTimeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSecond == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_shadow0;
      TextView tvTitleShadow0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShadow0 == null) {
        break missingId;
      }

      id = R.id.tv_title_shadow1;
      TextView tvTitleShadow1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShadow1 == null) {
        break missingId;
      }

      id = R.id.tv_title_shadow2;
      TextView tvTitleShadow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShadow2 == null) {
        break missingId;
      }

      id = R.id.tv_title_shadow3;
      TextView tvTitleShadow3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShadow3 == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null; the cast to LinearLayout throws
      // ClassCastException for any other root type, as bind does not test the type before casting.
      return new PopupSvipWeeklyDiscountNewBinding((LinearLayout) rootView, btnSubscribe,
          clTimerTag, clWrapper, glBottom, glCenter, glEnd, glStart, glTop, glTop2, ivBg, ivBg2,
          ivClose, pbLoading, tvDramaPriceTips, tvDramaRemainValue, tvOfferPrice, tvOriginPrice,
          tvOriginPriceTips, tvRetry, tvTime1, tvTime3, tvTime5, tvTimeHour, tvTimeMinute,
          tvTimeSecond, tvTips, tvTitle, tvTitleShadow0, tvTitleShadow1, tvTitleShadow2,
          tvTitleShadow3);
    }
    // Converts the numeric id into its resource name for the message; the local may share the
    // label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Either a fully populated binding is returned above or this exception is thrown; no partial
    // binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
