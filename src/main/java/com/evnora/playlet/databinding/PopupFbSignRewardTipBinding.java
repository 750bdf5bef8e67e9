/*
 * Wraps the popup_fb_sign_reward_tip layout so callers get its ConstraintLayout root and six child
 * views as typed, non-null fields. Both inflate overloads end in bind, which finds each child by
 * ID and builds the instance only when all of them are present. As a result, a layout missing one
 * of them fails at bind time rather than at first use.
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

public final class PopupFbSignRewardTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivBtnBg;

  @NonNull
  public final ImageView ivClose4;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView txtTip;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has succeeded.
   */
  private PopupFbSignRewardTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull ImageView ivBtnBg, @NonNull ImageView ivClose4,
      @NonNull TextView textView94, @NonNull TextView tvName, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.ivBtnBg = ivBtnBg;
    this.ivClose4 = ivClose4;
    this.textView94 = textView94;
    this.tvName = tvName;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFbSignRewardTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFbSignRewardTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so bind receives this layout's root and not the parent that the
    // inflater returns when attaching. The parent is still passed so the layout params suit it.
    // With attachToParent true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.popup_fb_sign_reward_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFbSignRewardTipBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivBtnBg;
      ImageView ivBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBg == null) {
        break missingId;
      }

      // Looked up as iv_close4 while the field is ivClose4, so the layout must keep the
      // underscored ID.
      id = R.id.iv_close4;
      ImageView ivClose4 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose4 == null) {
        break missingId;
      }

      id = R.id.textView94;
      TextView textView94 = ViewBindings.findChildViewById(rootView, id);
      if (textView94 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txtTip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new PopupFbSignRewardTipBinding((ConstraintLayout) rootView, imageView2, ivBtnBg,
          ivClose4, textView94, tvName, txtTip);
    }
    // id holds the ID of the lookup that failed; if tvName were absent, the message would end in
    // id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
