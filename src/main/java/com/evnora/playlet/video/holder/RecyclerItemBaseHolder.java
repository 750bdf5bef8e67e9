/*
 * A ViewHolder that stores an adapter given through setRecyclerBaseAdapter and returns it
 * unchanged; the field stays null until that setter runs, so the getter returns null before then.
 */
package com.evnora.playlet.video.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the player's page holders: knows the adapter that binds it
 */
public class RecyclerItemBaseHolder extends RecyclerView.ViewHolder {
    private RecyclerView.Adapter<?> mRecyclerBaseAdapter;

    public RecyclerItemBaseHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void setRecyclerBaseAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerBaseAdapter = adapter;
    }

    public RecyclerView.Adapter<?> getRecyclerBaseAdapter() {
        return mRecyclerBaseAdapter;
    }
}
