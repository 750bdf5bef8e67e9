/*
 * Binds the item_drama_all_buy_price_buy_tag layout, whose LinearLayout root holds one required
 * TextView for the price. inflate inflates the layout and optionally attaches it, then bind looks
 * up the text view and wraps the root. priceRootLayout and getRoot return the same LinearLayout.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class ItemDramaAllBuyPriceBuyTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dramaPriceTv;

  /**
   * This view is not looked up. bind fills it by casting the root, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final LinearLayout priceRootLayout;

  private ItemDramaAllBuyPriceBuyTagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dramaPriceTv, @NonNull LinearLayout priceRootLayout) {
    this.rootView = rootView;
    this.dramaPriceTv = dramaPriceTv;
    this.priceRootLayout = priceRootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaAllBuyPriceBuyTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaAllBuyPriceBuyTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the returned view is the
    // layout's root. The parent, which must then be non-null, receives it only through addView.
    View root = inflater.inflate(R.layout.item_drama_all_buy_price_buy_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaAllBuyPriceBuyTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drama_price_tv;
      // Searches beneath the root. If the text view is absent, id still names drama_price_tv for
      // the exception below.
      TextView dramaPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (dramaPriceTv == null) {
        break missingId;
      }

      LinearLayout priceRootLayout = (LinearLayout) rootView;

      return new ItemDramaAllBuyPriceBuyTagBinding((LinearLayout) rootView, dramaPriceTv,
          priceRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
