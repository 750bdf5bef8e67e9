/*
 * Binds the popup_fb_sign_reward_login layout to eight child views below a ConstraintLayout root:
 * three LinearLayouts, two TextViews and three ImageViews. inflate produces the tree and passes
 * its root to bind. bind searches for the children in field order and either returns a fully
 * filled instance or throws a NullPointerException naming the first id not found. The fields are
 * public and final, set once by the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class PopupFbSignRewardLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bonusLayout;

  @NonNull
  public final TextView bonusRewardTv;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivBtnBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout loginBenefitsLayout;

  /**
   * Field name follows the id safefy_layout; the two must match exactly or bind throws for this
   * id.
   */
  @NonNull
  public final LinearLayout safefyLayout;

  @NonNull
  public final TextView tvLogin;

  private PopupFbSignRewardLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bonusLayout, @NonNull TextView bonusRewardTv,
      @NonNull ImageView imageView2, @NonNull ImageView ivBtnBg, @NonNull ImageView ivClose,
      @NonNull LinearLayout loginBenefitsLayout, @NonNull LinearLayout safefyLayout,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.bonusLayout = bonusLayout;
    this.bonusRewardTv = bonusRewardTv;
    this.imageView2 = imageView2;
    this.ivBtnBg = ivBtnBg;
    this.ivClose = ivClose;
    this.loginBenefitsLayout = loginBenefitsLayout;
    this.safefyLayout = safefyLayout;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFbSignRewardLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFbSignRewardLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root equal to the inflated layout root. The addView below
    // attaches it when asked, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.popup_fb_sign_reward_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFbSignRewardLoginBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A layout missing only tvLogin passes seven lookups, leaves id at R.id.tvLogin and reports
    // it; the views already found are dropped.
    missingId: {
      id = R.id.bonus_layout;
      LinearLayout bonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusLayout == null) {
        break missingId;
      }

      id = R.id.bonus_reward_tv;
      TextView bonusRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusRewardTv == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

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

      id = R.id.login_benefits_layout;
      LinearLayout loginBenefitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginBenefitsLayout == null) {
        break missingId;
      }

      id = R.id.safefy_layout;
      LinearLayout safefyLayout = ViewBindings.findChildViewById(rootView, id);
      if (safefyLayout == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // All eight locals are non-null here; the root cast throws ClassCastException if bind got a
      // view other than a ConstraintLayout.
      return new PopupFbSignRewardLoginBinding((ConstraintLayout) rootView, bonusLayout,
          bonusRewardTv, imageView2, ivBtnBg, ivClose, loginBenefitsLayout, safefyLayout, tvLogin);
    }
    // Builds the message from the failing id's resource name, e.g.
    // com.evnora.playlet:id/bonus_layout when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
