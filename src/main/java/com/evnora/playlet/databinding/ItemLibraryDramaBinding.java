/*
 * Binds a library drama item whose root is an ExposureLayout. bind fills seventeen public fields:
 * sixteen come from id lookups under the root, and exposureLayout is the root itself. Both inflate
 * overloads build the tree without attaching, optionally add it to a parent, then delegate to
 * bind. That method runs the checks in field order and throws on the first missing id. The private
 * constructor is only reached with every view present, so callers can use any field without null
 * checks.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;

public final class ItemLibraryDramaBinding implements ViewBinding {
  /**
   * Returned by getRoot as an ExposureLayout; the same object is also exposed publicly as
   * exposureLayout.
   */
  @NonNull
  private final ExposureLayout rootView;

  @NonNull
  public final ConstraintLayout clCover;

  /**
   * Alias of the root, set by cast in bind, so changes through either reference affect the same
   * view.
   */
  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final GridLayout glTags;

  @NonNull
  public final ImageView ivIconPlayRound;

  @NonNull
  public final ImageView ivRecommendationCover;

  /**
   * Unlike exposureLayout and unlike the header binding's field of the same name, this is a
   * descendant found by id, not the root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvDramaBrief;

  @NonNull
  public final TextView tvDramaCategory;

  @NonNull
  public final TextView tvDramaCompleteTag;

  @NonNull
  public final TextView tvDramaName;

  @NonNull
  public final TextView tvDramaWatchTag;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvTag4;

  @NonNull
  public final TextView tvTagHeatValue;

  /**
   * Takes the root plus seventeen views; bind passes the root twice, once as rootView and once as
   * exposureLayout.
   */
  private ItemLibraryDramaBinding(@NonNull ExposureLayout rootView,
      @NonNull ConstraintLayout clCover, @NonNull ExposureLayout exposureLayout,
      @NonNull FrameLayout flContainer, @NonNull GridLayout glTags,
      @NonNull ImageView ivIconPlayRound, @NonNull ImageView ivRecommendationCover,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvDramaBrief,
      @NonNull TextView tvDramaCategory, @NonNull TextView tvDramaCompleteTag,
      @NonNull TextView tvDramaName, @NonNull TextView tvDramaWatchTag, @NonNull TextView tvTag,
      @NonNull TextView tvTag2, @NonNull TextView tvTag3, @NonNull TextView tvTag4,
      @NonNull TextView tvTagHeatValue) {
    this.rootView = rootView;
    this.clCover = clCover;
    this.exposureLayout = exposureLayout;
    this.flContainer = flContainer;
    this.glTags = glTags;
    this.ivIconPlayRound = ivIconPlayRound;
    this.ivRecommendationCover = ivRecommendationCover;
    this.rootLayout = rootLayout;
    this.tvDramaBrief = tvDramaBrief;
    this.tvDramaCategory = tvDramaCategory;
    this.tvDramaCompleteTag = tvDramaCompleteTag;
    this.tvDramaName = tvDramaName;
    this.tvDramaWatchTag = tvDramaWatchTag;
    this.tvTag = tvTag;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTag4 = tvTag4;
    this.tvTagHeatValue = tvTagHeatValue;
  }

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibraryDramaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied; callers adding the
    // view to a list parent later usually need the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibraryDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so bind sees the item's own root; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_library_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibraryDramaBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // cl_cover is checked before the root cast, so a missing cl_cover is reported even when the
      // root type is also wrong.
      id = R.id.cl_cover;
      ConstraintLayout clCover = ViewBindings.findChildViewById(rootView, id);
      if (clCover == null) {
        break missingId;
      }

      // The lookup helper searches only children, so the root can only be reached by this cast; a
      // non-ExposureLayout root throws ClassCastException here.
      ExposureLayout exposureLayout = (ExposureLayout) rootView;

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.gl_tags;
      GridLayout glTags = ViewBindings.findChildViewById(rootView, id);
      if (glTags == null) {
        break missingId;
      }

      id = R.id.iv_icon_play_round;
      ImageView ivIconPlayRound = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPlayRound == null) {
        break missingId;
      }

      id = R.id.iv_recommendation_cover;
      ImageView ivRecommendationCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendationCover == null) {
        break missingId;
      }

      // Searched like any other child; if root_layout were the id of the root itself, this lookup
      // would return null and bind would throw with root_layout.
      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_drama_brief;
      TextView tvDramaBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaBrief == null) {
        break missingId;
      }

      id = R.id.tv_drama_category;
      TextView tvDramaCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaCategory == null) {
        break missingId;
      }

      id = R.id.tv_drama_complete_tag;
      TextView tvDramaCompleteTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaCompleteTag == null) {
        break missingId;
      }

      id = R.id.tv_drama_name;
      TextView tvDramaName = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaName == null) {
        break missingId;
      }

      id = R.id.tv_drama_watch_tag;
      TextView tvDramaWatchTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaWatchTag == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The four tag ids are looked up one by one in number order; with tv_tag_3 missing, the
      // block exits there and tv_tag_4 is never checked.
      id = R.id.tv_tag_2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_tag_3;
      TextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.tv_tag_4;
      TextView tvTag4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag4 == null) {
        break missingId;
      }

      id = R.id.tv_tag_heat_value;
      TextView tvTagHeatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTagHeatValue == null) {
        break missingId;
      }

      // Casting rootView again yields the same object as exposureLayout, so getRoot and
      // exposureLayout always return the same view.
      return new ItemLibraryDramaBinding((ExposureLayout) rootView, clCover, exposureLayout,
          flContainer, glTags, ivIconPlayRound, ivRecommendationCover, rootLayout, tvDramaBrief,
          tvDramaCategory, tvDramaCompleteTag, tvDramaName, tvDramaWatchTag, tvTag, tvTag2, tvTag3,
          tvTag4, tvTagHeatValue);
    }
    // If tv_drama_name is the first one absent, id holds R.id.tv_drama_name and the message ends
    // with its package:id/tv_drama_name name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
