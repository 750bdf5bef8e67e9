/*
 * Shows a list of tag strings as a horizontal row of small text views in a RecyclerView the caller
 * supplies. The constructor sets the layout manager, spacing and adapter once. initData then wraps
 * each name in a VideoTagBean, replaces the list the adapter reads and refreshes the whole row.
 */
package com.evnora.playlet.delegate;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.playlet.R;
import com.evnora.playlet.popup.VideoTagBean;
import com.evnora.playlet.view.recyclerview.LinearSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * A drama's subject tags, laid out in a row in the given RecyclerView
 */
public class VideoTagDelegate {
    private final List<VideoTagBean> mTags = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.white70));
            // ViewHolder is abstract, so an empty anonymous subclass wraps the bare TextView.
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mTags.get(position).getTag());
        }

        @Override
        public int getItemCount() {
            return mTags.size();
        }
    };

    public VideoTagDelegate(Context context, RecyclerView recyclerView, int spacing) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Any existing decoration skips this, so running the constructor again on the same
        // RecyclerView does not add spacing twice.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new LinearSpacingItemDecoration(context, spacing, LinearLayoutManager.HORIZONTAL));
        }
        recyclerView.setAdapter(mAdapter);
    }

    public void initData(List<String> tagNames) {
        // Clearing first makes each call a full replacement; an empty list empties the row, and a
        // null list throws when iterated.
        mTags.clear();
        for (String name : tagNames) {
            mTags.add(new VideoTagBean(name));
        }
        mAdapter.notifyDataSetChanged();
    }
}
