/*
 * Gives typed access to the item_benefits_in_day layout, a FrameLayout holding three ImageViews
 * (imageView77 to imageView79) and three TextViews (textView78 to textView80). inflate creates the
 * view tree without attaching it, adds it to parent only when attachToParent is true, and then
 * calls bind on the new root. bind resolves each child by id in declaration order and builds the
 * binding only if all six are found. Otherwise it throws NullPointerException naming the first
 * missing id.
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

public final class ItemBenefitsInDayBinding implements ViewBinding {
  /**
   * Kept only for getRoot; bind receives it as a View and casts it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView77;

  @NonNull
  public final ImageView imageView78;

  @NonNull
  public final ImageView imageView79;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView textView80;

  private ItemBenefitsInDayBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView77,
      @NonNull ImageView imageView78, @NonNull ImageView imageView79, @NonNull TextView textView78,
      @NonNull TextView textView79, @NonNull TextView textView80) {
    this.rootView = rootView;
    this.imageView77 = imageView77;
    this.imageView78 = imageView78;
    this.imageView79 = imageView79;
    this.textView78 = textView78;
    this.textView79 = textView79;
    this.textView80 = textView80;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitsInDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item has no parent layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitsInDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater apply parent's layout parameters to the
    // root, while keeping the returned view as the item root.
    View root = inflater.inflate(R.layout.item_benefits_in_day, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitsInDayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Each step writes id first; a break therefore leaves id naming the failed view. If
      // textView79 is missing, imageView77 through textView78 resolve first, and the error names
      // textView79.
      id = R.id.imageView77;
      ImageView imageView77 = ViewBindings.findChildViewById(rootView, id);
      if (imageView77 == null) {
        break missingId;
      }

      id = R.id.imageView78;
      ImageView imageView78 = ViewBindings.findChildViewById(rootView, id);
      if (imageView78 == null) {
        break missingId;
      }

      id = R.id.imageView79;
      ImageView imageView79 = ViewBindings.findChildViewById(rootView, id);
      if (imageView79 == null) {
        break missingId;
      }

      id = R.id.textView78;
      TextView textView78 = ViewBindings.findChildViewById(rootView, id);
      if (textView78 == null) {
        break missingId;
      }

      id = R.id.textView79;
      TextView textView79 = ViewBindings.findChildViewById(rootView, id);
      if (textView79 == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = ViewBindings.findChildViewById(rootView, id);
      if (textView80 == null) {
        break missingId;
      }

      // All six children were found; the FrameLayout cast fails with ClassCastException if the
      // root is of another type.
      return new ItemBenefitsInDayBinding((FrameLayout) rootView, imageView77, imageView78,
          imageView79, textView78, textView79, textView80);
    }
    // Converts the failed id to its full resource name before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
