/*
 * Renders a list of reserved dramas as two kinds of rows: regular drama rows and a row whose label
 * reads "find more". Each model's getItemType value picks which registered holder type is created.
 * After the base bind, onBindViewHolder checks the holder's class and fills regular rows with
 * cover, name, tag and edit-mode selection state. Regular rows also install an exposure callback
 * that logs a drama exposure to two analytics managers, unless the model is in edit mode when the
 * callback fires.
 */
package com.evnora.playlet.reservation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.Exposure.IExposureCallback;
import com.evnora.playlet.R;
import com.evnora.playlet.databinding.ItemMyReservationsAddBinding;
import com.evnora.playlet.databinding.ItemMyReservationsBinding;
import com.evnora.playlet.ext.ViewTagColorKt;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.reservation.model.ReservationDramaModel;

import java.util.ArrayList;
import java.util.List;

public class MyReservationAdapter extends BaseMultiItemAdapter<ReservationDramaModel> {
    /**
     * View-type ids; a model's getItemType must return one of these so that a registered holder
     * type exists for it.
     */
    public static final int NORMAL = 0;//正常
    public static final int ADD = 1;
    public MyReservationAdapter(ArrayList<ReservationDramaModel> list) {
        super(list);
        // The per-type listeners only create holders; all row filling is done by onBindViewHolder
        // after the call to super.
        addItemType(NORMAL, new OnMultiItemAdapterListener<ReservationDramaModel, ItemViewNormaVH>() {

            @NonNull
            @Override
            public ItemViewNormaVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new ItemViewNormaVH(parent);
            }

            @Override
            public void onBind(@NonNull ItemViewNormaVH holder, int position, @Nullable ReservationDramaModel item) {

            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

            }
        }).addItemType(ADD, new OnMultiItemAdapterListener<ReservationDramaModel, ItemViewAddVH>() {

            @NonNull
            @Override
            public ItemViewAddVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new ItemViewAddVH(parent);
            }

            @Override
            public void onBind(@NonNull ItemViewAddVH holder, int position, @Nullable ReservationDramaModel item) {

            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

            }
        }).onItemViewType(new OnItemViewTypeListener<ReservationDramaModel>() {
            @Override
            public int onItemViewType(int position, @NonNull List<? extends ReservationDramaModel> list) {
                // The view type comes from the model itself, so the adapter never infers it from
                // position; an add row can sit anywhere the list puts it.
                return list.get(position).getItemType();
            }
        });
    }
    /**
     * Fills a regular row; position is the adapter position and is passed along only to give the
     * exposure event its 1-based rank.
     */
    private void RefreshNormal(RecyclerView.ViewHolder holder, ReservationDramaModel model, int position)
    {
        ItemViewNormaVH itemVH = (ItemViewNormaVH)  holder;
        // Glide's RoundedCorners radius is in pixels, so corners are 12 px regardless of screen
        // density; the placeholder shows until the cover loads.
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(12));
        Glide.with(holder.itemView).load(model.getDramaInfo().getCoverImg()).placeholder(R.drawable.popular_img).apply(options).into(itemVH.viewBinding .imgPopular);
        itemVH.viewBinding .txtPopular.setText(model.getDramaInfo().getTheaterName());
        // 标签显示
        String shortContent = model.getDramaInfo().GetTagName();
        itemVH.viewBinding .txtTag.setText(shortContent);
        ViewTagColorKt.refreshTagColor(itemVH.viewBinding .txtTag,model.getDramaInfo().GetTagColor());
        //编辑状态
        if(model.getIsEditeModel()==true){
            itemVH.viewBinding .ivPlaylistSelect.setVisibility(View.VISIBLE);
            itemVH.viewBinding .ivPlaylistSelect.setSelected(model.getIsSelect());
        }else{
            // INVISIBLE rather than GONE keeps the checkbox's space, so row layout does not shift
            // when edit mode toggles; selection is cleared so a recycled view cannot show an
            // earlier row's check.
            itemVH.viewBinding .ivPlaylistSelect.setVisibility(View.INVISIBLE);
            itemVH.viewBinding .ivPlaylistSelect.setSelected(false);
        }

        //view曝光
        itemVH.viewBinding .exposureLayout.setShowRatio(0.5f);
        itemVH.viewBinding .exposureLayout.setTimeLimit(1000);
        // A new callback is built on every bind and captures this bind's model and position, so a
        // recycled view reports the drama it currently shows.
        itemVH.viewBinding .exposureLayout.setExposureCallback(new IExposureCallback() {
            @Override
            public void show() {
                //编辑状态不计入统计事件
                if(model.getIsEditeModel()==true){
                    return;
                }

                // Rank is position + 1, so the first row reports "1" and the fifth reports "5".
                TDAnalyticsMgr.getInstance().log_event_drama_exposure(model.getDramaInfo().getTheaterName(), model.getDramaInfo().getTheaterId(), "", "MyReservations", "", "MyReservations",
                        model.getDramaInfo().getRecommendType(), String.valueOf(position + 1));
                MicoStatSdkMgr.INSTANCE.logDramaShow( model.getDramaInfo().getTheaterId(),  model.getDramaInfo().getTheaterName(), "my_reservations", "", "", "my_reservations", "", String.valueOf(position + 1));

            }
        });


    }
    private void RefreshAdd(RecyclerView.ViewHolder holder, ReservationDramaModel model)
    {
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable ReservationDramaModel item) {
        super.onBindViewHolder(holder, position, item);
        // Dispatch is by holder class, which onCreate chose from the view type.
        if(holder instanceof  ItemViewNormaVH)
            RefreshNormal(holder,item,position);
        else  if(holder instanceof  ItemViewAddVH)
            RefreshAdd(holder,item);

    }

    public static class ItemViewAddVH extends RecyclerView.ViewHolder{
        ItemMyReservationsAddBinding viewBinding;
        public ItemViewAddVH(@NonNull ItemMyReservationsAddBinding binding) {
            super(binding.getRoot());
            this.viewBinding  = binding;
            // The label is fixed text, so it is set once when the holder is created rather than on
            // every bind.
            Context mContext = binding.getRoot().getContext();
            binding.txtPopular.setText(ContextCompat.getString(mContext,R.string.s_code_my_reservations_find_more));

        }

        public ItemViewAddVH(@NonNull ViewGroup parent) {
            this(ItemMyReservationsAddBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }
    public static class ItemViewNormaVH extends RecyclerView.ViewHolder{
        ItemMyReservationsBinding viewBinding;
        public ItemViewNormaVH(@NonNull ItemMyReservationsBinding binding) {
            super(binding.getRoot());
            this.viewBinding  = binding;
        }

        public ItemViewNormaVH(@NonNull ViewGroup parent) {
            this(ItemMyReservationsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }
}
