/*
 * Binds the bonus dialog layout, whose root is a LinearLayout holding a close ImageView and an
 * included section that gets its own binding. bind finds both by id, passes the included view to
 * LayoutWatchAndGetBonusBinding.bind, and stores the result as layout_2, so the included section's
 * views are reached through that nested object.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class DialogWatchAndGetBonusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * This is the nested binding for the view found under R.id.layout; the field name differs from
   * that id.
   */
  @NonNull
  public final LayoutWatchAndGetBonusBinding layout_2;

  private DialogWatchAndGetBonusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LayoutWatchAndGetBonusBinding layout_2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatchAndGetBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchAndGetBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_watch_and_get_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchAndGetBonusBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Here the included view is only checked for presence. Its inner lookups run inside
      // LayoutWatchAndGetBonusBinding.bind, and any exception that call throws propagates out of
      // this bind unchanged.
      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      LayoutWatchAndGetBonusBinding layoutBinding = LayoutWatchAndGetBonusBinding.bind(layout);

      // The root cast runs last, after both lookups, so a root that is not a LinearLayout is only
      // detected when both children exist.
      return new DialogWatchAndGetBonusBinding((LinearLayout) rootView, ivClose, layoutBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
