/*
 * Wraps the new2_home_panel_coming_up_next layout, giving typed access to its LinearLayout root,
 * an ImageView, a RecyclerView and two TextViews. bind does the work for both inflate overloads:
 * it looks each child up beneath the root in a fixed order, stops at the first one not found and
 * throws naming it, and otherwise builds a holder of the found views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class New2HomePanelComingUpNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopupReturn5;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvViewMore2;

  private New2HomePanelComingUpNextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTopupReturn5, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView, @NonNull TextView tvViewMore2) {
    this.rootView = rootView;
    this.ivTopupReturn5 = ivTopupReturn5;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.tvViewMore2 = tvViewMore2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static New2HomePanelComingUpNextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and carries no container layout params until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static New2HomePanelComingUpNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the returned view the layout root rather than parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.new2_home_panel_coming_up_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static New2HomePanelComingUpNextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.iv_topup_return5;
      ImageView ivTopupReturn5 = ViewBindings.findChildViewById(rootView, id);
      if (ivTopupReturn5 == null) {
        break missingId;
      }

      // The recyclerView and textView ids also appear in other panel layouts here; the search only
      // runs under this root, so views elsewhere on screen do not match.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_view_more2;
      TextView tvViewMore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore2 == null) {
        break missingId;
      }

      return new New2HomePanelComingUpNextBinding((LinearLayout) rootView, ivTopupReturn5,
          recyclerView, textView, tvViewMore2);
    }
    // Reached only through break; getResourceName turns the failing id into a name such as
    // package:id/tv_view_more2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
