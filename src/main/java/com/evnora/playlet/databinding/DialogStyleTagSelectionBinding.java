/*
 * Gives typed access to the dialog_style_tag_selection layout: a ConstraintLayout root with five
 * named children, including the llStyleTags LinearLayout. inflate produces the view tree and
 * passes it to bind. bind resolves the five ids in order and constructs the binding only when all
 * are present. The binding's final fields then stay fixed for its lifetime.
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

import com.evnora.playlet.R;

/**
 * Typed view references for dialog_style_tag_selection.xml.
 * <p>
 * Instances are created by inflate(...), or by bind(View) for an already inflated view hierarchy.
 */
public final class DialogStyleTagSelectionBinding implements ViewBinding {
  /**
   * The cast to ConstraintLayout happens in bind only after every child is found; a different root
   * type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llStyleTags;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private DialogStyleTagSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgLayout, @NonNull ImageView ivClose,
      @NonNull LinearLayout llStyleTags, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.ivClose = ivClose;
    this.llStyleTags = llStyleTags;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStyleTagSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStyleTagSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching is left to addView, which throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_style_tag_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind fails, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogStyleTagSelectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be named in the exception.
    int id;
    // For example, if tv_description is absent, id is R.id.tv_description at the break. tv_title
    // is never looked up, so only tv_description is named even if both are missing.
    missingId: {
      id = R.id.bg_layout;
      ConstraintLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_style_tags;
      LinearLayout llStyleTags = ViewBindings.findChildViewById(rootView, id);
      if (llStyleTags == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five children were found.
      return new DialogStyleTagSelectionBinding((ConstraintLayout) rootView, bgLayout, ivClose,
          llStyleTags, tvDescription, tvTitle);
    }
    // The name ends in id/tv_description for the example above; getResourceName throws
    // Resources.NotFoundException for an id with no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
