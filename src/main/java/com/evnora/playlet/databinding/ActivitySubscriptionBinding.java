/*
 * Holds the views of the activity_subscription layout, one typed field per id, with the
 * ConstraintLayout root returned by getRoot. Callers get an instance from either inflate overload,
 * or from bind on a view they have already inflated; every path runs the same nine lookups in
 * bind. If any view is absent, bind throws a NullPointerException carrying its resource name. A
 * layout edit that removes or renames an id therefore fails on the first bind rather than later in
 * use.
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

public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCoinsPack;

  @NonNull
  public final ConstraintLayout clMembership;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCoinsPackName;

  @NonNull
  public final TextView tvCoinsPackUnsubscribe;

  @NonNull
  public final TextView tvMembershipName;

  @NonNull
  public final TextView tvMembershipUnsubscribe;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, after all nine lookups succeeded, which is what keeps the
   * NonNull fields non-null.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoinsPack, @NonNull ConstraintLayout clMembership,
      @NonNull ConstraintLayout clTitleBar, @NonNull ImageView ivBack,
      @NonNull TextView tvCoinsPackName, @NonNull TextView tvCoinsPackUnsubscribe,
      @NonNull TextView tvMembershipName, @NonNull TextView tvMembershipUnsubscribe,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCoinsPack = clCoinsPack;
    this.clMembership = clMembership;
    this.clTitleBar = clTitleBar;
    this.ivBack = ivBack;
    this.tvCoinsPackName = tvCoinsPackName;
    this.tvCoinsPackUnsubscribe = tvCoinsPackUnsubscribe;
    this.tvMembershipName = tvMembershipName;
    this.tvMembershipUnsubscribe = tvMembershipUnsubscribe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, already cast to ConstraintLayout when this object
    // was built.
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no parent layout params, and the caller must
    // add it or set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. parent only lends layout params and the
    // add happens below, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The checks run in field order, and the first missing id stops the block. Because id is set
      // before each lookup, it names exactly that view. For example, if cl_coins_pack is found but
      // cl_membership is absent, id becomes R.id.cl_membership, the break skips the rest, and the
      // message names cl_membership.
      id = R.id.cl_coins_pack;
      ConstraintLayout clCoinsPack = ViewBindings.findChildViewById(rootView, id);
      if (clCoinsPack == null) {
        break missingId;
      }

      id = R.id.cl_membership;
      ConstraintLayout clMembership = ViewBindings.findChildViewById(rootView, id);
      if (clMembership == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_coins_pack_name;
      TextView tvCoinsPackName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsPackName == null) {
        break missingId;
      }

      id = R.id.tv_coins_pack_unsubscribe;
      TextView tvCoinsPackUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsPackUnsubscribe == null) {
        break missingId;
      }

      id = R.id.tv_membership_name;
      TextView tvMembershipName = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipName == null) {
        break missingId;
      }

      id = R.id.tv_membership_unsubscribe;
      TextView tvMembershipUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipUnsubscribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, clCoinsPack, clMembership,
          clTitleBar, ivBack, tvCoinsPackName, tvCoinsPackUnsubscribe, tvMembershipName,
          tvMembershipUnsubscribe, tvTitle);
    }
    // getResourceName turns the int id back into its package:type/entry form, so the message shows
    // the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
