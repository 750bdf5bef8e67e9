/*
 * Gives typed references to the views of the base_account_binding_dialog_layout layout. Each
 * inflate overload leads to bind, which looks up seven required descendants by ID and throws if
 * any is absent. It then builds the binding with the root cast to ConstraintLayout. All fields are
 * final and set once, so a binding always reflects the single view tree it was created from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.playlet.uicommonlibrary.textview.PLTextView;
import com.evnora.playlet.R;

public final class BaseAccountBindingDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountBindingDescTv;

  @NonNull
  public final TextView accountDescTv;

  @NonNull
  public final RecyclerView accountRecyclerView;

  @NonNull
  public final ImageView baseDialogBg;

  @NonNull
  public final ImageView baseDialogHeadIv;

  @NonNull
  public final ImageView closeIv;

  /**
   * Its type is the library class PLTextView, so the view under link_login_tv must be that class
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final PLTextView linkLoginTv;

  /**
   * Arguments are positional and several share a type, such as two TextViews and three ImageViews,
   * so the order must match the field assignments exactly.
   */
  private BaseAccountBindingDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountBindingDescTv, @NonNull TextView accountDescTv,
      @NonNull RecyclerView accountRecyclerView, @NonNull ImageView baseDialogBg,
      @NonNull ImageView baseDialogHeadIv, @NonNull ImageView closeIv,
      @NonNull PLTextView linkLoginTv) {
    this.rootView = rootView;
    this.accountBindingDescTv = accountBindingDescTv;
    this.accountDescTv = accountDescTv;
    this.accountRecyclerView = accountRecyclerView;
    this.baseDialogBg = baseDialogBg;
    this.baseDialogHeadIv = baseDialogHeadIv;
    this.closeIv = closeIv;
    this.linkLoginTv = linkLoginTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAccountBindingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAccountBindingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs in order to search it.
    View root = inflater.inflate(R.layout.base_account_binding_dialog_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseAccountBindingDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.account_binding_desc_tv;
      TextView accountBindingDescTv = ViewBindings.findChildViewById(rootView, id);
      if (accountBindingDescTv == null) {
        break missingId;
      }

      id = R.id.account_desc_tv;
      TextView accountDescTv = ViewBindings.findChildViewById(rootView, id);
      if (accountDescTv == null) {
        break missingId;
      }

      id = R.id.account_recyclerView;
      // findChildViewById is generic, so the declared type decides the cast; a view of another
      // class under account_recyclerView throws ClassCastException rather than taking the
      // missing-ID path.
      RecyclerView accountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accountRecyclerView == null) {
        break missingId;
      }

      id = R.id.base_dialog_bg;
      ImageView baseDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogBg == null) {
        break missingId;
      }

      id = R.id.base_dialog_head_iv;
      ImageView baseDialogHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogHeadIv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.link_login_tv;
      PLTextView linkLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (linkLoginTv == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing child is reported
      // before a wrong root type would be noticed.
      return new BaseAccountBindingDialogLayoutBinding((ConstraintLayout) rootView,
          accountBindingDescTv, accountDescTv, accountRecyclerView, baseDialogBg, baseDialogHeadIv,
          closeIv, linkLoginTv);
    }
    // getResourceName converts the failed int ID back to its entry name for the exception message,
    // for example account_desc_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
