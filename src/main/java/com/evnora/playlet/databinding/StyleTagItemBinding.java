/*
 * Binds the style tag item layout, which is a single PLTextView with no child views to look up.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.playlet.uicommonlibrary.textview.PLTextView;
import com.evnora.playlet.R;

public final class StyleTagItemBinding implements ViewBinding {
  @NonNull
  private final PLTextView rootView;

  private StyleTagItemBinding(@NonNull PLTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyleTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.style_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleTagItemBinding bind(@NonNull View rootView) {
    // No child lookups touch rootView before the cast, and casting null succeeds, so without this
    // check a binding with a null root could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than PLTextView throws ClassCastException here.
    return new StyleTagItemBinding((PLTextView) rootView);
  }
}
