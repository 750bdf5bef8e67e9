/*
 * Binds the new2_home_item_coming_up_next layout: an ExposureLayout root holding three image views
 * and three text views. The inflate overloads inflate the layout without attaching it, optionally
 * add it to a parent, and then hand the root to bind. bind casts the root and looks up six
 * children in a fixed order. It returns an instance only if all six are found, and otherwise
 * throws naming the first absent id. All references are final and fixed at construction.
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

public final class New2HomeItemComingUpNextBinding implements ViewBinding {
  @NonNull
  private final ExposureLayout rootView;

  /**
   * The same object as rootView, reachable both here and through getRoot.
   */
  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final ImageView imageView134;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final ShapeableImageView imgPopular;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView txtReserve;

  private New2HomeItemComingUpNextBinding(@NonNull ExposureLayout rootView,
      @NonNull ExposureLayout exposureLayout, @NonNull ImageView imageView134,
      @NonNull ImageView imgLine, @NonNull ShapeableImageView imgPopular, @NonNull TextView tvHot,
      @NonNull TextView tvTag, @NonNull TextView txtReserve) {
    this.rootView = rootView;
    this.exposureLayout = exposureLayout;
    this.imageView134 = imageView134;
    this.imgLine = imgLine;
    this.imgPopular = imgPopular;
    this.tvHot = tvHot;
    this.tvTag = tvTag;
    this.txtReserve = txtReserve;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static New2HomeItemComingUpNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout root's layout parameters are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static New2HomeItemComingUpNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent; bind
    // must receive that root.
    View root = inflater.inflate(R.layout.new2_home_item_coming_up_next, parent, false);
    // attachToParent true with a null parent is not allowed, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static New2HomeItemComingUpNextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The cast happens first, so a root of the wrong type throws ClassCastException before any
      // child is checked.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      // id is reassigned before each lookup, so on a break it holds the failing child's id. With
      // tvHot and txtReserve both absent, tvHot is reported.
      id = R.id.imageView134;
      ImageView imageView134 = ViewBindings.findChildViewById(rootView, id);
      if (imageView134 == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.img_popular;
      ShapeableImageView imgPopular = ViewBindings.findChildViewById(rootView, id);
      if (imgPopular == null) {
        break missingId;
      }

      id = R.id.tvHot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.txtReserve;
      TextView txtReserve = ViewBindings.findChildViewById(rootView, id);
      if (txtReserve == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null views.
      return new New2HomeItemComingUpNextBinding((ExposureLayout) rootView, exposureLayout,
          imageView134, imgLine, imgPopular, tvHot, tvTag, txtReserve);
    }
    // getResourceName maps the numeric id to a package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
