/*
 * Shows library drama cards through a ListAdapter, which diffs each submitted list with
 * DIFF_CALLBACK and dispatches only the changed rows. Creating and binding are handed to
 * LibraryContentViewHolder, and the adapter position is passed along for analytics.
 */
package com.evnora.playlet.activity.library.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.evnora.playlet.activity.library.model.LibraryDramaModel;
import com.evnora.playlet.activity.library.vm.LibraryContentViewHolder;

public class LibraryContentAdapter extends ListAdapter<LibraryDramaModel, LibraryContentViewHolder> {

    public LibraryContentAdapter() {
        super(DIFF_CALLBACK);
    }

    public static final DiffUtil.ItemCallback<LibraryDramaModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<LibraryDramaModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull LibraryDramaModel oldItem, @NonNull LibraryDramaModel newItem) {
            // Rows count as the same item when their ids match, so a drama that moves keeps its
            // row.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull LibraryDramaModel oldItem, @NonNull LibraryDramaModel newItem) {
            // Contents are compared with equals, so a row is rebound only when the model's
            // equality reports a change.
            return oldItem.equals(newItem);
        }
    };

    @Override
    public void onBindViewHolder(@NonNull LibraryContentViewHolder holder, int position) {
        // The position is passed so the holder can report a one-based rank in its click and
        // exposure events.
        holder.bindTo(getItem(position), position);
    }

    @NonNull
    @Override
    public LibraryContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LibraryContentViewHolder(parent);
    }
}
