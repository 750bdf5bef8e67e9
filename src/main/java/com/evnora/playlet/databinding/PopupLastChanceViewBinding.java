/*
 * Binds the popup_last_chance_view layout, whose root is a LinearLayout, and exposes its children
 * as non-null final fields: two ConstraintLayout groups, a CountdownTimerView, a
 * BoldStrikethroughTextView, and plain ImageView and TextView children. Callers either go through
 * inflate or call bind directly with an already inflated root. bind resolves every child by ID in
 * a fixed order and builds the instance only when all are present. Nothing here sets text, starts
 * the countdown or reacts to input; that is left to whoever holds the binding.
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
import com.evnora.playlet.common.BoldStrikethroughTextView;
import com.evnora.playlet.common.CountdownTimerView;

public final class PopupLastChanceViewBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, kept under its concrete LinearLayout type so getRoot
   * returns it without callers needing a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Views nested inside these groups are still found by bind, because the lookup walks each
   * child's whole subtree and not only the direct children of the root.
   */
  @NonNull
  public final ConstraintLayout biaoPriceLayout;

  /**
   * Typed as CountdownTimerView, so the view under this ID in the layout must be that class or a
   * subclass; any other view type with this ID makes bind throw ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final CountdownTimerView countdownTimerView;

  @NonNull
  public final ImageView imageView165;

  @NonNull
  public final ImageView imageView169;

  @NonNull
  public final ImageView imageView170;

  @NonNull
  public final ImageView imageView173;

  @NonNull
  public final ImageView imageView175;

  @NonNull
  public final ImageView imageView176;

  @NonNull
  public final ConstraintLayout linePriceLayout;

  @NonNull
  public final TextView textView125;

  @NonNull
  public final TextView textView138;

  @NonNull
  public final TextView textView139;

  /**
   * The same type rule applies here: a plain TextView under this ID would fail the cast in bind.
   */
  @NonNull
  public final BoldStrikethroughTextView textView140;

  @NonNull
  public final TextView textView141;

  @NonNull
  public final TextView textView145;

  @NonNull
  public final TextView textView146;

  @NonNull
  public final TextView textView147;

  @NonNull
  public final TextView textView148;

  @NonNull
  public final TextView textView149;

  /**
   * Bound from the ID tv_now rather than tvNow; every other field in this class matches its ID
   * letter for letter.
   */
  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView txtBuyPrice;

  @NonNull
  public final TextView txtCoinsAmt;

  @NonNull
  public final TextView txtCoinsBonus;

  @NonNull
  public final TextView txtOff2;

  @NonNull
  public final TextView txtOriginal;

  @NonNull
  public final TextView txtTotal1;

  @NonNull
  public final TextView txtTotal2;

  /**
   * Private, so instances come only from bind. Parameters are positional and many share the
   * TextView type, so reordering this list or the call in bind would silently swap views between
   * fields without any compile error.
   */
  private PopupLastChanceViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout biaoPriceLayout,
      @NonNull CountdownTimerView countdownTimerView, @NonNull ImageView imageView165,
      @NonNull ImageView imageView169, @NonNull ImageView imageView170,
      @NonNull ImageView imageView173, @NonNull ImageView imageView175,
      @NonNull ImageView imageView176, @NonNull ConstraintLayout linePriceLayout,
      @NonNull TextView textView125, @NonNull TextView textView138, @NonNull TextView textView139,
      @NonNull BoldStrikethroughTextView textView140, @NonNull TextView textView141,
      @NonNull TextView textView145, @NonNull TextView textView146, @NonNull TextView textView147,
      @NonNull TextView textView148, @NonNull TextView textView149, @NonNull TextView tvNow,
      @NonNull TextView txtBuyPrice, @NonNull TextView txtCoinsAmt,
      @NonNull TextView txtCoinsBonus, @NonNull TextView txtOff2, @NonNull TextView txtOriginal,
      @NonNull TextView txtTotal1, @NonNull TextView txtTotal2) {
    this.rootView = rootView;
    this.biaoPriceLayout = biaoPriceLayout;
    this.countdownTimerView = countdownTimerView;
    this.imageView165 = imageView165;
    this.imageView169 = imageView169;
    this.imageView170 = imageView170;
    this.imageView173 = imageView173;
    this.imageView175 = imageView175;
    this.imageView176 = imageView176;
    this.linePriceLayout = linePriceLayout;
    this.textView125 = textView125;
    this.textView138 = textView138;
    this.textView139 = textView139;
    this.textView140 = textView140;
    this.textView141 = textView141;
    this.textView145 = textView145;
    this.textView146 = textView146;
    this.textView147 = textView147;
    this.textView148 = textView148;
    this.textView149 = textView149;
    this.tvNow = tvNow;
    this.txtBuyPrice = txtBuyPrice;
    this.txtCoinsAmt = txtCoinsAmt;
    this.txtCoinsBonus = txtCoinsBonus;
    this.txtOff2 = txtOff2;
    this.txtOriginal = txtOriginal;
    this.txtTotal1 = txtTotal1;
    this.txtTotal2 = txtTotal2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLastChanceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached root whose layout params are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLastChanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, even when attachToParent is true, so bind sees this layout's own
    // root rather than the parent that the inflater returns on attach; the root is then added to
    // the parent by hand. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.popup_last_chance_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLastChanceViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.biaoPriceLayout;
      // Lookups run in field order, so when several views are missing, the first one checked, here
      // biaoPriceLayout, is the one named in the error.
      ConstraintLayout biaoPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (biaoPriceLayout == null) {
        break missingId;
      }

      id = R.id.countdownTimerView;
      // The generic lookup result is cast to the local variable's type on assignment, and that is
      // where a view of the wrong class under this ID throws.
      CountdownTimerView countdownTimerView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerView == null) {
        break missingId;
      }

      id = R.id.imageView165;
      ImageView imageView165 = ViewBindings.findChildViewById(rootView, id);
      if (imageView165 == null) {
        break missingId;
      }

      id = R.id.imageView169;
      ImageView imageView169 = ViewBindings.findChildViewById(rootView, id);
      if (imageView169 == null) {
        break missingId;
      }

      id = R.id.imageView170;
      ImageView imageView170 = ViewBindings.findChildViewById(rootView, id);
      if (imageView170 == null) {
        break missingId;
      }

      id = R.id.imageView173;
      ImageView imageView173 = ViewBindings.findChildViewById(rootView, id);
      if (imageView173 == null) {
        break missingId;
      }

      id = R.id.imageView175;
      ImageView imageView175 = ViewBindings.findChildViewById(rootView, id);
      if (imageView175 == null) {
        break missingId;
      }

      id = R.id.imageView176;
      ImageView imageView176 = ViewBindings.findChildViewById(rootView, id);
      if (imageView176 == null) {
        break missingId;
      }

      id = R.id.linePriceLayout;
      ConstraintLayout linePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (linePriceLayout == null) {
        break missingId;
      }

      id = R.id.textView125;
      TextView textView125 = ViewBindings.findChildViewById(rootView, id);
      if (textView125 == null) {
        break missingId;
      }

      id = R.id.textView138;
      TextView textView138 = ViewBindings.findChildViewById(rootView, id);
      if (textView138 == null) {
        break missingId;
      }

      id = R.id.textView139;
      TextView textView139 = ViewBindings.findChildViewById(rootView, id);
      if (textView139 == null) {
        break missingId;
      }

      id = R.id.textView140;
      // A missing view here breaks out with id still set to textView140, so the later lookups
      // never run.
      BoldStrikethroughTextView textView140 = ViewBindings.findChildViewById(rootView, id);
      if (textView140 == null) {
        break missingId;
      }

      id = R.id.textView141;
      TextView textView141 = ViewBindings.findChildViewById(rootView, id);
      if (textView141 == null) {
        break missingId;
      }

      id = R.id.textView145;
      TextView textView145 = ViewBindings.findChildViewById(rootView, id);
      if (textView145 == null) {
        break missingId;
      }

      id = R.id.textView146;
      TextView textView146 = ViewBindings.findChildViewById(rootView, id);
      if (textView146 == null) {
        break missingId;
      }

      id = R.id.textView147;
      TextView textView147 = ViewBindings.findChildViewById(rootView, id);
      if (textView147 == null) {
        break missingId;
      }

      id = R.id.textView148;
      TextView textView148 = ViewBindings.findChildViewById(rootView, id);
      if (textView148 == null) {
        break missingId;
      }

      id = R.id.textView149;
      TextView textView149 = ViewBindings.findChildViewById(rootView, id);
      if (textView149 == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.txtBuyPrice;
      TextView txtBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyPrice == null) {
        break missingId;
      }

      id = R.id.txtCoinsAmt;
      TextView txtCoinsAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinsAmt == null) {
        break missingId;
      }

      id = R.id.txtCoinsBonus;
      TextView txtCoinsBonus = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinsBonus == null) {
        break missingId;
      }

      id = R.id.txtOff2;
      TextView txtOff2 = ViewBindings.findChildViewById(rootView, id);
      if (txtOff2 == null) {
        break missingId;
      }

      id = R.id.txtOriginal;
      TextView txtOriginal = ViewBindings.findChildViewById(rootView, id);
      if (txtOriginal == null) {
        break missingId;
      }

      id = R.id.txtTotal1;
      TextView txtTotal1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal1 == null) {
        break missingId;
      }

      id = R.id.txtTotal2;
      TextView txtTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal2 == null) {
        break missingId;
      }

      // Reached only once every lookup has succeeded; the root is cast to LinearLayout here, so a
      // root of another type fails with ClassCastException even when all children exist.
      return new PopupLastChanceViewBinding((LinearLayout) rootView, biaoPriceLayout,
          countdownTimerView, imageView165, imageView169, imageView170, imageView173, imageView175,
          imageView176, linePriceLayout, textView125, textView138, textView139, textView140,
          textView141, textView145, textView146, textView147, textView148, textView149, tvNow,
          txtBuyPrice, txtCoinsAmt, txtCoinsBonus, txtOff2, txtOriginal, txtTotal1, txtTotal2);
    }
    // The name comes from the ID of the lookup that broke out: a layout without txtOff2 throws
    // with a message ending in id/txtOff2, because getResourceName returns the full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
