/*
 * Binds the coin package item layout: price, coin, bonus and discount texts, a gift image, and
 * their container layouts, all under an ExposureLayout root. inflate produces the tree, and bind
 * resolves ten children by id in a fixed order, aborting on the first one that is absent. The root
 * is exposed both through getRoot and as exposureLayout, and every field is final once the private
 * constructor has run.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;

public final class ItemCoinPackageBinding implements ViewBinding {
  /**
   * Same object as exposureLayout. Both are set from the single root passed to bind.
   */
  @NonNull
  private final ExposureLayout rootView;

  @NonNull
  public final TextView bonus;

  @NonNull
  public final FrameLayout cardPackage;

  @NonNull
  public final TextView coins;

  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final LinearLayout tvBonusLayout;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final LinearLayout tvCoinsLayout;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPrice;

  private ItemCoinPackageBinding(@NonNull ExposureLayout rootView, @NonNull TextView bonus,
      @NonNull FrameLayout cardPackage, @NonNull TextView coins,
      @NonNull ExposureLayout exposureLayout, @NonNull ImageView ivGift, @NonNull TextView tvBonus,
      @NonNull LinearLayout tvBonusLayout, @NonNull TextView tvCoins,
      @NonNull LinearLayout tvCoinsLayout, @NonNull TextView tvDiscount,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.bonus = bonus;
    this.cardPackage = cardPackage;
    this.coins = coins;
    this.exposureLayout = exposureLayout;
    this.ivGift = ivGift;
    this.tvBonus = tvBonus;
    this.tvBonusLayout = tvBonusLayout;
    this.tvCoins = tvCoins;
    this.tvCoinsLayout = tvCoinsLayout;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_coin_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinPackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in this order: bonus, cardPackage, coins, ivGift, tvBonus, tvBonusLayout,
      // tvCoins, tvCoinsLayout, tvDiscount, tvPrice. id is updated before each search, so the
      // thrown message names the first absent view.
      id = R.id.bonus;
      TextView bonus = ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }

      id = R.id.cardPackage;
      FrameLayout cardPackage = ViewBindings.findChildViewById(rootView, id);
      if (cardPackage == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      // The root is taken by cast because the lookups only search the root's descendants. The cast
      // leaves id untouched. If the root is not an ExposureLayout, ClassCastException is thrown
      // here, before ivGift is even looked up.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tvBonusLayout;
      LinearLayout tvBonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusLayout == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvCoinsLayout;
      LinearLayout tvCoinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsLayout == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is passed twice: once as the private rootView behind getRoot, and once as the
      // public exposureLayout.
      return new ItemCoinPackageBinding((ExposureLayout) rootView, bonus, cardPackage, coins,
          exposureLayout, ivGift, tvBonus, tvBonusLayout, tvCoins, tvCoinsLayout, tvDiscount,
          tvPrice);
    }
    // Example: with every view present except tvDiscount and tvPrice, id holds tvDiscount's id
    // when the block is left. Only tvDiscount is named, and tvPrice is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
