/*
 * Wraps the chip item layout, whose ConstraintLayout root holds a single Chip. bind finds the chip
 * by id and exposes the root twice, as rootLayout and through getRoot.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.evnora.playlet.R;

public final class ItemChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chip;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemChipBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chip,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.chip = chip;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only the chip can be missing in this layout, so any thrown message always names the chip
      // id.
      id = R.id.chip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      // The root is taken by cast rather than by id lookup, because findChildViewById searches
      // only below the root. This makes rootLayout and rootView the same object.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemChipBinding((ConstraintLayout) rootView, chip, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
