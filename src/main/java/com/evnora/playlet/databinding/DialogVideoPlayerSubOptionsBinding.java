/*
 * Binds the sub-options dialog layout to an object with the root ConstraintLayout and ten child
 * references: a VIP timer block, ctv of type CountdownTimerView, a RecyclerView under rv_option,
 * an icon and several text views. bind looks up nine ids in a fixed order and throws on the first
 * absent one. The tenth reference, main, is the root itself rather than a child, so main and
 * getRoot() return the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;
import com.evnora.playlet.common.CountdownTimerView;

public final class DialogVideoPlayerSubOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVipTimer;

  @NonNull
  public final CountdownTimerView ctv;

  @NonNull
  public final View header;

  @NonNull
  public final ImageView ivIcon;

  /**
   * This is the same reference as rootView: bind fills it by casting the root, not by looking up
   * an id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvOption;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipTitle;

  private DialogVideoPlayerSubOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVipTimer, @NonNull CountdownTimerView ctv, @NonNull View header,
      @NonNull ImageView ivIcon, @NonNull ConstraintLayout main, @NonNull RecyclerView rvOption,
      @NonNull TextView tvHint, @NonNull TextView tvRenew, @NonNull TextView tvTitle,
      @NonNull TextView tvVipTitle) {
    this.rootView = rootView;
    this.clVipTimer = clVipTimer;
    this.ctv = ctv;
    this.header = header;
    this.ivIcon = ivIcon;
    this.main = main;
    this.rvOption = rvOption;
    this.tvHint = tvHint;
    this.tvRenew = tvRenew;
    this.tvTitle = tvTitle;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoPlayerSubOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoPlayerSubOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's LayoutParams. Attaching happens through addView below
    // when requested, and bind always receives the layout's root.
    View root = inflater.inflate(R.layout.dialog_video_player_sub_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoPlayerSubOptionsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Each failed lookup breaks out with id set to the view just searched. For example, with
    // tv_hint and tv_title both absent, the checks stop at tv_hint, the sixth lookup, and only
    // that id is reported.
    missingId: {
      id = R.id.cl_vip_timer;
      ConstraintLayout clVipTimer = ViewBindings.findChildViewById(rootView, id);
      if (clVipTimer == null) {
        break missingId;
      }

      id = R.id.ctv;
      CountdownTimerView ctv = ViewBindings.findChildViewById(rootView, id);
      if (ctv == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root itself fills main, so no id is set here and no lookup can fail at this step. If
      // the root is not a ConstraintLayout, this cast throws ClassCastException before rv_option
      // is searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_option;
      RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
      if (rvOption == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; it cannot fail here, because the cast
      // for main already succeeded on the same object.
      return new DialogVideoPlayerSubOptionsBinding((ConstraintLayout) rootView, clVipTimer, ctv,
          header, ivIcon, main, rvOption, tvHint, tvRenew, tvTitle, tvVipTitle);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
