/*
 * Gives typed access to the pay-method layout, which has a title TextView and a RecyclerView under
 * a LinearLayout root. inflate creates the tree and calls bind. bind uses the root itself as
 * payLayout, then looks up the title and then the list, in that order. If either is missing, bind
 * throws naming it, so a returned binding holds all three views.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class PayMethodLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view under a second name; bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final TextView payMethodsTitleTv;

  @NonNull
  public final RecyclerView payRecyclerView;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private PayMethodLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout payLayout, @NonNull TextView payMethodsTitleTv,
      @NonNull RecyclerView payRecyclerView) {
    this.rootView = rootView;
    this.payLayout = payLayout;
    this.payMethodsTitleTv = payMethodsTitleTv;
    this.payRecyclerView = payRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMethodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left unattached and has no parent-generated layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayMethodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is this layout's root, and the parent is
    // added to by hand below when asked.
    View root = inflater.inflate(R.layout.pay_method_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayMethodLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      LinearLayout payLayout = (LinearLayout) rootView;

      // The title is checked first, so if both views are missing the message names
      // pay_methods_title_tv, not payRecyclerView.
      id = R.id.pay_methods_title_tv;
      TextView payMethodsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (payMethodsTitleTv == null) {
        break missingId;
      }

      id = R.id.payRecyclerView;
      RecyclerView payRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (payRecyclerView == null) {
        break missingId;
      }

      return new PayMethodLayoutBinding((LinearLayout) rootView, payLayout, payMethodsTitleTv,
          payRecyclerView);
    }
    // id holds whichever of the two lookups failed, and getResourceName expands it to its
    // package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
