/*
 * Gives the check-in dialog's code direct access to its root LinearLayout and ten named child
 * views, with no repeated lookups. Both inflate overloads build the view tree and then call bind.
 * bind resolves every child id under the root in a fixed order and passes the results to the
 * private constructor, so a binding exists only once all ten were found. Inflation always happens
 * detached, and the root is added to the parent separately when asked. Each call builds a new
 * binding over the given view tree, and instances share no state.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.evnora.playlet.R;
import com.evnora.playlet.common.CountdownTimerView;

/**
 * Typed view references for dialog_check_in_streak_in_days.xml.
 * <p>
 * Instances are created by inflate(...), or by bind(View) for an already inflated view hierarchy.
 */
public final class DialogCheckInStreakInDaysBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to LinearLayout only after all child lookups succeed,
   * so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownTimerView countdownTimer;

  @NonNull
  public final GridLayout glCheckIn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final SVGAImageView svga;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvResetTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and it has already checked every argument for null, so each public field
   * is non-null and is assigned exactly once.
   */
  private DialogCheckInStreakInDaysBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownTimerView countdownTimer, @NonNull GridLayout glCheckIn,
      @NonNull ImageView ivClose, @NonNull ImageView ivCoin, @NonNull ImageView ivGift,
      @NonNull SVGAImageView svga, @NonNull TextView tvCheckIn, @NonNull TextView tvCoin,
      @NonNull TextView tvResetTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.countdownTimer = countdownTimer;
    this.glCheckIn = glCheckIn;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.ivGift = ivGift;
    this.svga = svga;
    this.tvCheckIn = tvCheckIn;
    this.tvCoin = tvCoin;
    this.tvResetTime = tvResetTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckInStreakInDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no LayoutParams
    // from a parent; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInStreakInDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies LayoutParams here;
    // attaching is done by addView below, which throws NullPointerException when attachToParent is
    // true but parent is null.
    View root = inflater.inflate(R.layout.dialog_check_in_streak_in_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child id is missing the exception is thrown while the root
    // is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static DialogCheckInStreakInDaysBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be named in the exception.
    int id;
    // Each id is assigned before its lookup, so at a break id still holds the one that failed. For
    // example, if countdown_timer is found but gl_check_in is not, id is R.id.gl_check_in and the
    // remaining eight lookups never run.
    missingId: {
      id = R.id.countdown_timer;
      CountdownTimerView countdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      id = R.id.gl_check_in;
      GridLayout glCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (glCheckIn == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.svga;
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.tv_check_in;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_reset_time;
      TextView tvResetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResetTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new DialogCheckInStreakInDaysBinding((LinearLayout) rootView, countdownTimer,
          glCheckIn, ivClose, ivCoin, ivGift, svga, tvCheckIn, tvCoin, tvResetTime, tvTitle);
    }
    // getResourceName turns the int id into a readable name, ending in id/gl_check_in for the
    // example above; it throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several children are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
