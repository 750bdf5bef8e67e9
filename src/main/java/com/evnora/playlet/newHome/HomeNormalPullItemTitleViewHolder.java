/*
 * Binds a home list section title row: it inflates its own layout without attaching it to the
 * parent, and each refresh call shows the entity's server-side title.
 */
package com.evnora.playlet.newHome;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.playlet.databinding.New2HomePanelPullItemTitleBinding;

public class HomeNormalPullItemTitleViewHolder extends RecyclerView.ViewHolder {
    private HomeEntity entity;
    private New2HomePanelPullItemTitleBinding viewBinding;
    public HomeNormalPullItemTitleViewHolder(@NonNull ViewGroup itemView) {
        this(New2HomePanelPullItemTitleBinding.inflate(LayoutInflater.from(itemView.getContext()),itemView,false));
    }


    public HomeNormalPullItemTitleViewHolder(@NonNull New2HomePanelPullItemTitleBinding itemView) {
        super(itemView.getRoot());
        viewBinding = itemView;

    }
    /**
     * Keeps the bound entity and reads serverVo.title from it, so entity and its serverVo must be
     * non-null.
     */
    public void refresh(HomeEntity entity){
        this.entity = entity;

        viewBinding.textView.setText(entity.serverVo.title);
    }
}
