/*
 * Wraps the high_video_popup_recommend layout so callers get typed references to its twenty public
 * view fields instead of calling findViewById themselves. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up each required child by id and fails fast, naming
 * the missing id's resource, if any child is absent. The object holds nothing beyond those final
 * references, and getRoot returns the tree so the caller can attach or show it.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.playlet.uicommonlibrary.imageview.PLImageView;
import com.playlet.uicommonlibrary.layout.framelayout.PLFrameLayout;
import com.playlet.uicommonlibrary.layout.linearlayout.PLLinearLayout;
import com.playlet.uicommonlibrary.textview.PLTextView;
import com.evnora.playlet.R;
import com.evnora.playlet.video.view.VideoAutoPlayView;
import com.evnora.playlet.view.HighVideoHotTag;
import com.evnora.playlet.view.SubtitleView;

/**
 * Instances come only from bind, so every field below is non-null once an object exists.
 */
public final class HighVideoPopupRecommendBinding implements ViewBinding {
  /**
   * Same object as main; kept private and returned through getRoot as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoAutoPlayView autoPlayView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final PLImageView coverIv;

  @NonNull
  public final PLFrameLayout coverLayout;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final HighVideoHotTag hotView;

  @NonNull
  public final ImageView imageView135;

  @NonNull
  public final PLLinearLayout layoutTag;

  @NonNull
  public final TextView likesTv;

  /**
   * Not a looked-up child: bind casts the root itself into this field, so main and getRoot() refer
   * to one view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final SubtitleView svSubtitle;

  @NonNull
  public final PLLinearLayout tagLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final PLTextView tvPlay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView viewsTv;

  @NonNull
  public final PLFrameLayout watchLayout;

  /**
   * Private so that bind is the only way in, which guarantees each argument was found or cast
   * before it is assigned.
   */
  private HighVideoPopupRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoAutoPlayView autoPlayView, @NonNull ImageView closeIv,
      @NonNull PLImageView coverIv, @NonNull PLFrameLayout coverLayout,
      @NonNull ConstraintLayout dialogLayout, @NonNull HighVideoHotTag hotView,
      @NonNull ImageView imageView135, @NonNull PLLinearLayout layoutTag, @NonNull TextView likesTv,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerView,
      @NonNull SurfaceView surfaceView, @NonNull SubtitleView svSubtitle,
      @NonNull PLLinearLayout tagLayout, @NonNull LinearLayout titleLayout,
      @NonNull TextView tvBrief, @NonNull PLTextView tvPlay, @NonNull TextView tvTitle,
      @NonNull TextView viewsTv, @NonNull PLFrameLayout watchLayout) {
    this.rootView = rootView;
    this.autoPlayView = autoPlayView;
    this.closeIv = closeIv;
    this.coverIv = coverIv;
    this.coverLayout = coverLayout;
    this.dialogLayout = dialogLayout;
    this.hotView = hotView;
    this.imageView135 = imageView135;
    this.layoutTag = layoutTag;
    this.likesTv = likesTv;
    this.main = main;
    this.recyclerView = recyclerView;
    this.surfaceView = surfaceView;
    this.svSubtitle = svSubtitle;
    this.tagLayout = tagLayout;
    this.titleLayout = titleLayout;
    this.tvBrief = tvBrief;
    this.tvPlay = tvPlay;
    this.tvTitle = tvTitle;
    this.viewsTv = viewsTv;
    this.watchLayout = watchLayout;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, letting callers use constraint
   * APIs without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_* attributes have nothing to be resolved against, so
   * they are dropped and the caller must supply layout params when adding the view.
   */
  @NonNull
  public static HighVideoPopupRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighVideoPopupRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the real parent but attachToRoot false lets the inflater build layout params
    // for that parent while still returning the layout root itself, not the parent, so bind always
    // receives the right view.
    View root = inflater.inflate(R.layout.high_video_popup_recommend, parent, false);
    // Attaching is done here instead; a true flag needs a non-null parent because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; that root must be a ConstraintLayout, since the casts below
   * throw ClassCastException otherwise.
   */
  @NonNull
  public static HighVideoPopupRecommendBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported in the exception.
    int id;
    // Each step assigns id before its lookup, so at any break the variable holds exactly the id
    // that was not found; lookups run in a fixed order and only the first missing one is reported.
    missingId: {
      id = R.id.auto_play_view;
      // findChildViewById searches the root's descendants but not the root itself, which is why
      // main is not looked up this way.
      VideoAutoPlayView autoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayView == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      PLImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      PLFrameLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.hot_view;
      HighVideoHotTag hotView = ViewBindings.findChildViewById(rootView, id);
      if (hotView == null) {
        break missingId;
      }

      id = R.id.imageView135;
      ImageView imageView135 = ViewBindings.findChildViewById(rootView, id);
      if (imageView135 == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      PLLinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.likes_tv;
      TextView likesTv = ViewBindings.findChildViewById(rootView, id);
      if (likesTv == null) {
        break missingId;
      }

      // The root view itself fills the main field, so it is cast here instead of searched for.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.svSubtitle;
      SubtitleView svSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (svSubtitle == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      PLLinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      PLTextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.views_tv;
      TextView viewsTv = ViewBindings.findChildViewById(rootView, id);
      if (viewsTv == null) {
        break missingId;
      }

      id = R.id.watch_layout;
      PLFrameLayout watchLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchLayout == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; rootView is passed twice, once as the
      // private root and once as main.
      return new HighVideoPopupRecommendBinding((ConstraintLayout) rootView, autoPlayView, closeIv,
          coverIv, coverLayout, dialogLayout, hotView, imageView135, layoutTag, likesTv, main,
          recyclerView, surfaceView, svSubtitle, tagLayout, titleLayout, tvBrief, tvPlay, tvTitle,
          viewsTv, watchLayout);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing close_iv,
    // for example, is reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails at bind time, not on the first use of
    // the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
