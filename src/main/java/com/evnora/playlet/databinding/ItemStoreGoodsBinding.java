/*
 * Wraps one inflated item_store_goods view tree and exposes twenty public view fields, one of
 * which is the root itself, so callers reach each child without repeated lookups. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or call bind
 * directly on a tree inflated elsewhere. bind looks each child up by id in a fixed order and stops
 * at the first one absent, so a returned instance never holds a null field. The root must be an
 * ExposureLayout, and the same object is both getRoot() and the exposureLayout field.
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

import com.playlet.uicommonlibrary.imageview.PLImageView;
import com.playlet.uicommonlibrary.layout.constraintLayout.PLConstraintLayout;
import com.playlet.uicommonlibrary.textview.PLTextView;
import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;
import com.evnora.playlet.view.HotLimitedOfferView;

/**
 * Instances come only from bind, since the constructor is private; every field is final, so one
 * instance stays tied to one view tree for its whole life.
 */
public final class ItemStoreGoodsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same reference again as exposureLayout.
   */
  @NonNull
  private final ExposureLayout rootView;

  @NonNull
  public final LinearLayout LineBonus;

  /**
   * Not found by id lookup: bind casts rootView itself, so this is always the same object as the
   * root.
   */
  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final PLImageView ivTopupNoritem;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final HotLimitedOfferView tagThirdPay;

  @NonNull
  public final TextView textView142;

  @NonNull
  public final TextView textView143;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final PLTextView tvMultifunctionTag;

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
  public final PLConstraintLayout tvTimerTag;

  @NonNull
  public final TextView txtAmt;

  @NonNull
  public final TextView txtBonus;

  @NonNull
  public final PLTextView txtPrice;

  /**
   * Only stores references that bind has already checked for null; it performs no lookup of its
   * own.
   */
  private ItemStoreGoodsBinding(@NonNull ExposureLayout rootView, @NonNull LinearLayout LineBonus,
      @NonNull ExposureLayout exposureLayout, @NonNull ImageView imageView40,
      @NonNull PLImageView ivTopupNoritem, @NonNull LinearLayout linearLayout3,
      @NonNull HotLimitedOfferView tagThirdPay, @NonNull TextView textView142,
      @NonNull TextView textView143, @NonNull TextView textView41,
      @NonNull PLTextView tvMultifunctionTag, @NonNull TextView tvTime1, @NonNull TextView tvTime3,
      @NonNull TextView tvTime5, @NonNull TextView tvTimeHour, @NonNull TextView tvTimeMinute,
      @NonNull TextView tvTimeSecond, @NonNull PLConstraintLayout tvTimerTag,
      @NonNull TextView txtAmt, @NonNull TextView txtBonus, @NonNull PLTextView txtPrice) {
    this.rootView = rootView;
    this.LineBonus = LineBonus;
    this.exposureLayout = exposureLayout;
    this.imageView40 = imageView40;
    this.ivTopupNoritem = ivTopupNoritem;
    this.linearLayout3 = linearLayout3;
    this.tagThirdPay = tagThirdPay;
    this.textView142 = textView142;
    this.textView143 = textView143;
    this.textView41 = textView41;
    this.tvMultifunctionTag = tvMultifunctionTag;
    this.tvTime1 = tvTime1;
    this.tvTime3 = tvTime3;
    this.tvTime5 = tvTime5;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeMinute = tvTimeMinute;
    this.tvTimeSecond = tvTimeSecond;
    this.tvTimerTag = tvTimerTag;
    this.txtAmt = txtAmt;
    this.txtBonus = txtBonus;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
   * against any container and the view is not attached anywhere.
   */
  @NonNull
  public static ItemStoreGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, because inflating with attachment returns
    // the parent rather than the layout root, and bind needs the layout root; parent is still
    // passed so the root gets layout params built for that container.
    View root = inflater.inflate(R.layout.item_store_goods, parent, false);
    // A true attachToParent requires a non-null parent; the view is added before bind runs, so it
    // stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only when all nineteen id lookups under rootView succeed, and rootView must
   * itself be an ExposureLayout.
   */
  @NonNull
  public static ItemStoreGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so when a check breaks out, id still names the view that
    // was missing; for example, if txtBonus is absent but LineBonus through txtAmt are present,
    // the block exits with id equal to R.id.txtBonus and txtPrice is never looked up.
    missingId: {
      id = R.id.LineBonus;
      LinearLayout LineBonus = ViewBindings.findChildViewById(rootView, id);
      if (LineBonus == null) {
        break missingId;
      }

      // This cast comes after the LineBonus check, so a tree without LineBonus is reported as a
      // missing view before a root of the wrong type can fail with ClassCastException.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      id = R.id.imageView40;
      ImageView imageView40 = ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      id = R.id.iv_topup_noritem;
      PLImageView ivTopupNoritem = ViewBindings.findChildViewById(rootView, id);
      if (ivTopupNoritem == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.tag_third_pay;
      HotLimitedOfferView tagThirdPay = ViewBindings.findChildViewById(rootView, id);
      if (tagThirdPay == null) {
        break missingId;
      }

      id = R.id.textView142;
      TextView textView142 = ViewBindings.findChildViewById(rootView, id);
      if (textView142 == null) {
        break missingId;
      }

      id = R.id.textView143;
      TextView textView143 = ViewBindings.findChildViewById(rootView, id);
      if (textView143 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.tv_multifunction_tag;
      PLTextView tvMultifunctionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMultifunctionTag == null) {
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

      id = R.id.tv_timer_tag;
      PLConstraintLayout tvTimerTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerTag == null) {
        break missingId;
      }

      id = R.id.txtAmt;
      TextView txtAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtAmt == null) {
        break missingId;
      }

      id = R.id.txtBonus;
      TextView txtBonus = ViewBindings.findChildViewById(rootView, id);
      if (txtBonus == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      PLTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // The root is cast a second time here and passed both as rootView and as exposureLayout, so
      // the two fields share one reference.
      return new ItemStoreGoodsBinding((ExposureLayout) rootView, LineBonus, exposureLayout,
          imageView40, ivTopupNoritem, linearLayout3, tagThirdPay, textView142, textView143,
          textView41, tvMultifunctionTag, tvTime1, tvTime3, tvTime5, tvTimeHour, tvTimeMinute,
          tvTimeSecond, tvTimerTag, txtAmt, txtBonus, txtPrice);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message, and the failure is thrown as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
