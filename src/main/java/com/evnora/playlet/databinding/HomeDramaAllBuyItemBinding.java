/*
 * Binds the home_drama_all_buy_item layout, whose root is a LinearLayout, exposing its five
 * required children as final fields. Both inflate overloads end in bind, which looks each child up
 * by id and throws with the resource name of the first one it cannot find.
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
import com.evnora.playlet.common.GradientTextView;

public final class HomeDramaAllBuyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopupReturn;

  @NonNull
  public final LinearLayout layoutViewMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GradientTextView titleTv;

  @NonNull
  public final TextView tvViewMore;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private HomeDramaAllBuyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTopupReturn, @NonNull LinearLayout layoutViewMore,
      @NonNull RecyclerView recyclerView, @NonNull GradientTextView titleTv,
      @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.ivTopupReturn = ivTopupReturn;
    this.layoutViewMore = layoutViewMore;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDramaAllBuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDramaAllBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent so the returned view is the item root; attaching
    // happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.home_drama_all_buy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDramaAllBuyItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported in the exception.
    int id;
    // id is updated before every lookup, so a break leaves it holding the missing child's id; with
    // several missing, only the first in this order (iv_topup_return first) is named.
    missingId: {
      id = R.id.iv_topup_return;
      ImageView ivTopupReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivTopupReturn == null) {
        break missingId;
      }

      id = R.id.layout_view_more;
      LinearLayout layoutViewMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      GradientTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException if it is
      // not.
      return new HomeDramaAllBuyItemBinding((LinearLayout) rootView, ivTopupReturn, layoutViewMore,
          recyclerView, titleTv, tvViewMore);
    }
    // Resolves the numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
