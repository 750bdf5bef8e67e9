/*
 * Binds the item_get_coins_history layout, whose root is a FrameLayout, to five typed child views.
 * inflate builds the view tree and passes its root to bind. bind finds each required child by ID
 * in a fixed order and then calls the private constructor. The first child not found stops the
 * lookups and raises a NullPointerException naming its ID.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class ItemGetCoinsHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView57;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView64;

  private ItemGetCoinsHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView57, @NonNull TextView textView56, @NonNull TextView textView61,
      @NonNull TextView textView62, @NonNull TextView textView64) {
    this.rootView = rootView;
    this.imageView57 = imageView57;
    this.textView56 = textView56;
    this.textView61 = textView61;
    this.textView62 = textView62;
    this.textView64 = textView64;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGetCoinsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGetCoinsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so a true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_get_coins_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGetCoinsHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup, so after a break it names the absent child. With textView61
      // missing, textView56 is found, textView61 is not, and the message cites textView61.
      id = R.id.imageView57;
      ImageView imageView57 = ViewBindings.findChildViewById(rootView, id);
      if (imageView57 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all children are found. A root of another
      // type therefore fails with ClassCastException only when every lookup has succeeded.
      return new ItemGetCoinsHistoryBinding((FrameLayout) rootView, imageView57, textView56,
          textView61, textView62, textView64);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
