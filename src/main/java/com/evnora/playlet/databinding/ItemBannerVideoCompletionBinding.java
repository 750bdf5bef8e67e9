/*
 * Binds the item_banner_video_completion layout, whose root is an ExposureLayout, giving typed
 * access to a surface, a subtitle view, a cover image and several text fields. bind finds each
 * required child by id in a fixed order, casts the root for the exposureLayout field, and throws
 * with the resource name of the first absent child. inflate only creates the tree and delegates to
 * bind, so both paths share the same checks.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.playlet.uicommonlibrary.layout.linearlayout.PLLinearLayout;
import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;
import com.evnora.playlet.view.HighVideoHotTag;
import com.evnora.playlet.view.SubtitleView;

public final class ItemBannerVideoCompletionBinding implements ViewBinding {
  /**
   * Same object as exposureLayout; held privately for getRoot.
   */
  @NonNull
  private final ExposureLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Filled from the root itself, not from a child lookup.
   */
  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final HighVideoHotTag hotView;

  @NonNull
  public final ShapeableImageView ivRecommendationCover;

  @NonNull
  public final TextView likesTv;

  @NonNull
  public final PLLinearLayout llContent;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final SubtitleView svSubtitle;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView viewsTv;

  /**
   * Called only from bind, which passes the root twice: as rootView and as exposureLayout.
   */
  private ItemBannerVideoCompletionBinding(@NonNull ExposureLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ExposureLayout exposureLayout,
      @NonNull HighVideoHotTag hotView, @NonNull ShapeableImageView ivRecommendationCover,
      @NonNull TextView likesTv, @NonNull PLLinearLayout llContent,
      @NonNull SurfaceView surfaceView, @NonNull SubtitleView svSubtitle, @NonNull TextView tvTag,
      @NonNull TextView viewsTv) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.exposureLayout = exposureLayout;
    this.hotView = hotView;
    this.ivRecommendationCover = ivRecommendationCover;
    this.likesTv = likesTv;
    this.llContent = llContent;
    this.surfaceView = surfaceView;
    this.svSubtitle = svSubtitle;
    this.tvTag = tvTag;
    this.viewsTv = viewsTv;
  }

  /**
   * Returns the root typed as ExposureLayout so callers reach its own methods without a cast.
   */
  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerVideoCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerVideoCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false returns the item root itself; addView below
    // attaches it only when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_banner_video_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerVideoCompletionBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported in the exception.
    int id;
    // id is set before each lookup so that a break leaves the missing view's id in it; for
    // example, if cl_root and tv_tag were both absent, only cl_root would be reported because it
    // is checked first.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // findChildViewById does not match the root view, so the root is cast directly; this throws
      // ClassCastException unless the layout root is an ExposureLayout.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      id = R.id.hot_view;
      HighVideoHotTag hotView = ViewBindings.findChildViewById(rootView, id);
      if (hotView == null) {
        break missingId;
      }

      id = R.id.iv_recommendation_cover;
      ShapeableImageView ivRecommendationCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendationCover == null) {
        break missingId;
      }

      id = R.id.likes_tv;
      TextView likesTv = ViewBindings.findChildViewById(rootView, id);
      if (likesTv == null) {
        break missingId;
      }

      id = R.id.ll_content;
      PLLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.sv_subtitle;
      SubtitleView svSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (svSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.views_tv;
      TextView viewsTv = ViewBindings.findChildViewById(rootView, id);
      if (viewsTv == null) {
        break missingId;
      }

      return new ItemBannerVideoCompletionBinding((ExposureLayout) rootView, clRoot, exposureLayout,
          hotView, ivRecommendationCover, likesTv, llContent, surfaceView, svSubtitle, tvTag,
          viewsTv);
    }
    // getResourceName maps the int id back to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
