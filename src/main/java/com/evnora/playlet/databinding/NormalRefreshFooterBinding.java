/*
 * Binds the normal_refresh_footer layout, a LinearLayout root with one ProgressBar, to typed
 * fields. The inflate overloads create the view and pass it to bind. bind finds the progress bar
 * by id and throws a NullPointerException naming ps_ic_progress if it is absent.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class NormalRefreshFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar psIcProgress;

  private NormalRefreshFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar psIcProgress) {
    this.rootView = rootView;
    this.psIcProgress = psIcProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so bind always receives the footer's own root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.normal_refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalRefreshFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ps_ic_progress;
      ProgressBar psIcProgress = ViewBindings.findChildViewById(rootView, id);
      if (psIcProgress == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise it throws a
      // ClassCastException.
      return new NormalRefreshFooterBinding((LinearLayout) rootView, psIcProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
