/*
 * Holds direct references to the views of the check-in day item layout, so callers skip repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind finds each
 * required child by id and fails fast, naming the first id it cannot find. Otherwise it stores the
 * root and the six children in final fields through the private constructor, so one instance
 * always reflects one inflated tree.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class ItemCheckInDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dayDrawBg;

  @NonNull
  public final View dayDrawNone;

  @NonNull
  public final View gradientView;

  @NonNull
  public final ImageView imageView75;

  @NonNull
  public final TextView textView74;

  @NonNull
  public final TextView textView76;

  private ItemCheckInDayBinding(@NonNull FrameLayout rootView, @NonNull View dayDrawBg,
      @NonNull View dayDrawNone, @NonNull View gradientView, @NonNull ImageView imageView75,
      @NonNull TextView textView74, @NonNull TextView textView76) {
    this.rootView = rootView;
    this.dayDrawBg = dayDrawBg;
    this.dayDrawNone = dayDrawNone;
    this.gradientView = gradientView;
    this.imageView75 = imageView75;
    this.textView74 = textView74;
    this.textView76 = textView76;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckInDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckInDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching happens
    // separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_check_in_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckInDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step writes id before searching, so when the block is left, id names exactly the view
      // that was not found. The checks always run in this fixed order.
      id = R.id.day_draw_bg;
      View dayDrawBg = ViewBindings.findChildViewById(rootView, id);
      if (dayDrawBg == null) {
        break missingId;
      }

      id = R.id.day_draw_none;
      View dayDrawNone = ViewBindings.findChildViewById(rootView, id);
      if (dayDrawNone == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.imageView75;
      ImageView imageView75 = ViewBindings.findChildViewById(rootView, id);
      if (imageView75 == null) {
        break missingId;
      }

      id = R.id.textView74;
      TextView textView74 = ViewBindings.findChildViewById(rootView, id);
      if (textView74 == null) {
        break missingId;
      }

      id = R.id.textView76;
      TextView textView76 = ViewBindings.findChildViewById(rootView, id);
      if (textView76 == null) {
        break missingId;
      }

      // The root is never returned by the child lookups, so it is cast directly. The cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      return new ItemCheckInDayBinding((FrameLayout) rootView, dayDrawBg, dayDrawNone, gradientView,
          imageView75, textView74, textView76);
    }
    // Example: if day_draw_bg and day_draw_none are found but gradient_view is absent, id still
    // holds gradient_view's id, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
