/*
 * Gives typed references to the fifteen views of the bottom_popup_recommend layout, covering an
 * auto-play video view, a recommendation banner, text fields and close and play controls. inflate
 * creates the view tree and always passes it to bind. bind looks up thirteen descendants by ID in
 * a fixed order, casts the root to ConstraintLayout as main and passes everything to the private
 * constructor. Any absent descendant makes bind throw with that view's resource name, so a
 * returned binding never holds a null field.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;
import com.evnora.playlet.video.view.VideoAutoPlayView;
import com.zhpan.bannerview.BannerViewPager;

public final class BottomPopupRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoAutoPlayView autoPlayView;

  /**
   * btnPlay is a ConstraintLayout rather than a button widget, so the view under btn_play must be
   * that class for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout btnPlay;

  @NonNull
  public final BannerViewPager bvpRecommendation;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView imageView135;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearLayout10;

  /**
   * The same object as rootView; bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTag5;

  @NonNull
  public final TextView tvTagHeatValue3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fifteen positional arguments, five of them TextViews and three ConstraintLayouts, so swapping
   * two of the same type would still compile; the order must stay aligned with bind's return
   * statement.
   */
  private BottomPopupRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoAutoPlayView autoPlayView, @NonNull ConstraintLayout btnPlay,
      @NonNull BannerViewPager bvpRecommendation, @NonNull ConstraintLayout dialogLayout,
      @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView135, @NonNull ImageView ivClose,
      @NonNull LinearLayout linearLayout10, @NonNull ConstraintLayout main, @NonNull TextView tvBrief,
      @NonNull TextView tvPlay, @NonNull TextView tvTag5, @NonNull TextView tvTagHeatValue3,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.autoPlayView = autoPlayView;
    this.btnPlay = btnPlay;
    this.bvpRecommendation = bvpRecommendation;
    this.dialogLayout = dialogLayout;
    this.frameLayout2 = frameLayout2;
    this.imageView135 = imageView135;
    this.ivClose = ivClose;
    this.linearLayout10 = linearLayout10;
    this.main = main;
    this.tvBrief = tvBrief;
    this.tvPlay = tvPlay;
    this.tvTag5 = tvTag5;
    this.tvTagHeatValue3 = tvTagHeatValue3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPopupRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached root with no parent layout params; the caller is responsible for adding getRoot
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPopupRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, which is what bind searches.
    View root = inflater.inflate(R.layout.bottom_popup_recommend, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPopupRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      // Each lookup searches the root's descendants and then assigns with an unchecked generic
      // cast; a present view of the wrong class throws ClassCastException instead of breaking out.
      id = R.id.auto_play_view;
      VideoAutoPlayView autoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayView == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ConstraintLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.bvp_recommendation;
      BannerViewPager bvpRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (bvpRecommendation == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView135;
      ImageView imageView135 = ViewBindings.findChildViewById(rootView, id);
      if (imageView135 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      // The cast follows eight successful lookups and leaves id unchanged. A root of another type
      // therefore throws ClassCastException here, not the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_brief;
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      // The IDs tv_tag_5 and tv_tag_heat_value3 are looked up as written; the field names only
      // drop the underscores.
      id = R.id.tv_tag_5;
      TextView tvTag5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag5 == null) {
        break missingId;
      }

      id = R.id.tv_tag_heat_value3;
      TextView tvTagHeatValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTagHeatValue3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; main and the first argument are the same
      // cast root.
      return new BottomPopupRecommendBinding((ConstraintLayout) rootView, autoPlayView, btnPlay,
          bvpRecommendation, dialogLayout, frameLayout2, imageView135, ivClose, linearLayout10,
          main, tvBrief, tvPlay, tvTag5, tvTagHeatValue3, tvTitle);
    }
    // For example, if tv_brief is absent then id equals R.id.tv_brief, and the message ends with
    // ":id/tv_brief".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
