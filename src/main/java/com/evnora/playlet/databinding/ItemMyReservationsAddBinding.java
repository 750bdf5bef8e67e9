/*
 * Wraps item_my_reservations_add and gives typed access to its ExposureLayout root, two ImageViews
 * and one TextView. inflate builds the view tree and forwards it to bind. bind looks up each child
 * by ID in a fixed order and throws on the first one that is absent. bind can also be called
 * directly on an existing tree.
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

public final class ItemMyReservationsAddBinding implements ViewBinding {
  @NonNull
  private final ExposureLayout rootView;

  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final ImageView imageView132;

  @NonNull
  public final ImageView imgPopular;

  @NonNull
  public final TextView txtPopular;

  private ItemMyReservationsAddBinding(@NonNull ExposureLayout rootView,
      @NonNull ExposureLayout exposureLayout, @NonNull ImageView imageView132,
      @NonNull ImageView imgPopular, @NonNull TextView txtPopular) {
    this.rootView = rootView;
    this.exposureLayout = exposureLayout;
    this.imageView132 = imageView132;
    this.imgPopular = imgPopular;
    this.txtPopular = txtPopular;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyReservationsAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyReservationsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. The view is attached below only when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_reservations_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyReservationsAddBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so after a break, id names the view that
    // was not found. For example, if imageView132 is present but imgPopular is absent, id is left
    // at R.id.img_popular.
    missingId: {
      // Casting the root first means that a layout whose root is not an ExposureLayout throws
      // ClassCastException before any child is looked up.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      id = R.id.imageView132;
      ImageView imageView132 = ViewBindings.findChildViewById(rootView, id);
      if (imageView132 == null) {
        break missingId;
      }

      id = R.id.img_popular;
      ImageView imgPopular = ViewBindings.findChildViewById(rootView, id);
      if (imgPopular == null) {
        break missingId;
      }

      id = R.id.txt_popular;
      TextView txtPopular = ViewBindings.findChildViewById(rootView, id);
      if (txtPopular == null) {
        break missingId;
      }

      return new ItemMyReservationsAddBinding((ExposureLayout) rootView, exposureLayout,
          imageView132, imgPopular, txtPopular);
    }
    // The numeric ID is turned into its resource name only on failure, so the success path does no
    // name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
