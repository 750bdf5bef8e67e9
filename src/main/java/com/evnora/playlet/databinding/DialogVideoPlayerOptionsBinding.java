/*
 * Wraps the options dialog layout in an object that holds the root ConstraintLayout and twenty
 * child views: header, plus icon, arrow, row and text views for the feedback, playback speed,
 * quality and subtitle language rows. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor, so every instance has all fields non-null. bind looks the
 * children up one at a time and throws as soon as one is absent, naming that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class DialogVideoPlayerOptionsBinding implements ViewBinding {
  /**
   * This is the same object as the view passed to bind, cast to ConstraintLayout, and it is
   * exposed only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class found under R.id.header.
   */
  @NonNull
  public final View header;

  @NonNull
  public final ImageView ivFeedbackIcon;

  @NonNull
  public final ImageView ivFeedbackRight;

  @NonNull
  public final ImageView ivPlaybackSpeedIcon;

  @NonNull
  public final ImageView ivPlaybackSpeedRight;

  @NonNull
  public final ImageView ivQualityIcon;

  @NonNull
  public final ImageView ivQualityRight;

  @NonNull
  public final ImageView ivSubtitleLanguageIcon;

  @NonNull
  public final ImageView ivSubtitleLanguageRight;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llPlaybackSpeed;

  @NonNull
  public final LinearLayout llQuality;

  @NonNull
  public final LinearLayout llSubtitleLanguage;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final TextView tvPlaybackSpeed;

  @NonNull
  public final TextView tvPlaybackSpeedTitle;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvQualityTitle;

  @NonNull
  public final TextView tvSubtitleLanguage;

  @NonNull
  public final TextView tvSubtitleLanguageTitle;

  /**
   * The constructor is private, so instances come only from bind, after every view has passed its
   * null check; it just stores the references.
   */
  private DialogVideoPlayerOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View header, @NonNull ImageView ivFeedbackIcon, @NonNull ImageView ivFeedbackRight,
      @NonNull ImageView ivPlaybackSpeedIcon, @NonNull ImageView ivPlaybackSpeedRight,
      @NonNull ImageView ivQualityIcon, @NonNull ImageView ivQualityRight,
      @NonNull ImageView ivSubtitleLanguageIcon, @NonNull ImageView ivSubtitleLanguageRight,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llPlaybackSpeed,
      @NonNull LinearLayout llQuality, @NonNull LinearLayout llSubtitleLanguage,
      @NonNull TextView tvFeedbackTitle, @NonNull TextView tvPlaybackSpeed,
      @NonNull TextView tvPlaybackSpeedTitle, @NonNull TextView tvQuality,
      @NonNull TextView tvQualityTitle, @NonNull TextView tvSubtitleLanguage,
      @NonNull TextView tvSubtitleLanguageTitle) {
    this.rootView = rootView;
    this.header = header;
    this.ivFeedbackIcon = ivFeedbackIcon;
    this.ivFeedbackRight = ivFeedbackRight;
    this.ivPlaybackSpeedIcon = ivPlaybackSpeedIcon;
    this.ivPlaybackSpeedRight = ivPlaybackSpeedRight;
    this.ivQualityIcon = ivQualityIcon;
    this.ivQualityRight = ivQualityRight;
    this.ivSubtitleLanguageIcon = ivSubtitleLanguageIcon;
    this.ivSubtitleLanguageRight = ivSubtitleLanguageRight;
    this.llFeedback = llFeedback;
    this.llPlaybackSpeed = llPlaybackSpeed;
    this.llQuality = llQuality;
    this.llSubtitleLanguage = llSubtitleLanguage;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvPlaybackSpeed = tvPlaybackSpeed;
    this.tvPlaybackSpeedTitle = tvPlaybackSpeedTitle;
    this.tvQuality = tvQuality;
    this.tvQualityTitle = tvQualityTitle;
    this.tvSubtitleLanguage = tvSubtitleLanguage;
    this.tvSubtitleLanguageTitle = tvSubtitleLanguageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container and is not attached anywhere;
   * this is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static DialogVideoPlayerOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoPlayerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // always false here and is done by addView below, so the returned view is the layout's own
    // root and never the parent.
    View root = inflater.inflate(R.layout.dialog_video_player_options, parent, false);
    // When attachToParent is true, the root becomes the parent's last child before bind runs, so a
    // missing view throws after the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that has these ids, whether inflated here or elsewhere. The root must
   * be a ConstraintLayout, but that cast runs only in the final return, after all twenty lookups
   * succeed.
   */
  @NonNull
  public static DialogVideoPlayerOptionsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // The labeled block lets each failed lookup jump past the constructor straight to the throw,
    // with id still holding the id just tried. Lookups run in field order, so the first absent
    // view is the one reported. For example, if iv_feedback_icon and ll_quality are both missing,
    // the second lookup breaks out with id equal to R.id.iv_feedback_icon, and ll_quality is never
    // searched.
    missingId: {
      id = R.id.header;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with the right id but the wrong class throws ClassCastException instead of taking the
      // missing-id path.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_feedback_icon;
      ImageView ivFeedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackIcon == null) {
        break missingId;
      }

      id = R.id.iv_feedback_right;
      ImageView ivFeedbackRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackRight == null) {
        break missingId;
      }

      id = R.id.iv_playback_speed_icon;
      ImageView ivPlaybackSpeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackSpeedIcon == null) {
        break missingId;
      }

      id = R.id.iv_playback_speed_right;
      ImageView ivPlaybackSpeedRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackSpeedRight == null) {
        break missingId;
      }

      id = R.id.iv_quality_icon;
      ImageView ivQualityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQualityIcon == null) {
        break missingId;
      }

      id = R.id.iv_quality_right;
      ImageView ivQualityRight = ViewBindings.findChildViewById(rootView, id);
      if (ivQualityRight == null) {
        break missingId;
      }

      id = R.id.iv_subtitle_language_icon;
      ImageView ivSubtitleLanguageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtitleLanguageIcon == null) {
        break missingId;
      }

      id = R.id.iv_subtitle_language_right;
      ImageView ivSubtitleLanguageRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtitleLanguageRight == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_playback_speed;
      LinearLayout llPlaybackSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llPlaybackSpeed == null) {
        break missingId;
      }

      id = R.id.ll_quality;
      LinearLayout llQuality = ViewBindings.findChildViewById(rootView, id);
      if (llQuality == null) {
        break missingId;
      }

      id = R.id.ll_subtitle_language;
      LinearLayout llSubtitleLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llSubtitleLanguage == null) {
        break missingId;
      }

      id = R.id.tv_feedback_title;
      TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tv_playback_speed;
      TextView tvPlaybackSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaybackSpeed == null) {
        break missingId;
      }

      id = R.id.tv_playback_speed_title;
      TextView tvPlaybackSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaybackSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_quality;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tv_quality_title;
      TextView tvQualityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_language;
      TextView tvSubtitleLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleLanguage == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_language_title;
      TextView tvSubtitleLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleLanguageTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. A root of the wrong type therefore
      // surfaces as a ClassCastException here, only once every child exists.
      return new DialogVideoPlayerOptionsBinding((ConstraintLayout) rootView, header,
          ivFeedbackIcon, ivFeedbackRight, ivPlaybackSpeedIcon, ivPlaybackSpeedRight, ivQualityIcon,
          ivQualityRight, ivSubtitleLanguageIcon, ivSubtitleLanguageRight, llFeedback,
          llPlaybackSpeed, llQuality, llSubtitleLanguage, tvFeedbackTitle, tvPlaybackSpeed,
          tvPlaybackSpeedTitle, tvQuality, tvQualityTitle, tvSubtitleLanguage,
          tvSubtitleLanguageTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // This lookup runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent required view is reported as a NullPointerException, not as an inflation error,
    // so code catching binding failures must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
