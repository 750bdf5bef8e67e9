/*
 * Wraps the new2_home_panel_rank layout, whose root is an ExposureLayout holding a
 * ShapeableImageView, two ImageViews, a RecyclerView, five TextViews and a touch view. Both
 * inflate overloads call bind, which casts the root, then resolves ten children in a fixed order
 * and throws on the first one absent. The root is exposed twice, through getRoot and as the public
 * exposureLayout field, both the same object.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;

public final class New2HomePanelRankBinding implements ViewBinding {
  @NonNull
  private final ExposureLayout rootView;

  /**
   * Same instance as rootView, published so callers can reach the root under its own type.
   */
  @NonNull
  public final ExposureLayout exposureLayout;

  /**
   * Typed as ShapeableImageView, so the view with id imageView149 must be that class or a subclass
   * for the assignment in bind to hold.
   */
  @NonNull
  public final ShapeableImageView imageView149;

  @NonNull
  public final ImageView imageView153;

  @NonNull
  public final ImageView ivTopupReturn6;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View touchView;

  @NonNull
  public final TextView tvViewMore3;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtRank;

  @NonNull
  public final TextView txtTag3;

  private New2HomePanelRankBinding(@NonNull ExposureLayout rootView,
      @NonNull ExposureLayout exposureLayout, @NonNull ShapeableImageView imageView149,
      @NonNull ImageView imageView153, @NonNull ImageView ivTopupReturn6,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull View touchView,
      @NonNull TextView tvViewMore3, @NonNull TextView txtDes, @NonNull TextView txtRank,
      @NonNull TextView txtTag3) {
    this.rootView = rootView;
    this.exposureLayout = exposureLayout;
    this.imageView149 = imageView149;
    this.imageView153 = imageView153;
    this.ivTopupReturn6 = ivTopupReturn6;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.touchView = touchView;
    this.tvViewMore3 = tvViewMore3;
    this.txtDes = txtDes;
    this.txtRank = txtRank;
    this.txtTag3 = txtTag3;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static New2HomePanelRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static New2HomePanelRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater returns the ExposureLayout root that bind casts;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.new2_home_panel_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static New2HomePanelRankBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than a missing-view error.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      id = R.id.imageView149;
      ShapeableImageView imageView149 = ViewBindings.findChildViewById(rootView, id);
      if (imageView149 == null) {
        break missingId;
      }

      id = R.id.imageView153;
      ImageView imageView153 = ViewBindings.findChildViewById(rootView, id);
      if (imageView153 == null) {
        break missingId;
      }

      id = R.id.iv_topup_return6;
      ImageView ivTopupReturn6 = ViewBindings.findChildViewById(rootView, id);
      if (ivTopupReturn6 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // If imageView149 through textView are found but touch_view is not, id holds touch_view and
      // the later text views are never searched.
      id = R.id.touch_view;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tv_view_more3;
      TextView tvViewMore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore3 == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtRank;
      TextView txtRank = ViewBindings.findChildViewById(rootView, id);
      if (txtRank == null) {
        break missingId;
      }

      id = R.id.txtTag3;
      TextView txtTag3 = ViewBindings.findChildViewById(rootView, id);
      if (txtTag3 == null) {
        break missingId;
      }

      // Every argument was checked non-null above, which is what lets the fields be marked
      // NonNull.
      return new New2HomePanelRankBinding((ExposureLayout) rootView, exposureLayout, imageView149,
          imageView153, ivTopupReturn6, recyclerView, textView, touchView, tvViewMore3, txtDes,
          txtRank, txtTag3);
    }
    // getResourceName turns the failing id into its full name, such as package:id/txtTag3, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
