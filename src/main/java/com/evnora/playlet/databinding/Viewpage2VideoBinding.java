/*
 * Turns the viewpage2_video layout into a typed holder of its views, so callers read fields
 * instead of searching the view tree each time. Control enters through one of the two inflate
 * methods or directly through bind. Inflation always ends in bind. bind looks up each required
 * child by resource ID, stops at the first one it cannot find, and otherwise passes all of them to
 * the private constructor. The resulting object only keeps final references to views that live in
 * the inflated tree. It holds no other state, and it sets no listeners or adapters.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;
import com.evnora.playlet.custom.DYVideoLoadingView;
import com.evnora.playlet.custom.ShortSeekBarLayout;
import com.evnora.playlet.view.AdWatchLockStatusView;
import com.evnora.playlet.view.HighVideoHotTag;
import com.evnora.playlet.view.SubtitleView;
import com.evnora.playlet.view.VideoDramaAllBuyItem;
import com.evnora.playlet.view.VideoLockAllDramaView;
import com.evnora.playlet.view.XGSeekBar;

/**
 * An instance exists only after bind has found every listed view, so every public field refers to
 * a view that was present below the root when the binding was made. The fields are final and point
 * at live views. Changing a field's view, for example its visibility or text, changes what is on
 * screen. No method here re-reads the tree after construction.
 */
public final class Viewpage2VideoBinding implements ViewBinding {
  /**
   * The outermost view of the inflated layout, and the value that getRoot returns. bind gets it by
   * casting the root it is given, so it is the same object as flRootLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name starts with a capital letter, matching the R.id.XGSeekBarLayout entry it is
   * bound from. Its declared type is ShortSeekBarLayout, and the lookup assigns to that type, so a
   * view of another class under that ID fails in bind with a ClassCastException.
   */
  @NonNull
  public final ShortSeekBarLayout XGSeekBarLayout;

  @NonNull
  public final ConstraintLayout clButtonUnlock;

  @NonNull
  public final ConstraintLayout clOperationLayer;

  /**
   * Found under the ID cl_root by searching below the root. It is therefore a different view from
   * rootView and flRootLayout, even though its name also mentions a root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clUnlockLayer;

  @NonNull
  public final ConstraintLayout clWatchAdDisabled;

  @NonNull
  public final AdWatchLockStatusView clWatchAdStatusLayout;

  @NonNull
  public final FrameLayout dragLayout;

  @NonNull
  public final FrameLayout flLagging;

  /**
   * Not found by ID like the others. bind sets it to the root view itself, cast to FrameLayout, so
   * it and rootView are always the same instance.
   */
  @NonNull
  public final FrameLayout flRootLayout;

  @NonNull
  public final HighVideoHotTag hotView;

  /**
   * imageView104, imageView105 and imageView99 keep their layout ID names as they stand. Only
   * their ImageView type is known from this class.
   */
  @NonNull
  public final ImageView imageView104;

  @NonNull
  public final ImageView imageView105;

  @NonNull
  public final ImageView imageView99;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgOffAll;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBgMask;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconLockTiny;

  @NonNull
  public final ImageView ivIconWeek;

  @NonNull
  public final ImageView ivLaggingClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivReturnVideo;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final LinearLayout lineLastChance;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llExtraMenu;

  @NonNull
  public final LinearLayout llFreeBonus;

  @NonNull
  public final LinearLayout llMemberCarnival;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llSvipAnnual;

  @NonNull
  public final LinearLayout llVideoInfo;

  /**
   * Declared as plain View, like vVideoMaskBlack, so only the View API is available through this
   * field without a cast.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final ImageView memberCarnivalIv;

  @NonNull
  public final TextView memberCarnivalTv;

  /**
   * The binding only holds the reference. Nothing in this class sets an adapter or layout manager
   * on it, so whatever uses it must do that before it shows any items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView restoreTv;

  /**
   * Holds the layout's SurfaceView as found. This class does not attach any surface callback or
   * renderer to it.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final SubtitleView svSubtitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvFreeBonus;

  @NonNull
  public final TextView tvLaggingOk;

  @NonNull
  public final TextView tvLaggingTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSvipAnnualPrice;

  /**
   * The plain and Week-suffixed timer texts (tvTime3/tvTime3Week, tvTime5/tvTime5Week, and the
   * hour, minute and second pairs) are bound from separate IDs. Each pair is two distinct views,
   * and updating one leaves the other unchanged.
   */
  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTime3Week;

  @NonNull
  public final TextView tvTime5;

  @NonNull
  public final TextView tvTime5Week;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTimeHourWeek;

  @NonNull
  public final TextView tvTimeMinute;

  @NonNull
  public final TextView tvTimeMinuteWeek;

  @NonNull
  public final TextView tvTimeSecond;

  @NonNull
  public final TextView tvTimeSecondWeek;

  /**
   * Despite the tv prefix, this field's type is ConstraintLayout, and its Week counterpart
   * tvTimerTagWeek is a LinearLayout. Neither can take TextView calls without a cast to a child.
   */
  @NonNull
  public final ConstraintLayout tvTimerTag;

  @NonNull
  public final LinearLayout tvTimerTagWeek;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final TextView tvVideoEp;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvWatchAdDisabledSubtitle;

  @NonNull
  public final TextView tvWatchAdDisabledTitle;

  /**
   * A second plain View field next to maskView. The two are bound from different IDs
   * (v_video_mask_black and mask_view), so they are never the same view.
   */
  @NonNull
  public final View vVideoMaskBlack;

  @NonNull
  public final ImageView videImgPlayIcon;

  @NonNull
  public final ImageView videIvCollect;

  @NonNull
  public final LinearLayout videLayoutCollect;

  @NonNull
  public final LinearLayout videLinearLayout;

  @NonNull
  public final DYVideoLoadingView videLoading;

  @NonNull
  public final TextView videTvCollect;

  @NonNull
  public final TextView videTvEpisode;

  @NonNull
  public final TextView videoDesTv;

  @NonNull
  public final ConstraintLayout videoDescLayout;

  @NonNull
  public final VideoDramaAllBuyItem videoDramaAllBuyView;

  @NonNull
  public final LinearLayout videoInfoLayout;

  @NonNull
  public final ImageView videoIvLike;

  @NonNull
  public final LinearLayout videoLayoutLike;

  @NonNull
  public final VideoLockAllDramaView videoLockAllDramaView;

  @NonNull
  public final XGSeekBar videoSeekbar;

  @NonNull
  public final LinearLayout videoShowDes;

  @NonNull
  public final TextView videoTvLike;

  @NonNull
  public final ConstraintLayout videoWatch;

  @NonNull
  public final ConstraintLayout weekSvipLayout;

  private Viewpage2VideoBinding(@NonNull FrameLayout rootView,
      @NonNull ShortSeekBarLayout XGSeekBarLayout, @NonNull ConstraintLayout clButtonUnlock,
      @NonNull ConstraintLayout clOperationLayer, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clUnlockLayer, @NonNull ConstraintLayout clWatchAdDisabled,
      @NonNull AdWatchLockStatusView clWatchAdStatusLayout, @NonNull FrameLayout dragLayout,
      @NonNull FrameLayout flLagging, @NonNull FrameLayout flRootLayout,
      @NonNull HighVideoHotTag hotView, @NonNull ImageView imageView104,
      @NonNull ImageView imageView105, @NonNull ImageView imageView99, @NonNull ImageView imgGift,
      @NonNull ImageView imgOffAll, @NonNull ImageView ivArrow, @NonNull ImageView ivBgMask,
      @NonNull ImageView ivIcon, @NonNull ImageView ivIconLockTiny, @NonNull ImageView ivIconWeek,
      @NonNull ImageView ivLaggingClose, @NonNull ImageView ivMore,
      @NonNull ImageView ivReturnVideo, @NonNull ImageView ivSpeed,
      @NonNull ImageView ivVideoCover, @NonNull LinearLayout lineLastChance,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llExtraMenu,
      @NonNull LinearLayout llFreeBonus, @NonNull LinearLayout llMemberCarnival,
      @NonNull LinearLayout llSpeed, @NonNull LinearLayout llSvipAnnual,
      @NonNull LinearLayout llVideoInfo, @NonNull View maskView,
      @NonNull ImageView memberCarnivalIv, @NonNull TextView memberCarnivalTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView restoreTv,
      @NonNull SurfaceView surfaceView, @NonNull SubtitleView svSubtitle, @NonNull TextView tvCount,
      @NonNull TextView tvDiscountTitle, @NonNull TextView tvFreeBonus,
      @NonNull TextView tvLaggingOk, @NonNull TextView tvLaggingTitle, @NonNull TextView tvMore,
      @NonNull TextView tvSpeed, @NonNull TextView tvSvipAnnualPrice, @NonNull TextView tvTime3,
      @NonNull TextView tvTime3Week, @NonNull TextView tvTime5, @NonNull TextView tvTime5Week,
      @NonNull TextView tvTimeHour, @NonNull TextView tvTimeHourWeek,
      @NonNull TextView tvTimeMinute, @NonNull TextView tvTimeMinuteWeek,
      @NonNull TextView tvTimeSecond, @NonNull TextView tvTimeSecondWeek,
      @NonNull ConstraintLayout tvTimerTag, @NonNull LinearLayout tvTimerTagWeek,
      @NonNull TextView tvTips, @NonNull TextView tvUnlock, @NonNull TextView tvVideoEp,
      @NonNull TextView tvVideoName, @NonNull TextView tvWatchAdDisabledSubtitle,
      @NonNull TextView tvWatchAdDisabledTitle, @NonNull View vVideoMaskBlack,
      @NonNull ImageView videImgPlayIcon, @NonNull ImageView videIvCollect,
      @NonNull LinearLayout videLayoutCollect, @NonNull LinearLayout videLinearLayout,
      @NonNull DYVideoLoadingView videLoading, @NonNull TextView videTvCollect,
      @NonNull TextView videTvEpisode, @NonNull TextView videoDesTv,
      @NonNull ConstraintLayout videoDescLayout, @NonNull VideoDramaAllBuyItem videoDramaAllBuyView,
      @NonNull LinearLayout videoInfoLayout, @NonNull ImageView videoIvLike,
      @NonNull LinearLayout videoLayoutLike, @NonNull VideoLockAllDramaView videoLockAllDramaView,
      @NonNull XGSeekBar videoSeekbar, @NonNull LinearLayout videoShowDes,
      @NonNull TextView videoTvLike, @NonNull ConstraintLayout videoWatch,
      @NonNull ConstraintLayout weekSvipLayout) {
    this.rootView = rootView;
    this.XGSeekBarLayout = XGSeekBarLayout;
    this.clButtonUnlock = clButtonUnlock;
    this.clOperationLayer = clOperationLayer;
    this.clRoot = clRoot;
    this.clUnlockLayer = clUnlockLayer;
    this.clWatchAdDisabled = clWatchAdDisabled;
    this.clWatchAdStatusLayout = clWatchAdStatusLayout;
    this.dragLayout = dragLayout;
    this.flLagging = flLagging;
    this.flRootLayout = flRootLayout;
    this.hotView = hotView;
    this.imageView104 = imageView104;
    this.imageView105 = imageView105;
    this.imageView99 = imageView99;
    this.imgGift = imgGift;
    this.imgOffAll = imgOffAll;
    this.ivArrow = ivArrow;
    this.ivBgMask = ivBgMask;
    this.ivIcon = ivIcon;
    this.ivIconLockTiny = ivIconLockTiny;
    this.ivIconWeek = ivIconWeek;
    this.ivLaggingClose = ivLaggingClose;
    this.ivMore = ivMore;
    this.ivReturnVideo = ivReturnVideo;
    this.ivSpeed = ivSpeed;
    this.ivVideoCover = ivVideoCover;
    this.lineLastChance = lineLastChance;
    this.llDiscount = llDiscount;
    this.llExtraMenu = llExtraMenu;
    this.llFreeBonus = llFreeBonus;
    this.llMemberCarnival = llMemberCarnival;
    this.llSpeed = llSpeed;
    this.llSvipAnnual = llSvipAnnual;
    this.llVideoInfo = llVideoInfo;
    this.maskView = maskView;
    this.memberCarnivalIv = memberCarnivalIv;
    this.memberCarnivalTv = memberCarnivalTv;
    this.recyclerView = recyclerView;
    this.restoreTv = restoreTv;
    this.surfaceView = surfaceView;
    this.svSubtitle = svSubtitle;
    this.tvCount = tvCount;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvFreeBonus = tvFreeBonus;
    this.tvLaggingOk = tvLaggingOk;
    this.tvLaggingTitle = tvLaggingTitle;
    this.tvMore = tvMore;
    this.tvSpeed = tvSpeed;
    this.tvSvipAnnualPrice = tvSvipAnnualPrice;
    this.tvTime3 = tvTime3;
    this.tvTime3Week = tvTime3Week;
    this.tvTime5 = tvTime5;
    this.tvTime5Week = tvTime5Week;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeHourWeek = tvTimeHourWeek;
    this.tvTimeMinute = tvTimeMinute;
    this.tvTimeMinuteWeek = tvTimeMinuteWeek;
    this.tvTimeSecond = tvTimeSecond;
    this.tvTimeSecondWeek = tvTimeSecondWeek;
    this.tvTimerTag = tvTimerTag;
    this.tvTimerTagWeek = tvTimerTagWeek;
    this.tvTips = tvTips;
    this.tvUnlock = tvUnlock;
    this.tvVideoEp = tvVideoEp;
    this.tvVideoName = tvVideoName;
    this.tvWatchAdDisabledSubtitle = tvWatchAdDisabledSubtitle;
    this.tvWatchAdDisabledTitle = tvWatchAdDisabledTitle;
    this.vVideoMaskBlack = vVideoMaskBlack;
    this.videImgPlayIcon = videImgPlayIcon;
    this.videIvCollect = videIvCollect;
    this.videLayoutCollect = videLayoutCollect;
    this.videLinearLayout = videLinearLayout;
    this.videLoading = videLoading;
    this.videTvCollect = videTvCollect;
    this.videTvEpisode = videTvEpisode;
    this.videoDesTv = videoDesTv;
    this.videoDescLayout = videoDescLayout;
    this.videoDramaAllBuyView = videoDramaAllBuyView;
    this.videoInfoLayout = videoInfoLayout;
    this.videoIvLike = videoIvLike;
    this.videoLayoutLike = videoLayoutLike;
    this.videoLockAllDramaView = videoLockAllDramaView;
    this.videoSeekbar = videoSeekbar;
    this.videoShowDes = videoShowDes;
    this.videoTvLike = videoTvLike;
    this.videoWatch = videoWatch;
    this.weekSvipLayout = weekSvipLayout;
  }

  /**
   * Returns the FrameLayout that bind cast from its argument. This is the view that belongs in a
   * container or window, since all the other fields are its descendants.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater has no
   * container to build layout params from, so the root's layout_* attributes from the XML are not
   * applied at this point. The caller must add the root to a container itself.
   */
  @NonNull
  public static Viewpage2VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets LayoutInflater create layout params for the root that match that
   * parent's type, even when attachToParent is false. When attachToParent is true, parent must not
   * be null, because parent.addView is called on it directly.
   */
  @NonNull
  public static Viewpage2VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when the caller wants attachment.
    // LayoutInflater.inflate with attachToRoot true returns the parent rather than the layout
    // root, and bind needs the layout root to cast it to FrameLayout and search its children.
    View root = inflater.inflate(R.layout.viewpage2_video, parent, false);
    if (attachToParent) {
      // Adds the root to the parent only after inflation. The parent then holds the same root that
      // bind receives, and this happens before the children are looked up, so a missing child
      // throws with the root already attached to parent.
      parent.addView(root);
    }
    // Both inflate overloads finish here. Any missing view in the freshly inflated layout makes
    // inflate throw rather than return a partial binding.
    return bind(root);
  }

  /**
   * Requires rootView to be a FrameLayout, because it is cast twice. Each required child must be
   * present below it with the exact ID listed. Lookups run in a fixed order, and only the first
   * absent ID is reported, so fixing it and rerunning may reveal the next. findChildViewById
   * searches below rootView and not rootView itself, which is why the root is taken by a cast and
   * not by ID.
   */
  @NonNull
  public static Viewpage2VideoBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its ID.
    int id;
    // The labeled block acts as a single exit for failures. Every null check leaves with break
    // missingId, and the code after the block runs only in that case, because the successful path
    // returns from inside the block.
    missingId: {
      // id is assigned before each lookup, so on a break it still holds the ID of the view that
      // was not found. Moving an assignment below its lookup would make the error name the
      // previous view instead.
      id = R.id.XGSeekBarLayout;
      // The generic return of findChildViewById is cast to the variable's declared type at this
      // assignment. If the layout has a view of another class under this ID, a ClassCastException
      // is thrown here, not the missing-view exception.
      ShortSeekBarLayout XGSeekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (XGSeekBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_button_unlock;
      ConstraintLayout clButtonUnlock = ViewBindings.findChildViewById(rootView, id);
      if (clButtonUnlock == null) {
        break missingId;
      }

      id = R.id.cl_operation_layer;
      ConstraintLayout clOperationLayer = ViewBindings.findChildViewById(rootView, id);
      if (clOperationLayer == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.cl_unlock_layer;
      ConstraintLayout clUnlockLayer = ViewBindings.findChildViewById(rootView, id);
      if (clUnlockLayer == null) {
        break missingId;
      }

      id = R.id.cl_watch_ad_disabled;
      ConstraintLayout clWatchAdDisabled = ViewBindings.findChildViewById(rootView, id);
      if (clWatchAdDisabled == null) {
        break missingId;
      }

      id = R.id.cl_watch_ad_status_layout;
      AdWatchLockStatusView clWatchAdStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (clWatchAdStatusLayout == null) {
        break missingId;
      }

      id = R.id.dragLayout;
      FrameLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.fl_lagging;
      FrameLayout flLagging = ViewBindings.findChildViewById(rootView, id);
      if (flLagging == null) {
        break missingId;
      }

      // The root is cast, not searched for, so this step cannot break out of the block. If
      // rootView is not a FrameLayout, a ClassCastException is thrown here. It is reached only
      // after the nine lookups above it succeed, so a missing earlier view is reported first.
      FrameLayout flRootLayout = (FrameLayout) rootView;

      // If two descendants share an ID, the lookup keeps whichever one the search meets first and
      // ignores the other. A duplicate ID in the layout therefore binds only one of the views.
      id = R.id.hot_view;
      HighVideoHotTag hotView = ViewBindings.findChildViewById(rootView, id);
      if (hotView == null) {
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

      id = R.id.imageView99;
      ImageView imageView99 = ViewBindings.findChildViewById(rootView, id);
      if (imageView99 == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.img_off_all;
      ImageView imgOffAll = ViewBindings.findChildViewById(rootView, id);
      if (imgOffAll == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_bg_mask;
      ImageView ivBgMask = ViewBindings.findChildViewById(rootView, id);
      if (ivBgMask == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_lock_tiny;
      ImageView ivIconLockTiny = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLockTiny == null) {
        break missingId;
      }

      id = R.id.iv_icon_week;
      ImageView ivIconWeek = ViewBindings.findChildViewById(rootView, id);
      if (ivIconWeek == null) {
        break missingId;
      }

      id = R.id.iv_lagging_close;
      ImageView ivLaggingClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLaggingClose == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_return_video;
      ImageView ivReturnVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnVideo == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.lineLastChance;
      LinearLayout lineLastChance = ViewBindings.findChildViewById(rootView, id);
      if (lineLastChance == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_extra_menu;
      LinearLayout llExtraMenu = ViewBindings.findChildViewById(rootView, id);
      if (llExtraMenu == null) {
        break missingId;
      }

      id = R.id.ll_free_bonus;
      LinearLayout llFreeBonus = ViewBindings.findChildViewById(rootView, id);
      if (llFreeBonus == null) {
        break missingId;
      }

      id = R.id.ll_member_carnival;
      LinearLayout llMemberCarnival = ViewBindings.findChildViewById(rootView, id);
      if (llMemberCarnival == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.ll_svip_annual;
      LinearLayout llSvipAnnual = ViewBindings.findChildViewById(rootView, id);
      if (llSvipAnnual == null) {
        break missingId;
      }

      id = R.id.ll_video_info;
      LinearLayout llVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVideoInfo == null) {
        break missingId;
      }

      // maskView is assigned to plain View, so the type check that the later assignments perform
      // accepts any view class under mask_view.
      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.member_carnival_iv;
      ImageView memberCarnivalIv = ViewBindings.findChildViewById(rootView, id);
      if (memberCarnivalIv == null) {
        break missingId;
      }

      id = R.id.member_carnival_tv;
      TextView memberCarnivalTv = ViewBindings.findChildViewById(rootView, id);
      if (memberCarnivalTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.restore_tv;
      TextView restoreTv = ViewBindings.findChildViewById(rootView, id);
      if (restoreTv == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // svSubtitle is typed as SubtitleView, the same as its field. The lookup fails with a
      // ClassCastException, and not with a missing-view error, if mask_view's neighbour layout
      // puts a different class under sv_subtitle.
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

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_free_bonus;
      TextView tvFreeBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeBonus == null) {
        break missingId;
      }

      id = R.id.tv_lagging_ok;
      TextView tvLaggingOk = ViewBindings.findChildViewById(rootView, id);
      if (tvLaggingOk == null) {
        break missingId;
      }

      id = R.id.tv_lagging_title;
      TextView tvLaggingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLaggingTitle == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_svip_annual_price;
      TextView tvSvipAnnualPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSvipAnnualPrice == null) {
        break missingId;
      }

      // The six timer lookups from here through tv_time_second_week run one after another. If, for
      // example, tv_time_5 is absent, the loop of checks stops there, and tv_time_5_week and every
      // later ID are never searched.
      id = R.id.tv_time_3;
      TextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.tv_time_3_week;
      TextView tvTime3Week = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3Week == null) {
        break missingId;
      }

      id = R.id.tv_time_5;
      TextView tvTime5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime5 == null) {
        break missingId;
      }

      id = R.id.tv_time_5_week;
      TextView tvTime5Week = ViewBindings.findChildViewById(rootView, id);
      if (tvTime5Week == null) {
        break missingId;
      }

      id = R.id.tv_time_hour;
      TextView tvTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_time_hour_week;
      TextView tvTimeHourWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHourWeek == null) {
        break missingId;
      }

      id = R.id.tv_time_minute;
      TextView tvTimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMinute == null) {
        break missingId;
      }

      id = R.id.tv_time_minute_week;
      TextView tvTimeMinuteWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMinuteWeek == null) {
        break missingId;
      }

      id = R.id.tv_time_second;
      TextView tvTimeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSecond == null) {
        break missingId;
      }

      id = R.id.tv_time_second_week;
      TextView tvTimeSecondWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSecondWeek == null) {
        break missingId;
      }

      // tv_timer_tag is assigned to ConstraintLayout. A TextView placed under that ID in the
      // layout would fail here with a ClassCastException even though the name begins with tv.
      id = R.id.tv_timer_tag;
      ConstraintLayout tvTimerTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerTag == null) {
        break missingId;
      }

      id = R.id.tv_timer_tag_week;
      LinearLayout tvTimerTagWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerTagWeek == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.tv_video_ep;
      TextView tvVideoEp = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoEp == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_watch_ad_disabled_subtitle;
      TextView tvWatchAdDisabledSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAdDisabledSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_ad_disabled_title;
      TextView tvWatchAdDisabledTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAdDisabledTitle == null) {
        break missingId;
      }

      // Like mask_view, v_video_mask_black is bound as plain View, so the lookup accepts any view
      // class under that ID.
      id = R.id.v_video_mask_black;
      View vVideoMaskBlack = ViewBindings.findChildViewById(rootView, id);
      if (vVideoMaskBlack == null) {
        break missingId;
      }

      id = R.id.vide_img_play_icon;
      ImageView videImgPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videImgPlayIcon == null) {
        break missingId;
      }

      id = R.id.vide_iv_collect;
      ImageView videIvCollect = ViewBindings.findChildViewById(rootView, id);
      if (videIvCollect == null) {
        break missingId;
      }

      id = R.id.vide_layout_collect;
      LinearLayout videLayoutCollect = ViewBindings.findChildViewById(rootView, id);
      if (videLayoutCollect == null) {
        break missingId;
      }

      id = R.id.vide_linearLayout;
      LinearLayout videLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (videLinearLayout == null) {
        break missingId;
      }

      id = R.id.vide_loading;
      DYVideoLoadingView videLoading = ViewBindings.findChildViewById(rootView, id);
      if (videLoading == null) {
        break missingId;
      }

      id = R.id.vide_tv_collect;
      TextView videTvCollect = ViewBindings.findChildViewById(rootView, id);
      if (videTvCollect == null) {
        break missingId;
      }

      id = R.id.vide_tv_episode;
      TextView videTvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (videTvEpisode == null) {
        break missingId;
      }

      id = R.id.video_des_tv;
      TextView videoDesTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDesTv == null) {
        break missingId;
      }

      id = R.id.video_desc_layout;
      ConstraintLayout videoDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoDescLayout == null) {
        break missingId;
      }

      id = R.id.video_drama_all_buy_view;
      VideoDramaAllBuyItem videoDramaAllBuyView = ViewBindings.findChildViewById(rootView, id);
      if (videoDramaAllBuyView == null) {
        break missingId;
      }

      id = R.id.video_info_layout;
      LinearLayout videoInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoLayout == null) {
        break missingId;
      }

      id = R.id.video_iv_like;
      ImageView videoIvLike = ViewBindings.findChildViewById(rootView, id);
      if (videoIvLike == null) {
        break missingId;
      }

      id = R.id.video_layout_like;
      LinearLayout videoLayoutLike = ViewBindings.findChildViewById(rootView, id);
      if (videoLayoutLike == null) {
        break missingId;
      }

      id = R.id.video_lock_all_drama_view;
      VideoLockAllDramaView videoLockAllDramaView = ViewBindings.findChildViewById(rootView, id);
      if (videoLockAllDramaView == null) {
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

      // Last lookup in the chain. Reaching the return below means every check above passed. The
      // exception path after the block cannot run for a binding that has already returned.
      id = R.id.week_svip_layout;
      ConstraintLayout weekSvipLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekSvipLayout == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout a second time for the first argument. The cast cannot fail
      // here, because the cast at flRootLayout already succeeded on the same object.
      return new Viewpage2VideoBinding((FrameLayout) rootView, XGSeekBarLayout, clButtonUnlock,
          clOperationLayer, clRoot, clUnlockLayer, clWatchAdDisabled, clWatchAdStatusLayout,
          dragLayout, flLagging, flRootLayout, hotView, imageView104, imageView105, imageView99,
          imgGift, imgOffAll, ivArrow, ivBgMask, ivIcon, ivIconLockTiny, ivIconWeek, ivLaggingClose,
          ivMore, ivReturnVideo, ivSpeed, ivVideoCover, lineLastChance, llDiscount, llExtraMenu,
          llFreeBonus, llMemberCarnival, llSpeed, llSvipAnnual, llVideoInfo, maskView,
          memberCarnivalIv, memberCarnivalTv, recyclerView, restoreTv, surfaceView, svSubtitle,
          tvCount, tvDiscountTitle, tvFreeBonus, tvLaggingOk, tvLaggingTitle, tvMore, tvSpeed,
          tvSvipAnnualPrice, tvTime3, tvTime3Week, tvTime5, tvTime5Week, tvTimeHour, tvTimeHourWeek,
          tvTimeMinute, tvTimeMinuteWeek, tvTimeSecond, tvTimeSecondWeek, tvTimerTag, tvTimerTagWeek,
          tvTips, tvUnlock, tvVideoEp, tvVideoName, tvWatchAdDisabledSubtitle,
          tvWatchAdDisabledTitle, vVideoMaskBlack, videImgPlayIcon, videIvCollect, videLayoutCollect,
          videLinearLayout, videLoading, videTvCollect, videTvEpisode, videoDesTv, videoDescLayout,
          videoDramaAllBuyView, videoInfoLayout, videoIvLike, videoLayoutLike, videoLockAllDramaView,
          videoSeekbar, videoShowDes, videoTvLike, videoWatch, weekSvipLayout);
    }
    // Converts the saved numeric ID into its full resource name, which has the form
    // package:type/entry. For example, if tv_tips were absent, id would still hold R.id.tv_tips,
    // and the message would end with the package name followed by :id/tv_tips. If the ID does not
    // exist in the resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException carrying the resource name. Nothing is
    // returned in this case, so callers of bind and inflate never receive a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
