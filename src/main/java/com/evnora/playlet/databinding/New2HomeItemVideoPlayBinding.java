/*
 * Binds the new2_home_item_video_play layout: an ExposureLayout root holding image views, text
 * views, a ConstraintLayout, a FrameLayout, a plain View and one nested layout. Inflation goes
 * through either inflate overload into bind. bind casts the root, then resolves each required
 * child in a fixed order. For item_play_end it delegates to the nested binding's own bind rather
 * than storing the view. An instance is built only when every lookup succeeds, and the first
 * absent id is reported by a NullPointerException. All twelve public references are final and set
 * once by the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;

public final class New2HomeItemVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ExposureLayout rootView;

  /**
   * The same object as rootView, since bind hands the cast root to both parameters.
   */
  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final ImageView imageView150;

  @NonNull
  public final ShapeableImageView imageView156;

  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * Holds the nested binding for the included item_play_end view, not the view itself; its
   * children are reached through this binding.
   */
  @NonNull
  public final New2HomePanelVideoPlayEndBinding itemPlayEnd;

  @NonNull
  public final FrameLayout rootsurfaceView;

  @NonNull
  public final ImageView selectVoice;

  /**
   * Typed as a plain View because nothing beyond View is required of touch_view.
   */
  @NonNull
  public final View touchView;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final ImageView videImgRmCover;

  @NonNull
  public final ShapeableImageView videImgRmCoverFull;

  private New2HomeItemVideoPlayBinding(@NonNull ExposureLayout rootView,
      @NonNull ExposureLayout exposureLayout, @NonNull ImageView imageView150,
      @NonNull ShapeableImageView imageView156, @NonNull ConstraintLayout itemLayout,
      @NonNull New2HomePanelVideoPlayEndBinding itemPlayEnd,
      @NonNull FrameLayout rootsurfaceView, @NonNull ImageView selectVoice,
      @NonNull View touchView, @NonNull TextView txtDes, @NonNull TextView txtName,
      @NonNull ImageView videImgRmCover, @NonNull ShapeableImageView videImgRmCoverFull) {
    this.rootView = rootView;
    this.exposureLayout = exposureLayout;
    this.imageView150 = imageView150;
    this.imageView156 = imageView156;
    this.itemLayout = itemLayout;
    this.itemPlayEnd = itemPlayEnd;
    this.rootsurfaceView = rootsurfaceView;
    this.selectVoice = selectVoice;
    this.touchView = touchView;
    this.txtDes = txtDes;
    this.txtName = txtName;
    this.videImgRmCover = videImgRmCover;
    this.videImgRmCoverFull = videImgRmCoverFull;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static New2HomeItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller is responsible for adding the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static New2HomeItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind expects; a supplied
    // parent only provides layout parameters here.
    View root = inflater.inflate(R.layout.new2_home_item_video_play, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static New2HomeItemVideoPlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any child is checked.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      // The first absent child in this order decides the message. If imageView156 and txtName are
      // both missing, only imageView156 is named.
      id = R.id.imageView150;
      ImageView imageView150 = ViewBindings.findChildViewById(rootView, id);
      if (imageView150 == null) {
        break missingId;
      }

      id = R.id.imageView156;
      ShapeableImageView imageView156 = ViewBindings.findChildViewById(rootView, id);
      if (imageView156 == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // Looked up as a plain View because it is bound as a whole by the nested binding class
      // rather than used directly.
      id = R.id.item_play_end;
      View itemPlayEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemPlayEnd == null) {
        break missingId;
      }
      // Runs before rootsurfaceView is looked up, so any exception thrown inside the nested bind
      // leaves this method before the later children are checked, and this method's own message is
      // not produced.
      New2HomePanelVideoPlayEndBinding binditemPlayEnd = New2HomePanelVideoPlayEndBinding.bind(itemPlayEnd);

      id = R.id.rootsurfaceView;
      FrameLayout rootsurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (rootsurfaceView == null) {
        break missingId;
      }

      id = R.id.selectVoice;
      ImageView selectVoice = ViewBindings.findChildViewById(rootView, id);
      if (selectVoice == null) {
        break missingId;
      }

      id = R.id.touch_view;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.vide_img_rm_cover;
      ImageView videImgRmCover = ViewBindings.findChildViewById(rootView, id);
      if (videImgRmCover == null) {
        break missingId;
      }

      id = R.id.vide_img_rm_cover_full;
      ShapeableImageView videImgRmCoverFull = ViewBindings.findChildViewById(rootView, id);
      if (videImgRmCoverFull == null) {
        break missingId;
      }

      // Every child, including the nested binding, has been resolved when control reaches this
      // line.
      return new New2HomeItemVideoPlayBinding((ExposureLayout) rootView, exposureLayout,
          imageView150, imageView156, itemLayout, binditemPlayEnd, rootsurfaceView, selectVoice,
          touchView, txtDes, txtName, videImgRmCover, videImgRmCoverFull);
    }
    // id is the value assigned just before the failed lookup; getResourceName turns it into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
