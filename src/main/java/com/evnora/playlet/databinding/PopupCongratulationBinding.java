/*
 * Binds the popup_congratulation layout. inflate builds the tree, and bind resolves eight required
 * children: a nested ConstraintLayout, a VipFreeLayoutView, three ImageViews and three TextViews.
 * It wraps them with the root in an immutable holder. Both inflate overloads go through bind, and
 * bind is the only caller of the private constructor, so the constructor never receives a null. A
 * missing child stops binding at the first gap with a NullPointerException naming that id.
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
import com.evnora.playlet.view.VipFreeLayoutView;

public final class PopupCongratulationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final VipFreeLayoutView freeLayoutView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView txtRewardTips;

  private PopupCongratulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogLayout, @NonNull VipFreeLayoutView freeLayoutView,
      @NonNull ImageView imgIcon, @NonNull ImageView imgOk, @NonNull ImageView ivClose,
      @NonNull TextView textView104, @NonNull TextView textView107,
      @NonNull TextView txtRewardTips) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.freeLayoutView = freeLayoutView;
    this.imgIcon = imgIcon;
    this.imgOk = imgOk;
    this.ivClose = ivClose;
    this.textView104 = textView104;
    this.textView107 = textView107;
    this.txtRewardTips = txtRewardTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCongratulationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_congratulation, parent, false);
    // Attaching after inflation, rather than inside inflate, keeps the returned root equal to the
    // inflated layout root, which bind needs; with attach true, inflate would return the parent
    // instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCongratulationBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Eight lookups run in declaration order, and each break leaves id on the one that failed. For
    // example, if dialog_layout, free_layout_view and img_icon are found but img_ok is missing,
    // the message names img_ok.
    missingId: {
      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.free_layout_view;
      // A view under free_layout_view that is not a VipFreeLayoutView fails here with
      // ClassCastException, not with the missing-view message.
      VipFreeLayoutView freeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (freeLayoutView == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_ok;
      ImageView imgOk = ViewBindings.findChildViewById(rootView, id);
      if (imgOk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.textView104;
      TextView textView104 = ViewBindings.findChildViewById(rootView, id);
      if (textView104 == null) {
        break missingId;
      }

      id = R.id.textView107;
      TextView textView107 = ViewBindings.findChildViewById(rootView, id);
      if (textView107 == null) {
        break missingId;
      }

      id = R.id.txt_reward_tips;
      TextView txtRewardTips = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardTips == null) {
        break missingId;
      }

      // The only path to the private constructor; the cast requires the bound root to be a
      // ConstraintLayout.
      return new PopupCongratulationBinding((ConstraintLayout) rootView, dialogLayout,
          freeLayoutView, imgIcon, imgOk, ivClose, textView104, textView107, txtRewardTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
