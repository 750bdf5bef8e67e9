/*
 * Binds the userUpgradeTv text view of the item_user_upgrade layout. Inflation and bind share one
 * path: the layout is inflated, attached only on request, and bound by looking up user_upgrade_tv
 * below a LinearLayout root.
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

public final class ItemUserUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userUpgradeTv;

  private ItemUserUpgradeBinding(@NonNull LinearLayout rootView, @NonNull TextView userUpgradeTv) {
    this.rootView = rootView;
    this.userUpgradeTv = userUpgradeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The resource id is user_upgrade_tv while the field is userUpgradeTv; a missing view is
      // reported by its resource name, not the field name.
      id = R.id.user_upgrade_tv;
      TextView userUpgradeTv = ViewBindings.findChildViewById(rootView, id);
      if (userUpgradeTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view message.
      return new ItemUserUpgradeBinding((LinearLayout) rootView, userUpgradeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
