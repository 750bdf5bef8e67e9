/*
 * Gives typed access to the views of the small expanded push-notification layout, which adds a
 * call-to-action container and icon to the collapsed form. inflate builds the view tree and hands
 * it to bind. bind checks eight children in a fixed order and takes the root LinearLayout as
 * pushRoot. It then builds an instance whose fields are final and non-null. If any child is
 * absent, no binding is returned, and the exception names the first id that failed.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class NotificationPushExpandedSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ctaContent;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCta;

  @NonNull
  public final ImageView ivCtaIcon;

  @NonNull
  public final ImageView ivTag;

  /**
   * Refers to the same LinearLayout as rootView, because bind casts the root rather than looking
   * for a child with this id.
   */
  @NonNull
  public final LinearLayout pushRoot;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvCta;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every argument has been found, so the fields are never null.
   */
  private NotificationPushExpandedSmallBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout ctaContent, @NonNull ImageView ivCover, @NonNull ImageView ivCta,
      @NonNull ImageView ivCtaIcon, @NonNull ImageView ivTag, @NonNull LinearLayout pushRoot,
      @NonNull TextView tvBody, @NonNull TextView tvCta, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctaContent = ctaContent;
    this.ivCover = ivCover;
    this.ivCta = ivCta;
    this.ivCtaIcon = ivCtaIcon;
    this.ivTag = ivTag;
    this.pushRoot = pushRoot;
    this.tvBody = tvBody;
    this.tvCta = tvCta;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPushExpandedSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root keeps no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPushExpandedSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root, which bind needs. The
    // parent still supplies layout parameters, and attaching happens by hand afterwards.
    View root = inflater.inflate(R.layout.notification_push_expanded_small, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so that combination needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPushExpandedSmallBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves in id the view that was missing. For
      // example, if cta_content is absent, the message names cta_content and none of the later
      // views are searched.
      id = R.id.cta_content;
      FrameLayout ctaContent = ViewBindings.findChildViewById(rootView, id);
      if (ctaContent == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cta;
      ImageView ivCta = ViewBindings.findChildViewById(rootView, id);
      if (ivCta == null) {
        break missingId;
      }

      id = R.id.iv_cta_icon;
      ImageView ivCtaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCtaIcon == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // The cast sits between lookups but does not change id. A root that is not a LinearLayout
      // ends with ClassCastException instead of the missing-view message.
      LinearLayout pushRoot = (LinearLayout) rootView;

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_cta;
      TextView tvCta = ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NotificationPushExpandedSmallBinding((LinearLayout) rootView, ctaContent, ivCover,
          ivCta, ivCtaIcon, ivTag, pushRoot, tvBody, tvCta, tvTitle);
    }
    // Reached only through a break. getResourceName turns the integer id into its full
    // package:id/name text, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
