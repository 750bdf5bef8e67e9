/*
 * Wraps the item_popular_content layout, whose root is an ExposureLayout, together with its
 * content image, rank view and title text. bind casts the root before any lookup, then finds the
 * three children in order and stops at the first missing one. Both rootView and exposeLayout end
 * up as the same ExposureLayout instance. getRoot returns that instance with its own type rather
 * than as a plain View.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;

public final class ItemPopularContentBinding implements ViewBinding {
  @NonNull
  private final ExposureLayout rootView;

  @NonNull
  public final ExposureLayout exposeLayout;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView tvRank;

  @NonNull
  public final TextView tvTitle;

  private ItemPopularContentBinding(@NonNull ExposureLayout rootView,
      @NonNull ExposureLayout exposeLayout, @NonNull ImageView ivContent, @NonNull ImageView tvRank,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.exposeLayout = exposeLayout;
    this.ivContent = ivContent;
    this.tvRank = tvRank;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popular_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before any id is assigned, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      ExposureLayout exposeLayout = (ExposureLayout) rootView;

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      // tvRank is typed ImageView here, so callers set an image on it rather than text.
      ImageView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // exposeLayout is passed twice, once for the private root and once for the public field.
      return new ItemPopularContentBinding(exposeLayout, exposeLayout, ivContent, tvRank, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
