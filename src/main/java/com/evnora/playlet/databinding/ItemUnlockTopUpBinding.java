/*
 * Wraps the view tree of the item_unlock_top_up layout, whose root is an ExposureLayout. It
 * exposes that root, three image views, one LinearLayout and six text views as typed, non-null
 * fields. inflate turns the layout resource into a view and passes it to bind. bind checks each
 * child id in order and either builds the instance or throws naming the first id that is missing.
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

import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;

public final class ItemUnlockTopUpBinding implements ViewBinding {
  /**
   * Same object as exposureLayout, because bind casts the one root view and passes it for both.
   */
  @NonNull
  private final ExposureLayout rootView;

  /**
   * Public under its own name, while rootView stays private behind getRoot; both point at the top
   * view of the tree.
   */
  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final ImageView ivTopupNoritem;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  private ItemUnlockTopUpBinding(@NonNull ExposureLayout rootView,
      @NonNull ExposureLayout exposureLayout, @NonNull ImageView imageView39,
      @NonNull ImageView imageView40, @NonNull ImageView ivTopupNoritem,
      @NonNull LinearLayout linearLayout3, @NonNull TextView textView37, @NonNull TextView textView38,
      @NonNull TextView textView39, @NonNull TextView textView40, @NonNull TextView textView41,
      @NonNull TextView textView42) {
    this.rootView = rootView;
    this.exposureLayout = exposureLayout;
    this.imageView39 = imageView39;
    this.imageView40 = imageView40;
    this.ivTopupNoritem = ivTopupNoritem;
    this.linearLayout3 = linearLayout3;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView42 = textView42;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnlockTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnlockTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attachment happens in the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_unlock_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be an ExposureLayout; the cast at the top of the block fails with
   * ClassCastException before any child is searched.
   */
  @NonNull
  public static ItemUnlockTopUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // For example, if imageView39, imageView40 and iv_topup_noritem are found but linearLayout3 is
    // not, id holds R.id.linearLayout3 when the block is left and the six text views are not
    // looked up.
    missingId: {
      // Cast before the lookups, so a root of the wrong type is reported as a ClassCastException,
      // never as a missing view.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      id = R.id.imageView39;
      ImageView imageView39 = ViewBindings.findChildViewById(rootView, id);
      if (imageView39 == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      id = R.id.iv_topup_noritem;
      ImageView ivTopupNoritem = ViewBindings.findChildViewById(rootView, id);
      if (ivTopupNoritem == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      // Reached only after all ten child lookups succeed; rootView is cast again here and passed
      // alongside exposureLayout, so both fields share one reference.
      return new ItemUnlockTopUpBinding((ExposureLayout) rootView, exposureLayout, imageView39,
          imageView40, ivTopupNoritem, linearLayout3, textView37, textView38, textView39, textView40,
          textView41, textView42);
    }
    // The message carries the full resource name of the id left by the break, for example
    // com.evnora.playlet:id/iv_topup_noritem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
