/*
 * Binds the picture-in-picture hint layout, whose whole tree is a single TextView with no named
 * children. bind therefore only checks for null and casts. Both inflate overloads end in bind and
 * return a binding whose getRoot is that TextView.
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

/**
 * Typed view reference for dialog_picture_in_picture_mode_hint.xml.
 * <p>
 * Instances are created by inflate(...), or by bind(View) for an already inflated view hierarchy.
 */
public final class DialogPictureInPictureModeHintBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DialogPictureInPictureModeHintBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPictureInPictureModeHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPictureInPictureModeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only when attachToParent is true; a null
    // parent with true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_picture_in_picture_mode_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPictureInPictureModeHintBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, this null check is the only validation, and the message names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new DialogPictureInPictureModeHintBinding((TextView) rootView);
  }
}
