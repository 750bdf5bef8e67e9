/*
 * Binds the item_new_theater_list_banner layout, whose ExposureLayout root contains a
 * ConstraintLayout, a FrameLayout, a cover ImageView and a tag TextView. inflate creates the tree
 * and passes it to bind. bind resolves each child by ID in field order, casts the root between the
 * first and second lookups, and stops at the first missing view. The root object is kept both as
 * rootView and as exposureLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;

/**
 * 推荐专辑banner布局
 */
public final class ItemNewTheaterListBannerBinding implements ViewBinding {
  /**
   * Same instance as exposureLayout; getRoot returns it.
   */
  @NonNull
  private final ExposureLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivRecommendationCover;

  @NonNull
  public final TextView tvTag;

  private ItemNewTheaterListBannerBinding(@NonNull ExposureLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ExposureLayout exposureLayout,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivRecommendationCover,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.exposureLayout = exposureLayout;
    this.flContainer = flContainer;
    this.ivRecommendationCover = ivRecommendationCover;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewTheaterListBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewTheaterListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params on the root. The manual addView that
    // follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_theater_list_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewTheaterListBannerBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so the exception below reports the first absent
    // view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // The cast sits after the cl_root lookup. A missing cl_root is therefore reported before a
      // wrong root type would be, and the later lookups only run once the cast succeeds.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_recommendation_cover;
      ImageView ivRecommendationCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendationCover == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemNewTheaterListBannerBinding((ExposureLayout) rootView, clRoot, exposureLayout,
          flContainer, ivRecommendationCover, tvTag);
    }
    // Resolves the failed int ID to its "package:id/name" string, for example ending in
    // "id/tv_tag" when only the tag view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
