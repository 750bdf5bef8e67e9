/*
 * Binds the common_error_view layout, whose root is a ConstraintLayout, to typed fields for its
 * image and text children. The inflate overloads build the view tree and route it through bind.
 * bind checks that both children exist before it constructs the binding, so a returned instance
 * never holds a null field.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class CommonErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNetError;

  @NonNull
  public final TextView txtNetClick;

  private CommonErrorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNetError, @NonNull TextView txtNetClick) {
    this.rootView = rootView;
    this.ivNetError = ivNetError;
    this.txtNetClick = txtNetClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonErrorViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If iv_net_error is missing, the block exits with id still set to it, and txtNetClick is
    // never looked up.
    missingId: {
      id = R.id.iv_net_error;
      ImageView ivNetError = ViewBindings.findChildViewById(rootView, id);
      if (ivNetError == null) {
        break missingId;
      }

      id = R.id.txtNetClick;
      TextView txtNetClick = ViewBindings.findChildViewById(rootView, id);
      if (txtNetClick == null) {
        break missingId;
      }

      return new CommonErrorViewBinding((ConstraintLayout) rootView, ivNetError, txtNetClick);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
