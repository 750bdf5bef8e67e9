/*
 * Wraps the popup_watch_ad layout, whose root must be a LinearLayout, and exposes four image views
 * and three text views as non-null fields, among them the view with id iv_btn_close_agree_1. Both
 * inflate overloads end in bind. bind finds each child by id in a fixed order and either
 * constructs the binding or throws naming the first missing id.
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

public final class PopupWatchAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView46;

  @NonNull
  public final ImageView imageView47;

  @NonNull
  public final ImageView imageView48;

  /**
   * Bound from R.id.iv_btn_close_agree_1; the field name follows that id with underscores removed
   * and the next letter capitalised.
   */
  @NonNull
  public final ImageView ivBtnCloseAgree1;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  /**
   * Private and reached only from bind, after every argument has been checked for null.
   */
  private PopupWatchAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView46,
      @NonNull ImageView imageView47, @NonNull ImageView imageView48,
      @NonNull ImageView ivBtnCloseAgree1, @NonNull TextView textView51,
      @NonNull TextView textView52, @NonNull TextView textView53) {
    this.rootView = rootView;
    this.imageView46 = imageView46;
    this.imageView47 = imageView47;
    this.imageView48 = imageView48;
    this.ivBtnCloseAgree1 = ivBtnCloseAgree1;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView53 = textView53;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is built without a parent, gets no container
   * layout params and is left detached.
   */
  @NonNull
  public static PopupWatchAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWatchAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_watch_ad, parent, false);
    // With attachToParent true, parent must be non-null. The root is added before bind runs, so a
    // missing child still throws after the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWatchAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If imageView46 through textView52 are found but textView53 is not, id equals R.id.textView53
    // when the block exits, and the code below reports that id.
    missingId: {
      id = R.id.imageView46;
      ImageView imageView46 = ViewBindings.findChildViewById(rootView, id);
      if (imageView46 == null) {
        break missingId;
      }

      id = R.id.imageView47;
      ImageView imageView47 = ViewBindings.findChildViewById(rootView, id);
      if (imageView47 == null) {
        break missingId;
      }

      id = R.id.imageView48;
      ImageView imageView48 = ViewBindings.findChildViewById(rootView, id);
      if (imageView48 == null) {
        break missingId;
      }

      id = R.id.iv_btn_close_agree_1;
      ImageView ivBtnCloseAgree1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnCloseAgree1 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the LinearLayout cast throws
      // ClassCastException if the root is of another type.
      return new PopupWatchAdBinding((LinearLayout) rootView, imageView46, imageView47, imageView48,
          ivBtnCloseAgree1, textView51, textView52, textView53);
    }
    // getResourceName gives a name such as com.evnora.playlet:id/textView53, which is appended to
    // the fixed prefix to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
