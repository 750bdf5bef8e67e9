/*
 * Gives typed access to the exit-inquiry dialog's root ConstraintLayout and its eight named
 * children, four of them PLTextView. Either inflate overload produces the view tree and hands it
 * to bind. bind checks each child id in a fixed order and stops at the first one absent; it calls
 * the private constructor only when all eight exist. The finished binding holds final references
 * and keeps no other state, so later reads need no new lookups.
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

import com.playlet.uicommonlibrary.textview.PLTextView;
import com.evnora.playlet.R;

/**
 * Typed view references for dialog_exit_inquiry.xml.
 * <p>
 * Instances are created by inflate(...), or by bind(View) for an already inflated view hierarchy.
 */
public final class DialogExitInquiryBinding implements ViewBinding {
  /**
   * The root is cast to ConstraintLayout only at the end of bind, after every child lookup
   * succeeds; a root of another type then throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.bg_layout and held apart from rootView, even though both are
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final PLTextView btnNotInterestedGenre;

  @NonNull
  public final PLTextView btnNotMatchAd;

  @NonNull
  public final PLTextView btnOther;

  @NonNull
  public final PLTextView btnVideoBuffering;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after null-checking each argument, so every public field is set once and
   * is never null.
   */
  private DialogExitInquiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgLayout, @NonNull PLTextView btnNotInterestedGenre,
      @NonNull PLTextView btnNotMatchAd, @NonNull PLTextView btnOther,
      @NonNull PLTextView btnVideoBuffering, @NonNull ImageView ivClose,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.btnNotInterestedGenre = btnNotInterestedGenre;
    this.btnNotMatchAd = btnNotMatchAd;
    this.btnOther = btnOther;
    this.btnVideoBuffering = btnVideoBuffering;
    this.ivClose = ivClose;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is added by parent.addView below,
    // which throws NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_exit_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind follows addView, a missing child throws after the root has already been
    // attached.
    return bind(root);
  }

  @NonNull
  public static DialogExitInquiryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be named in the exception.
    int id;
    // For example, if bg_layout and btn_not_interested_genre exist but btn_not_match_ad does not,
    // id holds R.id.btn_not_match_ad when the block is left, and the remaining five lookups are
    // skipped.
    missingId: {
      id = R.id.bg_layout;
      ConstraintLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.btn_not_interested_genre;
      PLTextView btnNotInterestedGenre = ViewBindings.findChildViewById(rootView, id);
      if (btnNotInterestedGenre == null) {
        break missingId;
      }

      id = R.id.btn_not_match_ad;
      PLTextView btnNotMatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btnNotMatchAd == null) {
        break missingId;
      }

      id = R.id.btn_other;
      PLTextView btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btn_video_buffering;
      PLTextView btnVideoBuffering = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoBuffering == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight children were found.
      return new DialogExitInquiryBinding((ConstraintLayout) rootView, bgLayout,
          btnNotInterestedGenre, btnNotMatchAd, btnOther, btnVideoBuffering, ivClose, tvDescription,
          tvTitle);
    }
    // For the example above the name ends in id/btn_not_match_ad; getResourceName throws
    // Resources.NotFoundException instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
