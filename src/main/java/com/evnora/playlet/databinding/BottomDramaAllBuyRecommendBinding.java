/*
 * Gives typed references to the views of the bottom_drama_all_buy_recommend layout, including a
 * BannerViewPager and the app's VideoLockAllDramaView and GradientTextView. Both inflate overloads
 * lead to bind. bind looks up six required descendants in a fixed order and treats the root itself
 * as main. If a lookup fails, bind throws with that view's resource name. Otherwise it returns a
 * binding whose fields are final and never reassigned.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;
import com.evnora.playlet.common.GradientTextView;
import com.evnora.playlet.view.VideoLockAllDramaView;
import com.zhpan.bannerview.BannerViewPager;

public final class BottomDramaAllBuyRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bvpDramaAllBuyRecommendation;

  @NonNull
  public final VideoLockAllDramaView dramaBuyTv;

  @NonNull
  public final TextView dramaTitleTv;

  @NonNull
  public final ImageView ivClose;

  /**
   * Refers to the same object as rootView: bind assigns the cast root to main rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final GradientTextView titleTv;

  /**
   * All eight arguments are stored as they are; callers cannot reach this, so the non-null
   * contract rests on the checks in bind.
   */
  private BottomDramaAllBuyRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bvpDramaAllBuyRecommendation, @NonNull VideoLockAllDramaView dramaBuyTv,
      @NonNull TextView dramaTitleTv, @NonNull ImageView ivClose, @NonNull ConstraintLayout main,
      @NonNull LinearLayout titleLayout, @NonNull GradientTextView titleTv) {
    this.rootView = rootView;
    this.bvpDramaAllBuyRecommendation = bvpDramaAllBuyRecommendation;
    this.dramaBuyTv = dramaBuyTv;
    this.dramaTitleTv = dramaTitleTv;
    this.ivClose = ivClose;
    this.main = main;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDramaAllBuyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDramaAllBuyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind searches the layout root itself.
    View root = inflater.inflate(R.layout.bottom_drama_all_buy_recommend, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDramaAllBuyRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      // A view under this ID that is not a BannerViewPager throws ClassCastException at the
      // assignment instead of reaching the missing-ID message.
      id = R.id.bvp_drama_all_buy_recommendation;
      BannerViewPager bvpDramaAllBuyRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (bvpDramaAllBuyRecommendation == null) {
        break missingId;
      }

      id = R.id.drama_buy_tv;
      VideoLockAllDramaView dramaBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (dramaBuyTv == null) {
        break missingId;
      }

      id = R.id.drama_title_tv;
      TextView dramaTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dramaTitleTv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast sits between lookups and does not update id. A non-ConstraintLayout root
      // therefore throws ClassCastException here, but only after drama_title_tv and iv_close were
      // found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      GradientTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new BottomDramaAllBuyRecommendBinding((ConstraintLayout) rootView,
          bvpDramaAllBuyRecommendation, dramaBuyTv, dramaTitleTv, ivClose, main, titleLayout,
          titleTv);
    }
    // Only a break reaches this line; id is the last value assigned, for example title_layout when
    // that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
