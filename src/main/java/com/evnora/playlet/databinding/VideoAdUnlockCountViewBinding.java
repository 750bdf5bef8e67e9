/*
 * Binds the video_ad_unlock_count_view layout, whose PLLinearLayout root holds a single required
 * PLTextView; inflate loads the layout, and bind looks the text view up by ID and wraps both in a
 * holder.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.playlet.uicommonlibrary.layout.linearlayout.PLLinearLayout;
import com.playlet.uicommonlibrary.textview.PLTextView;
import com.evnora.playlet.R;

public final class VideoAdUnlockCountViewBinding implements ViewBinding {
  @NonNull
  private final PLLinearLayout rootView;

  @NonNull
  public final PLTextView adUnlockCountTv;

  private VideoAdUnlockCountViewBinding(@NonNull PLLinearLayout rootView,
      @NonNull PLTextView adUnlockCountTv) {
    this.rootView = rootView;
    this.adUnlockCountTv = adUnlockCountTv;
  }

  @Override
  @NonNull
  public PLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAdUnlockCountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAdUnlockCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach; attachToParent is handled by the addView below, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.video_ad_unlock_count_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAdUnlockCountViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_unlock_count_tv;
      PLTextView adUnlockCountTv = ViewBindings.findChildViewById(rootView, id);
      if (adUnlockCountTv == null) {
        // Leaves the block with id still set to ad_unlock_count_tv, the only ID this class can
        // report.
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a PLLinearLayout.
      return new VideoAdUnlockCountViewBinding((PLLinearLayout) rootView, adUnlockCountTv);
    }
    // Only reached after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
