/*
 * Gives typed access to the three image views of the pop_promotion_activity layout and its
 * ConstraintLayout root. Both inflate methods create the tree and delegate to bind. bind looks up
 * imageView135, imageView188 and iv_close2 in that order and throws, naming the first ID it cannot
 * find, before any instance is built.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class PopPromotionActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView135;

  @NonNull
  public final ImageView imageView188;

  @NonNull
  public final ImageView ivClose2;

  private PopPromotionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView135, @NonNull ImageView imageView188,
      @NonNull ImageView ivClose2) {
    this.rootView = rootView;
    this.imageView135 = imageView135;
    this.imageView188 = imageView188;
    this.ivClose2 = ivClose2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPromotionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for layout parameters but not attached by the inflater;
   * addView attaches it here when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static PopPromotionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_promotion_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPromotionActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each search, a break leaves it naming the missing view; if
    // imageView188 is absent, iv_close2 is never looked up.
    missingId: {
      id = R.id.imageView135;
      ImageView imageView135 = ViewBindings.findChildViewById(rootView, id);
      if (imageView135 == null) {
        break missingId;
      }

      id = R.id.imageView188;
      ImageView imageView188 = ViewBindings.findChildViewById(rootView, id);
      if (imageView188 == null) {
        break missingId;
      }

      id = R.id.iv_close2;
      ImageView ivClose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a different root type throws
      // ClassCastException once all three lookups have passed.
      return new PopPromotionActivityBinding((ConstraintLayout) rootView, imageView135, imageView188,
          ivClose2);
    }
    // Runs only after a break; getResourceName turns the integer ID into a package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
