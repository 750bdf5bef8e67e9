/*
 * Holds typed references to the views of the item_short layout, so callers can reach each view
 * without calling findViewById themselves. The inflate overloads inflate the layout and then pass
 * its root to bind. bind looks up each required view by id in a fixed order and stops at the first
 * one that is absent. When a view is absent it throws a NullPointerException naming that id, so a
 * returned binding always has every field set. The discount tag area is wrapped in its own nested
 * binding rather than kept as a plain view.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;
import com.evnora.playlet.custom.DYVideoLoadingView;
import com.evnora.playlet.custom.ShortSeekBarLayout;
import com.evnora.playlet.shortsv2.ShortVideoSeekOverlay;
import com.evnora.playlet.view.HighVideoHotTag;
import com.evnora.playlet.view.SubtitleView;
import com.evnora.playlet.view.XGSeekBar;

/**
 * Instances come only from bind, through the private constructor, and every field is final. A
 * binding therefore stays tied to the single view tree it was built from, and to show another tree
 * you create another binding.
 */
public final class ItemShortBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. It is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShortSeekBarLayout. This is a different view and a different type from videoSeekbar
   * further down.
   */
  @NonNull
  public final ShortSeekBarLayout XGSeekBarLayout;

  /**
   * Looked up by the id cl_root below the root, so it is a separate view from rootView even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Unlike the other fields, this holds a binding, not a view. It is built by
   * ItemDramaShortsDiscountTagBinding.bind from the view with id discount_tag_view.
   */
  @NonNull
  public final ItemDramaShortsDiscountTagBinding discountTagView;

  @NonNull
  public final FrameLayout dragLayout;

  @NonNull
  public final FrameLayout flSurfaceViewContainer;

  @NonNull
  public final FrameLayout flVideoLayer;

  @NonNull
  public final LinearLayout glTags;

  @NonNull
  public final HighVideoHotTag hotView;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final ImageView icSearch;

  @NonNull
  public final ImageView imageView104;

  @NonNull
  public final ImageView imageView105;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ConstraintLayout llTags;

  @NonNull
  public final ConstraintLayout llVideoInfo;

  /**
   * Declared as a plain View, so any view class in the layout under mask_view satisfies bind.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final FrameLayout optVideoLayout;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final SubtitleView svSubtitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDramaName;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvShortDes;

  /**
   * tvTag1 through tvTag4 are four independent required views. bind fails if any one of them is
   * missing, not only the first.
   */
  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvTag4;

  @NonNull
  public final TextView tvWatchAll;

  @NonNull
  public final LinearLayout videLinearLayout;

  @NonNull
  public final ImageView videoIvCollect;

  @NonNull
  public final ImageView videoIvLike;

  @NonNull
  public final LinearLayout videoLayoutCollect;

  @NonNull
  public final LinearLayout videoLayoutLike;

  @NonNull
  public final DYVideoLoadingView videoLoading;

  @NonNull
  public final LinearLayout videoShowDes;

  @NonNull
  public final TextView videoTvCollect;

  @NonNull
  public final TextView videoTvLike;

  @NonNull
  public final ConstraintLayout videoWatch;

  @NonNull
  public final ShortVideoSeekOverlay videoSeekOverlay;
  
  /**
   * Typed as XGSeekBar, which is distinct from the ShortSeekBarLayout held in XGSeekBarLayout.
   */
  @NonNull
  public final XGSeekBar videoSeekbar;

  /**
   * Only bind calls this. Its parameter order differs from the field order: videoSeekOverlay and
   * videoSeekbar come before videoShowDes. Many parameters share a type, so swapping two arguments
   * still compiles but puts views in the wrong fields. When adding or removing a view, keep this
   * list and the call at the end of bind in the same order.
   */
  private ItemShortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShortSeekBarLayout XGSeekBarLayout, @NonNull ConstraintLayout clRoot,
      @NonNull ItemDramaShortsDiscountTagBinding discountTagView, @NonNull FrameLayout dragLayout,
      @NonNull FrameLayout flSurfaceViewContainer, @NonNull FrameLayout flVideoLayer,
      @NonNull LinearLayout glTags, @NonNull HighVideoHotTag hotView,
      @NonNull ImageView icPlay, @NonNull ImageView icSearch, @NonNull ImageView imageView104,
      @NonNull ImageView imageView105, @NonNull ImageView ivArrow, @NonNull ImageView ivIcon,
      @NonNull ImageView ivVideoCover, @NonNull ConstraintLayout llTags,
      @NonNull ConstraintLayout llVideoInfo, @NonNull View maskView,
      @NonNull FrameLayout optVideoLayout, @NonNull SurfaceView surfaceView,
      @NonNull SubtitleView svSubtitle, @NonNull TextView tvCount, @NonNull TextView tvDramaName,
      @NonNull TextView tvMore, @NonNull TextView tvShortDes, @NonNull TextView tvTag1,
      @NonNull TextView tvTag2, @NonNull TextView tvTag3, @NonNull TextView tvTag4,
      @NonNull TextView tvWatchAll, @NonNull LinearLayout videLinearLayout,
      @NonNull ImageView videoIvCollect, @NonNull ImageView videoIvLike,
      @NonNull LinearLayout videoLayoutCollect, @NonNull LinearLayout videoLayoutLike,
      @NonNull DYVideoLoadingView videoLoading, @NonNull ShortVideoSeekOverlay videoSeekOverlay,
      @NonNull XGSeekBar videoSeekbar, @NonNull LinearLayout videoShowDes,
      @NonNull TextView videoTvCollect, @NonNull TextView videoTvLike,
      @NonNull ConstraintLayout videoWatch) {
    this.rootView = rootView;
    this.XGSeekBarLayout = XGSeekBarLayout;
    this.clRoot = clRoot;
    this.discountTagView = discountTagView;
    this.dragLayout = dragLayout;
    this.flSurfaceViewContainer = flSurfaceViewContainer;
    this.flVideoLayer = flVideoLayer;
    this.glTags = glTags;
    this.hotView = hotView;
    this.icPlay = icPlay;
    this.icSearch = icSearch;
    this.imageView104 = imageView104;
    this.imageView105 = imageView105;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.ivVideoCover = ivVideoCover;
    this.llTags = llTags;
    this.llVideoInfo = llVideoInfo;
    this.maskView = maskView;
    this.optVideoLayout = optVideoLayout;
    this.surfaceView = surfaceView;
    this.svSubtitle = svSubtitle;
    this.tvCount = tvCount;
    this.tvDramaName = tvDramaName;
    this.tvMore = tvMore;
    this.tvShortDes = tvShortDes;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTag4 = tvTag4;
    this.tvWatchAll = tvWatchAll;
    this.videLinearLayout = videLinearLayout;
    this.videoIvCollect = videoIvCollect;
    this.videoIvLike = videoIvLike;
    this.videoLayoutCollect = videoLayoutCollect;
    this.videoLayoutLike = videoLayoutLike;
    this.videoLoading = videoLoading;
    this.videoSeekOverlay = videoSeekOverlay;
    this.videoSeekbar = videoSeekbar;
    this.videoShowDes = videoShowDes;
    this.videoTvCollect = videoTvCollect;
    this.videoTvLike = videoTvLike;
    this.videoWatch = videoWatch;
  }

  /**
   * Satisfies ViewBinding and narrows the return type to ConstraintLayout, which is safe only
   * because bind performed that cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. Android then has no parent to resolve the
    // layout's root layout parameters against, so the caller must set them when adding the view
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, and the view is
    // added by hand just below. Passing parent still lets the root's layout parameters be
    // generated for that parent.
    View root = inflater.inflate(R.layout.item_short, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view fails only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemShortBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress. On failure the code after the block uses it
    // to name the view that was missing.
    int id;
    // A labeled block stands in for a goto: each failed lookup breaks out to the error lines after
    // the block. The success path returns from inside and never reaches them.
    missingId: {
      id = R.id.XGSeekBarLayout;
      // Each lookup searches below rootView for the id and returns null if it is absent or
      // rootView has no children. The first null stops the remaining lookups.
      ShortSeekBarLayout XGSeekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (XGSeekBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.discount_tag_view;
      // Fetched as a plain View because it only needs to be handed to the nested binding. The null
      // check still comes first, so that nested bind never receives null.
      View discountTagView = ViewBindings.findChildViewById(rootView, id);
      if (discountTagView == null) {
        break missingId;
      }
      // The nested binding is created at once, before the remaining lookups, so any problem inside
      // the discount tag's own views appears before later ids are checked.
      ItemDramaShortsDiscountTagBinding binding_discountTagView =
          ItemDramaShortsDiscountTagBinding.bind(discountTagView);

      id = R.id.dragLayout;
      FrameLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.fl_surface_view_container;
      FrameLayout flSurfaceViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSurfaceViewContainer == null) {
        break missingId;
      }

      id = R.id.fl_video_layer;
      FrameLayout flVideoLayer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoLayer == null) {
        break missingId;
      }

      id = R.id.gl_tags;
      LinearLayout glTags = ViewBindings.findChildViewById(rootView, id);
      if (glTags == null) {
        break missingId;
      }

      id = R.id.hot_view;
      HighVideoHotTag hotView = ViewBindings.findChildViewById(rootView, id);
      if (hotView == null) {
        break missingId;
      }

      id = R.id.ic_play;
      ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.ic_search;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.imageView104;
      ImageView imageView104 = ViewBindings.findChildViewById(rootView, id);
      if (imageView104 == null) {
        break missingId;
      }

      id = R.id.imageView105;
      ImageView imageView105 = ViewBindings.findChildViewById(rootView, id);
      if (imageView105 == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      ConstraintLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.ll_video_info;
      ConstraintLayout llVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVideoInfo == null) {
        break missingId;
      }

      id = R.id.mask_view;
      // Looked up with View as the target type, so no narrower type is required here.
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.opt_video_layout;
      FrameLayout optVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (optVideoLayout == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      // Cast to SurfaceView through the generic return of findChildViewById. A view of a different
      // class under this id would fail with a ClassCastException rather than being reported as
      // missing.
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.sv_subtitle;
      SubtitleView svSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (svSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_drama_name;
      TextView tvDramaName = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaName == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_short_des;
      TextView tvShortDes = ViewBindings.findChildViewById(rootView, id);
      if (tvShortDes == null) {
        break missingId;
      }

      id = R.id.tv_tag_1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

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

      id = R.id.tvWatchAll;
      TextView tvWatchAll = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAll == null) {
        break missingId;
      }

      id = R.id.vide_linearLayout;
      LinearLayout videLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (videLinearLayout == null) {
        break missingId;
      }

      id = R.id.video_iv_collect;
      ImageView videoIvCollect = ViewBindings.findChildViewById(rootView, id);
      if (videoIvCollect == null) {
        break missingId;
      }

      id = R.id.video_iv_like;
      ImageView videoIvLike = ViewBindings.findChildViewById(rootView, id);
      if (videoIvLike == null) {
        break missingId;
      }

      id = R.id.video_layout_collect;
      LinearLayout videoLayoutCollect = ViewBindings.findChildViewById(rootView, id);
      if (videoLayoutCollect == null) {
        break missingId;
      }

      id = R.id.video_layout_like;
      LinearLayout videoLayoutLike = ViewBindings.findChildViewById(rootView, id);
      if (videoLayoutLike == null) {
        break missingId;
      }

      id = R.id.video_loading;
      // The custom view types here (DYVideoLoadingView, ShortVideoSeekOverlay, XGSeekBar) are cast
      // the same way. The layout must declare exactly these classes or subclasses of them.
      DYVideoLoadingView videoLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoLoading == null) {
        break missingId;
      }

      id = R.id.videoSeekOverlay;
      // This lookup and video_seekbar come before videoShowDes, matching the constructor's
      // parameter order rather than the field order.
      ShortVideoSeekOverlay videoSeekOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoSeekOverlay == null) {
        break missingId;
      }

      id = R.id.video_seekbar;
      XGSeekBar videoSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (videoSeekbar == null) {
        break missingId;
      }

      id = R.id.videoShowDes;
      LinearLayout videoShowDes = ViewBindings.findChildViewById(rootView, id);
      if (videoShowDes == null) {
        break missingId;
      }

      id = R.id.video_tv_collect;
      TextView videoTvCollect = ViewBindings.findChildViewById(rootView, id);
      if (videoTvCollect == null) {
        break missingId;
      }

      id = R.id.video_tv_like;
      TextView videoTvLike = ViewBindings.findChildViewById(rootView, id);
      if (videoTvLike == null) {
        break missingId;
      }

      id = R.id.video_watch;
      ConstraintLayout videoWatch = ViewBindings.findChildViewById(rootView, id);
      if (videoWatch == null) {
        break missingId;
      }

      // Reached only when all 42 lookups succeed. rootView is cast to ConstraintLayout, so a root
      // of another class throws a ClassCastException even when every child is present. Arguments
      // follow the constructor order, not the field order.
      return new ItemShortBinding((ConstraintLayout) rootView, XGSeekBarLayout, clRoot,
          binding_discountTagView, dragLayout, flSurfaceViewContainer, flVideoLayer, glTags,
          hotView, icPlay, icSearch, imageView104, imageView105, ivArrow, ivIcon,
          ivVideoCover, llTags, llVideoInfo, maskView, optVideoLayout, surfaceView, svSubtitle,
          tvCount, tvDramaName, tvMore, tvShortDes, tvTag1, tvTag2, tvTag3, tvTag4, tvWatchAll,
          videLinearLayout, videoIvCollect, videoIvLike, videoLayoutCollect, videoLayoutLike,
          videoLoading, videoSeekOverlay, videoSeekbar, videoShowDes, videoTvCollect, videoTvLike,
          videoWatch);
    }
    // Turns the failing id into its full resource name with getResourceName. For example, if
    // tvMore is absent, id still equals R.id.tvMore and the name has the form package:id/tvMore.
    // That call throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull contract of bind, so callers
    // never have to check the result for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
