/*
 * Gives typed access to the three text views of the pop_payment_inquiry layout under its
 * LinearLayout root. inflate builds the tree and calls bind. bind looks up btn_pending,
 * btn_success and tv_title in that order and throws at the first one that is missing.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class PopPaymentInquiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPending;

  @NonNull
  public final TextView btnSuccess;

  @NonNull
  public final TextView tvTitle;

  private PopPaymentInquiryBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPending,
      @NonNull TextView btnSuccess, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPending = btnPending;
    this.btnSuccess = btnSuccess;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPaymentInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters to the inflater; attaching is done here with addView,
   * so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static PopPaymentInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_payment_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPaymentInquiryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it naming the absent view; if
    // btn_success is missing, tv_title is never searched.
    missingId: {
      id = R.id.btn_pending;
      TextView btnPending = ViewBindings.findChildViewById(rootView, id);
      if (btnPending == null) {
        break missingId;
      }

      id = R.id.btn_success;
      TextView btnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccess == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching the getRoot return
      // type.
      return new PopPaymentInquiryBinding((LinearLayout) rootView, btnPending, btnSuccess,
          tvTitle);
    }
    // Reached only by break; the ID is turned into its resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
