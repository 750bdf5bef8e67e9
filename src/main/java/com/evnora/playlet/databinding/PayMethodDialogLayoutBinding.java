/*
 * Gives typed access to the pay-method dialog layout, a LinearLayout root holding one
 * RecyclerView. inflate builds the tree and passes it to bind. bind takes the root itself as
 * payLayout and looks up the RecyclerView by id. If the RecyclerView is not found, it throws an
 * exception naming that id.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class PayMethodDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root to fill it.
   */
  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final RecyclerView payRecyclerView;

  private PayMethodDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout payLayout, @NonNull RecyclerView payRecyclerView) {
    this.rootView = rootView;
    this.payLayout = payLayout;
    this.payRecyclerView = payRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMethodDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayMethodDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that bind receives the layout root rather than the parent;
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_method_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayMethodDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Done before id is first assigned; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout payLayout = (LinearLayout) rootView;

      id = R.id.payRecyclerView;
      RecyclerView payRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (payRecyclerView == null) {
        break missingId;
      }

      return new PayMethodDialogLayoutBinding((LinearLayout) rootView, payLayout, payRecyclerView);
    }
    // Only payRecyclerView can break out, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
