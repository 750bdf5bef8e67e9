/*
 * Holds typed references to the collect tab layout: a LinearLayout root with a title text view and
 * an underline image view. Both inflate methods end in bind, which finds the two children by id
 * and either returns the binding or throws naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class TabCollectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final ImageView tabUnderline;

  private TabCollectLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tabTitle,
      @NonNull ImageView tabUnderline) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
    this.tabUnderline = tabUnderline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.tab_collect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCollectLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.tab_underline;
      ImageView tabUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tabUnderline == null) {
        break missingId;
      }

      // Both children were found at this point; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new TabCollectLayoutBinding((LinearLayout) rootView, tabTitle, tabUnderline);
    }
    // If tab_title is present but tab_underline is not, id holds R.id.tab_underline here, and
    // getResourceName yields its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
