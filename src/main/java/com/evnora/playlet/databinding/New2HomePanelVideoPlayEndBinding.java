/*
 * Maps the new2_home_panel_video_play_end layout onto nine typed child views under a LinearLayout
 * root: a ShapeableImageView, four ImageViews and four TextViews. Both inflate overloads create
 * the view tree and hand it to bind. bind checks the children one by one in declaration order and
 * returns a binding only when all nine exist. A missing child stops the lookup and raises a
 * NullPointerException naming that id, so a layout edit that drops or renames an id fails at bind
 * time rather than later at use.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.evnora.playlet.R;

public final class New2HomePanelVideoPlayEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageView157;

  @NonNull
  public final ImageView imageView161;

  @NonNull
  public final ImageView imageView162;

  @NonNull
  public final ImageView imageView163;

  @NonNull
  public final ImageView imageView166;

  @NonNull
  public final TextView textView135;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtContinue;

  @NonNull
  public final TextView txtDes;

  /**
   * Reached only from bind after all nine lookups succeeded, so every field is non-null from
   * construction on.
   */
  private New2HomePanelVideoPlayEndBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imageView157, @NonNull ImageView imageView161,
      @NonNull ImageView imageView162, @NonNull ImageView imageView163,
      @NonNull ImageView imageView166, @NonNull TextView textView135, @NonNull TextView txtAdd,
      @NonNull TextView txtContinue, @NonNull TextView txtDes) {
    this.rootView = rootView;
    this.imageView157 = imageView157;
    this.imageView161 = imageView161;
    this.imageView162 = imageView162;
    this.imageView163 = imageView163;
    this.imageView166 = imageView166;
    this.textView135 = textView135;
    this.txtAdd = txtAdd;
    this.txtContinue = txtContinue;
    this.txtDes = txtDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static New2HomePanelVideoPlayEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static New2HomePanelVideoPlayEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching happens on the next
    // lines, so the same root is returned to bind either way, and a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.new2_home_panel_video_play_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static New2HomePanelVideoPlayEndBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView157;
      // findChildViewById searches the root's descendants, not the root itself, so each of these
      // ids must sit below the LinearLayout.
      ShapeableImageView imageView157 = ViewBindings.findChildViewById(rootView, id);
      if (imageView157 == null) {
        break missingId;
      }

      id = R.id.imageView161;
      ImageView imageView161 = ViewBindings.findChildViewById(rootView, id);
      if (imageView161 == null) {
        break missingId;
      }

      id = R.id.imageView162;
      ImageView imageView162 = ViewBindings.findChildViewById(rootView, id);
      if (imageView162 == null) {
        break missingId;
      }

      id = R.id.imageView163;
      ImageView imageView163 = ViewBindings.findChildViewById(rootView, id);
      if (imageView163 == null) {
        break missingId;
      }

      id = R.id.imageView166;
      ImageView imageView166 = ViewBindings.findChildViewById(rootView, id);
      if (imageView166 == null) {
        break missingId;
      }

      // The text views are checked after the images. If an image and a text view are both missing,
      // the message names the image id, because the check order follows the field order.
      id = R.id.textView135;
      TextView textView135 = ViewBindings.findChildViewById(rootView, id);
      if (textView135 == null) {
        break missingId;
      }

      id = R.id.txtAdd;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txtContinue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a LinearLayout; the cast is
      // reached only once every child was found.
      return new New2HomePanelVideoPlayEndBinding((LinearLayout) rootView, imageView157,
          imageView161, imageView162, imageView163, imageView166, textView135, txtAdd, txtContinue,
          txtDes);
    }
    // getResourceName turns the failing int id back into its full resource name for the message.
    // For example, a missing txtDes yields a name ending in id/txtDes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
