/*
 * Binds the views of the popup_reward_result layout to typed fields. It follows the same path as
 * the other popup binding: the inflate overloads create the root and call bind, and bind looks up
 * each required child by id in a fixed order before calling the private constructor. If any id is
 * absent, the lookup breaks out and a NullPointerException naming that id is thrown, so a binding
 * is returned only with every field set.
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

public final class PopupRewardResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView108;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView txtRewardTips;

  /**
   * Private so that only bind creates instances, after each view has been checked non-null.
   */
  private PopupRewardResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView108, @NonNull ImageView imgIcon, @NonNull ImageView imgOk,
      @NonNull ImageView ivClose, @NonNull TextView textView104, @NonNull TextView textView107,
      @NonNull TextView tvGet, @NonNull TextView txtRewardTips) {
    this.rootView = rootView;
    this.imageView108 = imageView108;
    this.imgIcon = imgIcon;
    this.imgOk = imgOk;
    this.ivClose = ivClose;
    this.textView104 = textView104;
    this.textView107 = textView107;
    this.tvGet = tvGet;
    this.txtRewardTips = txtRewardTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRewardResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes from XML get no layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRewardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned View is the layout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.popup_reward_result, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRewardResultBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // Only a break leaves this block without returning; id then holds the failed lookup, e.g.
    // img_ok if imageView108 and img_icon were found but img_ok was not.
    missingId: {
      id = R.id.imageView108;
      ImageView imageView108 = ViewBindings.findChildViewById(rootView, id);
      if (imageView108 == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_ok;
      ImageView imgOk = ViewBindings.findChildViewById(rootView, id);
      if (imgOk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.textView104;
      TextView textView104 = ViewBindings.findChildViewById(rootView, id);
      if (textView104 == null) {
        break missingId;
      }

      id = R.id.textView107;
      TextView textView107 = ViewBindings.findChildViewById(rootView, id);
      if (textView107 == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.txt_reward_tips;
      TextView txtRewardTips = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which throws ClassCastException if the layout's top
      // view is a different type.
      return new PopupRewardResultBinding((LinearLayout) rootView, imageView108, imgIcon, imgOk,
          ivClose, textView104, textView107, tvGet, txtRewardTips);
    }
    // Converts the failing numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
