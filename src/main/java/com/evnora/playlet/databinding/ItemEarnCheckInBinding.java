/*
 * Binds the item_earn_check_in layout, a LinearLayout root holding ten required children: a
 * CountdownTimerView, a plain View, two ImageViews, a LinearLayout, a RecyclerView and four
 * TextViews. Both inflate overloads return through bind, which resolves each child by id in
 * declaration order and stops at the first missing one with a NullPointerException that names it.
 * Every reference is final, so an instance stays tied to the views of one inflation, and binding
 * another view tree takes a new bind call.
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
import com.evnora.playlet.common.CountdownTimerView;

public final class ItemEarnCheckInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownTimerView countdownTimerView;

  /**
   * Typed as plain View, so any view class under custom_view satisfies the lookup.
   */
  @NonNull
  public final View customView;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final ImageView imageView74;

  @NonNull
  public final LinearLayout layoutAdButton;

  /**
   * Bound as found. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextView textView731;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView77;

  /**
   * Private, so instances come only from bind, after every required view has been found non-null.
   */
  private ItemEarnCheckInBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownTimerView countdownTimerView, @NonNull View customView,
      @NonNull ImageView imageView42, @NonNull ImageView imageView74,
      @NonNull LinearLayout layoutAdButton, @NonNull RecyclerView recyclerView3,
      @NonNull TextView textView73, @NonNull TextView textView731, @NonNull TextView textView75,
      @NonNull TextView textView77) {
    this.rootView = rootView;
    this.countdownTimerView = countdownTimerView;
    this.customView = customView;
    this.imageView42 = imageView42;
    this.imageView74 = imageView74;
    this.layoutAdButton = layoutAdButton;
    this.recyclerView3 = recyclerView3;
    this.textView73 = textView73;
    this.textView731 = textView731;
    this.textView75 = textView75;
    this.textView77 = textView77;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEarnCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and its layout params come from
    // whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarnCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root returned to bind is the layout's own
    // LinearLayout, never the parent. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_earn_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarnCheckInBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the block is left it holds the id of the lookup that
    // failed.
    int id;
    missingId: {
      // Ten lookups follow in declaration order. For example, a layout missing both textView75 and
      // textView77 reports only textView75, because the break happens at the first null.
      id = R.id.countdownTimerView;
      CountdownTimerView countdownTimerView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerView == null) {
        break missingId;
      }

      id = R.id.custom_view;
      View customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.imageView42;
      ImageView imageView42 = ViewBindings.findChildViewById(rootView, id);
      if (imageView42 == null) {
        break missingId;
      }

      id = R.id.imageView74;
      ImageView imageView74 = ViewBindings.findChildViewById(rootView, id);
      if (imageView74 == null) {
        break missingId;
      }

      id = R.id.layout_ad_button;
      LinearLayout layoutAdButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdButton == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      RecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.id.textView731;
      TextView textView731 = ViewBindings.findChildViewById(rootView, id);
      if (textView731 == null) {
        break missingId;
      }

      id = R.id.textView75;
      TextView textView75 = ViewBindings.findChildViewById(rootView, id);
      if (textView75 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      // The root is cast without a check. A layout whose root is not a LinearLayout fails here
      // with ClassCastException, but only after all ten lookups have succeeded.
      return new ItemEarnCheckInBinding((LinearLayout) rootView, countdownTimerView, customView,
          imageView42, imageView74, layoutAdButton, recyclerView3, textView73, textView731,
          textView75, textView77);
    }
    // id still holds the value set just before the failing lookup, so the message carries that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
