/*
 * Covers the four image views and the list-number text of the item_video_list_num layout, whose
 * root is a FrameLayout. bind finds all five children below the root in a fixed order and builds
 * the binding only when each one is present. The first absent one is reported by resource name
 * through a NullPointerException. getRoot returns the FrameLayout type, so callers need no cast to
 * use it as one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class ItemVideoListNumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivVideoItemNor;

  @NonNull
  public final ImageView ivVideoItemPlay;

  @NonNull
  public final ImageView ivVideoItemUnlock;

  @NonNull
  public final ImageView ivVideoVipTag;

  @NonNull
  public final TextView tvVideoItemListNum;

  private ItemVideoListNumBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivVideoItemNor,
      @NonNull ImageView ivVideoItemPlay, @NonNull ImageView ivVideoItemUnlock,
      @NonNull ImageView ivVideoVipTag, @NonNull TextView tvVideoItemListNum) {
    this.rootView = rootView;
    this.ivVideoItemNor = ivVideoItemNor;
    this.ivVideoItemPlay = ivVideoItemPlay;
    this.ivVideoItemUnlock = ivVideoItemUnlock;
    this.ivVideoVipTag = ivVideoVipTag;
    this.tvVideoItemListNum = tvVideoItemListNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_list_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated layout root, not parent, so lookups are confined to this item's
    // own views even when it is attached.
    return bind(root);
  }

  @NonNull
  public static ItemVideoListNumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order is iv_video_item_nor, iv_video_item_play, iv_video_item_unlock,
    // iv_video_vip_tag, tv_video_item_list_num. If, say, the first two exist but
    // iv_video_item_unlock does not, id is left at R.id.iv_video_item_unlock and the last two are
    // never searched.
    missingId: {
      id = R.id.iv_video_item_nor;
      ImageView ivVideoItemNor = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoItemNor == null) {
        break missingId;
      }

      id = R.id.iv_video_item_play;
      ImageView ivVideoItemPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoItemPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_item_unlock;
      ImageView ivVideoItemUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoItemUnlock == null) {
        break missingId;
      }

      id = R.id.iv_video_vip_tag;
      ImageView ivVideoVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoVipTag == null) {
        break missingId;
      }

      id = R.id.tv_video_item_list_num;
      TextView tvVideoItemListNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoItemListNum == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException at this
      // cast, after all five lookups have succeeded.
      return new ItemVideoListNumBinding((FrameLayout) rootView, ivVideoItemNor, ivVideoItemPlay,
          ivVideoItemUnlock, ivVideoVipTag, tvVideoItemListNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
