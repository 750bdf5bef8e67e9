/*
 * Binds the item_collect_reservations_more layout, whose root is itself an ExposureLayout, to
 * typed fields. inflate builds the tree and hands it to bind, which casts the root and looks up
 * two required children. rootView and exposureLayout refer to the same root object, so getRoot and
 * the public field are interchangeable. A missing child makes bind throw, so a returned binding
 * never holds null views.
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

public final class ItemCollectReservationsMoreBinding implements ViewBinding {
  @NonNull
  private final ExposureLayout rootView;

  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final ImageView imgPopular;

  @NonNull
  public final TextView txtPopular;

  private ItemCollectReservationsMoreBinding(@NonNull ExposureLayout rootView,
      @NonNull ExposureLayout exposureLayout, @NonNull ImageView imgPopular,
      @NonNull TextView txtPopular) {
    this.rootView = rootView;
    this.exposureLayout = exposureLayout;
    this.imgPopular = imgPopular;
    this.txtPopular = txtPopular;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectReservationsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectReservationsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collect_reservations_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectReservationsMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root of another type fails with
      // ClassCastException before any child is checked.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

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

      // The same root object is passed twice: once as the private root and once as the
      // exposureLayout field.
      return new ItemCollectReservationsMoreBinding((ExposureLayout) rootView, exposureLayout,
          imgPopular, txtPopular);
    }
    // id is the lookup that failed, img_popular or txt_popular, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
