/*
 * Turns the recommendation-banner item layout into a holder of typed view references. inflate
 * builds the view tree from the layout resource and hands its root to bind, which looks up each
 * required child by id in a fixed order. The first missing child stops the lookups and becomes the
 * subject of the thrown exception. The root is an ExposureLayout and is reachable both through
 * getRoot and through the exposureLayout field, which refer to the same object.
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
import com.evnora.playlet.video.view.VideoAdUnlockView;
import com.evnora.playlet.view.DramaAllBuyDiscountViewTag;
import com.evnora.playlet.view.SubtitleView;

/**
 * The constructor is private and is called only from bind after every lookup has returned a view,
 * so every public field of a holder is non-null.
 */
public final class ItemVideoRecommendationBannerItemBinding implements ViewBinding {
  @NonNull
  private final ExposureLayout rootView;

  @NonNull
  public final DramaAllBuyDiscountViewTag discountTagView;

  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgRecommendationCover;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SubtitleView svSubtitle;

  @NonNull
  public final TextView txtPlay;

  @NonNull
  public final TextView txtTag;

  @NonNull
  public final VideoAdUnlockView videoAdUnlockView;

  private ItemVideoRecommendationBannerItemBinding(@NonNull ExposureLayout rootView,
      @NonNull DramaAllBuyDiscountViewTag discountTagView, @NonNull ExposureLayout exposureLayout,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imgRecommendationCover,
      @NonNull ConstraintLayout rootLayout, @NonNull SubtitleView svSubtitle,
      @NonNull TextView txtPlay, @NonNull TextView txtTag, @NonNull VideoAdUnlockView videoAdUnlockView) {
    this.rootView = rootView;
    this.discountTagView = discountTagView;
    this.exposureLayout = exposureLayout;
    this.frameLayout = frameLayout;
    this.imgRecommendationCover = imgRecommendationCover;
    this.rootLayout = rootLayout;
    this.svSubtitle = svSubtitle;
    this.txtPlay = txtPlay;
    this.txtTag = txtTag;
    this.videoAdUnlockView = videoAdUnlockView;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoRecommendationBannerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root attributes are not turned into layout params and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoRecommendationBannerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; the parent, when given, only supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_video_recommendation_banner_item, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView, so callers asking
    // to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoRecommendationBannerItemBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.discount_tag_view;
      // findChildViewById returns null when no view with this id exists under the root; that null
      // leaves the labeled block at once.
      DramaAllBuyDiscountViewTag discountTagView = ViewBindings.findChildViewById(rootView, id);
      if (discountTagView == null) {
        break missingId;
      }

      // The root doubles as the exposure layout; a root of another type fails here with
      // ClassCastException, but only after the discount tag lookup has passed.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.img_recommendation_cover;
      ImageView imgRecommendationCover = ViewBindings.findChildViewById(rootView, id);
      if (imgRecommendationCover == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.sv_subtitle;
      SubtitleView svSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (svSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_play;
      TextView txtPlay = ViewBindings.findChildViewById(rootView, id);
      if (txtPlay == null) {
        break missingId;
      }

      id = R.id.txt_tag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      id = R.id.video_ad_unlock_view;
      VideoAdUnlockView videoAdUnlockView = ViewBindings.findChildViewById(rootView, id);
      if (videoAdUnlockView == null) {
        break missingId;
      }

      // The second cast fills the private root field, so getRoot and exposureLayout return one
      // view.
      return new ItemVideoRecommendationBannerItemBinding((ExposureLayout) rootView,
          discountTagView, exposureLayout, frameLayout, imgRecommendationCover, rootLayout,
          svSubtitle, txtPlay, txtTag, videoAdUnlockView);
    }
    // Example: if txt_tag is absent, id equals R.id.txt_tag, getResourceName returns its full name
    // in package:id/txt_tag form, and the message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
