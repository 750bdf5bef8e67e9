/*
 * Gives typed access to the new2_home_item_bg layout, whose root is an ExposureLayout containing
 * two image views and two text views. The inflate overloads produce the root view and pass it to
 * bind. bind casts the root, then checks each required child by id, and builds the binding only
 * when every one is found. A missing child ends the checks with a NullPointerException that names
 * its resource id.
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

public final class New2HomeItemBgBinding implements ViewBinding {
  @NonNull
  private final ExposureLayout rootView;

  /**
   * Refers to the same object as rootView; it is exposed publicly, while rootView is reached
   * through getRoot.
   */
  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final ImageView imageView100;

  @NonNull
  public final ShapeableImageView imgPopular;

  @NonNull
  public final TextView txtPopular;

  @NonNull
  public final TextView txtTag;

  private New2HomeItemBgBinding(@NonNull ExposureLayout rootView,
      @NonNull ExposureLayout exposureLayout, @NonNull ImageView imageView100,
      @NonNull ShapeableImageView imgPopular, @NonNull TextView txtPopular,
      @NonNull TextView txtTag) {
    this.rootView = rootView;
    this.exposureLayout = exposureLayout;
    this.imageView100 = imageView100;
    this.imgPopular = imgPopular;
    this.txtPopular = txtPopular;
    this.txtTag = txtTag;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static New2HomeItemBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static New2HomeItemBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root that bind expects. When a
    // parent is given, it supplies layout parameters until the explicit addView below.
    View root = inflater.inflate(R.layout.new2_home_item_bg, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static New2HomeItemBgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root that is not an ExposureLayout fails at
      // once with ClassCastException.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      // The first missing child in this order decides the reported id. With img_popular and txtTag
      // both absent, only img_popular is named.
      id = R.id.imageView100;
      ImageView imageView100 = ViewBindings.findChildViewById(rootView, id);
      if (imageView100 == null) {
        break missingId;
      }

      id = R.id.img_popular;
      ShapeableImageView imgPopular = ViewBindings.findChildViewById(rootView, id);
      if (imgPopular == null) {
        break missingId;
      }

      id = R.id.txt_popular;
      TextView txtPopular = ViewBindings.findChildViewById(rootView, id);
      if (txtPopular == null) {
        break missingId;
      }

      id = R.id.txtTag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      // rootView is cast again here, so the first two constructor arguments are the same view.
      return new New2HomeItemBgBinding((ExposureLayout) rootView, exposureLayout, imageView100,
          imgPopular, txtPopular, txtTag);
    }
    // Converts the numeric id left by the failed check into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
