/*
 * Binds the third_account_link_uid layout to typed view references: inflate loads the layout and
 * hands its root to bind, which looks up each required child by ID and returns one holder whose
 * final public fields callers read directly. The root view must be a ThirdAccountBindUidLayout,
 * and it is reachable both through getRoot and through rootLayout. The first required view that
 * bind cannot find stops binding with an exception naming its ID.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.playlet.uicommonlibrary.layout.linearlayout.PLLinearLayout;
import com.evnora.playlet.R;
import com.evnora.playlet.account.ThirdAccountBindUidLayout;

public final class ThirdAccountLinkUidBinding implements ViewBinding {
  @NonNull
  private final ThirdAccountBindUidLayout rootView;

  @NonNull
  public final PLLinearLayout accountLayout;

  @NonNull
  public final TextView bonusTv;

  @NonNull
  public final TextView coinsTv;

  @NonNull
  public final PLLinearLayout currentAccountLayout;

  @NonNull
  public final PLLinearLayout linkedAccountLayout;

  /**
   * Filled by casting the root view, not by an ID lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ThirdAccountBindUidLayout rootLayout;

  @NonNull
  public final TextView uidTv;

  @NonNull
  public final TextView vipStatusTv;

  private ThirdAccountLinkUidBinding(@NonNull ThirdAccountBindUidLayout rootView,
      @NonNull PLLinearLayout accountLayout, @NonNull TextView bonusTv, @NonNull TextView coinsTv,
      @NonNull PLLinearLayout currentAccountLayout, @NonNull PLLinearLayout linkedAccountLayout,
      @NonNull ThirdAccountBindUidLayout rootLayout, @NonNull TextView uidTv,
      @NonNull TextView vipStatusTv) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.bonusTv = bonusTv;
    this.coinsTv = coinsTv;
    this.currentAccountLayout = currentAccountLayout;
    this.linkedAccountLayout = linkedAccountLayout;
    this.rootLayout = rootLayout;
    this.uidTv = uidTv;
    this.vipStatusTv = vipStatusTv;
  }

  @Override
  @NonNull
  public ThirdAccountBindUidLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdAccountLinkUidBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no LayoutParams generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdAccountLinkUidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the explicit addView below does it, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.third_account_link_uid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdAccountLinkUidBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a null result breaks out with that ID still held.
    // For example, a missing bonus_tv leaves id as R.id.bonus_tv, the later views are not
    // searched, and the message names bonus_tv.
    missingId: {
      id = R.id.account_layout;
      PLLinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.bonus_tv;
      TextView bonusTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusTv == null) {
        break missingId;
      }

      id = R.id.coins_tv;
      TextView coinsTv = ViewBindings.findChildViewById(rootView, id);
      if (coinsTv == null) {
        break missingId;
      }

      id = R.id.current_account_layout;
      PLLinearLayout currentAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentAccountLayout == null) {
        break missingId;
      }

      id = R.id.linked_account_layout;
      PLLinearLayout linkedAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkedAccountLayout == null) {
        break missingId;
      }

      // The root is cast, not searched for, so it has no ID to report; a root of another type
      // throws ClassCastException instead of the missing-view error.
      ThirdAccountBindUidLayout rootLayout = (ThirdAccountBindUidLayout) rootView;

      id = R.id.uid_tv;
      TextView uidTv = ViewBindings.findChildViewById(rootView, id);
      if (uidTv == null) {
        break missingId;
      }

      id = R.id.vip_status_tv;
      TextView vipStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (vipStatusTv == null) {
        break missingId;
      }

      return new ThirdAccountLinkUidBinding((ThirdAccountBindUidLayout) rootView, accountLayout,
          bonusTv, coinsTv, currentAccountLayout, linkedAccountLayout, rootLayout, uidTv,
          vipStatusTv);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
