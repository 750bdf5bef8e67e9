/*
 * Wraps the view tree of the item_topup_pub_sub layout and exposes its eleven image views and ten
 * text views as typed, non-null fields. Either inflate overload turns the layout resource into a
 * view and hands it to bind. bind resolves every child by id in a fixed order. It then either
 * builds the instance through the private constructor or throws naming the first id it could not
 * find. Callers reach the children through the public fields and the whole tree through getRoot.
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

public final class ItemTopupPubSubBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to LinearLayout, so this is the same
   * object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every child field is final and set once in the constructor, and bind throws before
   * construction when any lookup fails, so none of them can hold null.
   */
  @NonNull
  public final ImageView imageView101;

  @NonNull
  public final ImageView imageView105;

  @NonNull
  public final ImageView imageView106;

  @NonNull
  public final ImageView imageView107;

  @NonNull
  public final ImageView imageView119;

  @NonNull
  public final ImageView imageView120;

  @NonNull
  public final ImageView imageView121;

  @NonNull
  public final ImageView imageView123;

  @NonNull
  public final ImageView imageView124;

  @NonNull
  public final ImageView imageView136;

  @NonNull
  public final ImageView imageView99;

  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView textView102;

  @NonNull
  public final TextView textView103;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView116;

  @NonNull
  public final TextView textView117;

  @NonNull
  public final TextView textView123;

  @NonNull
  public final TextView textView124;

  @NonNull
  public final TextView textView95;

  @NonNull
  public final TextView textView96;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; it only stores the references and does no lookups of its own.
   */
  private ItemTopupPubSubBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView101,
      @NonNull ImageView imageView105, @NonNull ImageView imageView106,
      @NonNull ImageView imageView107, @NonNull ImageView imageView119,
      @NonNull ImageView imageView120, @NonNull ImageView imageView121,
      @NonNull ImageView imageView123, @NonNull ImageView imageView124,
      @NonNull ImageView imageView136, @NonNull ImageView imageView99, @NonNull TextView textView101,
      @NonNull TextView textView102, @NonNull TextView textView103, @NonNull TextView textView115,
      @NonNull TextView textView116, @NonNull TextView textView117, @NonNull TextView textView123,
      @NonNull TextView textView124, @NonNull TextView textView95, @NonNull TextView textView96) {
    this.rootView = rootView;
    this.imageView101 = imageView101;
    this.imageView105 = imageView105;
    this.imageView106 = imageView106;
    this.imageView107 = imageView107;
    this.imageView119 = imageView119;
    this.imageView120 = imageView120;
    this.imageView121 = imageView121;
    this.imageView123 = imageView123;
    this.imageView124 = imageView124;
    this.imageView136 = imageView136;
    this.imageView99 = imageView99;
    this.textView101 = textView101;
    this.textView102 = textView102;
    this.textView103 = textView103;
    this.textView115 = textView115;
    this.textView116 = textView116;
    this.textView117 = textView117;
    this.textView123 = textView123;
    this.textView124 = textView124;
    this.textView95 = textView95;
    this.textView96 = textView96;
  }

  /**
   * Returns the root stored at construction, the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemTopupPubSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopupPubSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still giving false lets the inflater build layout params for the root
    // from the parent without adding it, so attachment is left to the explicit step below.
    View root = inflater.inflate(R.layout.item_topup_pub_sub, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the root may already sit in the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the return fails with ClassCastException after
   * all lookups succeed. Each lookup's result type comes from the variable it is assigned to, so a
   * child of the wrong class also fails with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public static ItemTopupPubSubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each lookup, so a break leaves the block with id still holding the id that
    // failed. For example, if imageView101 through textView124 are found but textView95 is not,
    // the block exits with id equal to R.id.textView95 and textView96 is never searched.
    missingId: {
      id = R.id.imageView101;
      ImageView imageView101 = ViewBindings.findChildViewById(rootView, id);
      if (imageView101 == null) {
        break missingId;
      }

      id = R.id.imageView105;
      ImageView imageView105 = ViewBindings.findChildViewById(rootView, id);
      if (imageView105 == null) {
        break missingId;
      }

      id = R.id.imageView106;
      ImageView imageView106 = ViewBindings.findChildViewById(rootView, id);
      if (imageView106 == null) {
        break missingId;
      }

      id = R.id.imageView107;
      ImageView imageView107 = ViewBindings.findChildViewById(rootView, id);
      if (imageView107 == null) {
        break missingId;
      }

      id = R.id.imageView119;
      ImageView imageView119 = ViewBindings.findChildViewById(rootView, id);
      if (imageView119 == null) {
        break missingId;
      }

      id = R.id.imageView120;
      ImageView imageView120 = ViewBindings.findChildViewById(rootView, id);
      if (imageView120 == null) {
        break missingId;
      }

      id = R.id.imageView121;
      ImageView imageView121 = ViewBindings.findChildViewById(rootView, id);
      if (imageView121 == null) {
        break missingId;
      }

      id = R.id.imageView123;
      ImageView imageView123 = ViewBindings.findChildViewById(rootView, id);
      if (imageView123 == null) {
        break missingId;
      }

      id = R.id.imageView124;
      ImageView imageView124 = ViewBindings.findChildViewById(rootView, id);
      if (imageView124 == null) {
        break missingId;
      }

      id = R.id.imageView136;
      ImageView imageView136 = ViewBindings.findChildViewById(rootView, id);
      if (imageView136 == null) {
        break missingId;
      }

      id = R.id.imageView99;
      ImageView imageView99 = ViewBindings.findChildViewById(rootView, id);
      if (imageView99 == null) {
        break missingId;
      }

      id = R.id.textView101;
      TextView textView101 = ViewBindings.findChildViewById(rootView, id);
      if (textView101 == null) {
        break missingId;
      }

      id = R.id.textView102;
      TextView textView102 = ViewBindings.findChildViewById(rootView, id);
      if (textView102 == null) {
        break missingId;
      }

      id = R.id.textView103;
      TextView textView103 = ViewBindings.findChildViewById(rootView, id);
      if (textView103 == null) {
        break missingId;
      }

      id = R.id.textView115;
      TextView textView115 = ViewBindings.findChildViewById(rootView, id);
      if (textView115 == null) {
        break missingId;
      }

      id = R.id.textView116;
      TextView textView116 = ViewBindings.findChildViewById(rootView, id);
      if (textView116 == null) {
        break missingId;
      }

      id = R.id.textView117;
      TextView textView117 = ViewBindings.findChildViewById(rootView, id);
      if (textView117 == null) {
        break missingId;
      }

      id = R.id.textView123;
      TextView textView123 = ViewBindings.findChildViewById(rootView, id);
      if (textView123 == null) {
        break missingId;
      }

      id = R.id.textView124;
      TextView textView124 = ViewBindings.findChildViewById(rootView, id);
      if (textView124 == null) {
        break missingId;
      }

      id = R.id.textView95;
      TextView textView95 = ViewBindings.findChildViewById(rootView, id);
      if (textView95 == null) {
        break missingId;
      }

      id = R.id.textView96;
      TextView textView96 = ViewBindings.findChildViewById(rootView, id);
      if (textView96 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null.
      return new ItemTopupPubSubBinding((LinearLayout) rootView, imageView101, imageView105,
          imageView106, imageView107, imageView119, imageView120, imageView121, imageView123,
          imageView124, imageView136, imageView99, textView101, textView102, textView103,
          textView115, textView116, textView117, textView123, textView124, textView95, textView96);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form such as
    // com.evnora.playlet:id/textView95, so the message names the view rather than giving a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a missing view surfaces at bind time rather than as a null field used
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
