/*
 * Binds the item_svip_grace_tip layout, whose root must be a ConstraintLayout, to typed fields for
 * its seven required children. inflate creates the layout and hands the view to bind, and bind can
 * also be used on a view already inflated from it. bind checks each child in order and either
 * builds the binding or throws, naming the first ID it could not find.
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

/**
 * Unlike the grace-period binding in this package, this class does not also expose the root as a
 * public field.
 */
public final class ItemSvipGraceTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView147;

  @NonNull
  public final ImageView ivBtnBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUpdateBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  private ItemSvipGraceTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView147, @NonNull ImageView ivBtnBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivUpdateBtn, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.imageView147 = imageView147;
    this.ivBtnBg = ivBtnBg;
    this.ivClose = ivClose;
    this.ivUpdateBtn = ivUpdateBtn;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSvipGraceTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSvipGraceTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; attaching happens just below, so the inflated root,
    // not parent, reaches bind.
    View root = inflater.inflate(R.layout.item_svip_grace_tip, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSvipGraceTipBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block skips the return and falls through to the throw; id then names
    // the lookup that failed.
    missingId: {
      id = R.id.imageView147;
      // Only views beneath rootView are searched; the root itself is never matched.
      ImageView imageView147 = ViewBindings.findChildViewById(rootView, id);
      if (imageView147 == null) {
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

      id = R.id.ivUpdateBtn;
      ImageView ivUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A wrong root type therefore
      // surfaces here as ClassCastException, and only when no child was missing.
      return new ItemSvipGraceTipBinding((ConstraintLayout) rootView, imageView147, ivBtnBg,
          ivClose, ivUpdateBtn, tvContent, tvTitle, tvUpdate);
    }
    // The resource name is in full package:id/entry form, so the message identifies the exact
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
