/*
 * Wraps the popup_watch_and_get_bonus_tips layout, whose root is itself a single TextView, so
 * rootView and tvTips refer to the same object.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnora.playlet.R;

public final class PopupWatchAndGetBonusTipsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTips;

  private PopupWatchAndGetBonusTipsBinding(@NonNull TextView rootView, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWatchAndGetBonusTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWatchAndGetBonusTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_watch_and_get_bonus_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWatchAndGetBonusTipsBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the child lookups, since nothing is searched by ID. A
    // null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a TextView. The same
    // reference then fills both constructor arguments.
    TextView tvTips = (TextView) rootView;

    return new PopupWatchAndGetBonusTipsBinding((TextView) rootView, tvTips);
  }
}
