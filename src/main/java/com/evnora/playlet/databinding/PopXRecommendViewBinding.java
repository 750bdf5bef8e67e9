/*
 * Wraps the pop_x_recommend_view layout, whose root must be a LinearLayout, and exposes four image
 * views and two text views as non-null fields. inflate builds the tree and hands it to bind. bind
 * resolves each child in order and throws with the name of the first id it cannot find.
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

public final class PopXRecommendViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView112;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView139;

  @NonNull
  public final ImageView imageView140;

  @NonNull
  public final TextView textView128;

  @NonNull
  public final TextView txtTag;

  private PopXRecommendViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView112, @NonNull ImageView imageView13,
      @NonNull ImageView imageView139, @NonNull ImageView imageView140,
      @NonNull TextView textView128, @NonNull TextView txtTag) {
    this.rootView = rootView;
    this.imageView112 = imageView112;
    this.imageView13 = imageView13;
    this.imageView139 = imageView139;
    this.imageView140 = imageView140;
    this.textView128 = textView128;
    this.txtTag = txtTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopXRecommendViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopXRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.pop_x_recommend_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up imageView112, imageView13, imageView139, imageView140, textView128 and txtTag in that
   * order. A child of the wrong class fails with ClassCastException at its assignment, not with
   * the missing-view message.
   */
  @NonNull
  public static PopXRecommendViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // For example, if only txtTag is absent, five lookups pass, id ends as R.id.txtTag and the
    // block is left at its check.
    missingId: {
      id = R.id.imageView112;
      ImageView imageView112 = ViewBindings.findChildViewById(rootView, id);
      if (imageView112 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView139;
      ImageView imageView139 = ViewBindings.findChildViewById(rootView, id);
      if (imageView139 == null) {
        break missingId;
      }

      id = R.id.imageView140;
      ImageView imageView140 = ViewBindings.findChildViewById(rootView, id);
      if (imageView140 == null) {
        break missingId;
      }

      id = R.id.textView128;
      TextView textView128 = ViewBindings.findChildViewById(rootView, id);
      if (textView128 == null) {
        break missingId;
      }

      id = R.id.txtTag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the LinearLayout cast is the last
      // check and throws ClassCastException for any other root type.
      return new PopXRecommendViewBinding((LinearLayout) rootView, imageView112, imageView13,
          imageView139, imageView140, textView128, txtTag);
    }
    // Converts the id left by the break into a name such as com.evnora.playlet:id/txtTag for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
