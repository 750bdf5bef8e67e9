/*
 * Gives typed access to the item_auto_unlock_history layout, a ConstraintLayout holding
 * ivPlaylistIcon, a Switch named switch1 and tvPlaylistName. inflate creates the layout detached,
 * optionally adds it to parent, and passes it to bind, which resolves the three children by id and
 * fails with the first missing id.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class ItemAutoUnlockHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlaylistIcon;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final TextView tvPlaylistName;

  private ItemAutoUnlockHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlaylistIcon, @NonNull Switch switch1,
      @NonNull TextView tvPlaylistName) {
    this.rootView = rootView;
    this.ivPlaylistIcon = ivPlaylistIcon;
    this.switch1 = switch1;
    this.tvPlaylistName = tvPlaylistName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoUnlockHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoUnlockHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item root itself for bind.
    View root = inflater.inflate(R.layout.item_auto_unlock_history, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoUnlockHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so if both switch1 and tv_playlist_name are missing, only
      // switch1 is reported.
      id = R.id.iv_playlist_icon;
      ImageView ivPlaylistIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylistIcon == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.tv_playlist_name;
      TextView tvPlaylistName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistName == null) {
        break missingId;
      }

      // The cast requires the root of the bound view to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ItemAutoUnlockHistoryBinding((ConstraintLayout) rootView, ivPlaylistIcon, switch1,
          tvPlaylistName);
    }
    // The message carries the resource name of id, which still holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
