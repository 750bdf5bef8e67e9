/*
 * Gives typed access to the seven child views of the pop_open_notic_view layout and its
 * ConstraintLayout root. The inflate methods create the tree and delegate to bind, which looks up
 * each child by ID and builds the instance only when all of them are present. Otherwise it throws
 * with the resource name of the first missing ID.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class PopOpenNoticViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView112;

  @NonNull
  public final ImageView imageView144;

  @NonNull
  public final ImageView imageView67;

  @NonNull
  public final ImageView imgOk;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, and all seven fields have already been checked for
   * null against the same root.
   */
  private PopOpenNoticViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView112, @NonNull ImageView imageView144,
      @NonNull ImageView imageView67, @NonNull ImageView imgOk, @NonNull TextView textView107,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView112 = imageView112;
    this.imageView144 = imageView144;
    this.imageView67 = imageView67;
    this.imgOk = imgOk;
    this.textView107 = textView107;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOpenNoticViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never allowed to attach; parent only supplies layout parameters, and addView
   * runs here when attachToParent is true. Passing true with a null parent therefore fails at
   * addView.
   */
  @NonNull
  public static PopOpenNoticViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_open_notic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOpenNoticViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is written to id before its lookup, so a break leaves id holding the missing view.
    // For example, if img_ok is absent, the three image views before it were found, and
    // textView107, tv_tip and tv_title are never searched.
    missingId: {
      id = R.id.imageView112;
      ImageView imageView112 = ViewBindings.findChildViewById(rootView, id);
      if (imageView112 == null) {
        break missingId;
      }

      id = R.id.imageView144;
      ImageView imageView144 = ViewBindings.findChildViewById(rootView, id);
      if (imageView144 == null) {
        break missingId;
      }

      id = R.id.imageView67;
      ImageView imageView67 = ViewBindings.findChildViewById(rootView, id);
      if (imageView67 == null) {
        break missingId;
      }

      id = R.id.img_ok;
      ImageView imgOk = ViewBindings.findChildViewById(rootView, id);
      if (imgOk == null) {
        break missingId;
      }

      id = R.id.textView107;
      TextView textView107 = ViewBindings.findChildViewById(rootView, id);
      if (textView107 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // throws ClassCastException only after every lookup has passed.
      return new PopOpenNoticViewBinding((ConstraintLayout) rootView, imageView112, imageView144,
          imageView67, imgOk, textView107, tvTip, tvTitle);
    }
    // Runs only after a break; getResourceName converts the ID into a readable package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
