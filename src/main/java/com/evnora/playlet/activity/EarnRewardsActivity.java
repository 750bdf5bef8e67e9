/*
 * Runs the rewards screen, which shows either a check-in card or a watch-time bonus card, plus
 * task rows, a promotion banner and reward popups. onCreate registers the activity on EventBus,
 * saves and swaps the analytics popup page type, hides the content and preloads ads; initData
 * installs click listeners and requests task info from ActivityModule. When the
 * "on_get_activity_info" event arrives, RefreshUI uses show_watch_reward_popup to pick a layout,
 * then rebuilds the task rows and may open the daily check-in dialog. Sign and ad clicks set
 * ActivityModule.clickType, and the AdUtil reward callback in showAd reads it to decide which
 * server request to send. A separate path, ShowAdAgreement, runs Google consent, then SDK init,
 * then loads and shows a rewarded ad directly.
 */
package com.evnora.playlet.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.orhanobut.logger.Logger;
import com.evnora.playlet.R;
import com.evnora.playlet.activity.adapter.SignItemAdapter;
import com.evnora.playlet.admob.AdUtil;
import com.evnora.playlet.api.response.ActivityDataList;
import com.evnora.playlet.api.response.ResActivity;
import com.evnora.playlet.api.response.ResActivitySign;
import com.evnora.playlet.api.response.ResRewardVo;
import com.evnora.playlet.api.response.ResTaskInfo;
import com.evnora.playlet.api.response.ResUserBase;
import com.evnora.playlet.base.XBaseActivity;
import com.evnora.playlet.common.OnCountdownFinishListener;
import com.evnora.playlet.common.promotion.TaskActivityBannerAdapter;
import com.evnora.playlet.content.ContextCompat;
import com.evnora.playlet.custom.textview.ScaleInTransformerRTL;
import com.evnora.playlet.databinding.ActivityEarnRewardsBinding;
import com.evnora.playlet.databinding.PopupWatchAndGetBonusTipsBinding;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.FirebaseMgr;
import com.evnora.playlet.mgr.MicoStatDateMgr;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.MultiLanguageService;
import com.evnora.playlet.mgr.NetMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.mgr.UMManager;
import com.evnora.playlet.mgr.WatchRewardManager;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.ActivityModule;
import com.evnora.playlet.module.OrderModule;
import com.evnora.playlet.newHome.bean.WatchDramaRewardBean;
import com.evnora.playlet.newHome.dialog.CheckInStreakInDaysDialog;
import com.evnora.playlet.newHome.dialog.WatchAndGetBonusAdapter;
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.util.ResourceUtils;
import com.evnora.playlet.util.StatusBarUtil;
import com.evnora.playlet.view.TaskRewardTipPop;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class EarnRewardsActivity extends XBaseActivity<ActivityEarnRewardsBinding, BaseViewModel> {
    /**
     * Page name sent with the page-view event on every onResume.
     */
    private final String PAGE_NAME = "REWARD";
    List<LoginBigViewItem> itemBig2s;
    /**
     * Last ShowRewardFragment popup shown by OnSendSign, kept so a repeated sign event dismisses
     * it before showing a new one.
     */
    ShowRewardFragment view;
    /**
     * Set by RefreshSign: 0 before any refresh, 1 when today's check-in is pending, 2 when the
     * extra ad bonus is available, 3 when nothing is left today; the sign button's click handler
     * branches on it.
     */
    int singType = 0;
    @Override
    public void onDestroy() {
        // Matches the register call in onCreate, so the subscriber methods stop receiving events
        // once the activity is gone.
        EventBus.getDefault().unregister(this);
        AccountModule.getInstance().UpdateUserBase();
        // Restores the page type that onCreate saved before it set Reward, so screens opened later
        // log under their own type.
        TDAnalyticsMgr.getInstance().tdPopupPageType = preTdPopupPageType;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged each time the page returns to the foreground, not only on first creation.
        UMManager.getInstance().onEventPageView(PAGE_NAME);
        // Closes the page if the account module has no base HTTP parameters, the same check
        // initData makes.
        if (AccountModule.getInstance().GetBaseHttpParams() == null) {
            finish();
        }
    }

    /**
     * Consent step of the ShowAdAgreement path. On a successful info update, the consent form is
     * loaded and shown when one is required, and its callback decides whether ads may be
     * requested; when the info update fails, the error is only logged and no ad is loaded.
     */
    public void OnInit() {
        // 创建一个ConsentInformation实例，用于请求和管理用户同意状态
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(this,
                params,
                (ConsentInformation.OnConsentInfoUpdateSuccessListener) () -> {
                    Log.i("GOOGLE_ADS", "OnConsentInfoUpdateSuccessListener");
                    // 请求用户同意状态的表单
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(this,
                            loadAndShowError -> {
                                // A form error is logged but does not stop the flow; canRequestAds
                                // is still checked, so consent that already allows ads still leads
                                // to a load.
                                if (loadAndShowError != null) {
                                    // 处理表单加载或显示错误
                                    Log.w("GOOGLE_ADS", String.format("%s: %s",
                                            loadAndShowError.getErrorCode(),
                                            loadAndShowError.getMessage()));
                                }

                                if (consentInformation.canRequestAds()) {
                                    initializeMobileAdsSdk();
                                }
                            }
                    );
                },
                (ConsentInformation.OnConsentInfoUpdateFailureListener) formError -> {
                    // 处理请求用户同意状态失败的情况
                    Log.w("GOOGLE_ADS", String.format("%s: %s",
                            formError.getErrorCode(),
                            formError.getMessage()));
                });;
    }
    /**
     * getAndSet returns the previous value, so MobileAds.initialize runs at most once per activity
     * instance even if the consent callback fires again.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private void initializeMobileAdsSdk() {
        if (!isMobileAdsInitializeCalled.getAndSet(true)) {
            // 初始化Google Mobile Ads SDK
            MobileAds.initialize(this);
        }
        // Runs on every call, including when the SDK is already initialized, so each
        // ShowAdAgreement leads to a fresh ad load.
        LoadAd();
    }
    private ConsentInformation consentInformation;
    /**
     * Set by the load callback and cleared when the ad is dismissed or fails to show, so ShowAd
     * never shows an ad that has already been used.
     */
    private RewardedAd rewardedAd;
    /**
     * Reset to false in ShowAdAgreement and set to true by the reward listener in ShowAd; the
     * dismiss callback reads it.
     */
    public boolean isHasReward;
    /**
     * Spinner created by LoadAd; the load and full-screen callbacks dismiss it, so they rely on
     * LoadAd having run first.
     */
    public  LoadingPopupView loadingPopup;
    public ResActivity.ActivityValue curAdsWatchAds;
    /**
     * Entry point of the direct rewarded-ad path: clears the reward flag from any earlier ad, then
     * starts the consent flow.
     */
    public void ShowAdAgreement() {
        isHasReward = false;
        OnInit();
    }
    /**
     * Needs rewardedAd to be non-null; it is called from onAdLoaded just before ShowAd, so the
     * callbacks are attached before the ad is shown. Each full-screen outcome dismisses the
     * loading popup.
     */
    private void InitAd() {
        rewardedAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        // Called when a click is recorded for an ad.
                        Logger.i("Ad was clicked");
                    }
                    
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Action to be taken after the ad has been dismissed from its fullscreen content.
                        if (isHasReward) {
                            ResActivity.ActivityValue data = curAdsWatchAds;
                        }
                        // Clearing the reference makes a later ShowAd log "not ready" instead of
                        // showing an ad that has already been consumed.
                        rewardedAd = null;
                        loadingPopup.dismiss();
                    }
                    
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Action to be taken after the ad has failed to show its fullscreen content.
                        Logger.i("Ad failed to show fullscreen content.");
                        
                        // A failed show also discards the ad, so a retry has to go through LoadAd
                        // again.
                        rewardedAd = null;
                        loadingPopup.dismiss();
                    }
                    
                    @Override
                    public void onAdImpression() {
                        // Called when an impression is recorded for an ad.
                        Logger.i("Ad recorded an impression.");
                        loadingPopup.dismiss();
                    }
                    
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when an ad has successfully shown its fullscreen content.
                        Logger.i("Ad showed fullscreen content.");
                        loadingPopup.dismiss();
                    }
                });
    }

    /**
     * Shows the loaded ad; the reward listener only sets a flag, and the dismiss callback handles
     * what happens after the ad closes.
     */
    private void ShowAd()
    {
        if (rewardedAd != null) {
            rewardedAd.show(
                    this,
                    new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            // Handle the reward.
                            Logger.i("The user earned the reward.");
                            isHasReward = true;
                        }
                    });
        } else {
            Logger.i("The rewarded ad wasn't ready yet.");
        }
    }
    public void LoadAd() {
        // Back press and outside touches are disabled, so the spinner closes only through the ad
        // callbacks.
        loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isViewMode(true)
                .asLoading("", LoadingPopupView.Style.Spinner)
                .show();
        AdRequest adRequest = new AdRequest.Builder().build();
        // If loading fails, the spinner closes and nothing is shown. If it succeeds, the ad is
        // stored, callbacks are attached and it is shown right away.
        RewardedAd.load(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error.
                        Logger.i(loadAdError.toString());
                        rewardedAd = null;
                        loadingPopup.dismiss();
                    }
                    
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;
                        Logger.i("Ad was loaded");
                        InitAd();
                        ShowAd();
                    }
                });
    }
    /**
     * Intent extra key written by start and read in onCreate into mFromVideo.
     */
    private static final String KEY_FROM_VIDEO = "from_video";
    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context in the locale chosen by MultiLanguageService, so strings read
        // through this activity follow the app's language setting.
        super.attachBaseContext(MultiLanguageService.INSTANCE.changeContextLocale(newBase));
    }

    

    /**
     * Analytics popup page type that was active before this page; saved in onCreate and restored
     * in onDestroy.
     */
    private TDAnalyticsMgr.TDPopupPageType preTdPopupPageType;

    private void InitUI() {
        binding.tvTitle.setText(ContextCompat.getString(this, R.string.activity_earn_rewards_earn_rewards));
        binding.itemSign.textView731.setText(ContextCompat.getString(this, R.string.activity_earn_rewards_reset_time));
        HelpUtils.setImageAutoMirrored(binding.icHelp);
    }
    /**
     * Called from initData. Wires the help popup, the sign/ad button, the back button and the
     * check-in countdown.
     */
    private void InitListener() {
        binding.icHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XPopup.Builder xPopup = new XPopup.Builder(EarnRewardsActivity.this).isViewMode(true).dismissOnTouchOutside(Boolean.FALSE);
                RulePopView popView = new RulePopView(EarnRewardsActivity.this);
                xPopup.asCustom(popView).show();
            }
        });
        binding.itemSign.layoutAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset on every click, so in states 0 and 3 a value left from an earlier click
                // cannot make showAd's reward callback send a sign or watch-ad request.
                ActivityModule.getInstance().clickType = 0;
                // State 1 sends the sign request straight away. State 2 goes through a rewarded ad
                // first. Other states do nothing.
                if(singType == 1)
                {
                    ActivityModule.getInstance().clickType = 1;
                    //签到
                    String s_btn = "";
                    NetMgr.getInstance().ShowLoading();
                    // singType is set to 1 only by RefreshSign, which has already read this same
                    // task_sign_info.
                    ResTaskInfo.ActivityInfo data = ActivityModule.getInstance().task_sign_info;
                    ActivityModule.getInstance().SendSign(data.activity_id);
                    for (int i = 0; i < data.activity_info.size(); i++) {
                        SignItemAdapter.SignItemBean s = new SignItemAdapter.SignItemBean();
                        s.signCalendar = data.activity_info.get(i);
                    }
                    // Finds the first day that is not signed and uses its title as the analytics
                    // button label. Example: sign statuses [1, 1, 0, 0] give the third day's
                    // title; if every day is signed, the label stays empty.
                    for (int i = 0; i < data.activity_info.size(); i++) {
                        SignItemAdapter.SignItemBean s = new SignItemAdapter.SignItemBean();
                        ResTaskInfo.Value v = data.activity_info.get(i);
                        s.signCalendar = v;
                        if (v.sign_status == 0) {
                            s_btn = v.activity_value_title;
                            break;
                        }
                    }
                    TDAnalyticsMgr.getInstance().log_event_task_click(data.activity_name, s_btn);
                }
                else if(singType == 2)
                {
                    // clickType 1 makes the ad's reward callback in showAd send a sign request
                    // with the ad bundle. The "EarnRewardsActivity" payload makes showAd pick the
                    // REWARD_CHECK_IN_EXTRA position.
                    ActivityModule.getInstance().clickType = 1;
                    EventBus.getDefault().post("EarnRewardsActivity", "EVT_EARN_REWARDS_ACTIVITY_SHOW_AD");
                    MicoStatSdkMgr.INSTANCE.logAdUnlockClick("check_in_ad");
                }
            }
        });
        binding.ivTopupReturn.setOnClickListener(v -> finish());
        // When the reset countdown started by RefreshUserInfo ends, task info is requested again
        // and the user is told the tasks have refreshed.
        binding.itemSign.countdownTimerView.setOnCountdownFinishListener(
                new OnCountdownFinishListener() {
                    @Override
                    public void onFinish() {
                        // 倒计时结束时的处理
                        ActivityModule.getInstance().SendGetTaskInfo();
                        ToastUtils.showShort(HelpUtils.getString(R.string.s_code_task_refresh));
                    }
                }
        );
    }
    /**
     * Last TaskRewardTipPop shown by OnInitAd, kept so a new reward event replaces it instead of
     * stacking another popup.
     */
    private BasePopupView baseView;
    /**
     * ThreadMode.POST runs this on the thread that posted "on_open_show_reward". It hides the
     * global loading first, then replaces any earlier tip popup.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "on_open_show_reward")
    public void OnInitAd(ResRewardVo resRewardVo) {
        NetMgr.getInstance().HideLoading();
        if (baseView!=null) {
            baseView.dismiss();
        }
        XPopup.Builder xPopup = new XPopup.Builder(this).isViewMode(true).dismissOnTouchOutside(Boolean.FALSE);
        TaskRewardTipPop popView = new TaskRewardTipPop(this);
        baseView = xPopup.asCustom(popView).show();
    }

    @Subscriber(mode = ThreadMode.POST, tag = "on_send_sign")
    private void OnSendSign(ResActivitySign resActivitySign) {
        NetMgr.getInstance().HideLoading();
        if (view!=null) {
            view.dismiss();
        }
        XPopup.Builder xPopup = new XPopup.Builder(this).isViewMode(true).dismissOnTouchOutside(Boolean.FALSE);
        ShowRewardFragment popView = new ShowRewardFragment(this);
        view = (ShowRewardFragment) xPopup.asCustom(popView).show();
    }
    /**
     * Without user task info, the countdown is stopped and the sign card stays in its previous
     * visibility. Otherwise the card is shown, the bonus is written in color, and the timer counts
     * down to data.time, which is in seconds.
     */
    public void RefreshUserInfo() {
        ResTaskInfo.UserVo data = ActivityModule.getInstance().task_userinfo;
        if (data == null) {
            binding.itemSign.countdownTimerView.stopTimer();
            return;
        }
        binding.itemSign.getRoot().setVisibility(View.VISIBLE);
        String s_code = HelpUtils.getString(R.string.activity_earn_rewards_my_bonus_x);
        // The inner format wraps the bonus in a colored font tag and the outer one puts that into
        // the resource text; Locale.ENGLISH keeps the digits Western. Example: bonus 120 becomes
        // <font color='#FFE98F'>120</font> inside the sentence.
        String s = String.format(Locale.ENGLISH, s_code, String.format(Locale.ENGLISH, "<font color='#FFE98F'>%d</font>", data.bonus));
        binding.itemSign.textView73.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY));
        // 获取当前系统时间的毫秒数
        long currentTime = System.currentTimeMillis();
        // 计算倒计时时间
        long countdownTime = data.time * 1000L - currentTime;
        // Stopping before starting means a repeated refresh never leaves an old timer running.
        // Example: data.time*1000 being 90000 ms after now gives a 90 s countdown ticking every
        // 1000 ms; a time already in the past leaves the timer stopped.
        binding.itemSign.countdownTimerView.stopTimer();
        // 启动倒计时
        if (countdownTime > 0) {
            binding.itemSign.countdownTimerView.startTimer(countdownTime, 1000);
        }
    }
    /**
     * Shows the check-in card in place of the bonus layouts, fills the day list from
     * task_sign_info, and sets singType plus the button look. Expects task_sign_info to be present
     * whenever task_userinfo is, because data2 is read without a check.
     */
    private void RefreshSign() {
        ResTaskInfo.UserVo data = ActivityModule.getInstance().task_userinfo;
        if (data == null) {
            return;
        }
        binding.layoutBonus.setVisibility( View.GONE);
        binding.itemSign.getRoot().setVisibility( View.VISIBLE);
        binding.itemBonus.setVisibility( View.GONE);
        ResTaskInfo.ActivityInfo data2 = ActivityModule.getInstance().task_sign_info;
        // 设置签到状态
        String s = HelpUtils.getString(R.string.activity_earn_rewards_check_in_streak);
        String s2 = String.format(Locale.ENGLISH, s, String.format(Locale.ENGLISH, "<font color='red'>%d</font>", data.sign_days));
        binding.itemSign.textView75.setText(Html.fromHtml(s2, Html.FROM_HTML_MODE_LEGACY));
        ArrayList<SignItemAdapter.SignItemBean> list = new ArrayList<>();
        for (int i = 0; i < data2.activity_info.size(); i++) {
            SignItemAdapter.SignItemBean s1 = new SignItemAdapter.SignItemBean();
            s1.signCalendar = data2.activity_info.get(i);
            list.add(s1);
        }
        // The adapter and decoration are created once; later refreshes only swap items, since
        // adding the decoration again would pile the spacing up.
        if (signItemAdapter == null) {
            RecyclerView rv = binding.itemSign.recyclerView3;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv.setLayoutManager(linearLayoutManager);
            signItemAdapter = new SignItemAdapter(list);
            rv.setAdapter(signItemAdapter);
            rv.addItemDecoration(new ItemDecoration());
        } else {
            signItemAdapter.setItems(list);
            signItemAdapter.notifyDataSetChanged();
        }
        binding.itemSign.imageView42.setVisibility(View.GONE);
        // An unsigned day takes priority; the ad bonus is offered only after today's check-in, and
        // state 3 covers everything else.
        if(data.sign_status == 0) {
            singType = 1;
            binding.itemSign.layoutAdButton.setBackgroundResource(R.drawable.shape_round_corner_30);
            String s1 = HelpUtils.getString(R.string.activity_earn_rewards_check_in);
            binding.itemSign.textView77.setText( s1);
        } else if (data.ad_status == 1) {
            singType = 2;
            binding.itemSign.layoutAdButton.setBackgroundResource(R.drawable.shape_round_corner_30);
            String s1 = HelpUtils.getString(R.string.fragment_show_reward_ad);
            binding.itemSign.textView77.setText(String.format(Locale.ENGLISH, s1, data.ad_bonus));
            binding.itemSign.imageView42.setVisibility(View.VISIBLE);
            // Each analytics show event fires once: "allow" once per activity creation, because
            // onCreate resets the static flag, and "end" once per instance.
            if (!isUploadCheckIn) {
                isUploadCheckIn = true;
                MicoStatSdkMgr.INSTANCE.logAdUnlockShow("check_in_ad", "allow");
            }
        } else {
            singType = 3;
            binding.itemSign.layoutAdButton.setBackgroundResource(R.drawable.btn_gray);
            String s1 = HelpUtils.getString(R.string.activity_earn_rewards_come_back_tomorrow);
            binding.itemSign.textView77.setText( s1);
            if (!isUploadAdEndCheckIn) {
                isUploadAdEndCheckIn = true;
                MicoStatSdkMgr.INSTANCE.logAdUnlockShow("check_in_ad", "end");
            }
        }
    }

    /**
     * Static, so it is shared by every instance; onCreate resets it to false.
     */
    public static boolean isUploadCheckIn = false;
    private boolean isUploadAdEndCheckIn = false;

    /**
     * Adds 4 dp on each side of every check-in day, which makes an 8 dp gap between neighbors.
     */
    public class ItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = dpToPx(4);
            outRect.right = dpToPx(4);
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
    SignItemAdapter signItemAdapter;
    /**
     * Scales by horizontal dpi over DENSITY_DEFAULT (160). Example: xdpi 320 and 4 dp give round(4
     * * 2.0) = 8 px.
     */
    private int dpToPx(int dp) {
        return Math.round(dp * (getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }
    /**
     * Layout used when show_watch_reward_popup is 1: shows the coin total, sets up the rules tip
     * popup and the reward list, and binds the progress bar and Claim button to
     * WatchRewardManager's LiveData.
     */
    private void RefreshReward() {
        binding.layoutBonus.setVisibility( View.VISIBLE);
        binding.itemSign.getRoot().setVisibility( View.GONE);
        ResTaskInfo.UserVo data = ActivityModule.getInstance().task_userinfo;
        int bonus = 0;
        if (data != null) {
            bonus = data.bonus;
        }
        binding.tvCoin.setText(String.valueOf(bonus));
        HelpUtils.setImageAutoMirrored(binding.itemReward.ivBackground);
        HelpUtils.setImageAutoMirrored(binding.itemReward.ivGiftBox);
        HelpUtils.adjustTextBold(binding.tvCoin, ResourceUtils.dp2Px(10));

        // The transparent background together with outside touch lets a tap outside close the tip;
        // the question icon toggles it.
        PopupWindow popWindow = new PopupWindow(this);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new ColorDrawable(0));

        PopupWatchAndGetBonusTipsBinding popLayoutBinding = PopupWatchAndGetBonusTipsBinding.inflate(LayoutInflater.from(this));
        String rule1 = ContextCompat.getString(this, R.string.and_get_bonus_rule_1);
        String rule2 = ContextCompat.getString(this, R.string.and_get_bonus_rule_2);
        popLayoutBinding.tvTips.setText(rule1 + "\n" + rule2);
        popWindow.setContentView(popLayoutBinding.getRoot());

        binding.itemReward.ivQuestion.setOnClickListener(v -> {
            if (popWindow.isShowing()) {
                popWindow.dismiss();
            } else {
                // Shifts the tip 171 dp to the left and 5 px below the icon.
                int xOff = (int) ResourceUtils.dp2Px(-(171));
                popWindow.showAsDropDown(v, xOff, 5, Gravity.CENTER);
            }
        });

        binding.itemReward.tvTitle.setText(ContextCompat.getString(this, R.string.and_watch_and_get_bonus));
        HelpUtils.adjustTextBold(binding.itemReward.tvTitle, ResourceUtils.dp2Px(10));

        binding.itemReward.rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        WatchAndGetBonusAdapter adapter = new WatchAndGetBonusAdapter();
        binding.itemReward.rv.setAdapter(adapter);
        binding.itemReward.rv.setItemAnimator(null);

        // Bound to this activity's lifecycle, so updates stop once it is destroyed. The running
        // task index sets the progress, moved half a step forward when a claimable task exists and
        // half a step back when none does. Example: 4 rewards, running index 1, one claimable
        // gives (1.5*100)/4 = 37.5, truncated to 37. An index of -1 gives 100, and any other
        // negative index gives 0.
        WatchRewardManager.INSTANCE.getWatchReward().observe(this, watchReward -> {
            int progress = 0;
            int position = WatchRewardManager.INSTANCE.getRunningTaskIndex();
            if (position >= 0) {
                float offset = WatchRewardManager.INSTANCE.getAvailableTaskIndex() >= 0 ? 0.5f : -0.5f;
                progress = (int) ((position + offset) * 100 / watchReward.getRewards().size());
            } else if (position == -1) {
                progress = 100;
            }
            // 更新下一个任务的文案
            Pair<Integer, Integer> nextTaskInfo = WatchRewardManager.INSTANCE.getNextTaskInfo();
            // INVISIBLE rather than GONE keeps the row's space, so the layout does not jump when
            // the next-task text comes and goes.
            if (nextTaskInfo == null) {
                binding.itemReward.tvBonus.setVisibility(View.INVISIBLE);
            } else {
                binding.itemReward.tvBonus.setVisibility(View.VISIBLE);
                binding.itemReward.tvBonus.setText(ContextCompat.getString(this, R.string.and_watch_and_more_mins, nextTaskInfo.getFirst(), nextTaskInfo.getSecond()));
            }
            // Claim 按钮状态
            if (WatchRewardManager.INSTANCE.hasAvailableTask()) {
                binding.itemReward.tvClaim.setText(ContextCompat.getString(this, R.string.and_claim));
                binding.itemReward.btnClaim.setBackgroundResource(R.drawable.bg_watch_and_get_bonus_button);
                binding.itemReward.ivGetBonus.setVisibility(View.GONE);
            } else {
                binding.itemReward.tvClaim.setText(ContextCompat.getString(this, R.string.and_get_bonus));
                binding.itemReward.btnClaim.setBackgroundResource(R.drawable.bg_watch_and_get_bonus_button_2);
                binding.itemReward.ivGetBonus.setVisibility(View.VISIBLE);
            }
            binding.itemReward.progress.setProgress(progress);
            binding.itemReward.progress.setSecondaryProgress(progress);
            adapter.submitList(watchReward.getRewards());
        });

        // 点击 Claim 按钮
        binding.itemReward.btnClaim.setOnClickListener(v -> {
            // When claimWatchRewards returns false, the button sends the user off to watch
            // instead. Nothing happens if no watch-reward data has been loaded yet.
            if (!WatchRewardManager.INSTANCE.claimWatchRewards("reward")) {
                WatchDramaRewardBean dramaRewardBean = WatchRewardManager.INSTANCE.getWatchReward().getValue();
                if (dramaRewardBean == null) return;
                int theaterId = dramaRewardBean.getTheaterId();
                MicoStatSdkMgr.INSTANCE.logButtonClick(MicoStatDateMgr.ButtonName.watchreward.getValue());
                // 从视频页跳过来的，直接关闭当前页面
                if (!mFromVideo) {
                    // 否则跳转到视频页
                    WatchRewardManager.INSTANCE.consumeDrama(theaterId);
                    EventBus.getDefault().post(1, "on_jump_page");
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Adds 8 dp on each horizontal side of an item.
     */
    public class WatchItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = dpToPx(8);
            outRect.right = dpToPx(8);
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }

    /**
     * show1 equal to 1 selects the watch-reward layout; any other value refreshes the countdown
     * and the check-in card.
     */
    private void RefreshSignOrReward(int show1) {
        if (show1 == 1) {
            RefreshReward();
        } else {
            RefreshUserInfo();
            RefreshSign();
        }
    }
    /**
     * Rebuilds the task rows from task_other, clearing the container first so repeated refreshes
     * do not duplicate rows, and passes each row its index. With show1 equal to 1, the check-in,
     * which has no card of its own in that layout, is added as one extra row at index
     * task_other.size().
     */
    private void RefreshOther(int show1) {
        List<ResTaskInfo.ActivityInfo> task_other = ActivityModule.getInstance().task_other;
        if (task_other == null) {
            return;
        }
        binding.contentRoot.removeAllViews();
        for (int i = 0; i < task_other.size(); i++) {
            LoginBigViewItem itemBig = new LoginBigViewItem(this);
            itemBig.Init(task_other.get(i), i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            binding.contentRoot.addView(itemBig, layoutParams);
        }
        if (show1 == 1) {
            // 新样式下，将签到新手任务伪造到其他任务里面
            ResTaskInfo.UserVo userVo = ActivityModule.getInstance().task_userinfo;
            if (userVo == null) {
                return;
            }

            ResTaskInfo.ActivityInfo otherActivityInfo = new ResTaskInfo.ActivityInfo();
            otherActivityInfo.activity_name = ContextCompat.getString(this, R.string.and_check_in);
            otherActivityInfo.activity_remark = "";

            List<ResTaskInfo.Value> list = new ArrayList<>();
            ResTaskInfo.Value value = new ResTaskInfo.Value();
            value.active_jump_type = "check_in";
            value.activity_lang_mark = "";
            value.activity_value_title = ContextCompat.getString(this, R.string.and_sign_in_7_days_reward);
            int ad_status = userVo.ad_status;
            // The synthetic row's status follows the check-in card's order: 0 for pending with the
            // whole week's award summed, 1 for the ad bonus, 2 for come back tomorrow with the ad
            // bonus as its award. Example: day awards 10, 20 and 30 add 60 to the award.
            if (userVo.sign_status == 0) {
                // 签到
                value.sign_status = 0;
                ResTaskInfo.ActivityInfo data2 = ActivityModule.getInstance().task_sign_info;
                // 设置签到状态
                for (int i = 0; i < data2.activity_info.size(); i++) {
                    value.award += data2.activity_info.get(i).award;
                }
            } else if (ad_status == 1) {
                // 领取每日双倍额外奖励
                value.sign_status = 1;
                value.award = userVo.ad_bonus;
            } else { // 明天再来吧
                value.sign_status = 2;
                value.award = userVo.ad_bonus;
            }
            list.add(value);

            otherActivityInfo.activity_info = list;
            LoginBigViewItem itemBig = new LoginBigViewItem(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            binding.contentRoot.addView(itemBig, layoutParams);
            itemBig.Init(otherActivityInfo, task_other.size());
        }
    }
    /**
     * Runs on the main thread after task info arrives. It reveals the content hidden in onCreate
     * and hides the loading. show1 is 0 when no user base is cached, then the layout and the task
     * rows are refreshed.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "on_get_activity_info")
    public void RefreshUI(String content) {
        binding.scrollview.setVisibility(View.VISIBLE);
        binding.progressBar4.setVisibility(View.GONE);

        NetMgr.getInstance().HideLoading();
        binding.scrollviewRoot.setVisibility(View.VISIBLE);

        ResUserBase userBase = AccountModule.getInstance().resUserBase;
        int show1 = (userBase == null || userBase.data == null) ? 0 : userBase.data.show_watch_reward_popup;

        RefreshSignOrReward(show1);
        RefreshOther(show1);

        // The page-show event is named "newreward" or "reward" after the layout chosen above,
        // measured from startTime.
        if (show1 == 1) {
            TDAnalyticsMgr.getInstance().log_event_page_show("newreward", "", startTime);
        } else {
            TDAnalyticsMgr.getInstance().log_event_page_show("reward", "", startTime);
        }
        // 获取推广列表
        updatePromotion();
        // 检查签到
        updateCheckInDialog(userBase);
    }
    
    /**
     * True when the page was opened with start(context, true); it decides whether the Claim button
     * jumps to a drama or just closes.
     */
    private boolean mFromVideo = false;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_earn_rewards;
    }

    @Override
    public int initVariableId() {
        return 0;
    }
    @Override
    public void initData() {
        super.initData();
        InitListener();
        if (AccountModule.getInstance().GetBaseHttpParams() == null) {
            finish();
        }
        ActivityModule.getInstance().SendGetTaskInfo();
        AppsflyerMgr.getInstance().LogEvent(this, "Pageshow_Gift", null);
        FirebaseMgr.getInstance().LogEvent("Pageshow_Gift", null);
    }
    /**
     * True only while showAd is calling AdUtil; it is reset right after that call returns.
     */
    public boolean report = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isUploadCheckIn = false;
        mFromVideo = getIntent() != null && getIntent().getBooleanExtra(KEY_FROM_VIDEO, false);
        HelpUtils.setOnApplyWindowInsetsListener(findViewById(android.R.id.content));
        InitUI();
        StatusBarUtil.initBarColor(this);
        EventBus.getDefault().register(this);
        preTdPopupPageType = TDAnalyticsMgr.getInstance().tdPopupPageType;
        TDAnalyticsMgr.getInstance().tdPopupPageType = TDAnalyticsMgr.TDPopupPageType.Reward;

        binding.scrollviewRoot.setVisibility(View.INVISIBLE);
        binding.itemSign.getRoot().setVisibility(View.INVISIBLE);

        AdUtil.INSTANCE.preloadAdByPosition(AdUtil.Position.REWARD_TASK);
        AdUtil.INSTANCE.preloadAdByPosition(AdUtil.Position.REWARD_CHECK_IN_EXTRA);

        // A page ad is shown only when the foreground activity is neither an ad nor a billing
        // proxy screen and GetUserType is 0 or less.
        if (AppManager.getAppManager().isActivity()) {
            Activity currentActivity = AppManager.getAppManager().currentActivity();
            if (currentActivity != null) {
                int userType = AccountModule.getInstance().GetUserType();
                boolean shouldShowAd = userType > 0 ? false : true;
                // 判断是广告页还是Google支付页
                boolean isAdPage = currentActivity instanceof AdActivity;
                boolean isGPPage = currentActivity instanceof ProxyBillingActivityV2 || currentActivity instanceof ProxyBillingActivity;
                // 页面广告
                if (!isAdPage && !isGPPage && shouldShowAd) {
                    OrderModule.getInstance().FetchOrderMethodByDataPosition("shop", 0);
                    AdUtil.INSTANCE.showAdOrPreloadAd(this, AdUtil.Position.PAGE_TASK, (res, bundle) -> null, (aInteger, aBoolean) -> null);
                }
            }
        }
        // Requests watch-reward data from WatchRewardManager; RefreshReward observes it through
        // getWatchReward.
        WatchRewardManager.INSTANCE.getWatchRewards();
    }
    @Subscriber(mode = ThreadMode.MAIN, tag = "EVT_EARN_REWARDS_ACTIVITY_SHOW_AD")
    public void showAd(String position) {
        report = true;
        AdUtil.Position pos = position.equals("LoginBigViewItem") ? AdUtil.Position.REWARD_TASK : AdUtil.Position.REWARD_CHECK_IN_EXTRA;
        AdUtil.INSTANCE.showAdOrLoadAndShowAdWithLoadingView(this, pos,
                (res, bundle) -> {
                    if (ActivityModule.getInstance().clickType == 1) {
                        NetMgr.getInstance().ShowLoading();
                        ResTaskInfo.ActivityInfo data = ActivityModule.getInstance().task_sign_info;
                        ActivityModule.getInstance().SendSign(data.activity_id, bundle);
                    } else if (ActivityModule.getInstance().clickType == 2) {
                        ResTaskInfo.Value data = ActivityModule.getInstance().watchAdInfo;
                        if (data != null) {
                            ActivityModule.getInstance().SendWatchAd(data.activity_id, data.activity_value_id, data.activity_value_title, data.award, bundle);
                        }
                        // Preloads the next ad for this position only in the watch-ad branch, and
                        // does so even when watchAdInfo is null.
                        AdUtil.INSTANCE.preloadAdByPosition(pos);
                    }
                    return null;
                }, (aInteger, aBoolean) -> null);
        report = false;
    }
    /**
     * Uses the cached promotion list when one exists, otherwise fetches it; on a fetch error the
     * banner is left as it is.
     */
    private void updatePromotion() {
        if (ActivityModule.getInstance().activityDataList != null) {
            updateActivityUI(ActivityModule.getInstance().activityDataList);
        } else {
            ActivityModule.getInstance().getPromotionList(new SimpleCallBack<ActivityDataList>() {
                @Override
                public void onError(ApiException e) {}

                @Override
                public void onSuccess(ActivityDataList t) {
                    updateActivityUI(t);
                }
            });
        }
    }
    /**
     * Sets up and fills the bottom banner only when the data contains a "reward_banner" entry;
     * otherwise the banner's visibility is not changed.
     */
    private void updateActivityUI(ActivityDataList data) {
        // 底部 Promotion Banner
        if (ActivityDataList.hasActivity(data, "reward_banner")) {
            binding.promotionTask.setVisibility(View.VISIBLE);
            TaskActivityBannerAdapter adapter = new TaskActivityBannerAdapter();
            binding.promotionTask.registerLifecycleObserver(getLifecycle())
                    .setAdapter(adapter)
                    .setPageStyle(8)
                    .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10))
                    .setRTLMode(HelpUtils.isLayoutRTL(BaseApplication.getInstance()))
                    .setPageTransformer(new ScaleInTransformerRTL(4.0f, 0.85f))
                    .create();
            binding.promotionTask.refreshData(data.getData().get("reward_banner"));
        }
    }
    /**
     * Opens the check-in streak dialog at most once per day under the "auto_check_in_" key, and
     * only for users with user_tag_auto_watch_history who have not signed today. The date is
     * recorded only after the dialog is shown, so a day on which the conditions fail still leaves
     * the slot open.
     */
    private void updateCheckInDialog(ResUserBase userBase) {
        if (userBase == null) {
            return;
        }
        if (!HelpUtils.shouldExecuteToday("auto_check_in_")) {
            return;
        }
        ResUserBase.UserBaseVo user = userBase.data;
        ResTaskInfo.UserVo userVo = ActivityModule.getInstance().task_userinfo;
        if (user == null || userVo == null) {
            return;
        }
        if (user.user_tag_auto_watch_history && userVo.sign_status == 0) {
            CheckInStreakInDaysDialog dialog = CheckInStreakInDaysDialog.newInstance("award");
            dialog.show(getSupportFragmentManager(), null);
            HelpUtils.updateExecutionDate("auto_check_in_");
        }
    }
    public static void start(Context context) {
        start(context, false);
    }

    /**
     * Puts the fromVideo flag in the intent so onCreate can decide how the Claim button leaves the
     * page.
     */
    public static void start(Context context, boolean fromVideo) {
        Intent intent = new Intent(context, EarnRewardsActivity.class);
        intent.putExtra(KEY_FROM_VIDEO, fromVideo);
        context.startActivity(intent);
    }
    @Subscriber(mode = ThreadMode.MAIN, tag = "on_claim_reward")
    public void onClaimReward(Pair<String, Integer> pair) {
        String msg = ContextCompat.getString(this, R.string.activity_main_msg_x_bonus, pair.getSecond());
        if ("reward".equals(pair.getFirst())) {
            ToastUtils.showShort(msg);
        }

        ResTaskInfo.UserVo userVo = ActivityModule.getInstance().task_userinfo;
        if (userVo != null) {
            userVo.bonus += pair.getSecond();
            binding.tvCoin.setText(String.valueOf(userVo.bonus));
        }
    }
}
