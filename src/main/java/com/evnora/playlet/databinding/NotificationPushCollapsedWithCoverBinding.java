/*
 * Gives typed access to the views of the collapsed push-notification layout that has a cover
 * image, so callers reach each view through a field instead of searching for it. Either inflate
 * overload inflates the layout and passes the result to bind. bind can also be called directly on
 * a tree that is already inflated. It resolves seven child views by id and stores them with the
 * root in an instance whose fields never change. A missing child stops construction with an
 * exception naming that id, so a returned binding has every field set.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class NotificationPushCollapsedWithCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCta;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout pushContent;

  /**
   * Same object as rootView: bind casts the root itself rather than searching below it, so
   * getRoot() and pushRoot return one view.
   */
  @NonNull
  public final RelativeLayout pushRoot;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvCta;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which has already checked that no argument is null.
   */
  private NotificationPushCollapsedWithCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCover, @NonNull ImageView ivCta, @NonNull ImageView ivTag,
      @NonNull LinearLayout pushContent, @NonNull RelativeLayout pushRoot,
      @NonNull TextView tvBody, @NonNull TextView tvCta, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivCta = ivCta;
    this.ivTag = ivTag;
    this.pushContent = pushContent;
    this.pushRoot = pushRoot;
    this.tvBody = tvBody;
    this.tvCta = tvCta;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPushCollapsedWithCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPushCollapsedWithCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be generated for it.
    // Attachment is done by hand below so that bind receives the layout's own root rather than the
    // parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.notification_push_collapsed_with_cover, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPushCollapsedWithCoverBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, if the view is absent, the value left in id is the
      // one reported after the break.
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

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.push_content;
      LinearLayout pushContent = ViewBindings.findChildViewById(rootView, id);
      if (pushContent == null) {
        break missingId;
      }

      // Needs no lookup and leaves id untouched; throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout pushRoot = (RelativeLayout) rootView;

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

      return new NotificationPushCollapsedWithCoverBinding((RelativeLayout) rootView, ivCover,
          ivCta, ivTag, pushContent, pushRoot, tvBody, tvCta, tvTitle);
    }
    // If, say, iv_cover and iv_cta were found but iv_tag was not, id still holds R.id.iv_tag, and
    // getResourceName turns it into the full package:id/iv_tag form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
