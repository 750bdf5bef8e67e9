/*
 * Binds the common_empty_view layout and gives typed access to its image and text children.
 * inflate builds the view and hands it to bind, which resolves both children by id and throws if
 * either is absent.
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

public final class CommonEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyList;

  @NonNull
  public final TextView txtNetTip;

  private CommonEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyList,
      @NonNull TextView txtNetTip) {
    this.rootView = rootView;
    this.ivEmptyList = ivEmptyList;
    this.txtNetTip = txtNetTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps one path into bind either way. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.common_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run iv_empty_list then txtNetTip, and id keeps the last one tried, so the message
    // after the block names the missing view.
    missingId: {
      id = R.id.iv_empty_list;
      ImageView ivEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyList == null) {
        break missingId;
      }

      id = R.id.txtNetTip;
      TextView txtNetTip = ViewBindings.findChildViewById(rootView, id);
      if (txtNetTip == null) {
        break missingId;
      }

      return new CommonEmptyViewBinding((LinearLayout) rootView, ivEmptyList, txtNetTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
