/*
 * Binds the pop_special_offer layout to typed fields so callers can reach its countdown timer,
 * image and text views without repeated lookups. inflate builds the layout and passes its root to
 * bind. bind finds each of the twelve required children by id and throws as soon as one is absent.
 * If all are found, it returns an instance holding the root and every child, and getRoot exposes
 * the root.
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
import com.evnora.playlet.common.CountdownTimerView;

/**
 * Instances are created only by bind, through the private constructor, so every public field
 * refers to a view that was found under the root; the fields are final and never reassigned.
 */
public final class PopSpecialOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownTimerView countdownTimerView;

  @NonNull
  public final ImageView imageView108;

  @NonNull
  public final ImageView imageView109;

  @NonNull
  public final ImageView imageView110;

  @NonNull
  public final ImageView imageView111;

  @NonNull
  public final ImageView imageView112;

  @NonNull
  public final ImageView imageView137;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView textView125;

  @NonNull
  public final TextView txtBouns;

  @NonNull
  public final TextView txtExtra;

  /**
   * Only stores the references; all null checks happen in bind before this is called.
   */
  private PopSpecialOfferBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownTimerView countdownTimerView, @NonNull ImageView imageView108,
      @NonNull ImageView imageView109, @NonNull ImageView imageView110,
      @NonNull ImageView imageView111, @NonNull ImageView imageView112,
      @NonNull ImageView imageView137, @NonNull TextView textView104, @NonNull TextView textView107,
      @NonNull TextView textView125, @NonNull TextView txtBouns, @NonNull TextView txtExtra) {
    this.rootView = rootView;
    this.countdownTimerView = countdownTimerView;
    this.imageView108 = imageView108;
    this.imageView109 = imageView109;
    this.imageView110 = imageView110;
    this.imageView111 = imageView111;
    this.imageView112 = imageView112;
    this.imageView137 = imageView137;
    this.textView104 = textView104;
    this.textView107 = textView107;
    this.textView125 = textView125;
    this.txtBouns = txtBouns;
    this.txtExtra = txtExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the layout standalone, without adding it to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so this call returns the layout root rather than the
    // parent; the root is then added by hand, and that root is what bind receives. When
    // attachToParent is true, parent must be non-null for addView to be called on it.
    View root = inflater.inflate(R.layout.pop_special_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSpecialOfferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the first child that
    // is absent; for example, if imageView110 is not found, the checks for imageView111 onward
    // never run and the exception names imageView110's resource.
    missingId: {
      id = R.id.countdownTimerView;
      CountdownTimerView countdownTimerView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerView == null) {
        break missingId;
      }

      id = R.id.imageView108;
      ImageView imageView108 = ViewBindings.findChildViewById(rootView, id);
      if (imageView108 == null) {
        break missingId;
      }

      id = R.id.imageView109;
      ImageView imageView109 = ViewBindings.findChildViewById(rootView, id);
      if (imageView109 == null) {
        break missingId;
      }

      id = R.id.imageView110;
      ImageView imageView110 = ViewBindings.findChildViewById(rootView, id);
      if (imageView110 == null) {
        break missingId;
      }

      id = R.id.imageView111;
      ImageView imageView111 = ViewBindings.findChildViewById(rootView, id);
      if (imageView111 == null) {
        break missingId;
      }

      id = R.id.imageView112;
      ImageView imageView112 = ViewBindings.findChildViewById(rootView, id);
      if (imageView112 == null) {
        break missingId;
      }

      id = R.id.imageView137;
      ImageView imageView137 = ViewBindings.findChildViewById(rootView, id);
      if (imageView137 == null) {
        break missingId;
      }

      id = R.id.textView104;
      TextView textView104 = ViewBindings.findChildViewById(rootView, id);
      if (textView104 == null) {
        break missingId;
      }

      id = R.id.textView107;
      TextView textView107 = ViewBindings.findChildViewById(rootView, id);
      if (textView107 == null) {
        break missingId;
      }

      id = R.id.textView125;
      TextView textView125 = ViewBindings.findChildViewById(rootView, id);
      if (textView125 == null) {
        break missingId;
      }

      id = R.id.txtBouns;
      TextView txtBouns = ViewBindings.findChildViewById(rootView, id);
      if (txtBouns == null) {
        break missingId;
      }

      id = R.id.txtExtra;
      TextView txtExtra = ViewBindings.findChildViewById(rootView, id);
      if (txtExtra == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the layout's root
      // element to be a LinearLayout and fails with ClassCastException otherwise.
      return new PopSpecialOfferBinding((LinearLayout) rootView, countdownTimerView, imageView108,
          imageView109, imageView110, imageView111, imageView112, imageView137, textView104,
          textView107, textView125, txtBouns, txtExtra);
    }
    // Turns the numeric id left by the break into its resource name so the error message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
