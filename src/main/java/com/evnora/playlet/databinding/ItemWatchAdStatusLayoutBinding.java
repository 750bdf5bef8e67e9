/*
 * Binds the views of the item_watch_ad_status_layout resource to typed final fields so callers can
 * reach them without their own id lookups. Either inflate overload builds the view tree and passes
 * it to bind. bind resolves nine descendants by id, reuses the root itself for watchAdRootLayout,
 * and throws a NullPointerException naming the first id it cannot find. An instance exists only
 * after every lookup has succeeded, so each field stays non-null for its whole life.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.playlet.uicommonlibrary.textview.PLTextView;
import com.evnora.playlet.R;

public final class ItemWatchAdStatusLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed over by bind; the same object is also exposed as
   * watchAdRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clWatchAdCountDown;

  @NonNull
  public final ConstraintLayout clWatchAdNormal;

  @NonNull
  public final LinearLayout clWatchNoAdChapter;

  @NonNull
  public final ImageView ivIconWatchAdNormal;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PLTextView skipTv;

  @NonNull
  public final TextView tvWatchAdCountDownTitle;

  @NonNull
  public final TextView tvWatchAdNormalSubtitle;

  @NonNull
  public final TextView tvWatchAdNormalTitle;

  @NonNull
  public final ConstraintLayout watchAdRootLayout;

  /**
   * Private, so bind is the only caller; it stores each argument unchecked because bind has
   * already rejected nulls.
   */
  private ItemWatchAdStatusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clWatchAdCountDown, @NonNull ConstraintLayout clWatchAdNormal,
      @NonNull LinearLayout clWatchNoAdChapter, @NonNull ImageView ivIconWatchAdNormal,
      @NonNull ProgressBar progressBar, @NonNull PLTextView skipTv,
      @NonNull TextView tvWatchAdCountDownTitle, @NonNull TextView tvWatchAdNormalSubtitle,
      @NonNull TextView tvWatchAdNormalTitle, @NonNull ConstraintLayout watchAdRootLayout) {
    this.rootView = rootView;
    this.clWatchAdCountDown = clWatchAdCountDown;
    this.clWatchAdNormal = clWatchAdNormal;
    this.clWatchNoAdChapter = clWatchNoAdChapter;
    this.ivIconWatchAdNormal = ivIconWatchAdNormal;
    this.progressBar = progressBar;
    this.skipTv = skipTv;
    this.tvWatchAdCountDownTitle = tvWatchAdCountDownTitle;
    this.tvWatchAdNormalSubtitle = tvWatchAdNormalSubtitle;
    this.tvWatchAdNormalTitle = tvWatchAdNormalTitle;
    this.watchAdRootLayout = watchAdRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchAdStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchAdStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached, and attaching is done explicitly below; parent must
    // be non-null when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_watch_ad_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchAdStatusLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding the failed resource and skips
    // construction, so reaching the return means every lookup found a view.
    missingId: {
      id = R.id.cl_watch_ad_count_down;
      // The search covers only the descendants of rootView, so a view matches only if it sits
      // below the root, never on the root itself.
      LinearLayout clWatchAdCountDown = ViewBindings.findChildViewById(rootView, id);
      if (clWatchAdCountDown == null) {
        break missingId;
      }

      id = R.id.cl_watch_ad_normal;
      ConstraintLayout clWatchAdNormal = ViewBindings.findChildViewById(rootView, id);
      if (clWatchAdNormal == null) {
        break missingId;
      }

      id = R.id.cl_watch_no_ad_chapter;
      LinearLayout clWatchNoAdChapter = ViewBindings.findChildViewById(rootView, id);
      if (clWatchNoAdChapter == null) {
        break missingId;
      }

      id = R.id.iv_icon_watch_ad_normal;
      ImageView ivIconWatchAdNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivIconWatchAdNormal == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.skip_tv;
      PLTextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      id = R.id.tv_watch_ad_count_down_title;
      TextView tvWatchAdCountDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAdCountDownTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_ad_normal_subtitle;
      TextView tvWatchAdNormalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAdNormalSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_ad_normal_title;
      TextView tvWatchAdNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAdNormalTitle == null) {
        break missingId;
      }

      // The child search can't match the root's own id, so this field is filled by casting the
      // root; a root that is not a ConstraintLayout throws ClassCastException here, and only after
      // all lookups passed.
      ConstraintLayout watchAdRootLayout = (ConstraintLayout) rootView;

      return new ItemWatchAdStatusLayoutBinding((ConstraintLayout) rootView, clWatchAdCountDown,
          clWatchAdNormal, clWatchNoAdChapter, ivIconWatchAdNormal, progressBar, skipTv,
          tvWatchAdCountDownTitle, tvWatchAdNormalSubtitle, tvWatchAdNormalTitle,
          watchAdRootLayout);
    }
    // Example: if cl_watch_ad_normal is absent, id was overwritten from the first lookup's value
    // to R.id.cl_watch_ad_normal, and the message ends with that resource's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
