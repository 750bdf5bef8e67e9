/*
 * Inflates or wraps a list-item layout whose root is an ExposureLayout, and exposes its container,
 * image and root as typed fields. Both inflate overloads end in bind, which resolves each child by
 * id in a fixed order and fails fast with a NullPointerException naming the first id it cannot
 * find, so a constructed binding always holds non-null views.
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

public final class ItemTaskActivityBannerBinding implements ViewBinding {
  @NonNull
  private final ExposureLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ExposureLayout exposureLayout;

  private ItemTaskActivityBannerBinding(@NonNull ExposureLayout rootView,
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
  public static ItemTaskActivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskActivityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the parent only supplies layout parameters; the view is
    // added by hand afterwards, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_task_activity_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskActivityBannerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bannerContainer;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because findChildViewById searches below
      // the root; a root of any other class fails here with a ClassCastException, and this field
      // ends up as the same object as rootView.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      return new ItemTaskActivityBannerBinding((ExposureLayout) rootView, bannerContainer,
          bannerImage, exposureLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
