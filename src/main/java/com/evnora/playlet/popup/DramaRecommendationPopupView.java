/*
 * Shows a bottom-sheet popup that pages through recommended dramas and, depending on its type,
 * offers playback or asks the user to restore a lapsed subscription. Popup builds the view through
 * XPopup and keeps it in a static weak reference, so repeat calls return the live popup instead of
 * stacking another. onCreate sets up the banner pager, buttons, analytics and an async
 * subscription query whose result feeds the subscribe button. Opening a drama starts VideoActivity
 * and dismisses without action. A plain dismissal instead advances PopUpOrderMgr and may post an
 * event to show the weekly float view.
 */
package com.evnora.playlet.popup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResOrderList;
import com.evnora.playlet.api.response.ResZoneColumnListNew;
import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.custom.textview.ScaleInTransformerRTL;
import com.evnora.playlet.databinding.PopupDramaRecommendationBinding;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.MicoStatDateMgr;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.PopUpOrderMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.model.RecommendData;
import com.evnora.playlet.model.StartupTheaterRecommendData;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.HomeModule;
import com.evnora.playlet.popup.adapter.DramaRecommendationBannerAdapter;
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.util.TimeUtils;
import com.evnora.playlet.video.VideoActivity;
import com.zhpan.bannerview.utils.BannerUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.simple.eventbus.EventBus;

public class DramaRecommendationPopupView extends BottomPopupView {

    /**
     * Created in addInnerContent and used from onCreate onward.
     */
    private PopupDramaRecommendationBinding mBinding = null;
    /**
     * Chosen in Popup from the data's showSubscribe flag. It stays null when the single-argument
     * constructor is used.
     */
    private POPUP_TYPE mPopupType = null;

    /**
     * mProductId and mPackageName are cleared in onCreate and then filled by
     * onQueryPurchasesResponse. onBtnSubscribeClick adds them to the store link only when both are
     * non-null.
     */
    private String mProductId = null;
    private String mPackageName = null;
    private List<RecommendData> mDataList = null;
    /**
     * Weekly SVIP product. It drives the productType value sent with click events and decides
     * whether onDismiss advances PopUpOrderMgr.
     */
    private ResOrderList.Product mProduct;
    /**
     * Set by dismissWithoutAction so onDismiss skips the popup-order steps after playback starts.
     * onShow resets it.
     */
    private boolean isWithoutAction = false;

    /**
     * Index of the drama last opened, read by LogEvent. It stays 0 until onPageSelected runs, so
     * events logged before any click describe the first item.
     */
    public int curShowPosition = 0;
    private Handler mHandler = new Handler();
    /**
     * Kept as one Runnable instance so removeCallbacks can cancel the exact pending timeout.
     */
    private final Runnable mHideLoadingTask = this::HideLoading;
    public LoadingPopupView loadingPopup;
    private void HideLoading() {
        // Removing the callback first means a manual hide also cancels the 30-second timeout.
        mHandler.removeCallbacks(mHideLoadingTask);
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }
    public void ShowLoading() {
        loadingPopup = (LoadingPopupView)new XPopup.Builder(getActivity())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isViewMode(true)
                .asLoading("", LoadingPopupView.Style.Spinner).show();
        // hide the loading view automatically after 30 seconds
        mHandler.removeCallbacks(mHideLoadingTask);
        mHandler.postDelayed(mHideLoadingTask, 30*1000);

    }

    /**
     * Static so every Popup call sees the same view, and weak so a dismissed view can still be
     * collected. onDestroy clears it, and so does onDismiss when destroy-on-dismiss is set.
     */
    public static WeakReference<BasePopupView> sPopupViewRef;

    public static BasePopupView Popup(Context context, StartupTheaterRecommendData data) {

        // With no data, nothing is shown and null is returned.
        if (data == null){
            return null;
        }


        if (sPopupViewRef != null && sPopupViewRef.get() != null) {
            return sPopupViewRef.get();
        }
        // Tapping outside and pressing back both dismiss the popup. isDestroyOnDismiss is true, so
        // onDismiss clears sPopupViewRef. showSubscribe == 1 selects STIMULATE_SUB; any other
        // value selects NORMAL.
        BasePopupView view = new XPopup.Builder(context)
                .isViewMode(false)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .hasShadowBg(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onClickOutside(BasePopupView popupView) {
                        super.onClickOutside(popupView);
                        // Taps outside the popup are logged as a close before it dismisses.
                        MicoStatSdkMgr.INSTANCE.logPopupClick("close","startpopup","home");
                    }
                })
                .asCustom(new DramaRecommendationPopupView(context
                        , data.getShowSubscribe()==1?POPUP_TYPE.STIMULATE_SUB:POPUP_TYPE.NORMAL
                        , data.getRecommendList()
                        ,data.getWeeklySVipRecommend()))
                .show();
        view.setTag("NEED_CLOSE");
        sPopupViewRef = new WeakReference<>(view);
        return view;
    }

    /**
     * This constructor leaves mDataList null, so onCreate dismisses the popup at once.
     */
    public DramaRecommendationPopupView(@NonNull Context context) {
        super(context);
    }

    public DramaRecommendationPopupView(@NonNull Context context, @NonNull POPUP_TYPE popupType, @NonNull List<RecommendData> dataList, ResOrderList.Product product) {
        super(context);
        mPopupType = popupType;
        mDataList = dataList;
        mProduct = product;
    }

    @Override
    public void addInnerContent() {
        // The layout is inflated by hand and added to bottomPopupContainer. Its match-parent width
        // and wrap-content height make the sheet span the screen and size to its content.
        mBinding = PopupDramaRecommendationBinding.inflate(LayoutInflater.from(getContext()));
        mBinding.getRoot().setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        bottomPopupContainer.addView(mBinding.getRoot());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_drama_recommendation;
    }

    @Override
    public void beforeShow() {
        super.beforeShow();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Guards the constructor path that has no data. Without it, the banner and LogEvent would
        // have nothing to index.
        if (mDataList == null) {
            dismiss();
            return;
        }
        HelpUtils.setOnApplyWindowInsetsListener(findViewById(R.id.main));
        // Registered here and unregistered in both onDismiss and onDestroy.
        EventBus.getDefault().register(this);

        MicoStatSdkMgr.INSTANCE.logPopupShow("startpopup","home");

        String title = null;
        // NORMAL shows the play button and brief. STIMULATE_SUB shows the subscribe button and
        // expiry text instead.
        if (mPopupType == POPUP_TYPE.NORMAL) {
            title = HelpUtils.getString(R.string.pop_x_recommend_view_title);
            mBinding.btnSubscribe.setVisibility(GONE);
            // starPopUpType lives on the shared analytics manager. onPageSelected reads it later
            // as the channel for drama-click and playback events.
            TDAnalyticsMgr.getInstance().starPopUpType = "play_now";
            TDAnalyticsMgr.getInstance().log_event_popup_show("StartPopup", "Home","PlayNow");

            mBinding.btnPlay.setVisibility(VISIBLE);
            mBinding.tvBrief.setVisibility(VISIBLE);
            mBinding.tvExpire.setVisibility(GONE);
        } else {

            TDAnalyticsMgr.getInstance().starPopUpType = "renew";
            TDAnalyticsMgr.getInstance().log_event_popup_show("StartPopup", "Home","Renew");
            ResOrderList.Product  svipGoogle = new ResOrderList.Product();
            svipGoogle.gear_type_name = "";
            TDAnalyticsMgr.getInstance().log_event_restore_subscribe_show2("StartPopup", mProductId);
            MicoStatSdkMgr.INSTANCE.logTradeRestoreSubscribeShow(MicoStatDateMgr.Source.startpopup.getValue());
            title = HelpUtils.getString(R.string.popup_recommendation_title1);
            mBinding.btnPlay.setVisibility(GONE);
            mBinding.btnSubscribe.setVisibility(VISIBLE);
            mBinding.tvBrief.setVisibility(GONE);
            mBinding.tvExpire.setVisibility(VISIBLE);

            String strTimeTopTips = HelpUtils.getString(R.string.s_code_member_expire_day);
            String strTimeToomTips = HelpUtils.getString(R.string.s_code_member_expire_day_time);

            if (AccountModule.getInstance().resUserBase != null) {
                // Both values are in seconds, so diff is the number of seconds until SVIP expiry.
                long currentTime = System.currentTimeMillis() / 1000;
                long utcTimeSVipEnd = AccountModule.getInstance().resUserBase.GetUserSVipExpireTime();
                long diff = utcTimeSVipEnd - currentTime;
                // More than one day left shows static text. Otherwise a live countdown starts: for
                // example, diff = 3600 runs a one-hour timer that ticks every second. A negative
                // diff makes CountDownTimer finish immediately, so the expired text appears.
                if (diff > 24 * 60 * 60) {
                    String str = String.format(Locale.ENGLISH, strTimeTopTips, TimeUtils.timeAfter(utcTimeSVipEnd));
                    mBinding.tvExpire.setText(str);
                }
                else {
                    String str = String.format(Locale.ENGLISH, strTimeToomTips, TimeUtils.timeAfter(utcTimeSVipEnd));
                    mBinding.tvExpire.setText(str);
                    startCountdown((int)diff);
                }

            }
        }
        // curShowPosition is still 0 here, so the show event names the first drama.
        LogEvent("PopupShow_StartPopup");

        mBinding.tvTitle.setText(title);

        // Neighbouring pages peek in by half of the screen width left after a 166dp margin. For
        // example, a 1080px screen at density 3 gives a 498px margin and (1080 − 498) × 0.5 =
        // 291px of reveal. A screen narrower than the margin gets 0.
        int pageMargin = BannerUtils.dp2px(166f);
        int revealWidth = ScreenUtils.getScreenWidth() - pageMargin;
        mBinding.bvpRecommendation.registerLifecycleObserver(getLifecycle())
                .setAdapter(new DramaRecommendationBannerAdapter(getContext()))
                .setRTLMode(HelpUtils.isLayoutRTL(BaseApplication.getInstance()))
                .setRevealWidth(revealWidth > 0 ? (int) (revealWidth * 0.5f) : 0)
                .setPageTransformer(new ScaleInTransformerRTL(16, 0.85f))
                .create();

        mBinding.ivClose.setOnClickListener(this::onViewClick);
        mBinding.btnSubscribe.setOnClickListener(this::onViewClick);
        mBinding.btnPlay.setOnClickListener(this::onViewClick);
        // Page taps go through onPageClick, which only acts on the centred page.
        mBinding.bvpRecommendation.setOnPageClickListener(this::onPageClick, true);
        mBinding.bvpRecommendation.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the brief text in step with the selected page.
                mBinding.tvBrief.setText(mDataList.get(position).getIntro());
            }
        });
        mBinding.bvpRecommendation.refreshData(mDataList);
        // Resets the store fields before the async query. If subscribe is tapped before the
        // callback arrives, it opens the generic subscriptions page.
        mPackageName = null;
        mProductId = null;
        XBillingClient.getInstance().querySubscriptionsAsync(this::onQueryPurchasesResponse);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Lets the next Popup call build a fresh view.
        sPopupViewRef = null;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        EventBus.getDefault().unregister(this);
        if (popupInfo.isDestroyOnDismiss) {
            sPopupViewRef = null;
        }
        LogEvent("Close_StartPopup");

        // Runs only when a weekly product with a google_id exists and the popup was not closed by
        // starting playback. It then sends -1 to PopUpOrderMgr and, if the order is not finished,
        // posts 0 to the SVIP weekly float event.
        if(mProduct!=null&&mProduct.google_id!=null&&!isWithoutAction){
            PopUpOrderMgr.getInstance().SendNextMsg(-1,"DramaRecommendationPopupView");

            if(!PopUpOrderMgr.getInstance().isFinish()){
                //显示周包月
                if(mProduct!=null&&mProduct.google_id!=null&&!mProduct.google_id.isEmpty()){
                    EventBus.getDefault().post(0,"EVT_SET_SVIP_WEEKLY_FLOAT_VIEW_STATUS");
                }
            }
        }
    }


    @Override
    public  void onShow(){
        super.onShow();
        // Each new showing starts as a plain dismissal until a drama is opened.
        isWithoutAction = false;
    }

    private void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.btn_subscribe) {
            onBtnSubscribeClick(v);
        } else if (id == R.id.btn_play) {
            // The play button opens the centred drama exactly as a page tap would.
            onPageSelected(mBinding.bvpRecommendation.getCurrentItem());

            // productType is 2 with no weekly product, 1 when the product has a non-empty offer
            // id, and 0 when it has none. The same rule is repeated in onPageSelected and
            // onBtnSubscribeClick.
            int productType = 2;
            if(mProduct != null && mProduct.google_id!=null&&!mProduct.google_id.isEmpty()){
                String tempPayNum = mProduct.GetOfferId();
                if(tempPayNum!=null&&!tempPayNum.isEmpty()){
                    productType = 1;
                }else {
                    productType = 0;
                }
            }
            // Logged in addition to the click events that onPageSelected already sent.
            TDAnalyticsMgr.getInstance().log_event_popup_click("StartPopup","Home","PlayNow",productType);
            LogEvent("Click_StartPopup");
        }
    }

    private void onPageClick(View v, int position) {
        // Taps on the partly revealed side pages are ignored; only the current item opens.
        if (mBinding.bvpRecommendation.getCurrentItem() == position) {
            onPageSelected(position);
        }
    }

    private void onPageSelected(int position) {
        // curShowPosition is updated and the jump click logged before the null check, so a null
        // entry still moves the position LogEvent uses.
        RecommendData recommendData = mDataList.get(position);
        curShowPosition = position;
        MicoStatSdkMgr.INSTANCE.logPopupClick("jump","startpopup","home");
        if (recommendData == null)
            return;

        LogEvent("Click_StartPopup");


        // SVIP is true only for a "Recommended distribution" drama whose theater id also appears
        // in HomeModule's topTrends as "Recommended distribution" or "Content Library". It reaches
        // VideoActivity as the start_popup_recommend extra.
        boolean SVIP = false;
        ResZoneColumnListNew.Data topData = HomeModule.getInstance().topTrends;
        if (topData != null && topData.list != null && !topData.list.isEmpty()) {
            for (ResZoneColumnListNew.Item item : topData.list) {
                if ("Recommended distribution".equals(recommendData.getRecommendType()) &&
                     ("Recommended distribution".equals(item.recommend_type)||"Content Library".equals(item.recommend_type))&&
                item.theater_id == recommendData.getTheaterId()) {
                    SVIP = true;
                    break;
                }
            }
        }

        Intent intent = new Intent(getActivity(), VideoActivity.class)
                .putExtra("start_popup_recommend", SVIP);
        AppsflyerMgr.PlaybackParams params = new AppsflyerMgr.PlaybackParams()
                .setTheaterId(recommendData.getTheaterId())
                .setChapterId(-2)
                .setFromLocation(String.valueOf(position + 1))
                .setFromRecommendType(recommendData.getRecommendType())
                .setFromPageChannel(TDAnalyticsMgr.getInstance().starPopUpType)
                .setFromPage("start_popup");

        VideoActivity.StartPlayback(getActivity(), params, intent);
        // Uses dismissWithoutAction so onDismiss does not advance the popup-order chain once
        // playback has started.
        dismissWithoutAction();

        int productType = 2;
        if(mProduct != null && mProduct.google_id!=null&&!mProduct.google_id.isEmpty()){
            String tempPayNum = mProduct.GetOfferId();
            if(tempPayNum!=null&&!tempPayNum.isEmpty()){
                productType = 1;
            }else {
                productType = 0;
            }
        }
        if(mPopupType == POPUP_TYPE.NORMAL){

            TDAnalyticsMgr.getInstance().log_event_popup_click("StartPopup", "Home", TDAnalyticsMgr.getInstance().starPopUpType,  productType);
            TDAnalyticsMgr.getInstance().log_event_click_drama(recommendData.getTheaterName(), recommendData.getTheaterId(), "StartPopup", TDAnalyticsMgr.getInstance().starPopUpType,  "", "", recommendData.getRecommendType(), String.valueOf(position + 1));

            MicoStatSdkMgr.INSTANCE.logDramaClick(recommendData.getTheaterId(),recommendData.getTheaterName(),
                    "start_popup", TDAnalyticsMgr.getInstance().starPopUpType, "", "", "",
                    String.valueOf(position + 1));
        }else{

            TDAnalyticsMgr.getInstance().log_event_popup_click("StartPopup", "Home", TDAnalyticsMgr.getInstance().starPopUpType,  productType);
            TDAnalyticsMgr.getInstance().log_event_click_drama(recommendData.getTheaterName(), recommendData.getTheaterId(), "StartPopup", TDAnalyticsMgr.getInstance().starPopUpType,  "", "", recommendData.getRecommendType(), String.valueOf(position + 1));

            MicoStatSdkMgr.INSTANCE.logDramaClick(recommendData.getTheaterId(),recommendData.getTheaterName(),
                    "start_popup", TDAnalyticsMgr.getInstance().starPopUpType, "", "", "",
                    String.valueOf(position + 1));
        }
        // Same 1-based position as the from-location above.
        int psosition2 = position+1;
        TDAnalyticsMgr.getInstance().update_recharge_result_module2("StartPopup"
                ,""
                ,0
                ,psosition2
                ,TDAnalyticsMgr.getInstance().starPopUpType);


    }

    private void onBtnSubscribeClick(View v) {
        // Without both store fields, the user lands on the generic subscriptions page. With them,
        // the sku and package query opens that specific subscription, and the restore click is
        // logged.
        String url = "https://play.google.com/store/account/subscriptions";
        if (mPackageName != null && mProductId != null) {
            url += String.format(Locale.ENGLISH, "?sku=%s&package=%s", mProductId, mPackageName);
            TDAnalyticsMgr.getInstance().log_event_restore_subscribe_click2("StartPopup",mProductId);

            MicoStatSdkMgr.INSTANCE.logTradeRestoreSubscribeClick(MicoStatDateMgr.Source.startpopup.getValue());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        getContext().startActivity(intent);
        LogEvent("Click_StartSubscribe");

        int productType = 2;
        if(mProduct != null && mProduct.google_id!=null&&!mProduct.google_id.isEmpty()){
            String tempPayNum = mProduct.GetOfferId();
            if(tempPayNum!=null&&!tempPayNum.isEmpty()){
                productType = 1;
            }else {
                productType = 0;
            }
        }
        TDAnalyticsMgr.getInstance().log_event_popup_click("StartPopup", "Home", TDAnalyticsMgr.getInstance().starPopUpType,  productType);
        MicoStatSdkMgr.INSTANCE.logPopupClick("jump","startpopup","home");
    }

    private void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        // An empty list leaves mPackageName and mProductId null.
        if (purchases.isEmpty()) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Only non-auto-renewing purchases with a purchase time count. Each match overwrites
            // the earlier ones, so the last qualifying purchase wins. A match with an empty
            // product list updates the package but keeps an earlier product id.
            if (!purchase.isAutoRenewing() && purchase.getPurchaseTime() > 0) {
                mPackageName = purchase.getPackageName();
                List<String> purchaseSkuList = purchase.getProducts();    // 购买的订阅 sku 列表
                if (!purchaseSkuList.isEmpty()) {
                    mProductId = purchaseSkuList.get(0);
                }
            }
        }

    }

    /**
     * 维度说明：
     * PopupType：弹窗类型（播放、订阅）
     * PopUpName:弹窗名称
     */
    public void LogEvent(String actionEventName){
        // A bad index or missing data skips the event instead of throwing.
        if (mDataList == null || curShowPosition < 0 || curShowPosition >= mDataList.size()) {
            return;
        }
        RecommendData recommendData = mDataList.get(curShowPosition);
        String title = null;
        // PopupType is "Play" for NORMAL and "Subscribe" otherwise. PopupName carries the same
        // localized title the popup displays.
        String popupType = "Play";
        if (mPopupType == POPUP_TYPE.NORMAL) {
            title = getContext().getString(R.string.pop_x_recommend_view_title);
            popupType = "Play";
        } else {
            title = getContext().getString(R.string.popup_recommendation_title1);
            popupType = "Subscribe";
        }
        Map<String,Object>params = new HashMap<>();
        params.put("PopupType",popupType);
        params.put("PopupName",title);
        params.put("theater_id",recommendData.getTheaterId());
        params.put("theater_name",recommendData.getTheaterName());
        // The caller supplies the event name, for example "Click_StartPopup" or
        // "Close_StartPopup".
        AppsflyerMgr.getInstance().UploadEvent(actionEventName,params);
    }
    public enum POPUP_TYPE {
        NORMAL,
        STIMULATE_SUB,
    }

    /**
     * Sets the flag before dismiss() so onDismiss sees it during the same dismissal.
     */
    private void dismissWithoutAction(){
        isWithoutAction = true;
        dismiss();
    }
    /**
     * time is in seconds. Each one-second tick formats the remaining whole seconds with
     * timeAfter2, and onFinish switches the text to the expired message.
     */
    private void startCountdown(int time) {
        Log.d("dev-time-6",time+"");
        new CountDownTimer(time * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String strTimeTips = HelpUtils.getString(R.string.s_code_member_expire_day_time);
                String str = String.format(Locale.ENGLISH, strTimeTips, TimeUtils.timeAfter2(millisUntilFinished / 1000));
                mBinding.tvExpire.setText(str);
            }

            @Override
            public void onFinish() {
                String strTimeTips = HelpUtils.getString(R.string.s_code_member_has_expire);
                mBinding.tvExpire.setText(strTimeTips);
            }
        }.start();
    }
}
