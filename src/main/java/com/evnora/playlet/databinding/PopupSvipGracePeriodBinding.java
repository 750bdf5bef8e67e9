/*
 * Gives typed references to the views of the popup_svip_grace_period layout, so callers need no
 * lookups of their own. Both inflate overloads build that layout and pass its root to bind, which
 * finds all 21 required children and only then calls the private constructor. The resulting object
 * is immutable. A missing child stops binding with a NullPointerException naming that child's id,
 * so a returned binding never has a null field. The root must be a ConstraintLayout, because bind
 * casts it.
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

/**
 * Instances come only from bind, so each one mirrors exactly one inflated view tree and keeps
 * references, with no other state.
 */
public final class PopupSvipGracePeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final ImageView imageView106;

  @NonNull
  public final ImageView imageView107;

  @NonNull
  public final ImageView imageView108;

  @NonNull
  public final ImageView imageView116;

  @NonNull
  public final ImageView imageView117;

  @NonNull
  public final ImageView imageView118;

  @NonNull
  public final ImageView imageView119;

  @NonNull
  public final ImageView imageView121;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final TextView tvAds;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvGracePeriod;

  @NonNull
  public final TextView tvHd;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTipPrice;

  @NonNull
  public final TextView tvTipUnlock;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvUpdate;

  private PopupSvipGracePeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageButton, @NonNull ImageView imageView106,
      @NonNull ImageView imageView107, @NonNull ImageView imageView108,
      @NonNull ImageView imageView116, @NonNull ImageView imageView117,
      @NonNull ImageView imageView118, @NonNull ImageView imageView119,
      @NonNull ImageView imageView121, @NonNull ImageView ivClose,
      @NonNull LinearLayout linearLayout11, @NonNull TextView tvAds, @NonNull TextView tvFree,
      @NonNull TextView tvGracePeriod, @NonNull TextView tvHd, @NonNull TextView tvSpeed,
      @NonNull TextView tvTipPrice, @NonNull TextView tvTipUnlock, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.imageView106 = imageView106;
    this.imageView107 = imageView107;
    this.imageView108 = imageView108;
    this.imageView116 = imageView116;
    this.imageView117 = imageView117;
    this.imageView118 = imageView118;
    this.imageView119 = imageView119;
    this.imageView121 = imageView121;
    this.ivClose = ivClose;
    this.linearLayout11 = linearLayout11;
    this.tvAds = tvAds;
    this.tvFree = tvFree;
    this.tvGracePeriod = tvGracePeriod;
    this.tvHd = tvHd;
    this.tvSpeed = tvSpeed;
    this.tvTipPrice = tvTipPrice;
    this.tvTipUnlock = tvTipUnlock;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, whether or not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static PopupSvipGracePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent, and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSvipGracePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, while attaching stays
    // false, so inflate returns the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.popup_svip_grace_period, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since it is dereferenced here; the
      // root is added only after inflation completes.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSvipGracePeriodBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    // Example: if every child is present except the one with R.id.tv_hd, the first 14 lookups
    // succeed, the 15th breaks out with id holding R.id.tv_hd, and later children are never
    // searched.
    missingId: {
      // id is set before each lookup, not after, so at any break it already holds the id that was
      // not found.
      id = R.id.imageButton;
      ImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.imageView106;
      ImageView imageView106 = ViewBindings.findChildViewById(rootView, id);
      if (imageView106 == null) {
        break missingId;
      }

      id = R.id.imageView107;
      ImageView imageView107 = ViewBindings.findChildViewById(rootView, id);
      if (imageView107 == null) {
        break missingId;
      }

      id = R.id.imageView108;
      ImageView imageView108 = ViewBindings.findChildViewById(rootView, id);
      if (imageView108 == null) {
        break missingId;
      }

      id = R.id.imageView116;
      ImageView imageView116 = ViewBindings.findChildViewById(rootView, id);
      if (imageView116 == null) {
        break missingId;
      }

      id = R.id.imageView117;
      ImageView imageView117 = ViewBindings.findChildViewById(rootView, id);
      if (imageView117 == null) {
        break missingId;
      }

      id = R.id.imageView118;
      ImageView imageView118 = ViewBindings.findChildViewById(rootView, id);
      if (imageView118 == null) {
        break missingId;
      }

      id = R.id.imageView119;
      ImageView imageView119 = ViewBindings.findChildViewById(rootView, id);
      if (imageView119 == null) {
        break missingId;
      }

      id = R.id.imageView121;
      ImageView imageView121 = ViewBindings.findChildViewById(rootView, id);
      if (imageView121 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.tv_ads;
      TextView tvAds = ViewBindings.findChildViewById(rootView, id);
      if (tvAds == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_grace_period;
      TextView tvGracePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvGracePeriod == null) {
        break missingId;
      }

      id = R.id.tv_hd;
      TextView tvHd = ViewBindings.findChildViewById(rootView, id);
      if (tvHd == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_tip_price;
      TextView tvTipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTipPrice == null) {
        break missingId;
      }

      id = R.id.tv_tip_unlock;
      TextView tvTipUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvTipUnlock == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout, as its type is not tested first.
      return new PopupSvipGracePeriodBinding((ConstraintLayout) rootView, imageButton, imageView106,
          imageView107, imageView108, imageView116, imageView117, imageView118, imageView119,
          imageView121, ivClose, linearLayout11, tvAds, tvFree, tvGracePeriod, tvHd, tvSpeed,
          tvTipPrice, tvTipUnlock, tvTitle, tvTitle1, tvUpdate);
    }
    // getResourceName turns the numeric id into a readable name for the message; reusing the
    // label's name for this local is legal because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the method either returns a fully populated instance or
    // throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
