/*
 * Binds the collected-playlist item layout. The layout is an ExposureLayout root that contains a
 * ConstraintLayout item area, three images and three text views. Either inflate overload inflates
 * the layout and defers to bind. bind casts the root first, then looks up seven children by id and
 * stops at the first one absent. The resulting object holds final references, and the root is
 * reachable both through getRoot and through exposureLayout.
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

import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;

public final class ItemCollectPlaylistBinding implements ViewBinding {
  /**
   * Same object as exposureLayout, since both come from the one root passed to bind.
   */
  @NonNull
  private final ExposureLayout rootView;

  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivPlaylistIcon;

  @NonNull
  public final ImageView ivPlaylistSelect;

  @NonNull
  public final TextView tvHistorEp;

  @NonNull
  public final TextView tvPlaylistEp;

  @NonNull
  public final TextView tvPlaylistName;

  private ItemCollectPlaylistBinding(@NonNull ExposureLayout rootView,
      @NonNull ExposureLayout exposureLayout, @NonNull ImageView imageView7,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivPlaylistIcon,
      @NonNull ImageView ivPlaylistSelect, @NonNull TextView tvHistorEp,
      @NonNull TextView tvPlaylistEp, @NonNull TextView tvPlaylistName) {
    this.rootView = rootView;
    this.exposureLayout = exposureLayout;
    this.imageView7 = imageView7;
    this.itemLayout = itemLayout;
    this.ivPlaylistIcon = ivPlaylistIcon;
    this.ivPlaylistSelect = ivPlaylistSelect;
    this.tvHistorEp = tvHistorEp;
    this.tvPlaylistEp = tvPlaylistEp;
    this.tvPlaylistName = tvPlaylistName;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container, and the root
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_collect_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectPlaylistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException and never reaches the missing-view message. id is still unassigned
      // here, but no break can happen before the first lookup assigns it.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      // itemLayout is a nested ConstraintLayout found by id, unlike the root, which
      // findChildViewById would not return.
      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_playlist_icon;
      ImageView ivPlaylistIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylistIcon == null) {
        break missingId;
      }

      id = R.id.iv_playlist_select;
      ImageView ivPlaylistSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylistSelect == null) {
        break missingId;
      }

      id = R.id.tv_histor_ep;
      TextView tvHistorEp = ViewBindings.findChildViewById(rootView, id);
      if (tvHistorEp == null) {
        break missingId;
      }

      id = R.id.tv_playlist_ep;
      TextView tvPlaylistEp = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistEp == null) {
        break missingId;
      }

      id = R.id.tv_playlist_name;
      TextView tvPlaylistName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistName == null) {
        break missingId;
      }

      // All seven lookups must succeed to reach this point.
      return new ItemCollectPlaylistBinding((ExposureLayout) rootView, exposureLayout, imageView7,
          itemLayout, ivPlaylistIcon, ivPlaylistSelect, tvHistorEp, tvPlaylistEp, tvPlaylistName);
    }
    // Example: if itemLayout is missing, the imageView7 lookup has already passed and id holds
    // itemLayout's id, so the exception names it. The remaining five views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
