/*
 * Binds the promotion screen layout to typed view references. inflate builds the tree from
 * R.layout.activity_freelanding_promote, adds it to a parent if asked, and passes it to bind. bind
 * resolves twenty child views by id, including the banner texts, two RecyclerViews with their
 * titles, the countdown view, two SVGA animation views, the payment layout and the scroll view. It
 * returns a holder whose fields are all final. If any lookup fails, bind throws instead of
 * returning a partial holder.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.evnora.playlet.R;
import com.evnora.playlet.common.CountdownTimerView;
import com.evnora.playlet.thirdpay.view.PayMethodLayoutView;

public final class ActivityFreelandingPromoteBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which narrows the ViewBinding return type from View
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final TextView bannerDescription;

  @NonNull
  public final TextView bannerSubtitle;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final RecyclerView bestSellerRecyclerView;

  @NonNull
  public final ConstraintLayout bestSellerSection;

  @NonNull
  public final TextView bestSellerTitle;

  @NonNull
  public final LinearLayout bestSellerTitleLayout;

  @NonNull
  public final CountdownTimerView countdownTimerView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final SVGAImageView ivAnim;

  @NonNull
  public final SVGAImageView ivAnimF;

  @NonNull
  public final RecyclerView mostPopularRecyclerView;

  @NonNull
  public final ConstraintLayout mostPopularSection;

  @NonNull
  public final TextView mostPopularTitle;

  @NonNull
  public final LinearLayout mostPopularTitleLayout;

  @NonNull
  public final PayMethodLayoutView payLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Declared as plain View, so any widget class with this id satisfies the lookup. Each typed
   * field instead gets a checked cast at assignment. A view with the right id but the wrong class
   * therefore fails there with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final View topLayout;

  @NonNull
  public final TextView topTitle;

  private ActivityFreelandingPromoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerContainer, @NonNull TextView bannerDescription,
      @NonNull TextView bannerSubtitle, @NonNull TextView bannerTitle,
      @NonNull RecyclerView bestSellerRecyclerView, @NonNull ConstraintLayout bestSellerSection,
      @NonNull TextView bestSellerTitle, @NonNull LinearLayout bestSellerTitleLayout,
      @NonNull CountdownTimerView countdownTimerView, @NonNull ImageView iconBack,
      @NonNull SVGAImageView ivAnim, @NonNull SVGAImageView ivAnimF,
      @NonNull RecyclerView mostPopularRecyclerView, @NonNull ConstraintLayout mostPopularSection,
      @NonNull TextView mostPopularTitle, @NonNull LinearLayout mostPopularTitleLayout,
      @NonNull PayMethodLayoutView payLayout, @NonNull NestedScrollView scrollView,
      @NonNull View topLayout, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerDescription = bannerDescription;
    this.bannerSubtitle = bannerSubtitle;
    this.bannerTitle = bannerTitle;
    this.bestSellerRecyclerView = bestSellerRecyclerView;
    this.bestSellerSection = bestSellerSection;
    this.bestSellerTitle = bestSellerTitle;
    this.bestSellerTitleLayout = bestSellerTitleLayout;
    this.countdownTimerView = countdownTimerView;
    this.iconBack = iconBack;
    this.ivAnim = ivAnim;
    this.ivAnimF = ivAnimF;
    this.mostPopularRecyclerView = mostPopularRecyclerView;
    this.mostPopularSection = mostPopularSection;
    this.mostPopularTitle = mostPopularTitle;
    this.mostPopularTitleLayout = mostPopularTitleLayout;
    this.payLayout = payLayout;
    this.scrollView = scrollView;
    this.topLayout = topLayout;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreelandingPromoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's XML layout parameters have no parent to build
    // LayoutParams from. They are dropped until the view is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreelandingPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build matching LayoutParams without attaching
    // the view. Attachment happens only through addView below. A true flag with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_freelanding_promote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreelandingPromoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call, while id
    // keeps the value that failed. For example, if bannerTitle is absent, id holds
    // R.id.bannerTitle at the break. The sixteen lookups after it are skipped, and the exception
    // names bannerTitle.
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is reported. A layout
      // missing several views needs one run per view to see them all.
      id = R.id.bannerContainer;
      ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bannerDescription;
      TextView bannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (bannerDescription == null) {
        break missingId;
      }

      id = R.id.bannerSubtitle;
      TextView bannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerSubtitle == null) {
        break missingId;
      }

      id = R.id.bannerTitle;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.bestSellerRecyclerView;
      RecyclerView bestSellerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bestSellerRecyclerView == null) {
        break missingId;
      }

      id = R.id.bestSellerSection;
      ConstraintLayout bestSellerSection = ViewBindings.findChildViewById(rootView, id);
      if (bestSellerSection == null) {
        break missingId;
      }

      id = R.id.bestSellerTitle;
      TextView bestSellerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bestSellerTitle == null) {
        break missingId;
      }

      id = R.id.bestSellerTitleLayout;
      LinearLayout bestSellerTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bestSellerTitleLayout == null) {
        break missingId;
      }

      id = R.id.countdownTimerView;
      CountdownTimerView countdownTimerView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerView == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      // ivAnim and ivAnimF share a type but have distinct ids, so each must be present on its own.
      id = R.id.iv_anim;
      SVGAImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.iv_anim_f;
      SVGAImageView ivAnimF = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimF == null) {
        break missingId;
      }

      id = R.id.mostPopularRecyclerView;
      RecyclerView mostPopularRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mostPopularRecyclerView == null) {
        break missingId;
      }

      id = R.id.mostPopularSection;
      ConstraintLayout mostPopularSection = ViewBindings.findChildViewById(rootView, id);
      if (mostPopularSection == null) {
        break missingId;
      }

      id = R.id.mostPopularTitle;
      TextView mostPopularTitle = ViewBindings.findChildViewById(rootView, id);
      if (mostPopularTitle == null) {
        break missingId;
      }

      id = R.id.mostPopularTitleLayout;
      LinearLayout mostPopularTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mostPopularTitleLayout == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      PayMethodLayoutView payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // No cast is applied here, so only absence, not class, can fail this lookup.
      id = R.id.topLayout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topTitle;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. Arguments must
      // follow the constructor's parameter order exactly. Several share a type, such as the
      // TextViews and RecyclerViews, so a swap would still compile and silently bind the wrong
      // views.
      return new ActivityFreelandingPromoteBinding((ConstraintLayout) rootView, bannerContainer,
          bannerDescription, bannerSubtitle, bannerTitle, bestSellerRecyclerView,
          bestSellerSection, bestSellerTitle, bestSellerTitleLayout, countdownTimerView, iconBack,
          ivAnim, ivAnimF, mostPopularRecyclerView, mostPopularSection, mostPopularTitle,
          mostPopularTitleLayout, payLayout, scrollView, topLayout, topTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message shows a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
