/*
 * Binds the pop_vip_count_time_layout layout, whose root is a LinearLayout, to a
 * DiscountCountdownTimerView and a TextView. Both inflate overloads end in bind. bind requires
 * both children to exist below the root; otherwise it throws, naming the first absent id.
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
import com.evnora.playlet.common.DiscountCountdownTimerView;

public final class PopVipCountTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiscountCountdownTimerView countDownTimeView;

  @NonNull
  public final TextView specialOfferTv;

  private PopVipCountTimeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DiscountCountdownTimerView countDownTimeView, @NonNull TextView specialOfferTv) {
    this.rootView = rootView;
    this.countDownTimeView = countDownTimeView;
    this.specialOfferTv = specialOfferTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVipCountTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVipCountTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_vip_count_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVipCountTimeLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Looked up first; if it is missing, special_offer_tv is never searched and the error names
      // count_down_time_view.
      id = R.id.count_down_time_view;
      // The declared local type matters: a view of another class under this id fails with
      // ClassCastException, not with the missing-view message.
      DiscountCountdownTimerView countDownTimeView = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimeView == null) {
        break missingId;
      }

      id = R.id.special_offer_tv;
      TextView specialOfferTv = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferTv == null) {
        break missingId;
      }

      return new PopVipCountTimeLayoutBinding((LinearLayout) rootView, countDownTimeView,
          specialOfferTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
