/*
 * Binds each page of the home-page ad banner: it loads the page image with rounded corners and a
 * cross-fade, sends a tap to a destination chosen by the item's ad_jump_type, and reports exposure
 * once the page has been visible long enough. bindData raises a render counter keyed
 * "New2ADBanner-" plus the position before the image request and lowers it in whichever Glide
 * callback fires. The click and exposure handlers both read the ItemBannerBean captured at bind
 * time. Each click branch logs to one or more analytics managers. getLayoutId supplies a single
 * layout for every page.
 */
package com.evnora.playlet.newHome.adaBanner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.orhanobut.logger.Logger;
import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.Exposure.IExposureCallback;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResZoneColumnListNew;
import com.evnora.playlet.history.HistoryCache;
import com.evnora.playlet.home.bean.ItemBannerBean;
import com.evnora.playlet.main.MainActivity;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.newHome.JumpVideoPage;
import com.evnora.playlet.reward.EarnRewardsActivity;
import com.evnora.playlet.topup.TopUpActivityNew;
import com.evnora.playlet.turbolink.TurboLinkApi;
import com.evnora.playlet.util.GsonUtils;
import com.evnora.playlet.video.VideoActivity;
import com.evnora.playlet.view.WebViewMainActivity;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Each page's ItemBannerBean must carry a non-null itemVo whose ad_jump_type is non-null, because
 * both the click and exposure handlers call equals on it directly.
 */
public class New2ADBannerAdapter extends BaseBannerAdapter<ItemBannerBean> {

    @Override
    public void bindData(BaseViewHolder<ItemBannerBean> holder, ItemBannerBean data, int position, int pageSize) {
        TDAnalyticsMgr.getInstance().increaseRenderViewCount("New2ADBanner-"+position);
        ImageView imageView = holder.findViewById(R.id.banner_image);
        RequestOptions options = new RequestOptions()
                // 设置圆角半径
                .transform(new RoundedCorners(8)); // 圆角半径为 8px

        // 设置淡入动画
        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions()
                .crossFade(800); // 动画持续时间设为 800 毫秒

        // Glide.with(holder.itemView) scopes the request to that view, and into(imageView)
        // replaces any earlier request on the recycled ImageView. The error drawable is shown when
        // img_url fails to load.
        Glide.with(holder.itemView)
                .load(data.img_url)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                        TDAnalyticsMgr.getInstance().decreaseRenderViewCount("New2ADBanner-"+position);
                        // Returning false keeps Glide's default handling, so the error drawable is
                        // still applied after the counter is lowered.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        TDAnalyticsMgr.getInstance().decreaseRenderViewCount("New2ADBanner-"+position);
                        // Returning false lets Glide set the drawable itself, with the cross-fade
                        // transition.
                        return false;
                    }
                })
                .error(R.drawable.new2_icon_ad_banner)
                .apply(options) // 应用圆角
                .transition(transitionOptions) // 应用淡入动画
                .into(imageView);
        // The listener is replaced on every bind, so the captured position and data always belong
        // to the page currently shown.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Events get tempPosition+1, a one-based location; for example, the third page
                // (position 2) is reported as "3".
                int tempPosition=position;
                ItemBannerBean itemVo = data;
                String ad_jump_type = itemVo.itemVo.ad_jump_type;
                // Any ad_jump_type that matches none of these branches opens nothing and logs
                // nothing.
                if (ad_jump_type.equals("play")) {
                    // ad_jump_theater_id must hold a decimal integer. Otherwise parseInt throws
                    // before playback starts or any event is sent.
                    int videoId = Integer.parseInt(itemVo.itemVo.ad_jump_theater_id );
                    // The recent chapter from the history cache is reused both in the playback
                    // params and in LogClickEpisode, so the two agree on which episode was opened.
                    int chapter_id = HistoryCache.getInstance().GetRecentChapterId(videoId);
                    Context context =  holder.itemView.getContext();
                    AppsflyerMgr.PlaybackParams params = new AppsflyerMgr.PlaybackParams()
                            .setTheaterId(videoId)
                            .setTheaterName(itemVo.itemVo.column_title)
                            .setFromRecommendType(data.itemVo.recommend_type)
                            .setChapterId(chapter_id)
                            .setFromModule(String.valueOf(itemVo.itemVo.column_type_id))
                            .setFromModuleName(itemVo.getTitle())
                            .setFromLocation(String.valueOf(tempPosition+1))
                            .setTag(itemVo.itemVo.tag_title)
                            .setFromRecommendType(itemVo.itemVo.recommend_type)
                            .setFromPage("home")
                            ;
                    // Playback is requested first, and the analytics calls below run after it in
                    // the same click.
                    VideoActivity.StartPlayback(
                            context,
                            params
                    );
                    TDAnalyticsMgr.getInstance().update_recharge_result_module("Home",itemVo.getTitle(),itemVo.itemVo.column_type_id,tempPosition+1);
                    TDAnalyticsMgr.getInstance().log_event_click_dramaHome(
                            itemVo.itemVo.column_title,
                            videoId,
                            "Home","",itemVo.getTitle(),String.valueOf(itemVo.itemVo.column_type_id),itemVo.itemVo.recommend_type,String.valueOf(tempPosition+1)
                    );
                    // The drama source argument comes from is_3ep_leave through JumpVideoPage, and
                    // the remaining fields match those sent to the other analytics managers.
                    MicoStatSdkMgr.INSTANCE.logDramaClickHome(videoId,itemVo.itemVo.column_title,JumpVideoPage.INSTANCE.getDramaSourceHomePage(itemVo.itemVo.is_3ep_leave),itemVo.getTitle(),String.valueOf(itemVo.itemVo.column_type_id),String.valueOf(tempPosition+1));
                    AppsflyerMgr.getInstance().LogHomeClick(holder.itemView.getContext(), itemVo.itemVo.column_type_id, tempPosition + 1,videoId,itemVo.itemVo.column_title);
                    AppsflyerMgr.getInstance().LogClickEpisode(holder.itemView.getContext(), videoId, chapter_id,itemVo.itemVo.column_title,itemVo.itemVo.column_type_id);
                } else if (ad_jump_type.equals("task")) {
                    EarnRewardsActivity.start(holder.itemView.getContext());
                    // The task, shorts, h5, store and none branches all log an event named
                    // "Home_Click_" plus column_type_id with ad_jump_type as the only parameter.
                    // For example, column_type_id 7 gives "Home_Click_7".
                    Map<String, Object> params = new HashMap<>();
                    params.put("ad_jump_type", "task");
                    String name = "Home_Click_" + itemVo.itemVo.column_type_id;
                    AppsflyerMgr.getInstance().LogEvent(holder.itemView.getContext(), name, params);
                } else if (ad_jump_type.equals("shorts")) {
                    // No activity is started here. The Shorts tab name is posted under the tag
                    // "EVT_MAIN_ACTIVITY_SWITCH_TAB", and the tab changes only if a subscriber for
                    // that tag is registered.
                    EventBus.getDefault().post(MainActivity.TAB_NAME.Shorts, "EVT_MAIN_ACTIVITY_SWITCH_TAB");
                    Map<String, Object> params = new HashMap<>();
                    params.put("ad_jump_type", "shorts");
                    String name = "Home_Click_" + itemVo.itemVo.column_type_id;
                    AppsflyerMgr.getInstance().LogEvent(holder.itemView.getContext(), name, params);
                } else if (ad_jump_type.equals("h5")) {
                    ResZoneColumnListNew.Item ItemVo = itemVo.itemVo;
                    String url = ItemVo.ad_jump_url;

                    // The whole item is logged as JSON before the web page opens with ad_jump_url.
                    Logger.json(GsonUtils.toJson(ItemVo));
                    WebViewMainActivity.start(holder.itemView.getContext(), url);
                    Map<String, Object> params = new HashMap<>();
                    params.put("ad_jump_type", "h5");
                    String name = "Home_Click_" + itemVo.itemVo.column_type_id;
                        AppsflyerMgr.getInstance().
                                LogEvent(holder.itemView.getContext(), name, params);
                } else if (ad_jump_type.equals("store")) {
                    TopUpActivityNew.start(holder.itemView.getContext());
                    Map<String, Object> params = new HashMap<>();
                    params.put("ad_jump_type", "store");
                    String name = "Home_Click_" + itemVo.itemVo.column_type_id;
                    AppsflyerMgr.getInstance().
                            LogEvent(holder.itemView.getContext(), name, params);
                }else if (ad_jump_type.equals("turbolink")) {
                    ResZoneColumnListNew.Item ItemVo = itemVo.itemVo;
                    String url = ItemVo.ad_jump_url;

                    Logger.json(GsonUtils.toJson(ItemVo));
                    // The same "home_active_banner" source is used by the turbolink exposure
                    // report in show(), so clicks and impressions share one source value.
                    String source = "home_active_banner";
                    // This branch logs only to MicoStatSdkMgr, not to AppsflyerMgr.
                    TurboLinkApi.getInstance().openTurboLinkActivity(url,ItemVo.column_title,source);
                    MicoStatSdkMgr.INSTANCE.postActiveEntryClick(ItemVo.column_title,source);

                }else if (ad_jump_type.equals("none")) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("ad_jump_type", "none");
                    String name = "Home_Click_" + itemVo.itemVo.column_type_id;
                    AppsflyerMgr.getInstance().LogEvent(holder.itemView.getContext(), name, params);
                }
            }
        });
        // The layout comes from new2_item_home_ad_banner and must contain exposureLayout. The
        // ratio and time limit below decide when show() is called.
        ExposureLayout exposureLayout = holder.findViewById(R.id.exposureLayout);
        exposureLayout.setShowRatio(0.5f);//设置可见比例
        exposureLayout.setTimeLimit(1000);//View显示的时长限制
//设置监听回调
        exposureLayout.setExposureCallback(new IExposureCallback() {
            // Exposure is reported only for play and turbolink items. Other jump types are ignored
            // here even though their clicks are logged.
            @Override
            public void show() {
//曝光上报逻辑
                    String ad_jump_type = data.itemVo.ad_jump_type;
                    if (ad_jump_type.equals("play")) {
                    // Exposure identifies the drama by itemVo.theater_id and the module by
                    // data.column_type_id, whereas the click path uses ad_jump_theater_id and
                    // itemVo.column_type_id.
                    TDAnalyticsMgr.getInstance().log_event_drama_exposureHome(
                            data.itemVo.column_title,data.itemVo.theater_id,data.itemVo.tag_title,
                            "Home","",data.getTitle(),String.valueOf(data.column_type_id),data.itemVo.recommend_type,String.valueOf(position+1));

                    MicoStatSdkMgr.INSTANCE.logDramaShowHome(data.itemVo.theater_id,
                            data.itemVo.column_title,"home","",data.getTitle(),String.valueOf(data.column_type_id),String.valueOf(position+1));
                } else  if (ad_jump_type.equals("turbolink")) {
                        MicoStatSdkMgr.INSTANCE.postActiveEntryShow(data.itemVo.column_title,"home_active_banner");
                    }
            }
        });
    }


    /**
     * viewType is ignored, so every page inflates the same layout, which must provide banner_image
     * and exposureLayout.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.new2_item_home_ad_banner;
    }
}
