/*
 * Binds a recommendation page layout, whose root is a FrameLayout, to typed references for its
 * twenty-one named child views. These are a SurfaceView, a seek bar, cover and play images, and
 * like, collect, episode and share rows with their icons and labels. The inflate overloads build
 * the tree from R.layout.viewpage2_recommend and hand its root to bind, which resolves every child
 * by id before calling the private constructor, so a returned binding never holds a null field.
 * Callers place the tree through getRoot and use the public fields to update the views or wire
 * listeners to them.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

/**
 * All fields are final and set once in the constructor, so a binding stays tied to the tree it was
 * built from; inflating again yields a new tree and a new binding.
 */
public final class Viewpage2RecommendBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as FrameLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgPlayIcon;

  @NonNull
  public final ImageView imgRmCover;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivEpisode;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layoutCollect;

  @NonNull
  public final LinearLayout layoutEpisode;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvEpisode;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView txtEpisode;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, after every argument has been found non-null;
   * the parameters follow the order of the lookups in bind.
   */
  private Viewpage2RecommendBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView3,
      @NonNull ImageView imgPlayIcon, @NonNull ImageView imgRmCover, @NonNull ImageView ivCollect,
      @NonNull ImageView ivEpisode, @NonNull ImageView ivLike, @NonNull ImageView ivShare,
      @NonNull LinearLayout layoutCollect, @NonNull LinearLayout layoutEpisode,
      @NonNull LinearLayout layoutLike, @NonNull LinearLayout layoutShare,
      @NonNull LinearLayout linearLayout, @NonNull AppCompatSeekBar seekbar,
      @NonNull SurfaceView surfaceView, @NonNull TextView tvCollect, @NonNull TextView tvEpisode,
      @NonNull TextView tvLike, @NonNull TextView tvShare, @NonNull TextView txtEpisode,
      @NonNull TextView txtName, @NonNull View view) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.imgPlayIcon = imgPlayIcon;
    this.imgRmCover = imgRmCover;
    this.ivCollect = ivCollect;
    this.ivEpisode = ivEpisode;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.layoutCollect = layoutCollect;
    this.layoutEpisode = layoutEpisode;
    this.layoutLike = layoutLike;
    this.layoutShare = layoutShare;
    this.linearLayout = linearLayout;
    this.seekbar = seekbar;
    this.surfaceView = surfaceView;
    this.tvCollect = tvCollect;
    this.tvEpisode = tvEpisode;
    this.tvLike = tvLike;
    this.tvShare = tvShare;
    this.txtEpisode = txtEpisode;
    this.txtName = txtName;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Viewpage2RecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout parameters for the root, so the root
    // element's layout_ attributes are dropped and the caller's later addView decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Viewpage2RecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to it, but attaching is left
    // to the explicit addView below; passing attachToParent as true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.viewpage2_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Viewpage2RecommendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // When a lookup returns null, the code breaks straight to the lines after this block, and id
    // still holds the id that failed; reaching the return means every view was found. For example,
    // if img_rm_cover is absent, id equals R.id.img_rm_cover at the break and the later lookups
    // never run.
    missingId: {
      id = R.id.imageView3;
      // findChildViewById searches only the descendants of rootView, not rootView itself, so an id
      // placed on the root element counts as missing.
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.img_play_icon;
      ImageView imgPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayIcon == null) {
        break missingId;
      }

      id = R.id.img_rm_cover;
      ImageView imgRmCover = ViewBindings.findChildViewById(rootView, id);
      if (imgRmCover == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_episode;
      ImageView ivEpisode = ViewBindings.findChildViewById(rootView, id);
      if (ivEpisode == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_collect;
      LinearLayout layoutCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollect == null) {
        break missingId;
      }

      id = R.id.layout_episode;
      LinearLayout layoutEpisode = ViewBindings.findChildViewById(rootView, id);
      if (layoutEpisode == null) {
        break missingId;
      }

      id = R.id.layout_like;
      LinearLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_episode;
      TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.txt_episode;
      TextView txtEpisode = ViewBindings.findChildViewById(rootView, id);
      if (txtEpisode == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so bind fails with a ClassCastException for a root
      // of another type even when all the children exist.
      return new Viewpage2RecommendBinding((FrameLayout) rootView, imageView3, imgPlayIcon,
          imgRmCover, ivCollect, ivEpisode, ivLike, ivShare, layoutCollect, layoutEpisode,
          layoutLike, layoutShare, linearLayout, seekbar, surfaceView, tvCollect, tvEpisode, tvLike,
          tvShare, txtEpisode, txtName, view);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing rather than by returning null, so callers of bind and
    // inflate get either a fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
