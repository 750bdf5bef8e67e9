/*
 * Wraps the views of the collect_view_layout layout so callers reach its four named child views as
 * typed fields instead of repeated lookups. Callers get an instance from an inflate method, which
 * inflates the layout and passes the result to bind, or they call bind directly on a view they
 * already inflated. bind looks up each child by id and fails on the first one missing, so a
 * returned instance never holds a null field.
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

public final class CollectViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final ImageView iconHint;

  @NonNull
  public final ImageView iconLineIv;

  @NonNull
  public final LinearLayout lineBg;

  private CollectViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bg,
      @NonNull ImageView iconHint, @NonNull ImageView iconLineIv,
      @NonNull LinearLayout lineBg) {
    this.rootView = rootView;
    this.bg = bg;
    this.iconHint = iconHint;
    this.iconLineIv = iconLineIv;
    this.lineBg = lineBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent,
    // and bind gets the right view. Passing parent still gives the root layout params from that
    // container. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.collect_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first child not
    // found. For example, if bg is found but icon_hint is not, the exception names icon_hint.
    missingId: {
      id = R.id.bg;
      LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.icon_hint;
      ImageView iconHint = ViewBindings.findChildViewById(rootView, id);
      if (iconHint == null) {
        break missingId;
      }

      id = R.id.icon_line_iv;
      ImageView iconLineIv = ViewBindings.findChildViewById(rootView, id);
      if (iconLineIv == null) {
        break missingId;
      }

      id = R.id.line_bg;
      LinearLayout lineBg = ViewBindings.findChildViewById(rootView, id);
      if (lineBg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CollectViewLayoutBinding((LinearLayout) rootView, bg, iconHint, iconLineIv,
          lineBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
