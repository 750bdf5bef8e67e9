/*
 * Binds the library screen layout to typed view references. inflate builds the tree from
 * R.layout.activity_library and passes it to bind. bind resolves the filter bar views, the
 * empty-state container, images, the RecyclerView, the SmartRefreshLayout, the toolbar and a
 * record TextView by id. The included float_filter_menu layout is bound through its own
 * ItemLibraryHeaderBinding rather than kept as a plain view. The root is cast directly and stored
 * twice, as rootView and as rootLayout, so both name the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evnora.playlet.R;

public final class ActivityLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilterBar;

  @NonNull
  public final FrameLayout empty;

  @NonNull
  public final TextView floatFilterBar;

  @NonNull
  public final ConstraintLayout floatFilterBarBg;

  /**
   * Holds a nested binding for the included layout, not a View. Its own typed children are reached
   * through this object.
   */
  @NonNull
  public final ItemLibraryHeaderBinding floatFilterMenu;

  @NonNull
  public final ConstraintLayout floatFilterMenuBg;

  @NonNull
  public final ImageView imageView58;

  @NonNull
  public final ImageView imageView90;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivFilterBarBg;

  @NonNull
  public final ImageView ivFilterMenuBg;

  @NonNull
  public final ImageView ivTopMargin;

  /**
   * Same object as rootView, returned by getRoot. It is stored again under its layout id so
   * callers can reach it by that name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvRecord;

  private ActivityLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilterBar, @NonNull FrameLayout empty,
      @NonNull TextView floatFilterBar, @NonNull ConstraintLayout floatFilterBarBg,
      @NonNull ItemLibraryHeaderBinding floatFilterMenu,
      @NonNull ConstraintLayout floatFilterMenuBg, @NonNull ImageView imageView58,
      @NonNull ImageView imageView90, @NonNull ImageView ivArrow, @NonNull ImageView ivFilterBarBg,
      @NonNull ImageView ivFilterMenuBg, @NonNull ImageView ivTopMargin,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvContainer,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.clFilterBar = clFilterBar;
    this.empty = empty;
    this.floatFilterBar = floatFilterBar;
    this.floatFilterBarBg = floatFilterBarBg;
    this.floatFilterMenu = floatFilterMenu;
    this.floatFilterMenuBg = floatFilterMenuBg;
    this.imageView58 = imageView58;
    this.imageView90 = imageView90;
    this.ivArrow = ivArrow;
    this.ivFilterBarBg = ivFilterBarBg;
    this.ivFilterMenuBg = ivFilterMenuBg;
    this.ivTopMargin = ivTopMargin;
    this.rootLayout = rootLayout;
    this.rvContainer = rvContainer;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes the LayoutParams. When attachToParent
    // is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibraryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id still naming the view that was not found. Later
    // lookups are skipped, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.cl_filter_bar;
      ConstraintLayout clFilterBar = ViewBindings.findChildViewById(rootView, id);
      if (clFilterBar == null) {
        break missingId;
      }

      id = R.id.empty;
      FrameLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.float_filter_bar;
      TextView floatFilterBar = ViewBindings.findChildViewById(rootView, id);
      if (floatFilterBar == null) {
        break missingId;
      }

      id = R.id.float_filter_bar_bg;
      ConstraintLayout floatFilterBarBg = ViewBindings.findChildViewById(rootView, id);
      if (floatFilterBarBg == null) {
        break missingId;
      }

      // The included layout is looked up as a plain View first, so its absence reaches the same
      // missing-id path as every other view.
      id = R.id.float_filter_menu;
      View floatFilterMenu = ViewBindings.findChildViewById(rootView, id);
      if (floatFilterMenu == null) {
        break missingId;
      }
      // Wraps the found view in its own binding. Only a null from the lookup above reaches this
      // method's missing-id path. Nothing here catches what this bind call throws, so such a
      // failure propagates straight to the caller.
      ItemLibraryHeaderBinding binding_floatFilterMenu = ItemLibraryHeaderBinding.bind(floatFilterMenu);

      id = R.id.float_filter_menu_bg;
      ConstraintLayout floatFilterMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (floatFilterMenuBg == null) {
        break missingId;
      }

      id = R.id.imageView58;
      ImageView imageView58 = ViewBindings.findChildViewById(rootView, id);
      if (imageView58 == null) {
        break missingId;
      }

      id = R.id.imageView90;
      ImageView imageView90 = ViewBindings.findChildViewById(rootView, id);
      if (imageView90 == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_filter_bar_bg;
      ImageView ivFilterBarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterBarBg == null) {
        break missingId;
      }

      id = R.id.iv_filter_menu_bg;
      ImageView ivFilterMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterMenuBg == null) {
        break missingId;
      }

      id = R.id.iv_top_margin;
      ImageView ivTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMargin == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById skips the view it is given, so the root cannot be found by
      // searching. It is cast instead. This cast runs partway through the lookups. A root that is
      // not a ConstraintLayout throws ClassCastException here, even if a later view such as
      // rv_container is also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and rootLayout parameters, keeping getRoot and the
      // rootLayout field identical. The argument order must match the constructor, since many
      // arguments share the ImageView or ConstraintLayout type.
      return new ActivityLibraryBinding(rootLayout, clFilterBar, empty, floatFilterBar,
          floatFilterBarBg, binding_floatFilterMenu, floatFilterMenuBg, imageView58, imageView90,
          ivArrow, ivFilterBarBg, ivFilterMenuBg, ivTopMargin, rootLayout, rvContainer,
          smartRefreshLayout, toolbar, tvRecord);
    }
    // Converts the numeric id of the first missing view into its package:type/name resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
