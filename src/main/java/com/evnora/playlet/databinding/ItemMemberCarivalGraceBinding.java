/*
 * Binds the item_member_carival_grace layout to typed view references. Both inflate overloads
 * inflate the layout and hand its root to bind, which casts the root to ExposureLayout and looks
 * up 22 required descendant views by id in a fixed order. The first lookup that comes back null
 * stops binding with a NullPointerException naming that view's resource, so a binding that does
 * get built holds a non-null view in every field. Callers then reach the tree through getRoot and
 * the public final fields, which never change after construction.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;

public final class ItemMemberCarivalGraceBinding implements ViewBinding {
  /**
   * The inflated root itself; bind passes the same object here and to exposureLayout, so the two
   * fields are one view.
   */
  @NonNull
  private final ExposureLayout rootView;

  /**
   * Taken by casting the root rather than by id lookup, so it is the root, not a child with its
   * own id.
   */
  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final ImageView imageView116;

  @NonNull
  public final ImageView imageView117;

  @NonNull
  public final ImageView imageView118;

  @NonNull
  public final ImageView imageView119;

  @NonNull
  public final ImageView imageView1191;

  @NonNull
  public final ImageView imageView1192;

  @NonNull
  public final ImageView imageView120;

  @NonNull
  public final ImageView imageView178;

  @NonNull
  public final ImageView ivUpdateBtn;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final HorizontalScrollView scrollView3;

  @NonNull
  public final TextView tvAccess;

  @NonNull
  public final TextView tvAds;

  @NonNull
  public final TextView tvDrama;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvHd;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup has succeeded.
   */
  private ItemMemberCarivalGraceBinding(@NonNull ExposureLayout rootView,
      @NonNull ExposureLayout exposureLayout, @NonNull ImageView imageView116,
      @NonNull ImageView imageView117, @NonNull ImageView imageView118,
      @NonNull ImageView imageView119, @NonNull ImageView imageView1191,
      @NonNull ImageView imageView1192, @NonNull ImageView imageView120, @NonNull ImageView imageView178,
      @NonNull ImageView ivUpdateBtn, @NonNull LinearLayout linearLayout11,
      @NonNull HorizontalScrollView scrollView3, @NonNull TextView tvAccess, @NonNull TextView tvAds,
      @NonNull TextView tvDrama, @NonNull TextView tvFree, @NonNull TextView tvHd,
      @NonNull TextView tvPrice, @NonNull TextView tvSpeed, @NonNull TextView tvTip1,
      @NonNull TextView tvTitle, @NonNull TextView tvUnlock, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.exposureLayout = exposureLayout;
    this.imageView116 = imageView116;
    this.imageView117 = imageView117;
    this.imageView118 = imageView118;
    this.imageView119 = imageView119;
    this.imageView1191 = imageView1191;
    this.imageView1192 = imageView1192;
    this.imageView120 = imageView120;
    this.imageView178 = imageView178;
    this.ivUpdateBtn = ivUpdateBtn;
    this.linearLayout11 = linearLayout11;
    this.scrollView3 = scrollView3;
    this.tvAccess = tvAccess;
    this.tvAds = tvAds;
    this.tvDrama = tvDrama;
    this.tvFree = tvFree;
    this.tvHd = tvHd;
    this.tvPrice = tvPrice;
    this.tvSpeed = tvSpeed;
    this.tvTip1 = tvTip1;
    this.tvTitle = tvTitle;
    this.tvUnlock = tvUnlock;
    this.tvUpdate = tvUpdate;
  }

  /**
   * Satisfies ViewBinding; the return type is narrowed to ExposureLayout because bind already
   * required the root to be one.
   */
  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberCarivalGraceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build the root's layout params from, so the
    // root's own layout_ attributes are not applied until some later parent assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberCarivalGraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here: the parent, when given, only supplies layout params, and the
    // optional attach is done by hand below.
    View root = inflater.inflate(R.layout.item_member_carival_grace, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException before
    // any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a required child is missing the exception is thrown
    // while the root is already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemMemberCarivalGraceBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the first view that
    // was not found.
    int id;
    // Labeled block: every failed lookup breaks out of it to the throw below, and the success path
    // returns from inside it, so code after the block runs only on failure.
    missingId: {
      // Throws ClassCastException if the layout's root is not an ExposureLayout, before any child
      // is looked up.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      id = R.id.imageView116;
      // findChildViewById searches the children of the root and their subtrees, not the root
      // itself, and returns null when nothing with that id is found.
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

      id = R.id.imageView1191;
      ImageView imageView1191 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1191 == null) {
        break missingId;
      }

      id = R.id.imageView1192;
      ImageView imageView1192 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1192 == null) {
        break missingId;
      }

      id = R.id.imageView120;
      ImageView imageView120 = ViewBindings.findChildViewById(rootView, id);
      if (imageView120 == null) {
        break missingId;
      }

      id = R.id.imageView178;
      ImageView imageView178 = ViewBindings.findChildViewById(rootView, id);
      if (imageView178 == null) {
        break missingId;
      }

      id = R.id.ivUpdateBtn;
      ImageView ivUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      HorizontalScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.tv_access;
      TextView tvAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvAccess == null) {
        break missingId;
      }

      id = R.id.tv_ads;
      TextView tvAds = ViewBindings.findChildViewById(rootView, id);
      if (tvAds == null) {
        break missingId;
      }

      id = R.id.tv_drama;
      TextView tvDrama = ViewBindings.findChildViewById(rootView, id);
      if (tvDrama == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_hd;
      TextView tvHd = ViewBindings.findChildViewById(rootView, id);
      if (tvHd == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null; the root is passed twice, once as
      // rootView and once as exposureLayout.
      return new ItemMemberCarivalGraceBinding((ExposureLayout) rootView, exposureLayout,
          imageView116, imageView117, imageView118, imageView119, imageView1191, imageView1192,
          imageView120, imageView178, ivUpdateBtn, linearLayout11, scrollView3, tvAccess,
          tvAds, tvDrama, tvFree, tvHd, tvPrice, tvSpeed, tvTip1, tvTitle, tvUnlock,
          tvUpdate);
    }
    // Converts the numeric id into its full resource name, for example one ending in id/tv_title,
    // so the message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as a NullPointerException, so callers catching other exception types will not see
    // a missing-view failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
