/*
 * Binds the uid_binding_third_account layout: inflate loads it and passes the root to bind. Bind
 * finds the five required children by ID, takes the root itself as rootLayout, and returns a
 * holder of final references. The root must be a PLConstraintLayout. Any missing child ends
 * binding with an exception that names the first missing ID in lookup order.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.playlet.uicommonlibrary.imageview.PLImageView;
import com.playlet.uicommonlibrary.layout.constraintLayout.PLConstraintLayout;
import com.evnora.playlet.R;

public final class UidBindingThirdAccountBinding implements ViewBinding {
  @NonNull
  private final PLConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final TextView facebookAccountTv;

  /**
   * Same object as rootView; bind casts the root into it rather than searching by ID.
   */
  @NonNull
  public final PLConstraintLayout rootLayout;

  @NonNull
  public final TextView uidTv;

  @NonNull
  public final PLImageView userHeadIv;

  @NonNull
  public final TextView userNameTv;

  private UidBindingThirdAccountBinding(@NonNull PLConstraintLayout rootView,
      @NonNull ConstraintLayout accountLayout, @NonNull TextView facebookAccountTv,
      @NonNull PLConstraintLayout rootLayout, @NonNull TextView uidTv,
      @NonNull PLImageView userHeadIv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.facebookAccountTv = facebookAccountTv;
    this.rootLayout = rootLayout;
    this.uidTv = uidTv;
    this.userHeadIv = userHeadIv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public PLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UidBindingThirdAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UidBindingThirdAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches; the addView below attaches instead, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.uid_binding_third_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UidBindingThirdAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the view that failed. If both
    // facebook_account_tv and uid_tv were missing, only facebook_account_tv is reported, since it
    // is checked first.
    missingId: {
      id = R.id.account_layout;
      ConstraintLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.facebook_account_tv;
      TextView facebookAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (facebookAccountTv == null) {
        break missingId;
      }

      // A root that is not a PLConstraintLayout fails here with ClassCastException, not with the
      // missing-view message.
      PLConstraintLayout rootLayout = (PLConstraintLayout) rootView;

      id = R.id.uid_tv;
      TextView uidTv = ViewBindings.findChildViewById(rootView, id);
      if (uidTv == null) {
        break missingId;
      }

      id = R.id.user_head_iv;
      PLImageView userHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (userHeadIv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      return new UidBindingThirdAccountBinding((PLConstraintLayout) rootView, accountLayout,
          facebookAccountTv, rootLayout, uidTv, userHeadIv, userNameTv);
    }
    // Turns the last assigned id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
