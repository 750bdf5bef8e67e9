/*
 * Binds one home banner page per item. It loads the image with Glide and times the load for the
 * CDN report module. It also shows the optional guide text and picks either the fixed discount tag
 * or the timed special discount with its countdown. A click opens either a turbolink page or video
 * playback, and each path logs its own analytics. Each bind raises a per-position render counter,
 * and whichever Glide callback runs (failure or success) lowers it again. A half-visible exposure
 * layout reports impressions through the same turbolink split as the click.
 */
package com.evnora.playlet.newHome.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.Exposure.IExposureCallback;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResTheaterHistoryList;
import com.evnora.playlet.common.CountdownTimerView;
import com.evnora.playlet.common.OnCountdownFinishListener;
import com.evnora.playlet.history.HistoryCache;
import com.evnora.playlet.home.bean.ItemBannerBean;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.module.CdnReportModule;
import com.evnora.playlet.newHome.JumpVideoPage;
import com.evnora.playlet.turbolink.TurboLinkApi;
import com.evnora.playlet.video.VideoActivity;
import com.evnora.playlet.view.DramaAllBuyDiscountViewTag;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.Locale;

public class New2BannerAdapter extends BaseBannerAdapter<ItemBannerBean> {

    /**
     * The special discount panel is shown only while its end time is still in the future. In the
     * other case it is set INVISIBLE, not GONE, so it keeps its space in the layout.
     */
    private void ShowTimeSpecialDiscount(BaseViewHolder<ItemBannerBean> holder, ItemBannerBean bean, int position) {
        final String textTemplate = holder.itemView.getContext().getString(R.string.item_home_banner);

        long currentTime = System.currentTimeMillis();
        // The server gives the end time in seconds, so it is scaled to milliseconds to match
        // System.currentTimeMillis().
        long endTime = bean.itemVo.special_discount_end_time * 1000L;
        boolean isEffect = (endTime > currentTime);

        int visible = isEffect ? View.VISIBLE : View.INVISIBLE;
        ConstraintLayout layoutSpecial = holder.findViewById(R.id.layoutSpecial);
        layoutSpecial.setVisibility(visible);
        CountdownTimerView timerView = holder.findViewById(R.id.countdownTimerView);
        if (isEffect) {
            // The remaining time is the countdown start. For example, an end 90 s away gives
            // 90,000 ms, which ticks down every 1000 ms.
            long initialTime = endTime - currentTime;
            // Only type 2 shows the countdown digits. The timer is still started for other types,
            // so its finish still hides the panel on time.
            if (bean.itemVo.special_discount_type == 2) {
                timerView.setVisibility(View.VISIBLE);
            } else {
                timerView.setVisibility(View.GONE);
            }
            // Banner page views are reused, so any timer left over from a previous bean is stopped
            // before the new one starts.
            timerView.stopTimer();
            timerView.startTimer(initialTime, 1000);
            // The listener is replaced on every bind. It hides the panel of the holder being bound
            // when the countdown reaches zero.
            timerView.setOnCountdownFinishListener(new OnCountdownFinishListener() {
                @Override
                public void onFinish() {
                    layoutSpecial.setVisibility(View.INVISIBLE);
                }
            });
            TextView textView115 = holder.findViewById(R.id.textView115);
            // The template takes one argument: the discount value in a coloured font tag, followed
            // by a literal percent sign ("%%" gives "%"). For example, "30" becomes <font
            // color='#FFF0B0'>30%</font>, which Html.fromHtml then renders as styled text.
            String text = String.format(Locale.ENGLISH, textTemplate, String.format(Locale.ENGLISH, "<font color='#FFF0B0'>%s%%</font>", bean.itemVo.special_discount_en));
            textView115.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            // An expired discount still stops the timer, so a countdown from a reused view does
            // not keep running or fire its finish listener.
            timerView.stopTimer();
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.new2_item_home_banner;
    }

    @Override
    public void bindData(BaseViewHolder<ItemBannerBean> holder, ItemBannerBean data, int position, int pageSize) {
        // Counted per position. Exactly one of the two Glide callbacks below decreases the same
        // key, so each bind is one pending image render.
        TDAnalyticsMgr.getInstance().increaseRenderViewCount("New2Banner-" + position);

        ImageView imageView = holder.findViewById(R.id.banner_image);
        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions().crossFade(800);
        // Captured before the request so both callbacks can measure the load time in milliseconds.
        long startTime = System.currentTimeMillis();
        Glide.with(holder.itemView).load(data.img_url).error(R.drawable.new2_banner).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                TDAnalyticsMgr.getInstance().decreaseRenderViewCount("New2Banner-" + position);

                // Errors are reported only when Glide supplies an exception. The home render and
                // refresh updates also run only then.
                if (e != null) {
                    long currentTime = System.currentTimeMillis() - startTime;
                    TDAnalyticsMgr.getInstance().UpdateHomeRender();
                    TDAnalyticsMgr.getInstance().UpdateHomeRefresh();
                    CdnReportModule.getInstance().Save_f_screen_error(data.img_url, String.valueOf(data.itemVo.theater_id), currentTime, e.getMessage());
                }

                // Returning false lets Glide go on and show the new2_banner error drawable in the
                // image view.
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                TDAnalyticsMgr.getInstance().UpdateHomeRender();
                TDAnalyticsMgr.getInstance().UpdateHomeRefresh();
                TDAnalyticsMgr.getInstance().decreaseRenderViewCount("New2Banner-" + position);

                long currentTime = System.currentTimeMillis();
                // Loads served from memory or disk cache are not reported, so the saved duration
                // covers network fetches only.
                if (dataSource == DataSource.REMOTE) {
                    long duration = currentTime - startTime;
                    CdnReportModule.getInstance().Save_f_screen_load(data.img_url, String.valueOf(data.itemVo.theater_id), duration);
                }
                // Returning false lets Glide set the drawable on the target with the 800 ms
                // cross-fade.
                return false;
            }


        }).transition(transitionOptions).into(imageView);

        TextView txtGuide = holder.findViewById(R.id.txtGuide);
        ImageView imageView172 = holder.findViewById(R.id.imageView172);
        String bannerGuide = data.itemVo.banner_guide;
        // The guide text and its icon are shown together only for a non-empty value. Otherwise
        // both go INVISIBLE and the text is cleared, so a reused view cannot show a previous
        // banner's guide.
        if (bannerGuide != null && !bannerGuide.isEmpty()) {
            imageView172.setVisibility(View.VISIBLE);
            txtGuide.setVisibility(View.VISIBLE);
            txtGuide.setText(data.itemVo.banner_guide);
        } else {
            txtGuide.setVisibility(View.INVISIBLE);
            imageView172.setVisibility(View.INVISIBLE);
            txtGuide.setText("");
        }

        DramaAllBuyDiscountViewTag tagView = holder.findViewById(R.id.discount_tag_view);

         // A positive gear_id selects the discount tag and hides the timed panel. Any other value
         // hides the tag and lets ShowTimeSpecialDiscount decide the panel.
         if (data.itemVo.gear_id > 0) {
            ConstraintLayout layoutSpecial = holder.findViewById(R.id.layoutSpecial);
            layoutSpecial.setVisibility(View.GONE);

            tagView.setVisibility(View.VISIBLE);
            tagView.setDiscount(data.itemVo.discount);
        } else {
            tagView.setVisibility(View.GONE);
            ShowTimeSpecialDiscount(holder, data, position);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Placeholder banners ignore taps.
                if (data.isPlaceholder) {
                    return;
                }

                // The turbolink type opens the ad URL and logs an entry click. Every other type
                // starts drama playback.
                if (data.itemVo.ad_jump_type.equals("turbolink")) {
                    String url = data.itemVo.ad_jump_url;
                    TurboLinkApi.getInstance().openTurboLinkActivity(url, data.itemVo.column_title, "home_top_banner");

                    //mimo投放埋点
                    MicoStatSdkMgr.INSTANCE.postActiveEntryClick(data.itemVo.column_title, "home_top_banner");
                } else {
                    ResTheaterHistoryList.DataItem dataItem = HistoryCache.getInstance().GetHistoryRecordItem(data.itemVo.theater_id);
                    // With no history record for the theater, the chapter id passed to playback
                    // and to the episode click log stays -2. Otherwise playback resumes at the
                    // most recent chapter.
                    int history_chapter_id = -2;
                    if (dataItem != null) {
                        history_chapter_id = dataItem.recent_chapter_id;
                    }

                    Context context = holder.itemView.getContext();
                    VideoActivity.StartPlayback(context, new AppsflyerMgr.PlaybackParams()
                            .setTheaterId(data.itemVo.theater_id)
                            .setTheaterName(data.itemVo.column_title)
                            .setChapterId(history_chapter_id)
                            .setFromModule(String.valueOf(data.itemVo.column_type_id))
                            .setFromPage(JumpVideoPage.INSTANCE.getDramaSourceHomePage(data.itemVo.is_3ep_leave))
                            .setFromModuleName(data.getTitle())
                            .setFromLocation(String.valueOf(position + 1)).setFromRecommendType(data.itemVo.recommend_type).setTag(data.itemVo.tag_title)
                    );

                    AppsflyerMgr.getInstance().LogHomeClick(holder.itemView.getContext(), data.itemVo.column_type_id, position + 1, data.itemVo.theater_id, data.itemVo.column_title);
                    AppsflyerMgr.getInstance().LogClickEpisode(holder.itemView.getContext(), data.itemVo.theater_id, history_chapter_id, data.itemVo.column_title, data.itemVo.column_type_id);
                    TDAnalyticsMgr.getInstance().update_recharge_result_module("Home", data.getTitle(), data.itemVo.column_type_id, position + 1);
                    TDAnalyticsMgr.getInstance().log_event_click_dramaHome(data.itemVo.column_title, data.itemVo.theater_id, "Home", "", data.getTitle(), String.valueOf(data.itemVo.column_type_id), data.itemVo.recommend_type, String.valueOf(position + 1));

                    //mimo投放埋点
                    MicoStatSdkMgr.INSTANCE.logDramaClickHome(data.itemVo.theater_id, data.itemVo.column_title, JumpVideoPage.INSTANCE.getDramaSourceHomePage(data.itemVo.is_3ep_leave), data.getTitle(), String.valueOf(data.itemVo.column_type_id), String.valueOf(position + 1));
                }
            }
        });

        ExposureLayout exposureLayout = holder.findViewById(R.id.exposureLayout);
        // A ratio of 0.5 and a 1000 ms limit are handed to the exposure layout, which decides when
        // show() fires.
        exposureLayout.setShowRatio(0.5F);
        exposureLayout.setTimeLimit(1000);
        exposureLayout.setExposureCallback(new IExposureCallback() {
            @Override
            public void show() {
                // Impressions use the same turbolink split as clicks. Turbolink banners log an
                // entry show, and others log drama exposure events.
                if (data.itemVo.ad_jump_type.equals("turbolink")) {
                    //mimo投放埋点
                    MicoStatSdkMgr.INSTANCE.postActiveEntryShow(data.itemVo.column_title, "home_top_banner");
                } else {
                    TDAnalyticsMgr.getInstance().log_event_drama_exposureHome(data.itemVo.column_title, data.itemVo.theater_id, data.itemVo.tag_title, "Home", "", data.getTitle(), String.valueOf(data.itemVo.column_type_id), data.itemVo.recommend_type, String.valueOf(position + 1));

                    //mimo投放埋点
                    MicoStatSdkMgr.INSTANCE.logDramaShowHome(data.itemVo.theater_id, data.itemVo.column_title, JumpVideoPage.INSTANCE.getDramaSourceHomePage(data.itemVo.is_3ep_leave), "", data.getTitle(), String.valueOf(data.itemVo.column_type_id), String.valueOf(position + 1));
                }
            }
        });
    }
}
