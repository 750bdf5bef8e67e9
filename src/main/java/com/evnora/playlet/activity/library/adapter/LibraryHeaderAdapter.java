/*
 * Shows the library header row through a ListAdapter whose diff callback matches nothing. Because
 * of that, every submitted list rebuilds the header, and LibraryHeaderViewHolder redraws its tag
 * chips from the new model.
 */
package com.evnora.playlet.activity.library.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.evnora.playlet.activity.library.model.LibraryHeaderModel;
import com.evnora.playlet.activity.library.vm.LibraryHeaderViewHolder;

public class LibraryHeaderAdapter extends ListAdapter<LibraryHeaderModel, LibraryHeaderViewHolder> {

    public LibraryHeaderAdapter() {
        super(DIFF_CALLBACK);
    }

    public static final DiffUtil.ItemCallback<LibraryHeaderModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<LibraryHeaderModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull LibraryHeaderModel oldItem, @NonNull LibraryHeaderModel newItem) {
            // Returning false here means no old header matches a new one. Each submitList removes
            // the old row and inserts a new one, so the header is always rebound.
            return false;
        }

        @Override
        public boolean areContentsTheSame(@NonNull LibraryHeaderModel oldItem, @NonNull LibraryHeaderModel newItem) {
            // This check is never reached for a match, since areItemsTheSame always returns false.
            return false;
        }
    };

    @Override
    public void onBindViewHolder(@NonNull LibraryHeaderViewHolder holder, int position) {
        holder.bindTo(getItem(position), position);
    }

    @NonNull
    @Override
    public LibraryHeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LibraryHeaderViewHolder(parent);
    }
}
