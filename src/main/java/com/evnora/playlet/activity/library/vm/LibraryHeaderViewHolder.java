/*
 * Draws the library header: an "All" button and a chip group of hot tags. bindTo clears and
 * rebuilds the chips from the model each time. A chip tap posts the chip's text to EventBus with a
 * check or uncheck tag that depends on the chip's state. Tapping "All" runs the model's optional
 * callback.
 */
package com.evnora.playlet.activity.library.vm;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.evnora.playlet.R;
import com.evnora.playlet.activity.library.model.LibraryHeaderModel;
import com.evnora.playlet.activity.library.model.TagModel;
import com.evnora.playlet.databinding.ItemChipBinding;
import com.evnora.playlet.databinding.ItemLibraryHeaderBinding;

import org.simple.eventbus.EventBus;

public class LibraryHeaderViewHolder extends RecyclerView.ViewHolder {
    ItemLibraryHeaderBinding viewBinding;

    public LibraryHeaderViewHolder(@NonNull ItemLibraryHeaderBinding viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
        // The "All" label is fixed, so it is set once per holder.
        viewBinding.clAllTitle.setText(ContextCompat.getString(viewBinding.getRoot().getContext(), R.string.i18n_all));
    }

    public void bindTo(LibraryHeaderModel model, int pos) {
        if (viewBinding == null) {
            return;
        }

        // The chips are cleared first, or each rebind would add a second copy of every tag.
        viewBinding.cgTags.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(viewBinding.getRoot().getContext());
        for (TagModel tag : model.getS2CHotTags()) {
            ItemChipBinding chipBinding = ItemChipBinding.inflate(inflater, viewBinding.cgTags, false);
            // The initial checked state comes from the model. Later taps change only the chip, not
            // the TagModel.
            chipBinding.chip.setChecked(tag.isCheck);
            chipBinding.chip.setText(tag.title);
            // The event carries the chip's label text, not the TagModel, so receivers match tags
            // by title. The tag string chooses which subscribers get it.
            chipBinding.chip.setOnClickListener(v -> {
                if (v instanceof Chip) {
                    boolean isChecked = ((Chip) v).isChecked();
                    String checkStr = String.valueOf(((Chip) v).getText());
                    if (isChecked) {
                        EventBus.getDefault().post(checkStr, "EVT_ON_TAG_CHECK");
                    } else {
                        EventBus.getDefault().post(checkStr, "EVT_ON_TAG_UNCHECK");
                    }
                }
            });
            viewBinding.cgTags.addView(chipBinding.getRoot());
        }

        viewBinding.clAll.setOnClickListener(v -> {
            // The callback is read from the model when the button is clicked. A null callback
            // makes the tap do nothing.
            Runnable onAllClick = model.getOnAllClick();
            if (onAllClick != null) {
                onAllClick.run();
            }
        });
    }

    public LibraryHeaderViewHolder(@NonNull ViewGroup parent) {
        this(ItemLibraryHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
