/*
 * Binds the views of the pop_turn_on_notifications_view layout to typed fields. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up six children by id and
 * stores them with the ConstraintLayout root. Instances come only from bind, so no field is ever
 * null: a missing child ends binding with an exception that names its id. The references are set
 * once and never change.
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

public final class PopTurnOnNotificationsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView46;

  @NonNull
  public final ImageView imageView47;

  @NonNull
  public final ImageView notificationClose;

  @NonNull
  public final TextView notificationTurnOn;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  private PopTurnOnNotificationsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView46, @NonNull ImageView imageView47,
      @NonNull ImageView notificationClose, @NonNull TextView notificationTurnOn,
      @NonNull TextView textView51, @NonNull TextView textView52) {
    this.rootView = rootView;
    this.imageView46 = imageView46;
    this.imageView47 = imageView47;
    this.notificationClose = notificationClose;
    this.notificationTurnOn = notificationTurnOn;
    this.textView51 = textView51;
    this.textView52 = textView52;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTurnOnNotificationsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against a container and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTurnOnNotificationsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to inflate only so the XML root's layout params apply. Attaching is done
    // below by hand, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_turn_on_notifications_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTurnOnNotificationsViewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks out. For example, if notification_close
    // is absent, imageView46 and imageView47 are found, id still holds R.id.notification_close,
    // and textView51 and textView52 are never searched.
    missingId: {
      id = R.id.imageView46;
      ImageView imageView46 = ViewBindings.findChildViewById(rootView, id);
      if (imageView46 == null) {
        break missingId;
      }

      id = R.id.imageView47;
      ImageView imageView47 = ViewBindings.findChildViewById(rootView, id);
      if (imageView47 == null) {
        break missingId;
      }

      id = R.id.notification_close;
      ImageView notificationClose = ViewBindings.findChildViewById(rootView, id);
      if (notificationClose == null) {
        break missingId;
      }

      id = R.id.notification_turn_on;
      TextView notificationTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (notificationTurnOn == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // passed in is not a ConstraintLayout.
      return new PopTurnOnNotificationsViewBinding((ConstraintLayout) rootView, imageView46,
          imageView47, notificationClose, notificationTurnOn, textView51, textView52);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
