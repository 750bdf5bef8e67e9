/*
 * Collects typed references to the children of the pop_new_theater_view_online layout, whose root
 * is a ConstraintLayout. inflate builds the view tree from the layout and passes the root to bind.
 * bind walks fifteen required ids in a fixed order, assigning each to the shared id variable
 * before the lookup so the failure path can name it. If all are found the private constructor
 * stores them; otherwise a NullPointerException carries the missing resource name. getRoot returns
 * the root for callers to display.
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
import com.zhpan.bannerview.BannerViewPager;

/**
 * Because the constructor is private, every instance comes from bind with all fifteen fields set
 * to found views.
 */
public final class PopNewTheaterViewOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnPlay;

  @NonNull
  public final BannerViewPager bvpRecommendation;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView imageView115;

  @NonNull
  public final ImageView imageView135;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final TextView textView150;

  @NonNull
  public final TextView textView1502;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvPlayNow;

  @NonNull
  public final TextView tvTag5;

  @NonNull
  public final TextView tvTagHeatValue3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtNew;

  /**
   * Stores references only; null checks have already been done in bind.
   */
  private PopNewTheaterViewOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnPlay, @NonNull BannerViewPager bvpRecommendation,
      @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView115,
      @NonNull ImageView imageView135, @NonNull ImageView ivClose,
      @NonNull LinearLayout linearLayout10, @NonNull TextView textView150,
      @NonNull TextView textView1502, @NonNull TextView tvBrief, @NonNull TextView tvPlayNow,
      @NonNull TextView tvTag5, @NonNull TextView tvTagHeatValue3, @NonNull TextView tvTitle,
      @NonNull TextView txtNew) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.bvpRecommendation = bvpRecommendation;
    this.frameLayout2 = frameLayout2;
    this.imageView115 = imageView115;
    this.imageView135 = imageView135;
    this.ivClose = ivClose;
    this.linearLayout10 = linearLayout10;
    this.textView150 = textView150;
    this.textView1502 = textView1502;
    this.tvBrief = tvBrief;
    this.tvPlayNow = tvPlayNow;
    this.tvTag5 = tvTag5;
    this.tvTagHeatValue3 = tvTagHeatValue3;
    this.tvTitle = tvTitle;
    this.txtNew = txtNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNewTheaterViewOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes produce no LayoutParams until the view is
    // attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNewTheaterViewOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false returns the layout root and applies the parent's
    // LayoutParams without attaching.
    View root = inflater.inflate(R.layout.pop_new_theater_view_online, parent, false);
    // Requires a non-null parent when true; addView on null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNewTheaterViewOnlineBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, so the constructor runs only after every required
    // view is found.
    missingId: {
      // First in the order, so if both this and a later view are missing, this id is named.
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

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView115;
      ImageView imageView115 = ViewBindings.findChildViewById(rootView, id);
      if (imageView115 == null) {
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

      id = R.id.textView150;
      TextView textView150 = ViewBindings.findChildViewById(rootView, id);
      if (textView150 == null) {
        break missingId;
      }

      id = R.id.textView1502;
      // Has its own id, separate from textView150, and both are required.
      TextView textView1502 = ViewBindings.findChildViewById(rootView, id);
      if (textView1502 == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_play_now;
      TextView tvPlayNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayNow == null) {
        break missingId;
      }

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

      id = R.id.txtNew;
      TextView txtNew = ViewBindings.findChildViewById(rootView, id);
      if (txtNew == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a ConstraintLayout.
      return new PopNewTheaterViewOnlineBinding((ConstraintLayout) rootView, btnPlay,
          bvpRecommendation, frameLayout2, imageView115, imageView135, ivClose, linearLayout10,
          textView150, textView1502, tvBrief, tvPlayNow, tvTag5, tvTagHeatValue3, tvTitle, txtNew);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
