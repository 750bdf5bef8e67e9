/*
 * Binds the item_home_relase layout to an ExposureLayout root and four children: a
 * ShapeableImageView, an ImageView and two TextViews. inflate builds the tree and passes the root
 * to bind. bind checks the children by ID in a fixed order and constructs the binding once every
 * one is present. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;

public final class ItemHomeRelaseBinding implements ViewBinding {
  @NonNull
  private final ExposureLayout rootView;

  /**
   * Holds the root itself; bind fills it from the cast root, not from a lookup.
   */
  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final ShapeableImageView imageView89;

  @NonNull
  public final ImageView imageView98;

  @NonNull
  public final TextView textView87;

  @NonNull
  public final TextView txtTag;

  private ItemHomeRelaseBinding(@NonNull ExposureLayout rootView,
      @NonNull ExposureLayout exposureLayout, @NonNull ShapeableImageView imageView89,
      @NonNull ImageView imageView98, @NonNull TextView textView87, @NonNull TextView txtTag) {
    this.rootView = rootView;
    this.exposureLayout = exposureLayout;
    this.imageView89 = imageView89;
    this.imageView98 = imageView98;
    this.textView87 = textView87;
    this.txtTag = txtTag;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRelaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRelaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. Any attaching is done by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_relase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRelaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not an ExposureLayout fails with
      // ClassCastException even when all children exist.
      ExposureLayout expose_layout = (ExposureLayout) rootView;

      // id is updated before each lookup, so after a break it still names the missing child. For
      // example, if only textView87 is absent, the message names textView87.
      id = R.id.imageView89;
      ShapeableImageView imageView89 = ViewBindings.findChildViewById(rootView, id);
      if (imageView89 == null) {
        break missingId;
      }

      id = R.id.imageView98;
      ImageView imageView98 = ViewBindings.findChildViewById(rootView, id);
      if (imageView98 == null) {
        break missingId;
      }

      id = R.id.textView87;
      TextView textView87 = ViewBindings.findChildViewById(rootView, id);
      if (textView87 == null) {
        break missingId;
      }

      id = R.id.txtTag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      return new ItemHomeRelaseBinding((ExposureLayout) rootView, expose_layout, imageView89,
          imageView98, textView87, txtTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
