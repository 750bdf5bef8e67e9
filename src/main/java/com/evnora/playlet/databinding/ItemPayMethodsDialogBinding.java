/*
 * Binds the item_pay_methods_dialog layout: an ExposureLayout root that contains an icon
 * ImageView, a PayItemView and a PLTextView. inflate builds the tree and hands it to bind, which
 * resolves the three children by ID, then casts the root and exposes it both as payRootItemLayout
 * and through getRoot. A missing child ends binding with a NullPointerException that names that
 * child's ID.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.playlet.uicommonlibrary.textview.PLTextView;
import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;
import com.evnora.playlet.thirdpay.view.PayItemView;

/**
 * 充值支付方式卡片资源
 */
public final class ItemPayMethodsDialogBinding implements ViewBinding {
  /**
   * Same instance as payRootItemLayout.
   */
  @NonNull
  private final ExposureLayout rootView;

  /**
   * 支付图标
   */
  @NonNull
  public final ImageView iconIv;

  /**
   * 支付方式View
   */
  @NonNull
  public final PayItemView payItemLayout;

  /**
   * 所属支付项显示的优惠文案
   */
  @NonNull
  public final PLTextView payMethodDiscountTv;

  /**
   * Not looked up by ID; bind fills it with the root view itself.
   */
  @NonNull
  public final ExposureLayout payRootItemLayout;

  private ItemPayMethodsDialogBinding(@NonNull ExposureLayout rootView, @NonNull ImageView iconIv,
      @NonNull PayItemView payItemLayout, @NonNull PLTextView payMethodDiscountTv,
      @NonNull ExposureLayout payRootItemLayout) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.payItemLayout = payItemLayout;
    this.payMethodDiscountTv = payMethodDiscountTv;
    this.payRootItemLayout = payRootItemLayout;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayMethodsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayMethodsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. Otherwise the parent only shapes the
    // layout params of the returned root.
    View root = inflater.inflate(R.layout.item_pay_methods_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayMethodsDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it identifies the first view that was
    // not found.
    missingId: {
      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.pay_item_layout;
      // findChildViewById is generic, so the result is cast to PayItemView at this assignment; a
      // view of another class under this ID throws ClassCastException here rather than later.
      PayItemView payItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (payItemLayout == null) {
        break missingId;
      }

      id = R.id.pay_method_discount_tv;
      PLTextView payMethodDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (payMethodDiscountTv == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so missing children are reported
      // before a wrong root type.
      ExposureLayout payRootItemLayout = (ExposureLayout) rootView;

      return new ItemPayMethodsDialogBinding((ExposureLayout) rootView, iconIv, payItemLayout,
          payMethodDiscountTv, payRootItemLayout);
    }
    // Resource names are looked up only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
