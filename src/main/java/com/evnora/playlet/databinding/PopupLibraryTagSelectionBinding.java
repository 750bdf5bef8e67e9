/*
 * Binds the popup_library_tag_selection layout, whose ConstraintLayout root holds a ChipGroup, a
 * NestedScrollView, a ConstraintLayout button group, and image and text views. inflate hands the
 * new tree to bind, which finds each child by ID and only then calls the private constructor, so
 * every field is non-null once an instance exists. Only rootLayout is not searched for, because it
 * is the root itself.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.evnora.playlet.R;

public final class PopupLibraryTagSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup cgTags;

  @NonNull
  public final ConstraintLayout clButtonGroup;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind passes the same root object as both rootView and rootLayout, so the two fields always
   * refer to one view.
   */
  private PopupLibraryTagSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup cgTags, @NonNull ConstraintLayout clButtonGroup,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout rootLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvConfirm, @NonNull TextView tvReset,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cgTags = cgTags;
    this.clButtonGroup = clButtonGroup;
    this.ivClose = ivClose;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLibraryTagSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root whose layout params come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLibraryTagSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attaching is requested, so bind gets this layout's root;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.popup_library_tag_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLibraryTagSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This ID and the others checked here, except scrollView, are underscored while the fields
      // are camel case, so the layout must keep these exact IDs.
      id = R.id.cg_tags;
      ChipGroup cgTags = ViewBindings.findChildViewById(rootView, id);
      if (cgTags == null) {
        break missingId;
      }

      id = R.id.cl_button_group;
      ConstraintLayout clButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (clButtonGroup == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Cast rather than looked up, since findChildViewById searches only the root's children and
      // their subtrees and so cannot return the root. A root of another type throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupLibraryTagSelectionBinding((ConstraintLayout) rootView, cgTags,
          clButtonGroup, ivClose, rootLayout, scrollView, tvConfirm, tvReset, tvTitle);
    }
    // The first failed check decides the message: with both tv_reset and tv_title missing, the
    // message names tv_reset because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
