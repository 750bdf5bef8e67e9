/*
 * Binds the item_collect_reservation layout to typed fields. inflate builds the view tree and
 * passes it to bind, which looks up four required children under the root and hands them, with the
 * root, to the private constructor. If any child is absent, bind throws instead of returning a
 * binding with a null field, so every public field is non-null once a binding exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class ItemCollectReservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopupReturn7;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvViewMore4;

  @NonNull
  public final TextView txtTitle;

  private ItemCollectReservationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTopupReturn7, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvViewMore4, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivTopupReturn7 = ivTopupReturn7;
    this.recyclerView = recyclerView;
    this.tvViewMore4 = tvViewMore4;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout params and attaching
    // is done by hand below; passing true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_collect_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectReservationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error report with id still
    // holding the failing id. The first missing child ends the search, so later children are never
    // checked.
    missingId: {
      id = R.id.iv_topup_return7;
      ImageView ivTopupReturn7 = ViewBindings.findChildViewById(rootView, id);
      if (ivTopupReturn7 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_view_more4;
      TextView tvViewMore4 = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore4 == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemCollectReservationBinding((LinearLayout) rootView, ivTopupReturn7,
          recyclerView, tvViewMore4, txtTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing txtTitle
    // yields a message ending in package:id/txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
