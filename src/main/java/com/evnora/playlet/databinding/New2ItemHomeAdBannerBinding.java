/*
 * Binds the new2_item_home_ad_banner layout, whose root is an ExposureLayout holding a single
 * banner ImageView. The inflate overloads build the tree and pass it to bind. bind looks up the
 * image by id and reuses the root itself as the exposureLayout field, so getRoot and
 * exposureLayout return the same object.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;

public final class New2ItemHomeAdBannerBinding implements ViewBinding {
  @NonNull
  private final ExposureLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ExposureLayout exposureLayout;

  private New2ItemHomeAdBannerBinding(@NonNull ExposureLayout rootView,
      @NonNull ImageView bannerImage, @NonNull ExposureLayout exposureLayout) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.exposureLayout = exposureLayout;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static New2ItemHomeAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static New2ItemHomeAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards keeps the returned root as the
    // layout's own top view; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.new2_item_home_ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static New2ItemHomeAdBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // The exposure layout is the root rather than a child, so it needs no lookup and cannot be
      // missing. This cast fails if the layout's top element is not an ExposureLayout.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      return new New2ItemHomeAdBannerBinding((ExposureLayout) rootView, bannerImage,
          exposureLayout);
    }
    // Only banner_image can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
