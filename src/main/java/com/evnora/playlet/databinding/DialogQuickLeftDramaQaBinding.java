/*
 * Gives typed access to the dialog_quick_left_drama_qa layout: a LinearLayout root with seven
 * named children. Four are TextViews with btn ids, alongside a close ImageView and content and
 * title TextViews. inflate builds the tree detached, adds it to the parent if asked, and then
 * calls bind. bind resolves the seven ids in a fixed order and fails on the first one missing, so
 * a returned binding always has every field set.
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

/**
 * Typed view references for dialog_quick_left_drama_qa.xml.
 * <p>
 * Instances are created by inflate(...), or by bind(View) for an already inflated view hierarchy.
 */
public final class DialogQuickLeftDramaQaBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout after all lookups succeed; a root of another type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetError;

  @NonNull
  public final TextView btnOther;

  @NonNull
  public final TextView btnTappedByMistake;

  @NonNull
  public final TextView btnVideoBuffering;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; its arguments come only from bind, which has null-checked each one, and every field
   * is assigned once.
   */
  private DialogQuickLeftDramaQaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGetError, @NonNull TextView btnOther,
      @NonNull TextView btnTappedByMistake, @NonNull TextView btnVideoBuffering,
      @NonNull ImageView ivClose, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGetError = btnGetError;
    this.btnOther = btnOther;
    this.btnTappedByMistake = btnTappedByMistake;
    this.btnVideoBuffering = btnVideoBuffering;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickLeftDramaQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickLeftDramaQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent.addView below does, and it throws NullPointerException
    // if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.dialog_quick_left_drama_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // On a missing child, bind throws after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogQuickLeftDramaQaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be named in the exception.
    int id;
    // For example, if btn_get_error is absent, the very first lookup fails, id is
    // R.id.btn_get_error, and none of the other six lookups run.
    missingId: {
      id = R.id.btn_get_error;
      TextView btnGetError = ViewBindings.findChildViewById(rootView, id);
      if (btnGetError == null) {
        break missingId;
      }

      id = R.id.btn_other;
      TextView btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btn_tapped_by_mistake;
      TextView btnTappedByMistake = ViewBindings.findChildViewById(rootView, id);
      if (btnTappedByMistake == null) {
        break missingId;
      }

      id = R.id.btn_video_buffering;
      TextView btnVideoBuffering = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoBuffering == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new DialogQuickLeftDramaQaBinding((LinearLayout) rootView, btnGetError, btnOther,
          btnTappedByMistake, btnVideoBuffering, ivClose, tvContent, tvTitle);
    }
    // The readable name ends in id/btn_get_error for the example above; an id with no resource
    // entry makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
