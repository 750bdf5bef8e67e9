/*
 * Binds a layout whose root is itself an AnimatedDiscountedPriceView, so bind performs no child
 * lookup. inflate builds the tree from R.layout.pop_discount_price_layout and passes it to bind,
 * which wraps the root; priceView and getRoot then return the same object.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnora.playlet.R;
import com.evnora.playlet.adpv.AnimatedDiscountedPriceView;

public final class PopDiscountPriceLayoutBinding implements ViewBinding {
  @NonNull
  private final AnimatedDiscountedPriceView rootView;

  @NonNull
  public final AnimatedDiscountedPriceView priceView;

  private PopDiscountPriceLayoutBinding(@NonNull AnimatedDiscountedPriceView rootView,
      @NonNull AnimatedDiscountedPriceView priceView) {
    this.rootView = rootView;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public AnimatedDiscountedPriceView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDiscountPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDiscountPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the inflated root is returned and added by hand;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_discount_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDiscountPriceLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null argument would yield a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any other view type.
    AnimatedDiscountedPriceView priceView = (AnimatedDiscountedPriceView) rootView;

    return new PopDiscountPriceLayoutBinding((AnimatedDiscountedPriceView) rootView, priceView);
  }
}
