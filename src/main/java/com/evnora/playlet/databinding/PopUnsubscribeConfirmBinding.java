/*
 * Binds the pop_unsubscribe_confirm layout. inflate builds the view tree, then bind finds five
 * required children below the ConstraintLayout root and keeps them with it in final fields.
 * Lookups happen once, at bind time. A missing child ends binding with a NullPointerException that
 * names the absent id, so a returned instance never holds a null view.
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

public final class PopUnsubscribeConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView tvStaySubscribed;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUnsubscribe;

  private PopUnsubscribeConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView icClose,
      @NonNull TextView tvStaySubscribed, @NonNull TextView tvTip,
      @NonNull TextView tvUnsubscribe) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.icClose = icClose;
    this.tvStaySubscribed = tvStaySubscribed;
    this.tvTip = tvTip;
    this.tvUnsubscribe = tvUnsubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUnsubscribeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUnsubscribeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asks to attach, so the view is added
    // exactly once, by the addView below; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.pop_unsubscribe_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUnsubscribeConfirmBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // cl_content is searched among the descendants of rootView, not rootView itself, so the
      // root's own id cannot satisfy this lookup.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_stay_subscribed;
      TextView tvStaySubscribed = ViewBindings.findChildViewById(rootView, id);
      if (tvStaySubscribed == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_unsubscribe;
      TextView tvUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubscribe == null) {
        break missingId;
      }

      return new PopUnsubscribeConfirmBinding((ConstraintLayout) rootView, clContent, icClose,
          tvStaySubscribed, tvTip, tvUnsubscribe);
    }
    // id still holds the lookup that failed; getResourceName turns it into a full name such as
    // com.evnora.playlet:id/tv_tip when tv_tip was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
