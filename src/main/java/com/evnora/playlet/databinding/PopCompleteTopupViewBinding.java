/*
 * Wraps the top-up popup layout so callers reach its views through typed final fields instead of
 * repeated id lookups. The static inflate methods build the view tree from
 * R.layout.pop_complete_topup_view and pass it to bind. bind resolves all seventeen child ids
 * once, in a fixed order, and hands the results to the private constructor. A binding therefore
 * exists only when every child was found; otherwise bind throws before any object is built.
 * getRoot returns the top ConstraintLayout, which the caller must add to a container itself unless
 * inflate was asked to attach it.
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

/**
 * Each field is set once in the constructor and never reassigned, so a binding keeps pointing at
 * the same view objects for its whole life; inflating again yields a new binding rather than
 * updating this one.
 */
public final class PopCompleteTopupViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clButtonGroup;

  @NonNull
  public final ConstraintLayout clPosterGroup;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView ivBgDiscount;

  @NonNull
  public final ImageView ivBgFlicker;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIconReward;

  @NonNull
  public final ImageView ivPedestal;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivPosterFrame;

  @NonNull
  public final Button ivUnlock;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to obtain an instance, and bind calls it only after every
   * lookup returned a non-null view.
   */
  private PopCompleteTopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clButtonGroup, @NonNull ConstraintLayout clPosterGroup,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ImageView imageView16,
      @NonNull ImageView ivBgDiscount, @NonNull ImageView ivBgFlicker, @NonNull ImageView ivClose,
      @NonNull ImageView ivIconReward, @NonNull ImageView ivPedestal, @NonNull ImageView ivPoster,
      @NonNull ImageView ivPosterFrame, @NonNull Button ivUnlock, @NonNull TextView tvDiscount,
      @NonNull TextView tvOriginPrice, @NonNull TextView tvSubTitle, @NonNull TextView tvTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clButtonGroup = clButtonGroup;
    this.clPosterGroup = clPosterGroup;
    this.constraintLayout5 = constraintLayout5;
    this.imageView16 = imageView16;
    this.ivBgDiscount = ivBgDiscount;
    this.ivBgFlicker = ivBgFlicker;
    this.ivClose = ivClose;
    this.ivIconReward = ivIconReward;
    this.ivPedestal = ivPedestal;
    this.ivPoster = ivPoster;
    this.ivPosterFrame = ivPosterFrame;
    this.ivUnlock = ivUnlock;
    this.tvDiscount = tvDiscount;
    this.tvOriginPrice = tvOriginPrice;
    this.tvSubTitle = tvSubTitle;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes are not turned into
   * layout parameters until the caller adds it to a container.
   */
  @NonNull
  public static PopCompleteTopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCompleteTopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself rather
    // than the parent; passing parent still lets the root's layout parameters be built for that
    // container. Attaching is done by hand on the next lines, and with attachToParent true a null
    // parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.pop_complete_topup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Checks ids in field order and stops at the first absent one. id is reassigned before each
   * lookup, so when a break leaves the labeled block it still holds the id that failed. For
   * example, if iv_close is absent, the six earlier lookups succeed, id equals R.id.iv_close, and
   * the ten later ids are never checked.
   */
  @NonNull
  public static PopCompleteTopupViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The end of this labeled block is reached only through a break, because the success path
    // returns from inside it.
    missingId: {
      id = R.id.cl_button_group;
      ConstraintLayout clButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (clButtonGroup == null) {
        break missingId;
      }

      id = R.id.cl_poster_group;
      ConstraintLayout clPosterGroup = ViewBindings.findChildViewById(rootView, id);
      if (clPosterGroup == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.iv_bg_discount;
      ImageView ivBgDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivBgDiscount == null) {
        break missingId;
      }

      id = R.id.iv_bg_flicker;
      ImageView ivBgFlicker = ViewBindings.findChildViewById(rootView, id);
      if (ivBgFlicker == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon_reward;
      ImageView ivIconReward = ViewBindings.findChildViewById(rootView, id);
      if (ivIconReward == null) {
        break missingId;
      }

      id = R.id.iv_pedestal;
      ImageView ivPedestal = ViewBindings.findChildViewById(rootView, id);
      if (ivPedestal == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.iv_poster_frame;
      ImageView ivPosterFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterFrame == null) {
        break missingId;
      }

      id = R.id.iv_unlock;
      Button ivUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new PopCompleteTopupViewBinding((ConstraintLayout) rootView, clButtonGroup,
          clPosterGroup, constraintLayout5, imageView16, ivBgDiscount, ivBgFlicker, ivClose,
          ivIconReward, ivPedestal, ivPoster, ivPosterFrame, ivUnlock, tvDiscount, tvOriginPrice,
          tvSubTitle, tvTag, tvTitle);
    }
    // getResourceName turns the failing numeric id into its resource name, so the exception names
    // the missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
