/*
 * Wraps the fragment_welcome_back layout, whose root is a LinearLayout, in typed references to its
 * five ImageViews and three TextViews, txtBouns among them. inflate always inflates without
 * attaching, adds the result to the parent itself when asked, and hands the new root to bind. bind
 * looks up each required child by id in a fixed order and either builds the binding or throws an
 * exception that names the first id it could not find. getRoot returns the same LinearLayout that
 * bind received.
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

public final class FragmentWelcomeBackBinding implements ViewBinding {
  /**
   * The view passed to bind, kept for getRoot; it is not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView108;

  @NonNull
  public final ImageView imageView109;

  @NonNull
  public final ImageView imageView110;

  @NonNull
  public final ImageView imageView111;

  @NonNull
  public final ImageView imageView112;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final TextView textView105;

  @NonNull
  public final TextView txtBouns;

  private FragmentWelcomeBackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView108, @NonNull ImageView imageView109,
      @NonNull ImageView imageView110, @NonNull ImageView imageView111,
      @NonNull ImageView imageView112, @NonNull TextView textView104,
      @NonNull TextView textView105, @NonNull TextView txtBouns) {
    this.rootView = rootView;
    this.imageView108 = imageView108;
    this.imageView109 = imageView109;
    this.imageView110 = imageView110;
    this.imageView111 = imageView111;
    this.imageView112 = imageView112;
    this.textView104 = textView104;
    this.textView105 = textView105;
    this.txtBouns = txtBouns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new layout root rather than parent, and bind
    // needs that root; attaching is done by hand next.
    View root = inflater.inflate(R.layout.fragment_welcome_back, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so when a break leaves the block it holds the id that was
      // not found. For example, if imageView110 is absent, the two earlier lookups succeed and the
      // exception names imageView110.
      id = R.id.imageView108;
      ImageView imageView108 = ViewBindings.findChildViewById(rootView, id);
      if (imageView108 == null) {
        break missingId;
      }

      id = R.id.imageView109;
      ImageView imageView109 = ViewBindings.findChildViewById(rootView, id);
      if (imageView109 == null) {
        break missingId;
      }

      id = R.id.imageView110;
      ImageView imageView110 = ViewBindings.findChildViewById(rootView, id);
      if (imageView110 == null) {
        break missingId;
      }

      id = R.id.imageView111;
      ImageView imageView111 = ViewBindings.findChildViewById(rootView, id);
      if (imageView111 == null) {
        break missingId;
      }

      id = R.id.imageView112;
      ImageView imageView112 = ViewBindings.findChildViewById(rootView, id);
      if (imageView112 == null) {
        break missingId;
      }

      id = R.id.textView104;
      TextView textView104 = ViewBindings.findChildViewById(rootView, id);
      if (textView104 == null) {
        break missingId;
      }

      id = R.id.textView105;
      TextView textView105 = ViewBindings.findChildViewById(rootView, id);
      if (textView105 == null) {
        break missingId;
      }

      id = R.id.txtBouns;
      TextView txtBouns = ViewBindings.findChildViewById(rootView, id);
      if (txtBouns == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentWelcomeBackBinding((LinearLayout) rootView, imageView108, imageView109,
          imageView110, imageView111, imageView112, textView104, textView105, txtBouns);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
