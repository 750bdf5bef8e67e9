/*
 * Binds each home banner item: it loads the image with rounded corners and attaches a click
 * handler. On click it starts playback of the item's theater at the chapter found in HistoryCache,
 * or chapter 1 if there is none, and logs click events to AppsFlyer, Firebase and UMManager.
 * Non-placeholder items also get an exposure callback that logs a view once per bean. Every bind
 * refreshes a time-limited discount overlay with a countdown. The zone id and name from
 * setZoneInfo are read only when a banner is clicked, so they should be set before the user can
 * click.
 */
package com.evnora.playlet.home.adapter;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.Exposure.IExposureCallback;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResTheaterHistoryList;
import com.evnora.playlet.common.CountdownTimerView;
import com.evnora.playlet.common.OnCountdownFinishListener;
import com.evnora.playlet.history.HistoryCache;
import com.evnora.playlet.home.bean.ItemBannerBean;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.ExposureEventMgr;
import com.evnora.playlet.mgr.FirebaseMgr;
import com.evnora.playlet.mgr.UMManager;
import com.evnora.playlet.video.VideoActivity;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class BannerAdapter extends BaseBannerAdapter<ItemBannerBean> {
    /**
     * Passed to String.format and then to Html.fromHtml: "%s" receives special_discount_en and
     * "%%" becomes a literal percent sign, so "20" renders as "New Series 20% off" with only the
     * number colored.
     */
    private String SeriesDiscount = "New Series <font color='#FFF0B0'>%s%%</font> off";

    /**
     * Zone fields stay null until setZoneInfo runs; the click handler sends mZoneName as the
     * module name for playback and UM, and mZoneID to UM.
     */
    private String mZoneID;
    private String mZoneName;
    public void setZoneInfo( String zoneID, String zoneName) {
        mZoneID = zoneID;
        mZoneName = zoneName;
    }

    @Override
    protected void bindData(BaseViewHolder<ItemBannerBean> holder,
                            ItemBannerBean data,
                            int temp_position, int pageSize) {

        //ImageView
        ImageView imageView = holder.findViewById(R.id.banner_image);

        // Glide's RoundedCorners radius is in pixels, so the on-screen curve varies with screen
        // density.
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(24));

        //Glide
        Glide.with(holder.itemView)
                .load(data.img_url)
                .placeholder(R.drawable.banner)
                .error(R.drawable.banner)
                .apply(options)
                .into(imageView);

        //点击跳转
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Placeholder banners are inert: the click returns before any event is logged or
                // itemVo is read.
                if(data.isPlaceholder){
                    return;
                }

                //appsflyer
                AppsflyerMgr.getInstance().LogEvent(holder.itemView.getContext(),"Click_episode_banner",null );

                //播放
                ResTheaterHistoryList.DataItem itemVo = HistoryCache.getInstance().GetHistoryRecordItem(data.itemVo.theater_id);
                // Default when the theater has no history record; otherwise playback resumes at
                // recent_chapter_id.
                int chapterId = 1;
                if (itemVo != null) {
                    chapterId = itemVo.recent_chapter_id;
                }

                // The from-location is the zero-based temp_position, while the AppsFlyer index
                // below is one-based.
                VideoActivity.StartPlayback(holder.itemView.getContext(), new AppsflyerMgr.PlaybackParams().setTheaterId(data.itemVo.theater_id).setChapterId(chapterId).setTheaterName(data.itemVo.column_title).setFromPage("Home").setFromModuleName(mZoneName).setFromLocation(String.valueOf(temp_position)));

                //firebase
                Bundle bundle = new Bundle();
                bundle.putInt("theater_id", data.itemVo.theater_id);
                bundle.putInt("chapter_id", 1);
                bundle.putInt("From", 1);
                FirebaseMgr.getInstance().LogEvent("Click_Episode",bundle);

                //Appsflyer
                Map<String, Object> eventValues = new HashMap<>();
                eventValues.put("theater_id", String.valueOf(data.itemVo.theater_id));
                eventValues.put("title", String.valueOf(data.itemVo.column_title));
                // One-based index: temp_position 0 is sent as "1".
                eventValues.put("index", String.valueOf(temp_position+1));
                // The event name carries the column type, so column_type_id 3 gives
                // "Home_Click_3".
                String eventName = "Home_Click_"+ data.column_type_id;
                AppsflyerMgr.getInstance().LogEvent(holder.itemView.getContext(), eventName, eventValues);


                UMManager.getInstance().onEventClickShort(data.itemVo.column_title, String.valueOf(data.itemVo.theater_id), "Home", null,mZoneName,mZoneID);
            }
        });


        // Exposure tracking is set only for real items, so placeholders never log views.
        if (!data.isPlaceholder) {
        ExposureLayout exposureLayout = holder.findViewById(R.id.exposureLayout);
        exposureLayout.setShowRatio(0.5f);
        exposureLayout.setTimeLimit(1000);
        exposureLayout.setExposureCallback(new IExposureCallback() {
            @Override
            public void show() {
                // The flag lives on the bean, not the view, so rebinding or recycling the view
                // does not log the same banner twice.
                if(!data.isSendView){
                    data.isSendView = true;
                    ExposureEventMgr.getInstance().LogView(imageView.getContext(), String.valueOf(data.itemVo.theater_id),data.img_url, "banner", String.valueOf(temp_position+1));

                    //firebase
                    Bundle bundle = new Bundle();
                    bundle.putInt("theater_id", data.itemVo.theater_id);
                    ExposureEventMgr.getInstance().LogViewFireBase("Columnshow_Banner", bundle);
                }
            }
        });
        }

        // Runs on every bind so a recycled view shows no overlay or timer left from the item it
        // showed before.
        ShowTimeSpecialDiscount(holder, data,temp_position);
    }


    /**
     * Shows the discount overlay only while the end time is in the future and drives the countdown
     * view from the time remaining.
     */
    private void ShowTimeSpecialDiscount(BaseViewHolder<ItemBannerBean> holder,
                                         ItemBannerBean data,
                                         int temp_position
    ) {
        long currentTime = System.currentTimeMillis();
        // The end time is converted from seconds to milliseconds for comparison with
        // currentTimeMillis; the long literal makes the product long, so large second values
        // cannot overflow int.
        long serverTime = data.itemVo.special_discount_end_time * 1000L;


        int isShow = 0;// 0:not show 1:show
        if(serverTime > currentTime){
            isShow = 1;
        }

        int visibility = View.VISIBLE;
        if(isShow == 0){
            // INVISIBLE, not GONE, keeps the overlay's space in the layout whether or not it is
            // shown.
            visibility = View.INVISIBLE;
        }

        //将控件存储到局部变量, 关闭也要使用
        ConstraintLayout layoutSpecial = holder.findViewById(R.id.layoutSpecial);
        layoutSpecial.setVisibility(visibility);

        CountdownTimerView countdownTimerView = holder.findViewById(R.id.countdownTimerView);
        if(isShow == 1){
            // Example: an end time 90 s ahead gives 90000 ms, ticking each 1000 ms.
            long millisInFuture = serverTime - currentTime;
            long countDownInterval = 1000; // Update interval (1 second)

            // Only type 2 shows the countdown digits. The timer still runs for other types, so its
            // finish listener hides the overlay at the end time.
            if(data.itemVo.special_discount_type == 2) {
                countdownTimerView.setVisibility(View.VISIBLE);
            }else{
                countdownTimerView.setVisibility(View.GONE);
            }

            // Clears any timer left from this view's previous binding before starting one for the
            // current item.
            countdownTimerView.stopTimer();
            countdownTimerView.startTimer(millisInFuture, countDownInterval);
            countdownTimerView.setOnCountdownFinishListener(new OnCountdownFinishListener() {
                @Override
                public void onFinish() {
                    // Hides the overlay captured for this binding once the countdown reaches zero,
                    // without needing a rebind.
                    layoutSpecial.setVisibility(View.INVISIBLE);
                }
            });

            TextView txtSeries = holder.findViewById(R.id.textView115);
            txtSeries.setText(Html.fromHtml(String.format(SeriesDiscount,data.itemVo.special_discount_en),0));

        }else{
            // An expired or absent discount stops any running timer, so a leftover finish callback
            // cannot hide the overlay later.
            countdownTimerView.stopTimer();
        }
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_banner;
    }


    private void Refresh(){

    }
}
