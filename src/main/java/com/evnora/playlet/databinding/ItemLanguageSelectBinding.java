/*
 * Binds the language-select item layout: inflate builds the view tree without attaching it, adds
 * it to the parent if asked, then bind resolves the two required children and wraps them with the
 * root. The lookup order is ivSelect, then tv_sv, and the first one found absent decides the
 * exception message.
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

public final class ItemLanguageSelectBinding implements ViewBinding {
  /**
   * The only reference to the root; the cast in bind assumes the layout's top view is a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvSv;

  private ItemLanguageSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvSv) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvSv = tvSv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers without a parent: nothing is attached, and no parent layout params
    // are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the layout's own root rather than the
    // parent it might have been added to.
    View root = inflater.inflate(R.layout.item_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageSelectBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_sv;
      TextView tvSv = ViewBindings.findChildViewById(rootView, id);
      if (tvSv == null) {
        break missingId;
      }

      // Reached only when both lookups return a view; the root cast happens last, after the id
      // checks.
      return new ItemLanguageSelectBinding((ConstraintLayout) rootView, ivSelect, tvSv);
    }
    // getResourceName turns the recorded int id back into a readable name, so the message shows
    // which child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
