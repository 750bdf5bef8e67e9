/*
 * Binds one drama card in a home list section and wires up its analytics and playback launch. Each
 * refresh call takes a HomeEntity whose homePullItem is either a placeholder or a real item. A
 * placeholder shows a default image with no text or tag. A real item shows its cover, title and an
 * optional coloured tag. For a real item, the end of the image load and the on-screen exposure
 * callback each report to analytics. The click listener is replaced on every refresh; it starts
 * playback and then logs the click to several analytics services, most of which get the adapter
 * position plus one.
 */
package com.evnora.playlet.newHome;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evnora.playlet.Exposure.IExposureCallback;
import com.evnora.playlet.R;
import com.evnora.playlet.databinding.ItemHomeRelaseBinding;
import com.evnora.playlet.history.HistoryCache;
import com.evnora.playlet.home.bean.ItemNewReleaseBean;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.FirebaseMgr;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.mgr.UMManager;
import com.evnora.playlet.module.HomeModule;
import com.evnora.playlet.video.VideoActivity;

import java.util.HashMap;
import java.util.Map;

public class HomeNormalPullItemViewHolder extends RecyclerView.ViewHolder {
    private HomeEntity entity;
    private ItemHomeRelaseBinding viewBinding;

    public HomeNormalPullItemViewHolder(@NonNull ViewGroup itemView) {
        this(ItemHomeRelaseBinding.inflate(LayoutInflater.from(itemView.getContext()),itemView,false));
    }
    /**
     * Takes an already inflated binding; the ViewGroup constructor inflates one without attaching
     * it to the parent, as RecyclerView requires.
     */
    public HomeNormalPullItemViewHolder(@NonNull ItemHomeRelaseBinding itemView) {
        super(itemView.getRoot());
        viewBinding = itemView;
    }

    // Gives the click listener access to the holder's binding.
    public static ItemHomeRelaseBinding getViewBinding(HomeNormalPullItemViewHolder holder) {
        return holder.viewBinding;
    }

    /**
     * Tints the tag background with the colour chosen for the given value: HomeModule maps the
     * value to one that ColorUtils.getColor resolves as a colour resource, and SRC_IN keeps the
     * background's shape while replacing its colour.
     */
    private void refreshTagColor(int color){
        int tagColor =  HomeModule.getInstance().GetColorInt(color);
        Drawable mDrawable = viewBinding.txtTag.getBackground();
        // mutate gives this view its own drawable state, so the colour filter does not spread to
        // other tags inflated from the same background resource.
        mDrawable.mutate();
        mDrawable.setColorFilter(ColorUtils.getColor(tagColor), PorterDuff.Mode.SRC_IN);
    }

    /**
     * position is captured by the Glide listener, the exposure callback and the click listener, so
     * every value they log comes from this bind.
     */
    public void  refresh(HomeEntity entity,int position){
        this.entity = entity;
        ItemNewReleaseBean item = entity.homePullItem;
        // For placeholder items the render counter for this position is decremented here directly,
        // whereas for real items it is decremented when the image load ends.
        if (item.isPlaceholder) {
            Glide.with(viewBinding.imageView89)
                    .load("")
                    .placeholder(R.drawable.popular_img)
                    .into(viewBinding.imageView89);
            viewBinding.textView87.setText("");
            viewBinding.txtTag.setVisibility(View.INVISIBLE);
            TDAnalyticsMgr.getInstance().decreaseRenderViewCount("NewRelease-"+position);
        } else {
            Glide.with(viewBinding.imageView89)
                    .load(item.GetImgUrl())
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                            // Both failure and success decrement the render count keyed
                            // "NewRelease-" plus position, for example "NewRelease-2" for position
                            // 2, so a finished load counts once whichever way it ends.
                            TDAnalyticsMgr.getInstance().decreaseRenderViewCount("NewRelease-"+position);
                            // Returning false leaves Glide's normal handling of the result in
                            // place, in both callbacks.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                            TDAnalyticsMgr.getInstance().decreaseRenderViewCount("NewRelease-"+position);
                            return false;
                        }
                    })
                    .placeholder(R.drawable.popular_img)
                    .into(viewBinding.imageView89);
            viewBinding.textView87.setText(item.GetColumnTitle());

            // An empty tag title hides the tag; INVISIBLE rather than GONE keeps the tag's space
            // in the layout.
            if (item.GetTagTitle().isEmpty()) {
                viewBinding.txtTag.setVisibility(View.INVISIBLE);
            } else {
                viewBinding.txtTag.setVisibility(View.VISIBLE);
                viewBinding.txtTag.setText(item.GetTagTitle());
                refreshTagColor(item.GetTagColor());
            }
            // The exposure layout is given a 0.5 show ratio and a 1000 time limit, and its
            // callback logs the drama's exposure with the section title, column type and 1-based
            // position, so position 0 is sent as "1".
            viewBinding.exposureLayout.setShowRatio(0.5f);
            viewBinding.exposureLayout.setTimeLimit(1000);
            viewBinding.exposureLayout.setExposureCallback(new IExposureCallback() {
                @Override
                public void show() {
                    TDAnalyticsMgr.getInstance().log_event_drama_exposureHome(item.GetColumnTitle(), item.GetTheaterId(), item.GetTagTitle(),  "Home", "",item.getTitle(), String.valueOf(item.column_type_id),item.GetRecommendType(),String.valueOf(position+1));
                    MicoStatSdkMgr.INSTANCE.logDramaShowHome(item.GetTheaterId(),item.GetColumnTitle(),JumpVideoPage.INSTANCE.getDramaSourceHomePage(item.itemVoNew.is_3ep_leave),"",item.getTitle(), String.valueOf(item.column_type_id),String.valueOf(position+1));
                }
            });

        }

        // Set on every refresh, so a recycled holder's previous listener is replaced; placeholder
        // items ignore clicks.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isPlaceholder) {
                    return;
                }
                // The recent chapter from HistoryCache for this theater is used both as the
                // playback chapter and in the Appsflyer click-episode log.
                int mCurrentId  = HistoryCache.getInstance().GetRecentChapterId(item.GetTheaterId());
                VideoActivity.StartPlayback(
                    HomeNormalPullItemViewHolder.getViewBinding(HomeNormalPullItemViewHolder.this).getRoot().getContext(),
                    new AppsflyerMgr.PlaybackParams()
                    .setTheaterId(item.GetTheaterId())
                    .setTheaterName(item.GetColumnTitle())
                    .setChapterId(mCurrentId)
                    .setFromModule(String.valueOf(item.column_type_id))
                    .setFromModuleName(item.getTitle())
                    .setFromLocation(String.valueOf(position+1))
                    .setFromRecommendType(item.GetRecommendType())
                    .setTag(item.GetTagTitle())
                    .setFromPage(JumpVideoPage.INSTANCE.getDramaSourceHomePage(item.itemVoNew.is_3ep_leave)));


                Bundle mBundle = new Bundle();

                mBundle.putInt("theater_id", item.GetTheaterId());
                mBundle.putInt("chapter_id", 1);
                mBundle.putInt("From", 2);

                FirebaseMgr.getInstance().logEvent("Click_Episode", mBundle);

                Map<String, String> eventValues = new HashMap<>();

                eventValues.put("theater_id", String.valueOf(item.GetTheaterId()));
                eventValues.put("title", String.valueOf(item.GetColumnTitle()));
                eventValues.put("index", String.valueOf(position+1));

                // The event name is built from the column type, so column_type_id 3 gives
                // "Home_Click_3", and the same name is reused below as the Firebase event name.
                String popularSectionId = "Home_Click_" + item.column_type_id;
                AppsflyerMgr.getInstance().LogEvent(HomeNormalPullItemViewHolder.this.itemView.getContext(), popularSectionId, eventValues);

                AppsflyerMgr.getInstance().LogClickEpisode(HomeNormalPullItemViewHolder.getViewBinding(HomeNormalPullItemViewHolder.this).getRoot().getContext(), item.GetTheaterId(), mCurrentId, item.GetColumnTitle(), item.column_type_id);

                // Passes Home, the section title, the column type and the 1-based position to
                // update_recharge_result_module, then logs the drama click.
                TDAnalyticsMgr.getInstance().update_recharge_result_module("Home",item.getTitle(),item.column_type_id,position+1);               TDAnalyticsMgr.getInstance().log_event_click_dramaHome(item.GetColumnTitle(), item.GetTheaterId(),  "Home", "",item.getTitle(), String.valueOf(item.column_type_id),item.GetRecommendType(),String.valueOf(position+1));
                MicoStatSdkMgr.INSTANCE.logDramaClickHome(item.GetTheaterId(),item.GetColumnTitle(), JumpVideoPage.INSTANCE.getDramaSourceHomePage(item.itemVoNew.is_3ep_leave),item.getTitle(), String.valueOf(item.column_type_id),String.valueOf(position));

                Bundle bundle = new Bundle();
                bundle.putInt("theater_id", item.GetTheaterId());
                bundle.putString("title", item.GetColumnTitle());
                bundle.putInt("index", position+1);
                FirebaseMgr.getInstance().logEvent(popularSectionId, bundle);

              // Uses the entity parameter captured by the listener, so entity.serverVo must still
              // be non-null when the card is clicked, not only at bind time.
              UMManager.getInstance().onEventClickShort(item.GetColumnTitle(),String.valueOf(item.GetTheaterId()),"Home",null,entity.serverVo.title,String.valueOf(item.column_type_id),String.valueOf(position+1));
            }
        });
    }
}
