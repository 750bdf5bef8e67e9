/*
 * Binds the icon row, content text and background view of the view_hot_limited_offer layout, which
 * is inflated straight into a parent the caller supplies. inflate adds the layout's views to that
 * parent and then binds the parent itself. The binding's root is therefore the container the
 * caller passed in, typed as a plain View.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class ViewHotLimitedOfferBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llIcons;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View viewBg;

  private ViewHotLimitedOfferBinding(@NonNull View rootView, @NonNull LinearLayout llIcons,
      @NonNull TextView tvContent, @NonNull View viewBg) {
    this.rootView = rootView;
    this.llIcons = llIcons;
    this.tvContent = tvContent;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHotLimitedOfferBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check runs before inflation, so a null parent fails with a NullPointerException
    // whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_hot_limited_offer, parent);
    // The parent, not an inflated root, is passed to bind, so the three lookups search all views
    // under parent.
    return bind(parent);
  }

  @NonNull
  public static ViewHotLimitedOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_icons;
      LinearLayout llIcons = ViewBindings.findChildViewById(rootView, id);
      if (llIcons == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // rootView here is whatever view bind received, with no cast, so any view type is accepted
      // as the root.
      return new ViewHotLimitedOfferBinding(rootView, llIcons, tvContent, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
