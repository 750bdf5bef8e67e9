/*
 * Builds the home feed list as one multi-type RecyclerView adapter over HomeEntity rows. The
 * constructor registers a factory for each TheaterModule section constant, and onItemViewType
 * picks the factory from each row's itemType. The per-type onBind callbacks are all empty; binding
 * happens in onBindViewHolder, which casts the holder and calls its own refresh method. The list's
 * lifecycle comes from the shared provider and goes to the banner and ad holders, and the video
 * player goes only to the single-video holder. Attach and detach hooks let the buy-all panel and
 * the video row react when they scroll on or off screen.
 */
package com.evnora.playlet.newHome;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.common.QYDramaListPlayer;
import com.evnora.playlet.home.bean.ItemPopularBean;
import com.evnora.playlet.module.TheaterModule;
import com.evnora.playlet.newHome.TreeItemV.TreeItemVAHolder;
import com.evnora.playlet.newHome.adaBanner.New2ADBannerHolder;
import com.evnora.playlet.newHome.banner.New2BannerHolder;
import com.evnora.playlet.newHome.bgPanel.New2BgHolder;
import com.evnora.playlet.newHome.dramaallbuy.DramaAllBuyHolder;
import com.evnora.playlet.newHome.next.New2ComingUpNextHolder;
import com.evnora.playlet.newHome.normalItem.NormalHolder;
import com.evnora.playlet.newHome.oldBanner.New2OldBannerHolder;
import com.evnora.playlet.newHome.rank.New2HomeRankPanelHolder;
import com.evnora.playlet.newHome.video.New2VideoOneHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row is a HomeEntity whose itemType has to equal one of the keys registered below, or no
 * factory exists for that row.
 */
public class ConcatAdapter extends BaseMultiItemAdapter<HomeEntity> {
    /**
     * Read on every bind of a banner, ad banner or old banner row, so each bind gets whatever
     * lifecycle the provider reports at that moment.
     */
    private LifecycleOwnerProvider lifecycleOwnerProvider;
    /**
     * The player parameter is captured only by the ONE_PLAY_THEATER factory, so every video row
     * shares this one instance.
     */
    public ConcatAdapter(ArrayList<HomeEntity> data,  QYDramaListPlayer player, LifecycleOwnerProvider lifecycleOwnerProvider) {
        super(data);
        this.lifecycleOwnerProvider =lifecycleOwnerProvider;
        // OTHER and H_PANEL both build a NormalHolder, so those two section types share one layout
        // and binding path.
        addItemType(TheaterModule.OTHER, new OnMultiItemAdapterListener<HomeEntity, NormalHolder>() {
            @Override
            public void onBind(@NonNull NormalHolder holder, int position, @Nullable HomeEntity entity) {

            }

            @NonNull
            @Override
            public NormalHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                // Only the parent is passed; binding happens later in onBindViewHolder through
                // NormalHolder.Refresh.
                return new NormalHolder(parent);
            }
        }).addItemType(TheaterModule.BANNER,new OnMultiItemAdapterListener<HomeEntity, New2BannerHolder>(){

            @Override
            public void onBind(@NonNull New2BannerHolder holder, int position, @Nullable HomeEntity homeEntity) {

            }

            @NonNull
            @Override
            public New2BannerHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new New2BannerHolder(parent);
            }
        }).addItemType(TheaterModule.H_PANEL, new OnMultiItemAdapterListener<HomeEntity, NormalHolder>() {
            @Override
            public void onBind(@NonNull NormalHolder holder, int position, @Nullable HomeEntity entity) {

            }

            @NonNull
            @Override
            public NormalHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new NormalHolder(parent);
            }
        }).addItemType(TheaterModule.DRAMA_BUY_ALL, new OnMultiItemAdapterListener<HomeEntity, DramaAllBuyHolder>() {
            @Override
            public void onBind(@NonNull DramaAllBuyHolder holder, int position, @Nullable HomeEntity entity) {

            }

            @NonNull
            @Override
            public DramaAllBuyHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new DramaAllBuyHolder(parent);
            }
        }).addItemType(TheaterModule.V_PANEL, new OnMultiItemAdapterListener<HomeEntity, HomeNormalPullItemViewHolder>() {
            @Override
            public void onBind(@NonNull HomeNormalPullItemViewHolder holder, int position, @Nullable HomeEntity entity) {

            }

            @NonNull
            @Override
            public HomeNormalPullItemViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new HomeNormalPullItemViewHolder(parent);
            }
        }).addItemType(TheaterModule.V_PANEL_TITLE, new OnMultiItemAdapterListener<HomeEntity, HomeNormalPullItemTitleViewHolder>() {
            @Override
            public void onBind(@NonNull HomeNormalPullItemTitleViewHolder holder, int position, @Nullable HomeEntity entity) {

            }

            @NonNull
            @Override
            public HomeNormalPullItemTitleViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new HomeNormalPullItemTitleViewHolder(parent);
            }
        }).addItemType(TheaterModule.RESTORE_BANNER, new OnMultiItemAdapterListener<HomeEntity, HomeRestoreBannerItemViewHolder>() {
            @Override
            public void onBind(@NonNull HomeRestoreBannerItemViewHolder holder, int position, @Nullable HomeEntity entity) {

            }

            @NonNull
            @Override
            public HomeRestoreBannerItemViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new HomeRestoreBannerItemViewHolder(parent);
            }
        }).addItemType(TheaterModule.TOP_5, new OnMultiItemAdapterListener<HomeEntity, New2HomeRankPanelHolder>() {
            @Override
            public void onBind(@NonNull New2HomeRankPanelHolder holder, int position, @Nullable HomeEntity homeEntity) {

            }

            @NonNull
            @Override
            public New2HomeRankPanelHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new New2HomeRankPanelHolder(parent);
            }
        }).addItemType(TheaterModule.TOP_9, new OnMultiItemAdapterListener<HomeEntity, TreeItemVAHolder>() {
            @Override
            public void onBind(@NonNull TreeItemVAHolder holder, int position, @Nullable HomeEntity homeEntity) {

            }

            @NonNull
            @Override
            public TreeItemVAHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new TreeItemVAHolder(parent);
            }
        }).addItemType(TheaterModule.SPECIAL_SUBJECT, new OnMultiItemAdapterListener<HomeEntity, New2BgHolder>() {
            @Override
            public void onBind(@NonNull New2BgHolder holder, int position, @Nullable HomeEntity homeEntity) {

            }

            @NonNull
            @Override
            public New2BgHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new New2BgHolder(parent);
            }
        }).addItemType(TheaterModule.PRE_PLAY, new OnMultiItemAdapterListener<HomeEntity, New2ComingUpNextHolder>() {
            @Override
            public void onBind(@NonNull New2ComingUpNextHolder holder, int position, @Nullable HomeEntity homeEntity) {

            }

            @NonNull
            @Override
            public New2ComingUpNextHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new New2ComingUpNextHolder(parent);
            }
        }).addItemType(TheaterModule.AD, new OnMultiItemAdapterListener<HomeEntity, New2ADBannerHolder>() {
            @Override
            public void onBind(@NonNull New2ADBannerHolder holder, int position, @Nullable HomeEntity homeEntity) {

            }

            @NonNull
            @Override
            public New2ADBannerHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new New2ADBannerHolder(parent);
            }
        }).addItemType(TheaterModule.ONE_PLAY_THEATER, new OnMultiItemAdapterListener<HomeEntity, New2VideoOneHolder>() {
            @Override
            public void onBind(@NonNull New2VideoOneHolder holder, int position, @Nullable HomeEntity homeEntity) {

            }

            @NonNull
            @Override
            public New2VideoOneHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new New2VideoOneHolder(parent,player);
            }

            // When a video row leaves the window while its bean is marked PLAYING, this hook sets
            // the bean back to NORMAL and redraws the row. A later rebind then shows the idle
            // state rather than a stale playing state.
            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
                if(holder instanceof New2VideoOneHolder) {
                    New2VideoOneHolder video_holder =((New2VideoOneHolder)holder);
                    // The holder keeps the entity it last showed, so the state can be reset
                    // without looking the row up in the adapter's data.
                    HomeEntity entity = video_holder.entity;
                    ItemPopularBean pupolrBen = entity.itemPopularBean;
                    // Rows in any other state are left alone, so detaching an idle row does not
                    // cause a redraw.
                    if(pupolrBen.videoState == New2VideoOneHolder.VIDEO_STATE.PLAYING){
                        pupolrBen.videoState = New2VideoOneHolder.VIDEO_STATE.NORMAL;
                        // The holder's current adapter position is passed in, so Refresh gets the
                        // same arguments it receives from a normal bind.
                        video_holder.Refresh(entity, holder.getAdapterPosition());
                    }
                }
            }
        }).addItemType(TheaterModule.OLD_BANNER,new OnMultiItemAdapterListener<HomeEntity, New2OldBannerHolder>(){

            @Override
            public void onBind(@NonNull New2OldBannerHolder holder, int position, @Nullable HomeEntity homeEntity) {

            }

            @NonNull
            @Override
            public New2OldBannerHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new New2OldBannerHolder(parent);
            }
        }).onItemViewType(new OnItemViewTypeListener<HomeEntity>() {
            // The view type is the entity's own itemType field. For example, a row whose itemType
            // is TheaterModule.AD is created by the New2ADBannerHolder factory.
            @Override
            public int onItemViewType(int position, @NonNull List<? extends HomeEntity> list) {
                return list.get(position).itemType;
            }
        });
    }

    /**
     * The base adapter's attach handling runs first, then the buy-all panel is told it is on
     * screen.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if(holder instanceof DramaAllBuyHolder){
            ((DramaAllBuyHolder)holder).onViewAttachedToWindow();
        }
    }

    /**
     * The base call comes first, since the base adapter passes detaches on to per-type hooks such
     * as the video row's. The buy-all panel then gets its own detach call.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if(holder instanceof DramaAllBuyHolder){
            ((DramaAllBuyHolder)holder).onViewDetachedFromWindow();
        }
    }

    /**
     * This is the one place rows get their data. The type listeners' onBind bodies are empty, so
     * any new type must also get a branch here or its rows stay blank.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable HomeEntity item) {
        // Lets the base adapter run its own binding step first, before the holder-specific refresh
        // below.
        super.onBindViewHolder(holder, position, item);
        // The item view's layout params are cast to margin params so that the margins can be
        // cleared below.
        ViewGroup.MarginLayoutParams item_layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Only the first row keeps the margins from its layout. A recycled view moved to any other
        // position gets zero margins, so spacing set for position 0 does not carry over to it.
        if(position != 0) {
            item_layoutParams.setMargins(0, 0, 0, 0);
        }
        // The holder classes are checked in this order and the first match wins. The banner and ad
        // types get the list lifecycle, and several types get the position as well.
        if(holder instanceof  New2BannerHolder){
            ((New2BannerHolder)holder).Refresh(item,lifecycleOwnerProvider.getLifecycle());
        }else if(holder instanceof NormalHolder){
            ((NormalHolder)holder).Refresh(item);
        }else if(holder instanceof HomeNormalPullItemViewHolder){
            ((HomeNormalPullItemViewHolder)holder).refresh(item,position);
        }else if( holder instanceof   DramaAllBuyHolder){
            ((DramaAllBuyHolder)holder).refresh(item,position);
        }else if( holder instanceof   HomeNormalPullItemTitleViewHolder){
            ((HomeNormalPullItemTitleViewHolder)holder).refresh(item);
        }else if( holder instanceof   HomeRestoreBannerItemViewHolder){
            ((HomeRestoreBannerItemViewHolder)holder).refresh(item);
        }else if( holder instanceof   New2HomeRankPanelHolder){
            ((New2HomeRankPanelHolder)holder).Refresh(item, position);
        }else if( holder instanceof   New2BgHolder){
            ((New2BgHolder)holder).Refresh(item, position);
        }else if( holder instanceof   New2ComingUpNextHolder){
            ((New2ComingUpNextHolder)holder).Refresh(item);
        }else if( holder instanceof   New2ADBannerHolder){
            ((New2ADBannerHolder)holder).Refresh(item, lifecycleOwnerProvider.getLifecycle());
        }else if( holder instanceof  New2VideoOneHolder){
            ((New2VideoOneHolder)holder).Refresh(item,position);
        }else if( holder instanceof  TreeItemVAHolder){
           ((TreeItemVAHolder)holder).Refresh(item);
        }else if( holder instanceof  New2OldBannerHolder){
            ((New2OldBannerHolder)holder).Refresh(item, lifecycleOwnerProvider.getLifecycle());
        }

    }
}
