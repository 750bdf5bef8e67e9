/*
 * Wraps item_mylist_activity_banner and exposes a LinearLayout container, an ImageView and the
 * ExposureLayout root as fields. inflate creates the tree and forwards it to bind. bind finds the
 * two children by ID, then casts the root and builds the binding; the first missing child ends it
 * with a NullPointerException naming that ID.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;

public final class ItemMylistActivityBannerBinding implements ViewBinding {
  /**
   * Same object as the public exposureLayout field.
   */
  @NonNull
  private final ExposureLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ExposureLayout exposureLayout;

  private ItemMylistActivityBannerBinding(@NonNull ExposureLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull ImageView bannerImage,
      @NonNull ExposureLayout exposureLayout) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerImage = bannerImage;
    this.exposureLayout = exposureLayout;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMylistActivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMylistActivityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null; otherwise the parent only feeds layout
    // params to the inflated root.
    View root = inflater.inflate(R.layout.item_mylist_activity_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMylistActivityBannerBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the ID whose lookup returned null, and the message below uses it.
    missingId: {
      id = R.id.bannerContainer;
      // findChildViewById searches the root's children, so the root view itself can never match
      // one of these IDs.
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // Unlike in the other item bindings' casts placed first, this cast comes after both children
      // are found, so a missing child is reported even when the root type is also wrong.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      return new ItemMylistActivityBannerBinding((ExposureLayout) rootView, bannerContainer,
          bannerImage, exposureLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
