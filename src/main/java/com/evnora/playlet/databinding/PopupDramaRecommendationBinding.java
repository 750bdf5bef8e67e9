/*
 * View binding for the drama recommendation popup layout. inflate creates the view tree and passes
 * it to bind, which looks up each required child by id and builds an immutable holder of typed
 * references. The root itself serves as both rootView and main. A missing child aborts with an
 * exception that names the resource id.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;
import com.zhpan.bannerview.BannerViewPager;

public final class PopupDramaRecommendationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnPlay;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final BannerViewPager bvpRecommendation;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvTitle;

  private PopupDramaRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnPlay, @NonNull Button btnSubscribe,
      @NonNull BannerViewPager bvpRecommendation, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout main, @NonNull TextView tvBrief, @NonNull TextView tvExpire,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnSubscribe = btnSubscribe;
    this.bvpRecommendation = bvpRecommendation;
    this.ivClose = ivClose;
    this.main = main;
    this.tvBrief = tvBrief;
    this.tvExpire = tvExpire;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDramaRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDramaRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand only when asked.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_drama_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDramaRecommendationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break out to the error path; id always holds the
    // id of the last lookup, so the message names the view that was not found.
    missingId: {
      id = R.id.btn_play;
      ConstraintLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.bvp_recommendation;
      BannerViewPager bvpRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (bvpRecommendation == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_brief;
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven child lookups succeeded.
      return new PopupDramaRecommendationBinding((ConstraintLayout) rootView, btnPlay, btnSubscribe,
          bvpRecommendation, ivClose, main, tvBrief, tvExpire, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
