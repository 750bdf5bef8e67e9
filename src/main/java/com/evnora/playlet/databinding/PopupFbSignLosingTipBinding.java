/*
 * Binds the popup_fb_sign_losing_tip layout, a ConstraintLayout root with four ImageViews and two
 * TextViews, and exposes them as public final fields. bind looks up each child once in a fixed
 * order and stops at the first absent one, throwing with its resource name, so instances exist
 * only for complete trees. getRoot returns the same view that was passed to bind.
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

public final class PopupFbSignLosingTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView101;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivBtnBg;

  /**
   * Field name is the id iv_close3 in camel case, as with every field here; the two must stay in
   * step or bind throws for this id.
   */
  @NonNull
  public final ImageView ivClose3;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private PopupFbSignLosingTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView101, @NonNull ImageView imageView2, @NonNull ImageView ivBtnBg,
      @NonNull ImageView ivClose3, @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imageView101 = imageView101;
    this.imageView2 = imageView2;
    this.ivBtnBg = ivBtnBg;
    this.ivClose3 = ivClose3;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFbSignLosingTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached; with no parent, the layout params on the XML root are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFbSignLosingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching waits for the check below.
    View root = inflater.inflate(R.layout.popup_fb_sign_losing_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFbSignLosingTipBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // If tvContent is missing, imageView101 through iv_close3 are found first, id is left at
    // R.id.tvContent, tvName is skipped, and the exception names tvContent.
    missingId: {
      id = R.id.imageView101;
      ImageView imageView101 = ViewBindings.findChildViewById(rootView, id);
      if (imageView101 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivBtnBg;
      ImageView ivBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBg == null) {
        break missingId;
      }

      id = R.id.iv_close3;
      ImageView ivClose3 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose3 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new PopupFbSignLosingTipBinding((ConstraintLayout) rootView, imageView101, imageView2,
          ivBtnBg, ivClose3, tvContent, tvName);
    }
    // Runs only after a break, so id always refers to a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
