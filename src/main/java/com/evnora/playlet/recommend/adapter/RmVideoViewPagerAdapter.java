/*
 * Drives a RecyclerView of recommended videos that all use the viewpage2_recommend layout and one
 * view type. Each row is a RecyclerItemNormalHolder. The adapter passes creation, binding, attach
 * and detach events on to that holder, together with the RmVideoBean at the holder's position.
 * setListData swaps the whole list and redraws everything.
 */
package com.evnora.playlet.recommend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.playlet.R;
import com.evnora.playlet.recommend.bean.RmVideoBean;
import com.evnora.playlet.recommend.holder.RecyclerItemNormalHolder;

import java.util.List;

public class RmVideoViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<RmVideoBean> itemDataList;
    /**
     * Counts the holders created so far. Each new holder gets the current value, so the first gets
     * 0 and the second 1. It is not a data position and is not reset when the list is replaced.
     */
    public int itemIndex;

    public RmVideoViewPagerAdapter(Context context, List<RmVideoBean> itemDataList) {
        this.itemDataList = itemDataList;
        this.context = context;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // The cast holds because onCreateViewHolder only ever creates RecyclerItemNormalHolder.
        RecyclerItemNormalHolder rmNormal = (RecyclerItemNormalHolder) holder;
        // The position is read when the view is attached, so the holder gets the bean that is at
        // its bound position at that moment.
        int index = holder.getBindingAdapterPosition();
        rmNormal.onViewAttachedToWindow(index, itemDataList.get(index));
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        RecyclerItemNormalHolder rmNormal = (RecyclerItemNormalHolder) holder;
        rmNormal.onViewDetachedFromWindow();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.viewpage2_recommend, parent, false);
        RecyclerItemNormalHolder rmNormal = new RecyclerItemNormalHolder(this.context, view, itemIndex);
        itemIndex++;
        return rmNormal;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerItemNormalHolder rmNormal = (RecyclerItemNormalHolder) holder;
        // The adapter reference is handed over again on every bind.
        rmNormal.setRecyclerBaseAdapter(this);
        rmNormal.onBind(position, itemDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return itemDataList.size();
    }

    public void setListData(List<RmVideoBean> listData) {
        // The list reference is kept as given, and notifyDataSetChanged rebinds every visible row
        // without diffing.
        itemDataList = listData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A constant type lets every row share one view pool.
        return 1;
    }
}
