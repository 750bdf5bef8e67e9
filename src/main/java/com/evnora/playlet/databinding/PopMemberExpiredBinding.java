/*
 * Gives typed access to the children of the pop_member_expired layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout without attaching, optionally add it
 * to the parent, then pass it to bind. bind resolves seven required children, including a banner
 * pager, and throws a NullPointerException naming the first id it cannot find. On success the
 * private constructor stores the references and getRoot returns the root.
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
import com.zhpan.bannerview.BannerViewPager;

/**
 * A binding exists only after bind has found every required child.
 */
public final class PopMemberExpiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bvpRecommendation;

  @NonNull
  public final ImageView imageView188;

  @NonNull
  public final ImageView imageView189;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final TextView textView159;

  @NonNull
  public final TextView textView163;

  @NonNull
  public final TextView tvBtn;

  /**
   * Plain assignment; bind has already checked each argument for null.
   */
  private PopMemberExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bvpRecommendation, @NonNull ImageView imageView188,
      @NonNull ImageView imageView189, @NonNull ImageView ivClose2, @NonNull TextView textView159,
      @NonNull TextView textView163, @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.bvpRecommendation = bvpRecommendation;
    this.imageView188 = imageView188;
    this.imageView189 = imageView189;
    this.ivClose2 = ivClose2;
    this.textView159 = textView159;
    this.textView163 = textView163;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMemberExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMemberExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching LayoutParams, while false keeps the
    // returned view as the layout root.
    View root = inflater.inflate(R.layout.pop_member_expired, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMemberExpiredBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here to the throw, skipping the constructor call.
    missingId: {
      // Looked up first, so its absence is reported before any other missing view.
      id = R.id.bvp_recommendation;
      BannerViewPager bvpRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (bvpRecommendation == null) {
        break missingId;
      }

      id = R.id.imageView188;
      ImageView imageView188 = ViewBindings.findChildViewById(rootView, id);
      if (imageView188 == null) {
        break missingId;
      }

      id = R.id.imageView189;
      ImageView imageView189 = ViewBindings.findChildViewById(rootView, id);
      if (imageView189 == null) {
        break missingId;
      }

      id = R.id.iv_close2;
      ImageView ivClose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose2 == null) {
        break missingId;
      }

      id = R.id.textView159;
      TextView textView159 = ViewBindings.findChildViewById(rootView, id);
      if (textView159 == null) {
        break missingId;
      }

      id = R.id.textView163;
      TextView textView163 = ViewBindings.findChildViewById(rootView, id);
      if (textView163 == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a ConstraintLayout.
      return new PopMemberExpiredBinding((ConstraintLayout) rootView, bvpRecommendation,
          imageView188, imageView189, ivClose2, textView159, textView163, tvBtn);
    }
    // Turns the last tried id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
