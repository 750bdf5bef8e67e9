/*
 * Binds one home banner page. It loads the banner image through Glide with rounded corners and a
 * cross-fade, and counts each request as pending render work until Glide reports success or
 * failure, when it also reports load time. It shows a limited-time discount area with a countdown
 * while the discount is still running. A tap opens playback at the chapter recorded in watch
 * history and logs the click to several analytics managers. An exposure layout logs an impression
 * once the page has been at least half visible for one second.
 */
package com.evnora.playlet.newHome.oldBanner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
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
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.video.VideoActivity;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.Locale;

/**
 * Banner模块专用布局
 */
public class New2OldBannerAdapter extends BaseBannerAdapter<ItemBannerBean> {

    /**
     * Shows or hides the discount area for this item. The server end time is in seconds, so it is
     * scaled to milliseconds before comparing with the clock. For example, an end time 90 seconds
     * away gives a duration of 90000 ms, counted down in 1000 ms ticks. The position argument is
     * not read here.
     */
    private void ShowTimeSpecialDiscount(BaseViewHolder<ItemBannerBean> holder, ItemBannerBean data,int position)
    {
        String htmlText = HelpUtils.getString(R.string.item_home_banner);

        // 限时折扣未结束时显示折扣区域
        long nowT = System.currentTimeMillis();
        long endT =  data.itemVo.special_discount_end_time * 1000L;
        boolean Displayed = endT > nowT;
        // INVISIBLE rather than GONE keeps the area's space in the layout, so the banner layout
        // does not shift when the discount ends.
        int Visibility = Displayed ? View.VISIBLE:View.INVISIBLE;
        ConstraintLayout layoutSpecial = holder.findViewById(R.id.layoutSpecial);
        layoutSpecial.setVisibility(Visibility);
        CountdownTimerView countdownTimerView = holder.findViewById(R.id.countdownTimerView);
        if(Displayed) {
            long duration = endT-nowT;
            // Only discount type 2 shows the countdown digits. The timer is still started for
            // other types, so its finish listener hides the discount area at the end time either
            // way.
            if(data.itemVo.special_discount_type == 2) {
                countdownTimerView.setVisibility(View.VISIBLE);
            }else{
                countdownTimerView.setVisibility(View.GONE);
            }
            // Bound views are reused for other pages, so any countdown left from an earlier bind
            // of this view is stopped before the new one starts.
            countdownTimerView.stopTimer();
            countdownTimerView.startTimer(duration, 1000);
            countdownTimerView.setOnCountdownFinishListener(new OnCountdownFinishListener() {
                @Override
                public void onFinish() {
                    layoutSpecial.setVisibility(View.INVISIBLE);
                }
            });
            TextView textView115 = holder.findViewById(R.id.textView115);
            // The string resource is expected to hold one %s slot, which gets a coloured
            // percentage tag. "%%" yields a literal percent sign, so special_discount_en "30"
            // becomes <font color='#FFF0B0'>30%</font>. Locale.ENGLISH keeps the digits ASCII
            // whatever the device locale.
            htmlText = String.format(
                    Locale.ENGLISH,
                    htmlText,
                    String.format(Locale.ENGLISH, "<font color='#FFF0B0'>%s%%</font>",
                    data.itemVo.special_discount_en));
            textView115.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY));
        }
        else
            countdownTimerView.stopTimer();
    }

    /**
     * Every page uses the same layout, so viewType is ignored.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_banner;
    }

    /**
     * Runs for each page the pager shows. The render count incremented first must be matched by
     * exactly one decrement from the first Glide listener below, whatever the load outcome.
     */
    @Override
    public void bindData(BaseViewHolder<ItemBannerBean> holder, ItemBannerBean data, int position, int pageSize) {
        // 图片加载统计：记录加载请求
        TDAnalyticsMgr.getInstance().increaseRenderViewCount("New2OldBanner-" + position);

        ImageView bannerImage = holder.findViewById(R.id.banner_image);
        
        // 创建圆角效果
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCorners(24)); // 设置圆角半径为24px
        // 创建淡入淡出效果
        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions()
                .crossFade(800); // 设置淡入淡出动画时长为800ms
        
        // Taken before the request starts, so the differences computed in the listeners measure
        // the whole load time in milliseconds.
        long startTime = System.currentTimeMillis();

        // Two listeners are chained. The first only balances the render counter. The second
        // updates the home render and refresh stats and reports timings to the CDN module, keyed
        // by image URL and theater id.
        Glide.with(holder.itemView)
            .load(data.img_url)
            .addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                    // 图片加载统计：加载失败，减少请求计数
                    TDAnalyticsMgr.getInstance().decreaseRenderViewCount("New2OldBanner-" + position);
                    // Returning false lets Glide go on to apply the error drawable set below.
                    return false;
                }
                @Override
                public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                    // 图片加载统计：加载完成，减少请求计数
                    TDAnalyticsMgr.getInstance().decreaseRenderViewCount("New2OldBanner-" + position);
                    return false;
                }
            })
            .error(R.drawable.banner)
            .addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                    // Failure is reported only when Glide supplies an exception, because its
                    // message is part of the CDN error record.
                    if (e != null) {
                        Log.d("f_screen_load", "onLoadFailed:"+e.getMessage());
                        long endTime = System.currentTimeMillis();
                        long diff = endTime-startTime;
                        TDAnalyticsMgr.getInstance().UpdateHomeRender();
                        TDAnalyticsMgr.getInstance().UpdateHomeRefresh();
                        CdnReportModule.getInstance().Save_f_screen_error(data.img_url, String.valueOf(data.itemVo.theater_id), diff, e.getMessage());
                    }
                    return false;
                }
                @Override
                public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                    TDAnalyticsMgr.getInstance().UpdateHomeRender();
                    TDAnalyticsMgr.getInstance().UpdateHomeRefresh();

                    long endTime = System.currentTimeMillis();
                    // Only network loads are timed for the CDN report, so memory or disk cache
                    // hits do not pull the measured load times down.
                    if(dataSource == DataSource.REMOTE) {
                        long diff = endTime-startTime;
                        CdnReportModule.getInstance().Save_f_screen_load(data.img_url, String.valueOf(data.itemVo.theater_id), diff);
                    }
                    return false;
                }
            })
            .apply(requestOptions)
            .transition(transitionOptions)
            .into(bannerImage);

        ShowTimeSpecialDiscount(holder,data,position);

        // 设置点击事件
        bannerImage.setOnClickListener(v -> {
            // Locations are reported 1-based, so the first page is sent as "1".
            int adjustedPosition = position;

            // Placeholder items have no real drama behind them, so taps on them do nothing.
            if(data.isPlaceholder){
                return;
            }
            // 获取观看历史记录
            ResTheaterHistoryList.DataItem hisItem = HistoryCache.getInstance().GetHistoryRecordItem(data.itemVo.theater_id);
            // -2 is passed as the chapter id when no watch history exists for this theater.
            int currentChapterId = -2;
            if (hisItem != null) {
                currentChapterId = hisItem.recent_chapter_id;
            }
            
            // 创建PlaybackParams对象
            Context context = holder.itemView.getContext();
            // The source page passed here depends on is_3ep_leave, and the same value is sent in
            // the stats log below.
            AppsflyerMgr.PlaybackParams playbackParams = new AppsflyerMgr.PlaybackParams()
                .setTheaterId(data.itemVo.theater_id)
                .setTheaterName(data.itemVo.column_title)
                .setChapterId(currentChapterId)
                .setFromModule(String.valueOf(data.itemVo.column_type_id))
                .setFromModuleName(data.getTitle())
                .setFromLocation(String.valueOf(adjustedPosition + 1))
                .setFromRecommendType(data.itemVo.recommend_type)
                .setFromPage(JumpVideoPage.INSTANCE.getDramaSourceHomePage(data.itemVo.is_3ep_leave));
            
            // 使用静态方法跳转到视频播放页面
            VideoActivity.StartPlayback(context, playbackParams);
            
            // AF 埋点 - 点击banner跳转的事件
            AppsflyerMgr.getInstance().LogHomeClick(holder.itemView.getContext(),
                data.itemVo.column_type_id,
                adjustedPosition + 1,
                data.itemVo.theater_id,
                data.itemVo.column_title);

            // AF 埋点 - 观看短剧第几集
            AppsflyerMgr.getInstance().LogClickEpisode(holder.itemView.getContext(),
                    data.itemVo.theater_id, // 短剧唯一Id
                    currentChapterId, // 剧集ID
                    data.itemVo.column_title,
                    data.itemVo.column_type_id);

            // 新的统计接口
            TDAnalyticsMgr.getInstance().update_recharge_result_module("Home",
                    data.getTitle(), data.itemVo.column_type_id, adjustedPosition + 1);

            // The empty string fills a field this click event does not use.
            TDAnalyticsMgr.getInstance().log_event_click_dramaHome(data.itemVo.column_title,
                    data.itemVo.theater_id,
                    "Home",
                    "",
                    data.getTitle(),
                    String.valueOf(data.itemVo.column_type_id),
                    data.itemVo.recommend_type,
                    String.valueOf(adjustedPosition + 1));

            MicoStatSdkMgr.INSTANCE.logDramaClickHome(data.itemVo.theater_id,
                    data.itemVo.column_title,
                    JumpVideoPage.INSTANCE.getDramaSourceHomePage(data.itemVo.is_3ep_leave),
                    data.getTitle(),
                    String.valueOf(data.itemVo.column_type_id),
                    String.valueOf(adjustedPosition + 1));
        });

        // 设置曝光监听
        ExposureLayout exposureLayout = holder.findViewById(R.id.exposureLayout);
        // The exposure callback fires only after the view stays at least 50% visible for 1000 ms.
        exposureLayout.setShowRatio(0.5f);// 设置显示比例为50%
        exposureLayout.setTimeLimit(1000);// 设置曝光时间为1秒
        exposureLayout.setExposureCallback(new IExposureCallback() {
            // Logs the impression with the same 1-based position as the click handler. Here the
            // module id comes from the bean's own column_type_id rather than itemVo's.
            @Override
            public void show() {
                // 新的统计接口
                TDAnalyticsMgr.getInstance().log_event_drama_exposureHome(data.itemVo.column_title,
                        data.itemVo.theater_id,
                        data.itemVo.tag_title,
                        "Home",
                        "",
                        data.getTitle(),
                        String.valueOf(data.column_type_id),
                        data.itemVo.GetRecommendType(),
                        String.valueOf(position+1));

                MicoStatSdkMgr.INSTANCE.logDramaShowHome(data.itemVo.theater_id,
                        data.itemVo.column_title,
                        JumpVideoPage.INSTANCE.getDramaSourceHomePage(data.itemVo.is_3ep_leave),
                        "",
                        data.getTitle(),
                        String.valueOf(data.column_type_id),
                        String.valueOf(position+1));
            }
        });
    }

}
