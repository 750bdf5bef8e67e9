/*
 * Binds the organic user-preference item layout to a holder with its arrow, background and icon
 * images, its label, and a Flexbox container for tags. Callers either inflate it or pass an
 * existing view to bind. bind finds the five children by id and throws on the first absent one, so
 * every field of a returned holder refers to a view in the layout.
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

import com.google.android.flexbox.FlexboxLayout;
import com.evnora.playlet.R;

public final class LayoutOrganicUserPreferenceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * FlexboxLayout, which lays its children out in wrapping rows; the holder only references it and
   * adds no children itself.
   */
  @NonNull
  public final FlexboxLayout tagContainer;

  private LayoutOrganicUserPreferenceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView background, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull FlexboxLayout tagContainer) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.background = background;
    this.icon = icon;
    this.label = label;
    this.tagContainer = tagContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrganicUserPreferenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from one and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrganicUserPreferenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_organic_user_preference_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrganicUserPreferenceItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found rather
    // than the last one found.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tag_container;
      FlexboxLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      // All five found; the cast requires the layout root to be a ConstraintLayout.
      return new LayoutOrganicUserPreferenceItemBinding((ConstraintLayout) rootView, arrow,
          background, icon, label, tagContainer);
    }
    // When the Flexbox container is absent, for instance, the resource name looks like
    // package:id/tag_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
