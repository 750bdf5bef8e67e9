/*
 * Binds the item_search_hot layout: an ExposureLayout child, two image views and three text views,
 * plus the root LinearLayout. bind runs six id lookups in a fixed order and builds the binding
 * only when all of them succeed; otherwise it reports the first missing id. The root is exposed
 * twice, as the private rootView behind getRoot and as the public root field.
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

import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;

public final class ItemSearchHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final ImageView imageView171;

  @NonNull
  public final ImageView imageView174;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView txtHot;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtRank;

  private ItemSearchHotBinding(@NonNull LinearLayout rootView,
      @NonNull ExposureLayout exposureLayout, @NonNull ImageView imageView171,
      @NonNull ImageView imageView174, @NonNull LinearLayout root, @NonNull TextView txtHot,
      @NonNull TextView txtName, @NonNull TextView txtRank) {
    this.rootView = rootView;
    this.exposureLayout = exposureLayout;
    this.imageView171 = imageView171;
    this.imageView174 = imageView174;
    this.root = root;
    this.txtHot = txtHot;
    this.txtName = txtName;
    this.txtRank = txtRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_hot, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.exposureLayout;
      // exposureLayout is found by lookup, so it is a view below the root, unlike the root-level
      // field further down.
      ExposureLayout exposureLayout = ViewBindings.findChildViewById(rootView, id);
      if (exposureLayout == null) {
        break missingId;
      }

      id = R.id.imageView171;
      ImageView imageView171 = ViewBindings.findChildViewById(rootView, id);
      if (imageView171 == null) {
        break missingId;
      }

      id = R.id.imageView174;
      ImageView imageView174 = ViewBindings.findChildViewById(rootView, id);
      if (imageView174 == null) {
        break missingId;
      }

      // root takes no id lookup because findChildViewById searches only below rootView; it is the
      // root cast to LinearLayout. A root of another type throws ClassCastException here, after
      // the first three lookups have already passed.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.txtHot;
      TextView txtHot = ViewBindings.findChildViewById(rootView, id);
      if (txtHot == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtRank;
      TextView txtRank = ViewBindings.findChildViewById(rootView, id);
      if (txtRank == null) {
        break missingId;
      }

      // root is passed for both rootView and root, so getRoot() and the root field are always the
      // same object.
      return new ItemSearchHotBinding(root, exposureLayout, imageView171, imageView174, root,
          txtHot, txtName, txtRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
