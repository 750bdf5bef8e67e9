/*
 * Gives typed access to the image and text views of the item_daily_watch layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds each required child by id
 * and constructs the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id that was not found. The fields are final, so a binding
 * keeps the views it was built with, and getRoot returns the LinearLayout that bind received.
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

public final class ItemDailyWatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView84;

  @NonNull
  public final TextView textView81;

  private ItemDailyWatchBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView84,
      @NonNull TextView textView81) {
    this.rootView = rootView;
    this.imageView84 = imageView84;
    this.textView81 = textView81;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can create matching layout params; attaching
    // is left to the check below, so the view is added at most once.
    View root = inflater.inflate(R.layout.item_daily_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyWatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView84;
      ImageView imageView84 = ViewBindings.findChildViewById(rootView, id);
      if (imageView84 == null) {
        break missingId;
      }

      id = R.id.textView81;
      TextView textView81 = ViewBindings.findChildViewById(rootView, id);
      if (textView81 == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message.
      return new ItemDailyWatchBinding((LinearLayout) rootView, imageView84, textView81);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
