/*
 * View binding for the item_collect_mylist layout, with two image views and two text views under a
 * LinearLayout root. inflate always inflates without attaching, optionally adds the view to the
 * parent, and then calls bind. bind looks up the four required children in a fixed order and stops
 * at the first one that is missing. It throws a NullPointerException naming that id; otherwise it
 * builds the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class ItemCollectMylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlaylistIcon;

  @NonNull
  public final ImageView ivPlaylistSelect;

  @NonNull
  public final TextView tvPlaylistEp;

  @NonNull
  public final TextView tvPlaylistName;

  private ItemCollectMylistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlaylistIcon, @NonNull ImageView ivPlaylistSelect,
      @NonNull TextView tvPlaylistEp, @NonNull TextView tvPlaylistName) {
    this.rootView = rootView;
    this.ivPlaylistIcon = ivPlaylistIcon;
    this.ivPlaylistSelect = ivPlaylistSelect;
    this.tvPlaylistEp = tvPlaylistEp;
    this.tvPlaylistName = tvPlaylistName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectMylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the item's own view, which bind needs; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_collect_mylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectMylistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this block skips the constructor call and falls through to the exception, so
    // only a fully resolved set of views is ever returned.
    missingId: {
      id = R.id.iv_playlist_icon;
      ImageView ivPlaylistIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylistIcon == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it names the first missing view;
      // for example, if the first three resolve and tv_playlist_name is absent, the message
      // reports tv_playlist_name.
      id = R.id.iv_playlist_select;
      ImageView ivPlaylistSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylistSelect == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // four children were found.
      return new ItemCollectMylistBinding((LinearLayout) rootView, ivPlaylistIcon, ivPlaylistSelect,
          tvPlaylistEp, tvPlaylistName);
    }
    // getResourceName converts the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
