/*
 * Binds the video_auto_play_view layout: inflate loads it and passes the PLLinearLayout root to
 * bind. Bind looks up cancel_tv and leave_time_tv by ID and returns them in a holder; a missing
 * view stops binding with an exception naming its ID.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.playlet.uicommonlibrary.layout.linearlayout.PLLinearLayout;
import com.playlet.uicommonlibrary.textview.PLTextView;
import com.evnora.playlet.R;

public final class VideoAutoPlayViewBinding implements ViewBinding {
  @NonNull
  private final PLLinearLayout rootView;

  @NonNull
  public final PLTextView cancelTv;

  @NonNull
  public final TextView leaveTimeTv;

  private VideoAutoPlayViewBinding(@NonNull PLLinearLayout rootView, @NonNull PLTextView cancelTv,
      @NonNull TextView leaveTimeTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.leaveTimeTv = leaveTimeTv;
  }

  @Override
  @NonNull
  public PLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAutoPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAutoPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, not the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.video_auto_play_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAutoPlayViewBinding bind(@NonNull View rootView) {
    int id;
    // cancel_tv is checked before leave_time_tv, so when both are absent the message names
    // cancel_tv; id is reassigned only just before each lookup.
    missingId: {
      id = R.id.cancel_tv;
      PLTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.leave_time_tv;
      // The generic result is cast to TextView on assignment, so a view of another class under
      // this ID throws ClassCastException rather than reaching the null check.
      TextView leaveTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (leaveTimeTv == null) {
        break missingId;
      }

      return new VideoAutoPlayViewBinding((PLLinearLayout) rootView, cancelTv, leaveTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
