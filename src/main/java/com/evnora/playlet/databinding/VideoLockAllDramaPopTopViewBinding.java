/*
 * Binds the video_lock_all_drama_pop_top_view layout: inflate loads it and passes the
 * ConstraintLayout root to bind. Bind looks up five required children by ID, including a
 * DramaAllBuyDiscountViewTag and a GradientTextView, and returns them in one holder. The first
 * child that bind fails to find ends binding with an exception naming that ID.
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

import com.evnora.playlet.R;
import com.evnora.playlet.common.GradientTextView;
import com.evnora.playlet.view.DramaAllBuyDiscountViewTag;

public final class VideoLockAllDramaPopTopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWatchAdNormal;

  @NonNull
  public final DramaAllBuyDiscountViewTag discountTagView;

  @NonNull
  public final ImageView ivIconWatchAdNormal;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final GradientTextView tvDramaBuyDesc;

  private VideoLockAllDramaPopTopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWatchAdNormal,
      @NonNull DramaAllBuyDiscountViewTag discountTagView, @NonNull ImageView ivIconWatchAdNormal,
      @NonNull TextView priceTv, @NonNull GradientTextView tvDramaBuyDesc) {
    this.rootView = rootView;
    this.clWatchAdNormal = clWatchAdNormal;
    this.discountTagView = discountTagView;
    this.ivIconWatchAdNormal = ivIconWatchAdNormal;
    this.priceTv = priceTv;
    this.tvDramaBuyDesc = tvDramaBuyDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLockAllDramaPopTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLockAllDramaPopTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.video_lock_all_drama_pop_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLockAllDramaPopTopViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the break carries the failing ID out of the block. With
    // iv_icon_watch_ad_normal missing, for example, cl_watch_ad_normal and discount_tag_view have
    // already been found, and the message names iv_icon_watch_ad_normal.
    missingId: {
      id = R.id.cl_watch_ad_normal;
      ConstraintLayout clWatchAdNormal = ViewBindings.findChildViewById(rootView, id);
      if (clWatchAdNormal == null) {
        break missingId;
      }

      id = R.id.discount_tag_view;
      DramaAllBuyDiscountViewTag discountTagView = ViewBindings.findChildViewById(rootView, id);
      if (discountTagView == null) {
        break missingId;
      }

      id = R.id.iv_icon_watch_ad_normal;
      ImageView ivIconWatchAdNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivIconWatchAdNormal == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.tv_drama_buy_desc;
      // Assignment casts the result to GradientTextView, so a plain TextView under this ID throws
      // ClassCastException rather than reaching the null check.
      GradientTextView tvDramaBuyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaBuyDesc == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new VideoLockAllDramaPopTopViewBinding((ConstraintLayout) rootView, clWatchAdNormal,
          discountTagView, ivIconWatchAdNormal, priceTv, tvDramaBuyDesc);
    }
    // Only a break reaches this point, with id holding the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
