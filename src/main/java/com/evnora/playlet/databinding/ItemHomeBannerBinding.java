/*
 * Binds the item_home_banner layout to typed fields, including a CountdownTimerView and a nested
 * ConstraintLayout named layoutSpecial. inflate builds the tree and passes its root to bind, which
 * resolves the children by ID in a fixed order and builds the binding through the private
 * constructor. The root must be an ExposureLayout; getRoot returns it, and it is also stored as
 * exposureLayout. A missing child ends the lookups and raises a NullPointerException carrying that
 * child's resource name.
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

import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;
import com.evnora.playlet.common.CountdownTimerView;

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final ExposureLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final CountdownTimerView countdownTimerView;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final ImageView imageView119;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ConstraintLayout layoutSpecial;

  @NonNull
  public final TextView textView115;

  private ItemHomeBannerBinding(@NonNull ExposureLayout rootView,
      @NonNull ImageView bannerImage, @NonNull CountdownTimerView countdownTimerView,
      @NonNull ExposureLayout exposureLayout, @NonNull ImageView imageView119,
      @NonNull ImageView imageView16, @NonNull ConstraintLayout layoutSpecial,
      @NonNull TextView textView115) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.countdownTimerView = countdownTimerView;
    this.exposureLayout = exposureLayout;
    this.imageView119 = imageView119;
    this.imageView16 = imageView16;
    this.layoutSpecial = layoutSpecial;
    this.textView115 = textView115;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment, if requested, is done by addView below,
    // which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id first, so the failure path reports the first absent child. If
      // banner_image is missing, nothing else is looked up.
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.countdownTimerView;
      CountdownTimerView countdownTimerView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerView == null) {
        break missingId;
      }

      // This cast comes after two lookups, so a root of the wrong type is caught only once
      // banner_image and countdownTimerView have been found. At that point the cast throws
      // ClassCastException.
      ExposureLayout exposure_layout = (ExposureLayout) rootView;

      id = R.id.imageView119;
      ImageView imageView119 = ViewBindings.findChildViewById(rootView, id);
      if (imageView119 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.layoutSpecial;
      ConstraintLayout layoutSpecial = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecial == null) {
        break missingId;
      }

      id = R.id.textView115;
      TextView textView115 = ViewBindings.findChildViewById(rootView, id);
      if (textView115 == null) {
        break missingId;
      }

      return new ItemHomeBannerBinding((ExposureLayout) rootView, bannerImage, countdownTimerView,
          exposure_layout, imageView119, imageView16, layoutSpecial, textView115);
    }
    // Reached only by a break, with id still holding the failing child's ID, which is turned into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
