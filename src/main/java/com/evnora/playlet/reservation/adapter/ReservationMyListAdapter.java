/*
 * Renders a horizontal-style strip of reserved dramas with three kinds of rows: regular drama
 * rows, an add row labelled "find more" and a more row. Each model's getItemType picks the
 * registered holder; after the base bind, onBindViewHolder gives only the first item a 20 dp
 * leading margin on the side that matches layout direction, then fills regular rows by holder
 * class. Regular rows install an exposure callback that logs to two analytics managers with a
 * source that depends on whether the drama's theater type is "banner", and logs nothing while the
 * model is in edit mode.
 */
package com.evnora.playlet.reservation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.Exposure.IExposureCallback;
import com.evnora.playlet.R;
import com.evnora.playlet.databinding.ItemCollectReservationsAddBinding;
import com.evnora.playlet.databinding.ItemCollectReservationsMoreBinding;
import com.evnora.playlet.databinding.ItemCollectReservationsNorBinding;
import com.evnora.playlet.ext.ViewTagColorKt;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.reservation.model.ReservationDramaModel;
import com.evnora.playlet.util.HelpUtils;

import java.util.ArrayList;
import java.util.List;

public class ReservationMyListAdapter extends BaseMultiItemAdapter<ReservationDramaModel> {
    public static final int NORMAL = 0;//正常
    public static final int ADD = 1;
    /**
     * MORE is a third view type beyond those used by MyReservationAdapter; getItemType values 0, 1
     * and 2 map to the regular, add and more holders.
     */
    public static final int MORE = 2;
    public ReservationMyListAdapter(ArrayList<ReservationDramaModel> list) {
        super(list);
        // As in the sibling adapter, these listeners only build holders; filling happens in
        // onBindViewHolder.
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
        }).addItemType(MORE, new OnMultiItemAdapterListener<ReservationDramaModel, ItemViewMoreVH>() {

            @NonNull
            @Override
            public ItemViewMoreVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new ItemViewMoreVH(parent);
            }

            @Override
            public void onBind(@NonNull ItemViewMoreVH holder, int position, @Nullable ReservationDramaModel item) {

            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

            }
        }).onItemViewType(new OnItemViewTypeListener<ReservationDramaModel>() {
            @Override
            public int onItemViewType(int position, @NonNull List<? extends ReservationDramaModel> list) {
                // The model decides its own row type, so add and more rows can appear at any
                // position the list places them.
                return list.get(position).getItemType();
            }
        });
    }
    /**
     * Unlike MyReservationAdapter, this row has no selection checkbox, though edit mode still
     * gates the exposure events.
     */
    private void RefreshNormal(RecyclerView.ViewHolder holder, ReservationDramaModel model, int position)
    {
        ItemViewNormaVH itemVH = (ItemViewNormaVH)  holder;
        // RoundedCorners takes a pixel radius, so the corner is 12 px on every density.
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(12));
        Glide.with(holder.itemView).load(model.getDramaInfo().getCoverImg()).placeholder(R.drawable.popular_img).apply(options).into(itemVH.viewBinding .imgPopular);
        itemVH.viewBinding .txtPopular.setText(model.getDramaInfo().getTheaterName());
        // 标签显示
        String shortContent = model.getDramaInfo().GetTagName();
        itemVH.viewBinding .txtTag.setText(shortContent);
        ViewTagColorKt.refreshTagColor(itemVH.viewBinding .txtTag,model.getDramaInfo().GetTagColor());
        //view曝光
        itemVH.viewBinding .exposureLayout.setShowRatio(0.5f);
        itemVH.viewBinding .exposureLayout.setTimeLimit(1000);
        // Built fresh on each bind so the captured model and position match what the recycled view
        // now shows.
        itemVH.viewBinding .exposureLayout.setExposureCallback(new IExposureCallback() {
            @Override
            public void show() {
                //编辑状态不计入统计事件
                if(model.getIsEditeModel()==true){
                    return;
                }
                // A "banner" theater type is reported with a recommend source, any other type with
                // the my-reservations source; both branches use the MyList page and the same
                // 1-based rank.
                if (model.getDramaInfo().getTheaterType().equals("banner")){
                    TDAnalyticsMgr.getInstance().log_event_drama_exposure(model.getDramaInfo().getTheaterName(), model.getDramaInfo().getTheaterId(), "", "MyList", "", "Recommend",
                            model.getDramaInfo().getRecommendType(), String.valueOf(position + 1));
                    // Rank is position + 1, so the item at adapter position 0 is reported as "1".
                    MicoStatSdkMgr.INSTANCE.logDramaShow( model.getDramaInfo().getTheaterId(),  model.getDramaInfo().getTheaterName(), "my_list", "", "", "recommend", "", String.valueOf(position + 1));

                }else {
                    TDAnalyticsMgr.getInstance().log_event_drama_exposure(model.getDramaInfo().getTheaterName(), model.getDramaInfo().getTheaterId(), "", "MyList", "", "MyReservations",
                            model.getDramaInfo().getRecommendType(), String.valueOf(position + 1));
                    MicoStatSdkMgr.INSTANCE.logDramaShow( model.getDramaInfo().getTheaterId(),  model.getDramaInfo().getTheaterName(), "my_list", "", "", "my_reservations", "", String.valueOf(position + 1));

                }

            }
        });


    }
    private void RefreshAdd(RecyclerView.ViewHolder holder, ReservationDramaModel model)
    {
    }

    private void RefreshMore(RecyclerView.ViewHolder holder, ReservationDramaModel model)
    {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable ReservationDramaModel item) {
        super.onBindViewHolder(holder, position, item);
        // RecyclerView.LayoutParams extends MarginLayoutParams, so the cast holds for rows
        // inflated with a RecyclerView parent.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        if (position == 0) {  // 第一个item
            final int leftRightMarginDp = 20;
            float density = holder.itemView.getContext().getResources().getDisplayMetrics().density;
            // The int cast truncates: at density 2.75, 20 dp gives 55.0 px; at density 1.5 it
            // gives 30 px.
            int marginInPixels = (int) (leftRightMarginDp * density);

            // In right-to-left layouts the leading edge is the right side, so the margin moves
            // there.
            if (HelpUtils.isLayoutRTL(holder.itemView.getContext())) {
                layoutParams.setMargins(0, 0, marginInPixels, 0);
            } else {
                layoutParams.setMargins(marginInPixels, 0, 0, 0);
            }
        } else {
            // Holders are recycled, so every other position must clear the margin; without this a
            // view first bound at position 0 would keep its 20 dp offset wherever it is reused.
            layoutParams.setMargins(0, 0, 0, 0);
        }
        // Margins are set before this dispatch, so add and more rows at position 0 get the leading
        // margin too.
        if(holder instanceof  ItemViewNormaVH)
            RefreshNormal(holder,item,position);
        else  if(holder instanceof  ItemViewAddVH)
            RefreshAdd(holder,item);
        else  if(holder instanceof  ItemViewMoreVH)
            RefreshMore(holder,item);


    }

    public static class ItemViewAddVH extends RecyclerView.ViewHolder{
        ItemCollectReservationsAddBinding viewBinding;
        public ItemViewAddVH(@NonNull ItemCollectReservationsAddBinding binding) {
            super(binding.getRoot());
            this.viewBinding  = binding;
            InitUI();
        }
        /**
         * The label never changes per item, so it is set once when the holder is created instead
         * of on each bind.
         */
        private void InitUI()
        {
            String data = HelpUtils.getString(R.string.s_code_my_reservations_find_more);
            viewBinding.txtPopular.setText(data);
        }
        public ItemViewAddVH(@NonNull ViewGroup parent) {
            this(ItemCollectReservationsAddBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }
    public static class ItemViewMoreVH extends RecyclerView.ViewHolder{
        ItemCollectReservationsMoreBinding viewBinding;
        public ItemViewMoreVH(@NonNull ItemCollectReservationsMoreBinding binding) {
            super(binding.getRoot());
            this.viewBinding  = binding;
            InitUI();
        }

        /**
         * Same as the add row: the fixed label is set once at holder creation.
         */
        private void InitUI()
        {
            String data = HelpUtils.getString(R.string.s_code_more_2);
            viewBinding.txtPopular.setText(data);
        }
        public ItemViewMoreVH(@NonNull ViewGroup parent) {
            this(ItemCollectReservationsMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }
    /**
     * The viewBinding field is package-private so the adapter can reach the row's views directly
     * during RefreshNormal.
     */
    public static class ItemViewNormaVH extends RecyclerView.ViewHolder{
        ItemCollectReservationsNorBinding viewBinding;
        public ItemViewNormaVH(@NonNull ItemCollectReservationsNorBinding binding) {
            super(binding.getRoot());
            this.viewBinding  = binding;
        }

        public ItemViewNormaVH(@NonNull ViewGroup parent) {
            this(ItemCollectReservationsNorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }
}
