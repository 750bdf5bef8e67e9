/*
 * Binds the earn-reward entry layout to a holder with its background image, SVGA animation view
 * and award text. inflate creates the view tree and delegates to bind. bind finds the three
 * children by id in a fixed order and throws on the first one absent, so a returned binding never
 * holds a null field.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.evnora.playlet.R;

public final class LayoutEarnRewardEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  /**
   * SVGAImageView from the svgaplayer library, which plays SVGA animations. The view at img_gift
   * must be of this type, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SVGAImageView imgGift;

  @NonNull
  public final TextView tvAward;

  private LayoutEarnRewardEntryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull SVGAImageView imgGift, @NonNull TextView tvAward) {
    this.rootView = rootView;
    this.bg = bg;
    this.imgGift = imgGift;
    this.tvAward = tvAward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEarnRewardEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEarnRewardEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_earn_reward_entry, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEarnRewardEntryBinding bind(@NonNull View rootView) {
    // Holds the last id tried. For example, if tv_award is absent, bg and img_gift are found first
    // and id is left at R.id.tv_award for the error message.
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.img_gift;
      SVGAImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      return new LayoutEarnRewardEntryBinding((ConstraintLayout) rootView, bg, imgGift, tvAward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
