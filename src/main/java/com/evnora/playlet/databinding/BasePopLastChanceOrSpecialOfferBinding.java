/*
 * Gives typed references to the three required child views of the
 * base_pop_last_chance_or_special_offer layout, whose root is a LinearLayout. The inflate
 * overloads create the view and pass it to bind. bind checks gift_iv, imageView108 and name_tv in
 * that order and throws naming the first one absent.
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

import com.evnora.playlet.R;

public final class BasePopLastChanceOrSpecialOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView giftIv;

  @NonNull
  public final ImageView imageView108;

  @NonNull
  public final TextView nameTv;

  private BasePopLastChanceOrSpecialOfferBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView giftIv, @NonNull ImageView imageView108, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.giftIv = giftIv;
    this.imageView108 = imageView108;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePopLastChanceOrSpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached and carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePopLastChanceOrSpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.base_pop_last_chance_or_special_offer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePopLastChanceOrSpecialOfferBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.gift_iv;
      ImageView giftIv = ViewBindings.findChildViewById(rootView, id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.imageView108;
      ImageView imageView108 = ViewBindings.findChildViewById(rootView, id);
      if (imageView108 == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The LinearLayout cast occurs only after all three lookups succeed; any other root type
      // throws ClassCastException here.
      return new BasePopLastChanceOrSpecialOfferBinding((LinearLayout) rootView, giftIv,
          imageView108, nameTv);
    }
    // id still holds the ID whose lookup returned null; it becomes a readable entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
