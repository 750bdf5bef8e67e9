/*
 * Wraps the item_my_list_ep layout so that callers reach its views through typed fields instead of
 * repeated findViewById calls. Callers either call inflate, which creates the view tree and hands
 * it to bind, or call bind on a tree they already hold. bind resolves five child views by ID,
 * takes the root itself, and passes them all to the private constructor. The layout's root must be
 * an ExposureLayout, and it is stored twice, as rootView and as exposureLayout.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;

public final class ItemMyListEpBinding implements ViewBinding {
  /**
   * Same object as exposureLayout; kept private and reached through getRoot, which ViewBinding
   * requires.
   */
  @NonNull
  private final ExposureLayout rootView;

  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final ShapeableImageView imgPopular;

  @NonNull
  public final ImageView ivPlaylistSelect;

  @NonNull
  public final TextView txtEp;

  @NonNull
  public final TextView txtPopular;

  @NonNull
  public final TextView txtTag;

  private ItemMyListEpBinding(@NonNull ExposureLayout rootView,
      @NonNull ExposureLayout exposureLayout, @NonNull ShapeableImageView imgPopular,
      @NonNull ImageView ivPlaylistSelect, @NonNull TextView txtEp, @NonNull TextView txtPopular,
      @NonNull TextView txtTag) {
    this.rootView = rootView;
    this.exposureLayout = exposureLayout;
    this.imgPopular = imgPopular;
    this.ivPlaylistSelect = ivPlaylistSelect;
    this.txtEp = txtEp;
    this.txtPopular = txtPopular;
    this.txtTag = txtTag;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyListEpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyListEpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand still lets the parent supply layout params during
    // inflation. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_my_list_ep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyListEpBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, so a break out of this block reports the first
    // view that was missing, and the later lookups are skipped.
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-view error.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      id = R.id.img_popular;
      ShapeableImageView imgPopular = ViewBindings.findChildViewById(rootView, id);
      if (imgPopular == null) {
        break missingId;
      }

      id = R.id.iv_playlist_select;
      ImageView ivPlaylistSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylistSelect == null) {
        break missingId;
      }

      id = R.id.txtEp;
      TextView txtEp = ViewBindings.findChildViewById(rootView, id);
      if (txtEp == null) {
        break missingId;
      }

      id = R.id.txt_popular;
      TextView txtPopular = ViewBindings.findChildViewById(rootView, id);
      if (txtPopular == null) {
        break missingId;
      }

      id = R.id.txtTag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      return new ItemMyListEpBinding((ExposureLayout) rootView, exposureLayout, imgPopular,
          ivPlaylistSelect, txtEp, txtPopular, txtTag);
    }
    // getResourceName turns the int ID into a string in "package:id/name" form; for example, a
    // missing txtTag is reported ending in "id/txtTag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
