/*
 * Holds typed references to the children of the pop_login_reward_view layout. Each inflate
 * overload inflates the layout and passes its root to bind, which looks up seven required children
 * in a fixed order and either builds the binding or throws naming the first absent id. getRoot
 * returns the FrameLayout root, and the object keeps no state beyond the view references.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

/**
 * Only bind creates instances, so every field refers to a view that was found.
 */
public final class PopLoginRewardViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView113;

  @NonNull
  public final ImageView imageView130;

  @NonNull
  public final ImageView imageView131;

  @NonNull
  public final ImageView ivBtnCloseAgree1;

  @NonNull
  public final TextView textView120;

  @NonNull
  public final TextView textView121;

  @NonNull
  public final TextView textView122;

  /**
   * Assigns each view as passed; bind guarantees none is null.
   */
  private PopLoginRewardViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView113,
      @NonNull ImageView imageView130, @NonNull ImageView imageView131,
      @NonNull ImageView ivBtnCloseAgree1, @NonNull TextView textView120,
      @NonNull TextView textView121, @NonNull TextView textView122) {
    this.rootView = rootView;
    this.imageView113 = imageView113;
    this.imageView130 = imageView130;
    this.imageView131 = imageView131;
    this.ivBtnCloseAgree1 = ivBtnCloseAgree1;
    this.textView120 = textView120;
    this.textView121 = textView121;
    this.textView122 = textView122;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLoginRewardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLoginRewardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below with addView rather than by the inflater, so the value kept is
    // always the layout root.
    View root = inflater.inflate(R.layout.pop_login_reward_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLoginRewardViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several are absent: the first missing one in
    // this sequence ends the block.
    missingId: {
      id = R.id.imageView113;
      ImageView imageView113 = ViewBindings.findChildViewById(rootView, id);
      if (imageView113 == null) {
        break missingId;
      }

      id = R.id.imageView130;
      ImageView imageView130 = ViewBindings.findChildViewById(rootView, id);
      if (imageView130 == null) {
        break missingId;
      }

      id = R.id.imageView131;
      ImageView imageView131 = ViewBindings.findChildViewById(rootView, id);
      if (imageView131 == null) {
        break missingId;
      }

      // This id also appears in PopGitRuleViewBinding; the search is limited to this root, so each
      // binding finds its own view.
      id = R.id.iv_btn_close_agree_1;
      ImageView ivBtnCloseAgree1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnCloseAgree1 == null) {
        break missingId;
      }

      id = R.id.textView120;
      TextView textView120 = ViewBindings.findChildViewById(rootView, id);
      if (textView120 == null) {
        break missingId;
      }

      id = R.id.textView121;
      TextView textView121 = ViewBindings.findChildViewById(rootView, id);
      if (textView121 == null) {
        break missingId;
      }

      id = R.id.textView122;
      TextView textView122 = ViewBindings.findChildViewById(rootView, id);
      if (textView122 == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a FrameLayout.
      return new PopLoginRewardViewBinding((FrameLayout) rootView, imageView113, imageView130,
          imageView131, ivBtnCloseAgree1, textView120, textView121, textView122);
    }
    // The id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
