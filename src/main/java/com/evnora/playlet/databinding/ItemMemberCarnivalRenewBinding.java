/*
 * Binds the item_member_carnival_renew layout to typed views. The inflate overloads inflate the
 * layout, optionally add it to a parent, and pass the root to bind. bind requires the root to be
 * an ExposureLayout and finds 11 required descendants by id in declaration order, including a
 * ShimmerImageView. The first missing one ends binding with a NullPointerException that carries
 * that view's resource name; otherwise every public field is non-null and fixed for the binding's
 * lifetime.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;
import com.evnora.playlet.custom.ShimmerImageView;

public final class ItemMemberCarnivalRenewBinding implements ViewBinding {
  /**
   * Same instance as exposureLayout; getRoot returns it.
   */
  @NonNull
  private final ExposureLayout rootView;

  /**
   * Obtained by casting the root in bind, so it refers to the root view itself rather than to a
   * child.
   */
  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final ImageView imageView145;

  @NonNull
  public final ImageView ivUpdateBtn2;

  @NonNull
  public final ImageView renewBg;

  /**
   * Declared with the custom ShimmerImageView type, so the view at siv_mask must be that class or
   * bind fails with a ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final ShimmerImageView sivMask;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvUpdate2;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtDes2;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOfferPriceDes;

  @NonNull
  public final TextView txtTimeTag;

  /**
   * Only bind calls this, and only once every lookup has produced a view.
   */
  private ItemMemberCarnivalRenewBinding(@NonNull ExposureLayout rootView,
      @NonNull ExposureLayout exposureLayout, @NonNull ImageView imageView145,
      @NonNull ImageView ivUpdateBtn2, @NonNull ImageView renewBg,
      @NonNull ShimmerImageView sivMask, @NonNull TextView tvPrice2, @NonNull TextView tvUpdate2,
      @NonNull TextView txtDes, @NonNull TextView txtDes2, @NonNull TextView txtName,
      @NonNull TextView txtOfferPriceDes, @NonNull TextView txtTimeTag) {
    this.rootView = rootView;
    this.exposureLayout = exposureLayout;
    this.imageView145 = imageView145;
    this.ivUpdateBtn2 = ivUpdateBtn2;
    this.renewBg = renewBg;
    this.sivMask = sivMask;
    this.tvPrice2 = tvPrice2;
    this.tvUpdate2 = tvUpdate2;
    this.txtDes = txtDes;
    this.txtDes2 = txtDes2;
    this.txtName = txtName;
    this.txtOfferPriceDes = txtOfferPriceDes;
    this.txtTimeTag = txtTimeTag;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberCarnivalRenewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params derived from a parent during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberCarnivalRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here; attaching is left to the explicit
    // addView below so bind always sees the root alone.
    View root = inflater.inflate(R.layout.item_member_carnival_renew, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberCarnivalRenewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which the failure path uses to name the view that
    // was not found.
    int id;
    // Any null lookup breaks out of this block to the throw; a complete lookup returns from inside
    // it.
    missingId: {
      // A root of any other type makes this cast throw ClassCastException before the children are
      // checked.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      id = R.id.imageView145;
      // findChildViewById looks through the root's descendants, excluding the root, and yields
      // null when the id is absent.
      ImageView imageView145 = ViewBindings.findChildViewById(rootView, id);
      if (imageView145 == null) {
        break missingId;
      }

      id = R.id.ivUpdateBtn2;
      ImageView ivUpdateBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateBtn2 == null) {
        break missingId;
      }

      id = R.id.renew_bg;
      ImageView renewBg = ViewBindings.findChildViewById(rootView, id);
      if (renewBg == null) {
        break missingId;
      }

      id = R.id.siv_mask;
      ShimmerImageView sivMask = ViewBindings.findChildViewById(rootView, id);
      if (sivMask == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_update2;
      TextView tvUpdate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate2 == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtDes2;
      TextView txtDes2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDes2 == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtOfferPriceDes;
      TextView txtOfferPriceDes = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferPriceDes == null) {
        break missingId;
      }

      id = R.id.txtTimeTag;
      TextView txtTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeTag == null) {
        break missingId;
      }

      // All 11 lookups succeeded; the root fills both the rootView and exposureLayout parameters.
      return new ItemMemberCarnivalRenewBinding((ExposureLayout) rootView, exposureLayout,
          imageView145, ivUpdateBtn2, renewBg, sivMask, tvPrice2, tvUpdate2, txtDes, txtDes2,
          txtName, txtOfferPriceDes, txtTimeTag);
    }
    // Resolves the stored id to its resource name so the exception message identifies the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
