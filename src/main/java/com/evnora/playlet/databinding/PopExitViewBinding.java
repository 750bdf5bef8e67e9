/*
 * Binds the exit popup layout, whose FrameLayout root holds three ImageViews and six TextViews
 * exposed as fields. inflate builds the tree from R.layout.pop_exit_view and passes it to bind.
 * bind looks up all nine ids once, in field order, and calls the private constructor only when
 * each was found; otherwise it throws naming the first missing id. getRoot gives the FrameLayout
 * for the caller to show or attach.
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

/**
 * Fields are assigned once in the constructor, so the binding always points at the views found by
 * that single bind call.
 */
public final class PopExitViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView113;

  @NonNull
  public final ImageView imageView130;

  @NonNull
  public final ImageView imageView131;

  @NonNull
  public final TextView textView120;

  @NonNull
  public final TextView textView121;

  @NonNull
  public final TextView textView1211;

  @NonNull
  public final TextView textView1212;

  @NonNull
  public final TextView textView122;

  @NonNull
  public final TextView tvLeave;

  /**
   * Private; bind calls it only after all nine lookups returned non-null views.
   */
  private PopExitViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView113,
      @NonNull ImageView imageView130, @NonNull ImageView imageView131,
      @NonNull TextView textView120, @NonNull TextView textView121, @NonNull TextView textView1211,
      @NonNull TextView textView1212, @NonNull TextView textView122, @NonNull TextView tvLeave) {
    this.rootView = rootView;
    this.imageView113 = imageView113;
    this.imageView130 = imageView130;
    this.imageView131 = imageView131;
    this.textView120 = textView120;
    this.textView121 = textView121;
    this.textView1211 = textView1211;
    this.textView1212 = textView1212;
    this.textView122 = textView122;
    this.tvLeave = tvLeave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes become layout parameters only once the caller
   * adds it to a container.
   */
  @NonNull
  public static PopExitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopExitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so the inflated root rather than the parent is returned; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_exit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ImageViews are checked first, then the TextViews, and the first missing one stops the
   * search. For example, if textView1211 is absent, five lookups succeed, id holds
   * R.id.textView1211, and textView1212, textView122 and tvLeave are never checked.
   */
  @NonNull
  public static PopExitViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.imageView113;
      ImageView imageView113 = ViewBindings.findChildViewById(rootView, id);
      if (imageView113 == null) {
        break missingId;
      }

      id = R.id.imageView130;
      ImageView imageView130 = ViewBindings.findChildViewById(rootView, id);
      if (imageView130 == null) {
        break missingId;
      }

      id = R.id.imageView131;
      ImageView imageView131 = ViewBindings.findChildViewById(rootView, id);
      if (imageView131 == null) {
        break missingId;
      }

      id = R.id.textView120;
      TextView textView120 = ViewBindings.findChildViewById(rootView, id);
      if (textView120 == null) {
        break missingId;
      }

      id = R.id.textView121;
      TextView textView121 = ViewBindings.findChildViewById(rootView, id);
      if (textView121 == null) {
        break missingId;
      }

      id = R.id.textView1211;
      TextView textView1211 = ViewBindings.findChildViewById(rootView, id);
      if (textView1211 == null) {
        break missingId;
      }

      id = R.id.textView1212;
      TextView textView1212 = ViewBindings.findChildViewById(rootView, id);
      if (textView1212 == null) {
        break missingId;
      }

      id = R.id.textView122;
      TextView textView122 = ViewBindings.findChildViewById(rootView, id);
      if (textView122 == null) {
        break missingId;
      }

      id = R.id.tvLeave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type throws ClassCastException even after
      // every child was found.
      return new PopExitViewBinding((FrameLayout) rootView, imageView113, imageView130, imageView131,
          textView120, textView121, textView1211, textView1212, textView122, tvLeave);
    }
    // Reached only through a break, so id is the first missing child, and its resource name makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
