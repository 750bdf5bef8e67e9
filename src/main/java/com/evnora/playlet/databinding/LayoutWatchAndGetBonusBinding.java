/*
 * Binds the watch-and-get-bonus layout to a typed holder. The layout is a ConstraintLayout with a
 * claim button, background, bonus, gift-box and question images, a progress bar, a RecyclerView,
 * an SVGA animation view, and title, bonus and claim texts. inflate builds the tree and passes the
 * root to bind, which looks up the eleven children by id one after another. A missing view stops
 * the search at once and raises an exception naming its id, so a partly filled holder is never
 * returned.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.evnora.playlet.R;

public final class LayoutWatchAndGetBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btn_claim is bound as a LinearLayout, not a Button, and its claim text is a separate view,
   * tvClaim.
   */
  @NonNull
  public final LinearLayout btnClaim;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivGetBonus;

  @NonNull
  public final ImageView ivGiftBox;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rv;

  /**
   * The view at svga must be an SVGAImageView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SVGAImageView svga;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvTitle;

  private LayoutWatchAndGetBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnClaim, @NonNull ImageView ivBackground,
      @NonNull ImageView ivGetBonus, @NonNull ImageView ivGiftBox, @NonNull ImageView ivQuestion,
      @NonNull ProgressBar progress, @NonNull RecyclerView rv, @NonNull SVGAImageView svga,
      @NonNull TextView tvBonus, @NonNull TextView tvClaim, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.ivBackground = ivBackground;
    this.ivGetBonus = ivGetBonus;
    this.ivGiftBox = ivGiftBox;
    this.ivQuestion = ivQuestion;
    this.progress = progress;
    this.rv = rv;
    this.svga = svga;
    this.tvBonus = tvBonus;
    this.tvClaim = tvClaim;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatchAndGetBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied until it is added somewhere
    // with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatchAndGetBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, because inflating with attach true would
    // return the parent and not this root. A true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_watch_and_get_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatchAndGetBonusBinding bind(@NonNull View rootView) {
    // For example, if the layout has every view except tv_claim, the first nine lookups succeed,
    // id ends as R.id.tv_claim, tvTitle is never searched, and the exception names tv_claim.
    int id;
    missingId: {
      id = R.id.btn_claim;
      LinearLayout btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_get_bonus;
      ImageView ivGetBonus = ViewBindings.findChildViewById(rootView, id);
      if (ivGetBonus == null) {
        break missingId;
      }

      id = R.id.iv_gift_box;
      ImageView ivGiftBox = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBox == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.svga;
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tv_claim;
      TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eleven views were found; the root must be a ConstraintLayout for this cast to succeed.
      return new LayoutWatchAndGetBonusBinding((ConstraintLayout) rootView, btnClaim, ivBackground,
          ivGetBonus, ivGiftBox, ivQuestion, progress, rv, svga, tvBonus, tvClaim, tvTitle);
    }
    // getResourceName gives the full name, package:id/entry, for the id left by the failing
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
