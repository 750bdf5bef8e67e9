/*
 * Binds the pop_task_reward_tip layout to typed fields for its seven child views. inflate creates
 * the root and hands it to bind, which finds each child by id and builds the instance only when
 * all were found. A missing child stops binding with a NullPointerException that names that view's
 * resource.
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

public final class PopTaskRewardTipBinding implements ViewBinding {
  /**
   * The inflated root itself, a LinearLayout; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView108;

  @NonNull
  public final ImageView imageView111;

  @NonNull
  public final ImageView imageView112;

  @NonNull
  public final ImageView imageView114;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView txtBouns;

  /**
   * Private so that only bind, after checking each view, can create an instance.
   */
  private PopTaskRewardTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView108,
      @NonNull ImageView imageView111, @NonNull ImageView imageView112,
      @NonNull ImageView imageView114, @NonNull TextView textView104,
      @NonNull TextView textView107, @NonNull TextView txtBouns) {
    this.rootView = rootView;
    this.imageView108 = imageView108;
    this.imageView111 = imageView111;
    this.imageView112 = imageView112;
    this.imageView114 = imageView114;
    this.textView104 = textView104;
    this.textView107 = textView107;
    this.txtBouns = txtBouns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTaskRewardTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTaskRewardTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root pick up layout params for parent, while
    // the branch below does the adding.
    View root = inflater.inflate(R.layout.pop_task_reward_tip, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTaskRewardTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break skips the return below and falls through to the error, with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.imageView108;
      ImageView imageView108 = ViewBindings.findChildViewById(rootView, id);
      if (imageView108 == null) {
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

      id = R.id.imageView114;
      ImageView imageView114 = ViewBindings.findChildViewById(rootView, id);
      if (imageView114 == null) {
        break missingId;
      }

      id = R.id.textView104;
      TextView textView104 = ViewBindings.findChildViewById(rootView, id);
      if (textView104 == null) {
        break missingId;
      }

      id = R.id.textView107;
      TextView textView107 = ViewBindings.findChildViewById(rootView, id);
      if (textView107 == null) {
        break missingId;
      }

      id = R.id.txtBouns;
      TextView txtBouns = ViewBindings.findChildViewById(rootView, id);
      if (txtBouns == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; otherwise this throws
      // ClassCastException.
      return new PopTaskRewardTipBinding((LinearLayout) rootView, imageView108, imageView111,
          imageView112, imageView114, textView104, textView107, txtBouns);
    }
    // For example, a missing txtBouns yields a message ending in id/txtBouns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
