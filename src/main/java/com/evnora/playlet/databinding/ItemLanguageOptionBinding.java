/*
 * Wraps one inflated language-option row so callers get its root and three required children as
 * typed fields. Both inflate overloads end in bind, which looks each child up by id and either
 * builds the binding or throws, so every field is set once and is never null.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class ItemLanguageOptionBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, whose return type is narrowed to ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelected;

  /**
   * Same object as the root: bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clRootLayout;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final TextView tvTitle;

  private ItemLanguageOptionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSelected,
      @NonNull ConstraintLayout clRootLayout, @NonNull ImageView ivBadge,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSelected = btnSelected;
    this.clRootLayout = clRootLayout;
    this.ivBadge = ivBadge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's top element are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_language_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageOptionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_selected;
      Button btnSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnSelected == null) {
        break missingId;
      }

      // The child lookup searches only below the root, so the root is cast instead; a root that is
      // not a ConstraintLayout fails here with ClassCastException, but only after btn_selected has
      // been found.
      ConstraintLayout clRootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLanguageOptionBinding((ConstraintLayout) rootView, btnSelected, clRootLayout,
          ivBadge, tvTitle);
    }
    // If iv_badge is absent, id still holds R.id.iv_badge and the message ends with that name in
    // package:id/iv_badge form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
