/*
 * Binds the item_earn_daily_tasks layout to typed view fields. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind looks up each required child by ID in a
 * fixed order and hands them all to the private constructor. The root must itself be an
 * ExposureLayout, and it is exposed twice, through getRoot and as exposeLayout. The first absent
 * child stops binding with a NullPointerException that names its ID.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;

public final class ItemEarnDailyTasksBinding implements ViewBinding {
  @NonNull
  private final ExposureLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the cast root rather than from a child
   * lookup.
   */
  @NonNull
  public final ExposureLayout exposeLayout;

  @NonNull
  public final ImageView imageView87;

  @NonNull
  public final ImageView imageView88;

  @NonNull
  public final ImageView imageView88Mid;

  @NonNull
  public final ImageView imageView90;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final TextView textView85Mid;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView textView90;

  private ItemEarnDailyTasksBinding(@NonNull ExposureLayout rootView,
      @NonNull ExposureLayout exposeLayout, @NonNull ImageView imageView87,
      @NonNull ImageView imageView88, @NonNull ImageView imageView88Mid,
      @NonNull ImageView imageView90, @NonNull TextView textView85, @NonNull TextView textView85Mid,
      @NonNull TextView textView86, @NonNull TextView textView90) {
    this.rootView = rootView;
    this.exposeLayout = exposeLayout;
    this.imageView87 = imageView87;
    this.imageView88 = imageView88;
    this.imageView88Mid = imageView88Mid;
    this.imageView90 = imageView90;
    this.textView85 = textView85;
    this.textView85Mid = textView85Mid;
    this.textView86 = textView86;
    this.textView90 = textView90;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEarnDailyTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarnDailyTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when true is requested. Passing parent still
    // lets it build the root's layout params from that container, and the explicit addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.item_earn_daily_tasks, parent, false);
    // A true flag with a null parent makes parent.addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarnDailyTasksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast is unchecked and runs before any child lookup, so a root that is not an
      // ExposureLayout throws ClassCastException straight away.
      ExposureLayout expose_layout = (ExposureLayout) rootView;

      // id is reassigned before each lookup, so when a break leaves the block it still holds the
      // ID of the child that failed. For example, if imageView87 is found but imageView88 is not,
      // the message names imageView88.
      id = R.id.imageView87;
      ImageView imageView87 = ViewBindings.findChildViewById(rootView, id);
      if (imageView87 == null) {
        break missingId;
      }

      id = R.id.imageView88;
      ImageView imageView88 = ViewBindings.findChildViewById(rootView, id);
      if (imageView88 == null) {
        break missingId;
      }

      id = R.id.imageView88Mid;
      ImageView imageView88Mid = ViewBindings.findChildViewById(rootView, id);
      if (imageView88Mid == null) {
        break missingId;
      }

      id = R.id.imageView90;
      ImageView imageView90 = ViewBindings.findChildViewById(rootView, id);
      if (imageView90 == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = ViewBindings.findChildViewById(rootView, id);
      if (textView85 == null) {
        break missingId;
      }

      id = R.id.textView85Mid;
      TextView textView85Mid = ViewBindings.findChildViewById(rootView, id);
      if (textView85Mid == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = ViewBindings.findChildViewById(rootView, id);
      if (textView86 == null) {
        break missingId;
      }

      id = R.id.textView90;
      TextView textView90 = ViewBindings.findChildViewById(rootView, id);
      if (textView90 == null) {
        break missingId;
      }

      return new ItemEarnDailyTasksBinding((ExposureLayout) rootView, expose_layout, imageView87,
          imageView88, imageView88Mid, imageView90, textView85, textView85Mid, textView86,
          textView90);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
