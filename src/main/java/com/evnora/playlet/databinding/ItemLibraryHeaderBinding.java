/*
 * Binds the library header layout, a ConstraintLayout root holding a ChipGroup and an all-entry
 * group made of a ConstraintLayout with two TextViews. inflate creates the tree detached,
 * optionally adds it to the parent and calls bind. bind looks up four children in order and
 * aliases the root as rootLayout. Any missing child aborts with a NullPointerException naming its
 * id.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.evnora.playlet.R;

public final class ItemLibraryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found through the generic lookup, so a view with this id that is not a ChipGroup fails with
   * ClassCastException at assignment.
   */
  @NonNull
  public final ChipGroup cgTags;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final TextView clAllIcon;

  @NonNull
  public final TextView clAllTitle;

  /**
   * Same object as the private root, taken by cast rather than by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemLibraryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup cgTags, @NonNull ConstraintLayout clAll, @NonNull TextView clAllIcon,
      @NonNull TextView clAllTitle, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.cgTags = cgTags;
    this.clAll = clAll;
    this.clAllIcon = clAllIcon;
    this.clAllTitle = clAllTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibraryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibraryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; it must be non-null if attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_library_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibraryHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Lookups run cg_tags, cl_all, cl_all_icon, cl_all_title; the first absent one is the one
      // reported.
      id = R.id.cg_tags;
      ChipGroup cgTags = ViewBindings.findChildViewById(rootView, id);
      if (cgTags == null) {
        break missingId;
      }

      id = R.id.cl_all;
      ConstraintLayout clAll = ViewBindings.findChildViewById(rootView, id);
      if (clAll == null) {
        break missingId;
      }

      id = R.id.cl_all_icon;
      TextView clAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (clAllIcon == null) {
        break missingId;
      }

      id = R.id.cl_all_title;
      TextView clAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (clAllTitle == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a missing child is reported before a wrong
      // root type would raise ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemLibraryHeaderBinding((ConstraintLayout) rootView, cgTags, clAll, clAllIcon,
          clAllTitle, rootLayout);
    }
    // The recorded int id is turned into its resource name so the exception text identifies the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
