/*
 * Turns the next-tip item layout into a holder of typed references to its root ConstraintLayout,
 * three image views and two text views. inflate creates the view tree and passes its root to bind,
 * which resolves the five required children by id in a fixed order and stops at the first one that
 * is absent, reporting it by resource name. The root must be a ConstraintLayout, because bind
 * casts it when building the holder.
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

public final class ItemVideoShowNextTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBtnBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVideoTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  private ItemVideoShowNextTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBtnBg, @NonNull ImageView ivClose, @NonNull ImageView ivVideoTip,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivBtnBg = ivBtnBg;
    this.ivClose = ivClose;
    this.ivVideoTip = ivVideoTip;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoShowNextTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoShowNextTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is this layout's root; attaching, if
    // asked, happens through addView.
    View root = inflater.inflate(R.layout.item_video_show_next_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoShowNextTipBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and falls through to the exception, with
    // id naming the lookup that failed.
    missingId: {
      id = R.id.ivBtnBg;
      ImageView ivBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_video_tip;
      ImageView ivVideoTip = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new ItemVideoShowNextTipBinding((ConstraintLayout) rootView, ivBtnBg, ivClose,
          ivVideoTip, tvTitle, tvUpdate);
    }
    // Example: without iv_close, the loop never reaches iv_video_tip; id is R.id.iv_close and the
    // exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
