/*
 * View binding for the high_video_hot_view layout. inflate always inflates without attaching,
 * optionally adds the view to the parent, and passes it to bind. bind requires a hot_tv TextView
 * and a LinearLayout root, and the one root object fills both rootView and rootLayout.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class HighVideoHotViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hotTv;

  @NonNull
  public final LinearLayout rootLayout;

  private HighVideoHotViewBinding(@NonNull LinearLayout rootView, @NonNull TextView hotTv,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.hotTv = hotTv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighVideoHotViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighVideoHotViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own view rather than the
    // parent, which bind needs; parent must be non-null whenever attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.high_video_hot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighVideoHotViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this labelled block with break skips the return and reaches the exception, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.hot_tv;
      TextView hotTv = ViewBindings.findChildViewById(rootView, id);
      if (hotTv == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws ClassCastException; the same
      // object is stored as both rootView and rootLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new HighVideoHotViewBinding(rootLayout, hotTv, rootLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
