/*
 * Binds the middle view of a last-chance special-offer item. Its root is a PLLinearLayout, and it
 * has nine required descendants: a ConstraintLayout, two ImageViews, a LinearLayout, three
 * TextViews, a PLFrameLayout and a CoinAnimatedTickerView. inflate builds the tree detached, adds
 * it to the parent if asked and hands it to bind. bind checks each id in field order and
 * constructs the binding only when all nine are present. Callers then reach the children through
 * the public final fields and the root through getRoot.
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
import com.playlet.uicommonlibrary.layout.linearlayout.PLLinearLayout;
import com.evnora.playlet.R;
import com.evnora.playlet.adpv.CoinAnimatedTickerView;

public final class ItemLastChanceSpecialOfferMiddleViewBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its concrete PLLinearLayout type.
   */
  @NonNull
  private final PLLinearLayout rootView;

  @NonNull
  public final ConstraintLayout bounsLayout;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final TextView coinNumTv;

  @NonNull
  public final PLFrameLayout extraLayout;

  @NonNull
  public final TextView extraTv;

  @NonNull
  public final TextView plusTv;

  @NonNull
  public final ImageView puppleCoinIv;

  /**
   * The generic lookup in bind casts the found view to CoinAnimatedTickerView on assignment, so a
   * view with this id of another type fails with ClassCastException rather than being reported as
   * missing.
   */
  @NonNull
  public final CoinAnimatedTickerView puppleCoinTv;

  /**
   * Private: bind is the only caller, and it calls only after every argument has been checked
   * non-null.
   */
  private ItemLastChanceSpecialOfferMiddleViewBinding(@NonNull PLLinearLayout rootView,
      @NonNull ConstraintLayout bounsLayout, @NonNull ImageView coinIv,
      @NonNull LinearLayout coinLayout, @NonNull TextView coinNumTv,
      @NonNull PLFrameLayout extraLayout, @NonNull TextView extraTv, @NonNull TextView plusTv,
      @NonNull ImageView puppleCoinIv, @NonNull CoinAnimatedTickerView puppleCoinTv) {
    this.rootView = rootView;
    this.bounsLayout = bounsLayout;
    this.coinIv = coinIv;
    this.coinLayout = coinLayout;
    this.coinNumTv = coinNumTv;
    this.extraLayout = extraLayout;
    this.extraTv = extraTv;
    this.plusTv = plusTv;
    this.puppleCoinIv = puppleCoinIv;
    this.puppleCoinTv = puppleCoinTv;
  }

  @Override
  @NonNull
  public PLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastChanceSpecialOfferMiddleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attaching, so the result's root has no parent when it is
    // returned.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastChanceSpecialOfferMiddleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes only to the inflater for layout params; attaching is a separate step, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_last_chance_special_offer_middle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastChanceSpecialOfferMiddleViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Checks follow field order and stop at the first null: if both coin_iv and plus_tv are
      // missing, the exception names coin_iv.
      id = R.id.bouns_layout;
      ConstraintLayout bounsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bounsLayout == null) {
        break missingId;
      }

      id = R.id.coin_iv;
      ImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.coin_layout;
      LinearLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.coin_num_tv;
      TextView coinNumTv = ViewBindings.findChildViewById(rootView, id);
      if (coinNumTv == null) {
        break missingId;
      }

      id = R.id.extra_layout;
      PLFrameLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.extra_tv;
      TextView extraTv = ViewBindings.findChildViewById(rootView, id);
      if (extraTv == null) {
        break missingId;
      }

      id = R.id.plus_tv;
      TextView plusTv = ViewBindings.findChildViewById(rootView, id);
      if (plusTv == null) {
        break missingId;
      }

      id = R.id.pupple_coin_iv;
      ImageView puppleCoinIv = ViewBindings.findChildViewById(rootView, id);
      if (puppleCoinIv == null) {
        break missingId;
      }

      id = R.id.pupple_coin_tv;
      CoinAnimatedTickerView puppleCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (puppleCoinTv == null) {
        break missingId;
      }

      // The root is cast to PLLinearLayout only here, after all nine lookups, so a root of another
      // type gets through the id checks before failing with ClassCastException.
      return new ItemLastChanceSpecialOfferMiddleViewBinding((PLLinearLayout) rootView, bounsLayout,
          coinIv, coinLayout, coinNumTv, extraLayout, extraTv, plusTv, puppleCoinIv, puppleCoinTv);
    }
    // id still holds the value from the failed check, so the message names that child's resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
