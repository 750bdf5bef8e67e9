/*
 * Wraps the new2_home_panel_bg layout: a LinearLayout root holding two ImageViews, a RecyclerView
 * and a TextView, all exposed as public final fields. Callers either inflate through an overload
 * or call bind on an already inflated root; both routes resolve the four children once in bind, so
 * later access is a plain field read. A missing child ends binding with an exception rather than a
 * partial object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class New2HomePanelBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView151;

  @NonNull
  public final ImageView ivTopupReturn4;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvViewMore;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private New2HomePanelBgBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView151,
      @NonNull ImageView ivTopupReturn4, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.imageView151 = imageView151;
    this.ivTopupReturn4 = ivTopupReturn4;
    this.recyclerView = recyclerView;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static New2HomePanelBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static New2HomePanelBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind receives the
    // LinearLayout root; parent then only lends layout params, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.new2_home_panel_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static New2HomePanelBgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      // The first id in this order that is not found beneath rootView is the one reported.
      id = R.id.imageView151;
      ImageView imageView151 = ViewBindings.findChildViewById(rootView, id);
      if (imageView151 == null) {
        break missingId;
      }

      id = R.id.iv_topup_return4;
      ImageView ivTopupReturn4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTopupReturn4 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new New2HomePanelBgBinding((LinearLayout) rootView, imageView151, ivTopupReturn4,
          recyclerView, tvViewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
