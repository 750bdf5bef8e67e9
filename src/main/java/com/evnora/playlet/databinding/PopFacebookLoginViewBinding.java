/*
 * Wraps a layout inflated from pop_facebook_login_view so callers get its seven child views as
 * typed fields. Both inflate overloads end in bind, which looks up every child by id and either
 * builds the binding or throws if one is absent. The fields are set once in the private
 * constructor and never change afterwards.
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

public final class PopFacebookLoginViewBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts whatever view it receives to LinearLayout, and getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView108;

  @NonNull
  public final ImageView imageView111;

  @NonNull
  public final ImageView imageView112;

  @NonNull
  public final ImageView imageView138;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView textView89;

  @NonNull
  public final TextView txtBouns;

  private PopFacebookLoginViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView108, @NonNull ImageView imageView111,
      @NonNull ImageView imageView112, @NonNull ImageView imageView138,
      @NonNull TextView textView107, @NonNull TextView textView89, @NonNull TextView txtBouns) {
    this.rootView = rootView;
    this.imageView108 = imageView108;
    this.imageView111 = imageView111;
    this.imageView112 = imageView112;
    this.imageView138 = imageView138;
    this.textView107 = textView107;
    this.textView89 = textView89;
    this.txtBouns = txtBouns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFacebookLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false returns a detached view, so no parent layout params are applied
    // during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFacebookLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, because attaching inside
    // inflate would return the parent instead of the layout root that bind needs. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_facebook_login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFacebookLoginViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in field order, so when several views are missing only the first one's id is
    // reported. Each lookup searches below rootView, not rootView itself.
    missingId: {
      id = R.id.imageView108;
      ImageView imageView108 = ViewBindings.findChildViewById(rootView, id);
      if (imageView108 == null) {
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

      id = R.id.imageView138;
      ImageView imageView138 = ViewBindings.findChildViewById(rootView, id);
      if (imageView138 == null) {
        break missingId;
      }

      id = R.id.textView107;
      TextView textView107 = ViewBindings.findChildViewById(rootView, id);
      if (textView107 == null) {
        break missingId;
      }

      id = R.id.textView89;
      TextView textView89 = ViewBindings.findChildViewById(rootView, id);
      if (textView89 == null) {
        break missingId;
      }

      id = R.id.txtBouns;
      TextView txtBouns = ViewBindings.findChildViewById(rootView, id);
      if (txtBouns == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed; the cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new PopFacebookLoginViewBinding((LinearLayout) rootView, imageView108, imageView111,
          imageView112, imageView138, textView107, textView89, txtBouns);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view, for example the textView89 entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
