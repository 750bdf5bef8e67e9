/*
 * Turns the watch-task reward item layout into a holder of typed references to its LinearLayout
 * root, two text views, an image view and a nested LinearLayout. inflate builds the tree and
 * passes the root to bind, which looks up the four required children by id in order and throws on
 * the first one missing. The root must be a LinearLayout, since bind casts it when constructing
 * the holder.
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

public final class ItemVideoWatchTaskRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rewardDescTv;

  @NonNull
  public final TextView rewardTv;

  @NonNull
  public final ImageView taskIv;

  @NonNull
  public final LinearLayout titleLayout;

  private ItemVideoWatchTaskRewardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rewardDescTv, @NonNull TextView rewardTv, @NonNull ImageView taskIv,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.rewardDescTv = rewardDescTv;
    this.rewardTv = rewardTv;
    this.taskIv = taskIv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoWatchTaskRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoWatchTaskRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; parent only supplies layout
    // params, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_video_watch_task_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoWatchTaskRewardBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.reward_desc_tv;
      TextView rewardDescTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardDescTv == null) {
        break missingId;
      }

      id = R.id.reward_tv;
      TextView rewardTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTv == null) {
        break missingId;
      }

      id = R.id.task_iv;
      ImageView taskIv = ViewBindings.findChildViewById(rootView, id);
      if (taskIv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast runs only after every child was found; a root of another type then fails with
      // ClassCastException.
      return new ItemVideoWatchTaskRewardBinding((LinearLayout) rootView, rewardDescTv, rewardTv,
          taskIv, titleLayout);
    }
    // Example: if task_iv is missing, title_layout is never searched and the message ends with the
    // full resource name of task_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
