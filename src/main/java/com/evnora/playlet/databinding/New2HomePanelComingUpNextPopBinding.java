/*
 * Wraps the new2_home_panel_coming_up_next_pop layout, a ConstraintLayout holding a background
 * view, five ImageViews and four TextViews, all published as public final fields. Both inflate
 * overloads funnel into bind, which resolves the children once in a fixed order and throws on the
 * first absent one. The root appears twice: as the private rootView returned by getRoot and as the
 * public main field, both the same ConstraintLayout.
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

public final class New2HomePanelComingUpNextPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView ivBtnBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivComingSoon;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivTheaterCover;

  /**
   * Same object as rootView; bind takes it from the root by cast, not by id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvComingSoon;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReserve;

  /**
   * Private, so every instance comes from bind with all of its views already found.
   */
  private New2HomePanelComingUpNextPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull ImageView ivBtnBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivComingSoon, @NonNull ImageView ivNotice,
      @NonNull ImageView ivTheaterCover, @NonNull ConstraintLayout main,
      @NonNull TextView tvComingSoon, @NonNull TextView tvDes, @NonNull TextView tvName,
      @NonNull TextView tvReserve) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivBtnBg = ivBtnBg;
    this.ivClose = ivClose;
    this.ivComingSoon = ivComingSoon;
    this.ivNotice = ivNotice;
    this.ivTheaterCover = ivTheaterCover;
    this.main = main;
    this.tvComingSoon = tvComingSoon;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvReserve = tvReserve;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static New2HomePanelComingUpNextPopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static New2HomePanelComingUpNextPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching afterwards keeps the inflater's return value the layout root; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.new2_home_panel_coming_up_next_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static New2HomePanelComingUpNextPopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      // Lookups go in field order; if, say, iv_close is missing, the method breaks out with id
      // still set to iv_close, and the later tv_ views are never searched.
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_btn_bg;
      ImageView ivBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coming_soon;
      ImageView ivComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (ivComingSoon == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_theater_cover;
      ImageView ivTheaterCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTheaterCover == null) {
        break missingId;
      }

      // main needs no lookup or null check because it is the root itself; a root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_coming_soon;
      TextView tvComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvComingSoon == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reserve;
      TextView tvReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvReserve == null) {
        break missingId;
      }

      return new New2HomePanelComingUpNextPopBinding((ConstraintLayout) rootView, bgView, ivBtnBg,
          ivClose, ivComingSoon, ivNotice, ivTheaterCover, main, tvComingSoon, tvDes, tvName,
          tvReserve);
    }
    // The message ends with the name from getResourceName, so a missing tv_reserve reads as
    // package:id/tv_reserve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
