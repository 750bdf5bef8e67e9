/*
 * Binds the float_restore_subscription layout, whose root is a ConstraintLayout, to typed fields
 * for a discount text and an icon. The inflate overloads inflate the layout and pass the root to
 * bind. bind casts the root, looks up the two required children by id and throws an exception
 * naming the first one that is absent.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class FloatRestoreSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView, because the root view doubles as cl_root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView discountOffTv;

  @NonNull
  public final ImageView ivIcon;

  private FloatRestoreSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TextView discountOffTv, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.discountOffTv = discountOffTv;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatRestoreSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatRestoreSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done explicitly below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.float_restore_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatRestoreSubscriptionBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // A root of any other type fails here with ClassCastException, before any id lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // discount_off_tv is checked before iv_icon, so when both are missing the message names
      // discount_off_tv.
      id = R.id.discount_off_tv;
      TextView discountOffTv = ViewBindings.findChildViewById(rootView, id);
      if (discountOffTv == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new FloatRestoreSubscriptionBinding((ConstraintLayout) rootView, clRoot, discountOffTv,
          ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
