/*
 * Drives the rewards screen, which shows either a watch-time bonus panel or a daily check-in
 * panel, plus a list of other tasks, a watch-streak view and an optional promotion banner, all
 * built from task data held in the shared ActivityModule singleton. onCreate saves the previous
 * analytics popup page type, preloads two rewarded ad positions, may show a page ad, and requests
 * watch rewards. initData then asks for task info once base HTTP params exist. The EventBus tag
 * on_get_activity_info calls RefreshUI, which rebuilds every section, while other tags deliver
 * sign results, claimed bonuses, reward tip popups and ad requests. onDestroy unregisters from the
 * bus and restores the saved page type.
 */
package com.evnora.playlet.reward;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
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
import com.evnora.playlet.account.AccountUtil;
import com.evnora.playlet.activity.LoginBigViewItem;
import com.evnora.playlet.activity.RulePopView;
import com.evnora.playlet.activity.ShowRewardFragment;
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
import com.evnora.playlet.custom.textview.ScaleInTransformerRTL;
import com.evnora.playlet.databinding.ActivityEarnRewardsBinding;
import com.evnora.playlet.databinding.PopupWatchAndGetBonusTipsBinding;
import com.evnora.playlet.log.AppLog;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.FirebaseMgr;
import com.evnora.playlet.mgr.MicoStatDateMgr;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.MultiLanguageService;
import com.evnora.playlet.mgr.NetMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.mgr.TaskTrackingHelper;
import com.evnora.playlet.mgr.UMManager;
import com.evnora.playlet.mgr.WatchRewardManager;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.ActivityModule;
import com.evnora.playlet.module.OrderModule;
import com.evnora.playlet.newHome.bean.WatchDramaRewardBean;
import com.evnora.playlet.newHome.dialog.CheckInStreakInDaysDialog;
import com.evnora.playlet.newHome.dialog.WatchAndGetBonusAdapter;
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.util.LifecycleBridge;
import com.evnora.playlet.util.ResourceUtils;
import com.evnora.playlet.util.StatusBarUtil;
import com.evnora.playlet.video.VideoActivity;
import com.evnora.playlet.view.TaskRewardTipPop;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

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

/**
 * The screen keeps its UI mode flags and popups in fields, but takes all task data from
 * ActivityModule and WatchRewardManager, so each refresh reads shared state that other code may
 * also change.
 */
public class EarnRewardsActivity extends XBaseActivity<ActivityEarnRewardsBinding, BaseViewModel> {
    private static final String TAG = "EarnRewardsActivity";
    /**
     * Intent extra key that onCreate reads into mFromVideo. The one-argument start passes false.
     */
    private static final String KEY_FROM_VIDEO = "from_video";
    /**
     * Set to true by the reward listener in ShowAd. ShowAdAgreement resets it to false before a
     * new consent and ad cycle starts.
     */
    public boolean isHasReward;
    public ResActivity.ActivityValue curAdsWatchAds; //当前正在广告中的行为
    /**
     * Spinner created by LoadAd. Every load and show callback dismisses it, so InitAd and ShowAd
     * must only run after LoadAd has assigned it.
     */
    public LoadingPopupView loadingPopup;
    private final String PAGE_NAME = "REWARD";
    /**
     * Holds the ad loaded directly by LoadAd. It is cleared after dismissal, after a show failure
     * and after a load failure.
     */
    private RewardedAd rewardedAd;
    /**
     * Null means the account's base params were not available yet. In that case OnRefreshUserInfo
     * fetches them later and sends the task-info request.
     */
    private HttpParams mBaseHttpParams = null;
    List<LoginBigViewItem> itemBig2s;
    /**
     * Kept as a field so the consent-form callback in OnInit can ask canRequestAds after the info
     * update.
     */
    private ConsentInformation consentInformation;
    /**
     * getAndSet lets MobileAds.initialize run at most once per activity instance, even if the
     * consent flow completes several times.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    /**
     * Built on the first RefreshSign call and reused afterwards through setItems.
     */
    SignItemAdapter signItemAdapter;
    /**
     * The TaskRewardTipPop that is currently shown. OnInitAd dismisses it before showing a new
     * one, so the popups do not stack.
     */
    private BasePopupView baseView;
    /**
     * The page type that was active before this screen. onDestroy writes it back.
     */
    private TDAnalyticsMgr.TDPopupPageType preTdPopupPageType;
    /**
     * Makes the "end" ad-unlock stat in RefreshSign log at most once per activity instance.
     */
    private boolean isUploadAdEndCheckIn = false;
    /**
     * True when the screen was started with the from_video extra. It changes the claim button
     * label, and it makes a claim simply finish instead of posting a page jump.
     */
    private boolean mFromVideo = false;
    public boolean report = false;
    /**
     * Lets refreshWatchStreak attach its three listeners only once. Later calls only rebind the
     * data.
     */
    private boolean isWatchStreakViewInited = false;
    /**
     * Lets RefreshReward build its popup, adapter, observers and click handler only once. Later
     * calls only refresh the coin text and the images.
     */
    private boolean isWatchRewardViewInited = false;

    public static void start(Context context) {
        start(context, false);
    }

    /**
     * Puts fromVideo into the intent, where onCreate reads it back to pick the claim behaviour.
     */
    public static void start(Context context, boolean fromVideo) {
        Intent intent = new Intent(context, EarnRewardsActivity.class);
        intent.putExtra(KEY_FROM_VIDEO, fromVideo);
        context.startActivity(intent);
    }

    @Override
    public void attachBaseContext(Context context) {
        // Wraps the base context with the locale chosen by MultiLanguageService before any layout
        // is inflated, so resources resolve in that language.
        super.attachBaseContext(MultiLanguageService.INSTANCE.changeContextLocale(context));
    }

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
        mBaseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        // Without base params the request is deferred to OnRefreshUserInfo. Either way, the
        // task-info reply is what later reaches RefreshUI through on_get_activity_info.
        if (null != mBaseHttpParams){
            ActivityModule.getInstance().SendGetTaskInfo();
        }
        // The same gift page-view event is sent to two analytics managers.
        AppsflyerMgr.getInstance().LogEvent(this, "Pageshow_Gift", null);
        FirebaseMgr.getInstance().logEvent("Pageshow_Gift", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page view is recorded on every resume, not only on the first creation.
        UMManager.getInstance().onEventPageView(PAGE_NAME);
    }

    /**
     * Attaches the full-screen callbacks to the ad that LoadAd has just stored. It must run after
     * rewardedAd is set and before ShowAd.
     */
    private void InitAd() {
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                Logger.i("Ad was clicked");
            }
            @Override
            public void onAdDismissedFullScreenContent() {
                if (isHasReward){
                    if (curAdsWatchAds != null){
                    }
                }
                // A rewarded ad can be shown only once, so the reference is dropped after the ad
                // is dismissed.
                rewardedAd = null;
                loadingPopup.dismiss();
            }
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Logger.i("Ad failed to show fullscreen content.");
                rewardedAd = null;
                loadingPopup.dismiss();
            }
            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Logger.i("Ad recorded an impression.");
                // Several callbacks dismiss the spinner, so it goes away whichever of them fires
                // first.
                loadingPopup.dismiss();
            }
            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Logger.i("Ad showed fullscreen content.");
                loadingPopup.dismiss();
            }
        });
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "OnUserBaseHome")
    private void OnRefreshUserInfo(ResUserBase vo){
        AppLog.i(TAG, "OnRefreshUserInfo uid " + mBaseHttpParams);
        // This only acts when initData found no params. It then fetches them and requests task
        // info. When params were already present, the event does nothing, which avoids a second
        // request.
        if (mBaseHttpParams == null){
            mBaseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
            ActivityModule.getInstance().SendGetTaskInfo();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "on_claim_reward")
    public void onClaimReward(Pair<String, Integer> pair) {
        // Formats the claimed amount into the bonus message. Only the "reward" source shows the
        // toast, but every source adds the amount to the cached bonus below.
        String claimMessage = String.format(
                ContextCompat.getString(this, R.string.activity_main_msg_x_bonus), pair.getSecond()
        );
        if ("reward".equals(pair.getFirst())) {
            ToastUtils.showShort(claimMessage);
        }

        ResTaskInfo.UserVo mUserVo = ActivityModule.getInstance().task_userinfo;
        if (mUserVo != null) {
            // This updates the shared cached bonus in place. For example, a bonus of 120 and the
            // pair ("reward", 30) give 150 on the coin text. Without cached user info, nothing is
            // added.
            int updatedBonus = mUserVo.bonus + pair.getSecond();
            mUserVo.bonus = updatedBonus;
            ((ActivityEarnRewardsBinding) binding).tvCoin.setText(String.valueOf(updatedBonus));
        }
    }

    @Subscriber(mode = ThreadMode.POST, tag = "on_send_sign")
    private void OnSendSign(ResActivitySign vo){
        // Hides the global loader that was shown when the sign request was sent.
        NetMgr.getInstance().HideLoading();
        if (view != null){
            view.dismiss();
        }
        // Replaces any open check-in result popup with a new one built from this sign response.
        // Touching outside does not close it.
        view = (ShowRewardFragment) new XPopup.Builder(this)
                .isViewMode(false)
                .dismissOnTouchOutside(false)
                .asCustom(ShowRewardFragment.createCheckInPopup(this, vo))
                .show();
    }

    private void InitUI(){
        // Sets the title and the reset-time label that do not depend on data. onCreate calls this
        // before any task info arrives.
        String earnRewardsString = ContextCompat.getString(this, R.string.activity_earn_rewards_earn_rewards);
        ((ActivityEarnRewardsBinding) binding).tvTitle.setText(earnRewardsString);

        String resetTimeString = ContextCompat.getString(this, R.string.activity_earn_rewards_reset_time);
        ((ActivityEarnRewardsBinding) binding).itemSign.textView731.setText(resetTimeString);

        HelpUtils.setImageAutoMirrored(((ActivityEarnRewardsBinding) binding).icHelp);
    }

    private void updatePromotion() {
        // Uses the cached promotion list when one exists and fetches it otherwise. A failed fetch
        // is ignored, and the banner stays as it was.
        if (ActivityModule.getInstance().activityDataList != null) {
            updateActivityUI(ActivityModule.getInstance().activityDataList);
        } else {
            ActivityModule.getInstance().getPromotionList(new SimpleCallBack<ActivityDataList>() {
                @Override
                public void onError(ApiException e) {

                }

                @Override
                public void onSuccess(ActivityDataList activityDataList) {
                    updateActivityUI(activityDataList);
                }
            });
        }
    }

    private void updateActivityUI(ActivityDataList activityDataList) {
        // The banner is shown only when the list has a "reward_banner" entry. Otherwise its
        // visibility is left as it was.
        if (ActivityDataList.hasActivity(activityDataList, "reward_banner")) {
            binding.promotionTask.setVisibility(View.VISIBLE);
            TaskActivityBannerAdapter adapter = new TaskActivityBannerAdapter();
            // The lifecycle, adapter, page style, margin, RTL direction and scale transform are
            // all set before create(). After that, the banner is filled with the "reward_banner"
            // items.
            binding.promotionTask
                    .registerLifecycleObserver(getLifecycle())
                    .setAdapter(adapter)
                    .setPageStyle(8)
                    .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10))
                    .setRTLMode(HelpUtils.isLayoutRTL(BaseApplication.getInstance()))
                    .setPageTransformer(new ScaleInTransformerRTL(4f, 0.85F))
                    .create();
            binding.promotionTask.refreshData(
                    (List) activityDataList.getData().get("reward_banner")
            );
        }
    }

    private int dpToPx(int dp){
        // Converts using the horizontal physical dpi instead of the density bucket. For example, 4
        // dp on a screen with an xdpi of 320 gives round(4 × 2.0) = 8 px.
        int px = Math.round(dp * (getResources().getDisplayMetrics().xdpi / 160));
        return px;
    }

    private void RefreshReward(){
        // In watch-bonus mode the bonus block is visible and the check-in card is hidden.
        binding.layoutBonus.setVisibility(View.VISIBLE);
        binding.itemSign.getRoot().setVisibility(View.GONE);

        ResTaskInfo.UserVo tempUserVo = ActivityModule.getInstance().task_userinfo;
        // Shows 0 while the task user info has not arrived.
        int bonus = tempUserVo != null ? tempUserVo.bonus : 0;

        binding.tvCoin.setText(String.valueOf(bonus));
        HelpUtils.setImageAutoMirrored(binding.itemReward.ivBackground);
        HelpUtils.setImageAutoMirrored(binding.itemReward.ivGiftBox);
        HelpUtils.adjustTextBold(binding.tvCoin , ResourceUtils.dp2Px(10));
        // Everything below registers a collector, an observer and click listeners. Doing that
        // twice would duplicate them, so the flag stops a second setup.
        if (isWatchRewardViewInited) {
            return;
        }
        isWatchRewardViewInited = true;
        // Tips popup with a transparent background. Touching outside closes it, and the question
        // icon toggles it open and closed.
        PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setOutsideTouchable(true);
        int bgColor = Color.TRANSPARENT;
        popupWindow.setBackgroundDrawable(new ColorDrawable(bgColor));
        PopupWatchAndGetBonusTipsBinding popupWatchAndGetBonusTipsBinding = PopupWatchAndGetBonusTipsBinding.inflate(LayoutInflater.from(this));
        String rule1Tips = ContextCompat.getString(this, R.string.and_get_bonus_rule_1);
        String rule2Tips = ContextCompat.getString(this, R.string.and_get_bonus_rule_2);
        popupWatchAndGetBonusTipsBinding.tvTips.setText(rule1Tips + "\n" + rule2Tips);
        popupWindow.setContentView(popupWatchAndGetBonusTipsBinding.getRoot());
        binding.itemReward.ivQuestion.setOnClickListener(v -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                // Drops the popup below the icon, moved 171 dp to the left and 5 px down.
                popupWindow.showAsDropDown(v, (int) ResourceUtils.dp2Px(-171), 5, Gravity.CENTER);
            }
        });

        // title
        binding.itemReward.tvTitle.setText(ContextCompat.getString(this, R.string.and_watch_and_get_bonus));
        HelpUtils.adjustTextBold(binding.itemReward.tvTitle, ResourceUtils.dp2Px(10));

        // rv
        binding.itemReward.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        WatchAndGetBonusAdapter adapter = new WatchAndGetBonusAdapter();
        binding.itemReward.rv.setAdapter(adapter);
        // With no item animator, resubmitted reward lists update without animation.
        binding.itemReward.rv.setItemAnimator(null);

        // bonus
        WatchRewardManager watchRewardManager = WatchRewardManager.INSTANCE;
        // The collector is tied to this activity's lifecycle. Each emission redraws the progress,
        // the next-task hint, the claim button and the list. Null emissions are skipped.
        LifecycleBridge.collect(this, watchRewardManager.getWatchReward(), bean -> {
            if (bean == null) {
                return;
            }

            int runningIndex = watchRewardManager.getRunningTaskIndex();
            int progress = 0;
            if (runningIndex >= 0) {
                // The progress sits halfway past the running step when a task is claimable, and
                // halfway before it otherwise. For example, running index 1 with 4 rewards gives
                // 100 × 1.5 / 4 = 37 when claimable, or 100 × 0.5 / 4 = 12 when not. A running
                // index of -1 gives 100, and any other negative value leaves 0.
                progress = (int) (100 * (watchRewardManager.getAvailableTaskIndex() >= 0 ? runningIndex + 0.5f : runningIndex - 0.5f) / bean.getRewards().size());
            } else if (runningIndex == -1) {
                progress = 100;
            }
            Pair<Integer, Integer> nextTaskInfo = watchRewardManager.getNextTaskInfo();
            // A null pair hides the hint but keeps its space. Otherwise, the pair's two values
            // fill the "watch more minutes" format in order.
            if (nextTaskInfo == null) {
                binding.itemReward.tvBonus.setVisibility(View.INVISIBLE);
            } else {
                binding.itemReward.tvBonus.setVisibility(View.VISIBLE);
                binding.itemReward.tvBonus.setText(String.format(
                        ContextCompat.getString(this, R.string.and_watch_and_more_mins),
                        nextTaskInfo.getFirst(),
                        nextTaskInfo.getSecond()
                ));
            }
            // When a task is claimable, the button shows the claim label and the first background,
            // and the gift icon is hidden. Otherwise, the label is "continue watching" only when
            // the screen came from video and the bean is rewarded; in every other case it reads
            // "get bonus".
            if (watchRewardManager.hasAvailableTask()) {
                binding.itemReward.tvClaim.setText(ContextCompat.getString(this, R.string.and_claim));
                binding.itemReward.btnClaim.setBackgroundResource(R.drawable.bg_watch_and_get_bonus_button);
                binding.itemReward.ivGetBonus.setVisibility(View.GONE);
            } else {
                if (mFromVideo && bean.isReward()) {
                    binding.itemReward.tvClaim.setText(ContextCompat.getString(this, R.string.fragment_ask_sub_continue_watch));
                } else {
                    binding.itemReward.tvClaim.setText(ContextCompat.getString(this, R.string.and_get_bonus));
                }

                binding.itemReward.btnClaim.setBackgroundResource(R.drawable.bg_watch_and_get_bonus_button_2);
                binding.itemReward.ivGetBonus.setVisibility(View.VISIBLE);
            }
            binding.itemReward.progress.setProgress(progress);
            binding.itemReward.progress.setSecondaryProgress(progress);

            adapter.submitList(bean.getRewards());
        });
        watchRewardManager.getWatchRewardSuccess().observe(this, new Observer<WatchDramaRewardBean>() {
            @Override
            public void onChanged(WatchDramaRewardBean bean) {
                // After each successful watch reward that is rewarded, users for whom
                // isFbAttributeTo is true are sent into openFaceBookLogin with the source "award".
                if (bean.isReward() && AccountUtil.INSTANCE.isFbAttributeTo()) {
                    AccountUtil.INSTANCE.openFaceBookLogin(EarnRewardsActivity.this,"award");
                }
            }
        });
        // claim
        binding.itemReward.btnClaim.setOnClickListener(v -> {
            WatchDramaRewardBean value = watchRewardManager.getWatchReward().getValue();
            List<WatchDramaRewardBean.Reward> rewards = watchRewardManager.getCurrentClaimableRewards();

            // The module click is logged only when there is no reward data or nothing can be
            // claimed. A claim attempt still follows in both cases.
            if (value == null || rewards.isEmpty()) {
                TaskTrackingHelper.logWatchRewardModuleClick(
                        value,
                        MicoStatDateMgr.TaskPageType.reward
                );
            }
            // A true result from claimWatchRewards ends the handler here, so the navigation below
            // runs only when nothing was claimed.
            if (watchRewardManager.claimWatchRewards("reward", "reward")) {
                return;
            }
            // When nothing was claimed and reward data exists, the user is sent to watch. Outside
            // video, consumeDrama takes the bean's theater, 1 is posted on the on_jump_page tag,
            // and the screen closes. When opened from video, the screen just closes.
            WatchDramaRewardBean watchDramaRewardBean = watchRewardManager.getWatchReward().getValue();
            if (watchDramaRewardBean == null) {
                return;
            }
            int theaterId = watchDramaRewardBean.getTheaterId();
            MicoStatSdkMgr.INSTANCE.logButtonClick(MicoStatDateMgr.ButtonName.reward.getValue());
            if (!mFromVideo) {
                watchRewardManager.consumeDrama(theaterId);
                EventBus.getDefault().post(1, "on_jump_page");
                finish();
            } else {
                finish();
            }
        });
    }
    private void RefreshSign(){
        ResTaskInfo.UserVo mUserVo = ActivityModule.getInstance().task_userinfo;
        // Check-in mode needs task user info and returns without changes until it exists.
        // task_sign_info is then used without a null check, so it must be present whenever user
        // info is.
        if (null == mUserVo){
            return;
        }
        binding.layoutBonus.setVisibility(View.GONE);
        binding.itemSign.getRoot().setVisibility(View.VISIBLE);
        binding.itemBonus.setVisibility(View.GONE);

        ResTaskInfo.ActivityInfo mActivityInfo = ActivityModule.getInstance().task_sign_info;

        String signInText = HelpUtils.getString(R.string.activity_earn_rewards_check_in_streak);
        // Wraps the streak count in a red font tag before inserting it. For example, sign_days 3
        // inserts <font color='red'>3</font> into the check-in streak text, which is then rendered
        // as HTML.
        String modifiedText = String.format(Locale.ENGLISH, signInText, String.format(Locale.ENGLISH, "<font color='red'>%d</font>", mUserVo.sign_days));
        binding.itemSign.textView75.setText(Html.fromHtml(modifiedText, Html.FROM_HTML_MODE_LEGACY));

        // Creates one bean per day entry, in server order.
        ArrayList<SignItemAdapter.SignItemBean> listBeans = new ArrayList<>();
        for (int i = 0; i < mActivityInfo.activity_info.size(); i++){
            SignItemAdapter.SignItemBean signItemBean = new SignItemAdapter.SignItemBean();
            signItemBean.signCalendar = mActivityInfo.activity_info.get(i);
            listBeans.add(signItemBean);
        }

        // The first call builds a horizontal list with a 4 dp gap on each side of every item.
        // Later calls swap in the new beans and redraw the whole list.
        if (signItemAdapter == null){
            RecyclerView tb = binding.itemSign.recyclerView3;
            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setOrientation(RecyclerView.HORIZONTAL);
            tb.setLayoutManager(llm);
            signItemAdapter = new SignItemAdapter(listBeans);
            tb.setAdapter(signItemAdapter);
            tb.addItemDecoration(new ItemDecoration());
        } else {
            signItemAdapter.setItems(listBeans);
            signItemAdapter.notifyDataSetChanged();
        }

        //广告角标
        binding.itemSign.imageView42.setVisibility(View.GONE);

        //0 签到，1 有广告，2 无广告
        int ad_status = mUserVo.ad_status;
        // sign_status takes priority over ad_status. An unsigned day gives the check-in button
        // (singType 1). A signed day with ads left gives the watch-ad button with its bonus and
        // the ad badge (singType 2). Anything else gives a grey "come back tomorrow" button
        // (singType 3).
        if (mUserVo.sign_status == 0){
            singType = 1; //签到
            binding.itemSign.layoutAdButton.setBackgroundResource(R.drawable.shape_round_corner_30);
            String format = HelpUtils.getString(R.string.activity_earn_rewards_check_in);
            binding.itemSign.textView77.setText(format);
        } else if (ad_status == 1){
            singType = 2; //可看激励广告
            binding.itemSign.layoutAdButton.setBackgroundResource(R.drawable.shape_round_corner_30);
            String format = HelpUtils.getString(R.string.fragment_show_reward_ad);
            binding.itemSign.textView77.setText(String.format(Locale.ENGLISH, format, mUserVo.ad_bonus));
            binding.itemSign.imageView42.setVisibility(View.VISIBLE);
            // isUploadCheckIn is static, so the "allow" stat logs once until the next onCreate
            // resets it. The "end" flag below is per instance instead.
            if (!isUploadCheckIn) {
                isUploadCheckIn = true;
                MicoStatSdkMgr.INSTANCE.logAdUnlockShow("check_in_ad", "allow");
            }
        } else {
            singType = 3; //广告全部看完
            binding.itemSign.layoutAdButton.setBackgroundResource(R.drawable.btn_gray);
            String format = HelpUtils.getString(R.string.activity_earn_rewards_come_back_tomorrow);
            binding.itemSign.textView77.setText(format);
            if (!isUploadAdEndCheckIn) {
                isUploadAdEndCheckIn = true;
                MicoStatSdkMgr.INSTANCE.logAdUnlockShow("check_in_ad", "end");
            }
        }
    }

    private void RefreshSignOrReward(int type){
        // Type 1 is watch-bonus mode. Any other value is check-in mode, which also refreshes the
        // bonus text and the countdown before drawing the check-in card.
        if (type == 1){
            RefreshReward();
        } else {
            RefreshUserInfo();
            RefreshSign();
        }
    }

    private void RefreshOther(int type){
        List<ResTaskInfo.ActivityInfo> mActivityInfo = ActivityModule.getInstance().task_other;
        if (null == mActivityInfo){
            return;
        }

        // The list is rebuilt from scratch each time: the container is cleared, then one
        // LoginBigViewItem is added per task group, with its index passed in.
        binding.contentRoot.removeAllViews();
        for(int i = 0; i < mActivityInfo.size(); i++){
            ResTaskInfo.ActivityInfo activityInfo = mActivityInfo.get(i);
            LoginBigViewItem login2 = new LoginBigViewItem(this);
            login2.Init(activityInfo, i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            binding.contentRoot.addView(login2, params);
        }

        // In watch-bonus mode the check-in card is hidden, so check-in is offered as a task row
        // instead.
        if (type == 1){
            ResTaskInfo.UserVo mUserVo = ActivityModule.getInstance().task_userinfo;
            if (null == mUserVo){
                return;
            }

            ResTaskInfo.Value item = new ResTaskInfo.Value();
            item.active_jump_type = "check_in";
            item.activity_lang_mark = "";
            item.activity_value_title = ContextCompat.getString(this, R.string.and_sign_in_7_days_reward);

            //0 签到，1 有广告，2 无广告
            int ad_status = mUserVo.ad_status;
            // When the day is not signed, the row shows status 0 and the sum of all day awards;
            // for example, awards of 10, 20 and 30 give 60. When it is signed, the status is 1 if
            // ads remain and 2 if not, and the award is the ad bonus.
            if (mUserVo.sign_status == 0){
                item.status = 0;

                int len = 0;
                ResTaskInfo.ActivityInfo mActivityInfo2 = ActivityModule.getInstance().task_sign_info;
                if (null != mActivityInfo2 && null != mActivityInfo2.activity_info){
                    for (int j = 0; j < mActivityInfo2.activity_info.size(); j++)
                    {
                        ResTaskInfo.Value value = mActivityInfo2.activity_info.get(j);
                        len += value.award;
                    }
                }
                item.award = len;
            } else {
                //如果有广告
                if (ad_status == 1){
                    item.status = 1;
                } else {
                    item.status = 2;
                }
                item.award = mUserVo.ad_bonus;
            }

            boolean hasAdded = false;
            ResTaskInfo.ActivityInfo item_ = ActivityModule.getInstance().watch_short_drama;
            // When watch-drama tasks exist, the check-in item is inserted at the head of that
            // shared list. The group goes to the top of the container when any entry's status is
            // below 2. Without such tasks, a group holding only the check-in item is built and
            // appended at the end.
            if (item_ != null && item_.activity_info != null && !item_.activity_info.isEmpty()) {
                item_.activity_info.add(0, item);

                for (ResTaskInfo.Value value : item_.activity_info) {
                    if (value.status < 2) {
                        hasAdded = true;
                        break;
                    }
                }
            } else {
                item_ = new ResTaskInfo.ActivityInfo();
                item_.activity_name = ContextCompat.getString(this, R.string.and_check_in);
                item_.activity_remark = "";
                List<ResTaskInfo.Value> mActivities = new ArrayList<>();
                mActivities.add(item);
                item_.activity_info = mActivities;
            }
            LoginBigViewItem login2 = new LoginBigViewItem(this);
            TaskTrackingHelper.logSignItemShow(
                    ActivityModule.getInstance().task_sign_info,
                    ActivityModule.getInstance().task_userinfo,
                    MicoStatDateMgr.TaskPageType.reward
            );
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (hasAdded) {
                binding.contentRoot.addView(login2, 0, params);
            } else {
                binding.contentRoot.addView(login2, params);
            }
            // Initialised after it is added, with an index equal to the number of other groups,
            // which places it after their indices.
            login2.Init(item_, mActivityInfo.size());
        }
    }

    public void LoadAd(){
        // Shows a spinner that neither the back button nor an outside touch can close. The ad
        // callbacks are what hide it.
        loadingPopup = (LoadingPopupView)new XPopup.Builder(this)
                .dismissOnBackPressed(false) //初始为不可手动关闭的
                .dismissOnTouchOutside(false)
                .isViewMode(true)
                .asLoading("", LoadingPopupView.Style.Spinner)
                .show();

        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, "ca-app-pub-0000000000000000/0000000000",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Logger.i(loadAdError.toString());
                        rewardedAd = null;
                        loadingPopup.dismiss();
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd2) {
                        rewardedAd = rewardedAd2;
                        Logger.i( "Ad was loaded");
                        InitAd();
                        ShowAd();
                    }
                });
    }

    private void initializeMobileAdsSdk() {
        // Initialises the SDK at most once, but loads a fresh ad on every call.
        if (!isMobileAdsInitializeCalled.getAndSet(true)) {
            // Initialize the Google Mobile Ads SDK.
            MobileAds.initialize(this);
        }

        LoadAd();
    }

    public void OnInit() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // First refreshes the consent info, then shows the form only if one is required. Ads load
        // only when canRequestAds allows it. A form error is logged, but the check still runs. An
        // update failure is only logged, and no ad loads.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                (ConsentInformation.OnConsentInfoUpdateSuccessListener) () -> {
                    Log.i("GOOGLE_ADS", "OnConsentInfoUpdateSuccessListener");
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, loadAndShowError -> {
                        if (loadAndShowError != null) {
                            Log.w("GOOGLE_ADS", String.format("%s: %s",
                                    loadAndShowError.getErrorCode(),
                                    loadAndShowError.getMessage()));
                        }
                        if (consentInformation.canRequestAds()) {
                            initializeMobileAdsSdk();
                        }
                    });
                },
                (ConsentInformation.OnConsentInfoUpdateFailureListener) requestConsentError -> Log.w("GOOGLE_ADS", String.format("%s: %s",
                        requestConsentError.getErrorCode(),
                        requestConsentError.getMessage())));
    }

    public void ShowAdAgreement() {
        // Clears the reward flag first, so it reflects only the ad that is about to show.
        this.isHasReward = false;
        OnInit();
    }

    private void ShowAd(){
        if (rewardedAd != null) {
            // The reward listener only sets isHasReward. Spinner and reference cleanup happen in
            // the callbacks attached by InitAd.
            rewardedAd.show(this, rewardItem -> {
                Logger.i("The user earned the reward.");
                isHasReward = true;
            });
        } else {
            Logger.i( "The rewarded ad wasn't ready yet.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the static stat flag on each opening, so the "allow" ad-unlock stat can log once
        // per visit.
        isUploadCheckIn = false;
        Intent intent = getIntent();
        mFromVideo = intent != null && getIntent().getBooleanExtra(KEY_FROM_VIDEO, false);
        HelpUtils.setOnApplyWindowInsetsListener(findViewById(android.R.id.content));
        InitUI();
        StatusBarUtil.initBarColor(this);
        EventBus.getDefault().register(this);

        // Saves the current popup page type and marks Reward as active. onDestroy restores the
        // saved value.
        preTdPopupPageType = TDAnalyticsMgr.getInstance().tdPopupPageType;
        TDAnalyticsMgr.getInstance().tdPopupPageType = TDAnalyticsMgr.TDPopupPageType.Reward;

        //不可见
        ((ActivityEarnRewardsBinding) this.binding).scrollviewRoot.setVisibility(View.INVISIBLE);
        ((ActivityEarnRewardsBinding) this.binding).itemSign.getRoot().setVisibility(View.INVISIBLE);
        // Preload the reward task ad and the check-in extra ad
        AdUtil.INSTANCE.preloadAdByPosition(AdUtil.Position.REWARD_TASK);
        AdUtil.INSTANCE.preloadAdByPosition(AdUtil.Position.REWARD_CHECK_IN_EXTRA);
        // A page ad is tried only when a top activity exists that is not an ad or billing proxy
        // screen, and GetUserType() returns 0 or less. Shop order methods are fetched first, and
        // both ad callbacks only log.
        if (AppManager.getAppManager().isActivity()) {
            Activity topActivity = AppManager.getAppManager().currentActivity();
            if (topActivity != null) {
                boolean showPageTaskAd = AccountModule.getInstance().GetUserType() <= 0;
                boolean isAdMostCases = topActivity instanceof AdActivity || topActivity instanceof ProxyBillingActivity || topActivity instanceof ProxyBillingActivityV2;
                if (!isAdMostCases && showPageTaskAd) {
                    OrderModule.getInstance().FetchOrderMethodByDataPosition("shop",0);
                    AdUtil.INSTANCE.showAdOrPreloadAd(
                            this,
                            AdUtil.Position.PAGE_TASK,
                            (rewardItem, dps) -> {
                                AppLog.i(TAG, "=====看完广告回来====");
                            },
                            (areShould, msg) -> {
                                AppLog.i(TAG, "=====看广告失败====msg:::" + msg);
                            }
                    );
                }
            }
        }

        // Starts the watch-reward request. Its value is read through getWatchReward by the
        // collector in RefreshReward and by the claim handler.
        WatchRewardManager.INSTANCE.getWatchRewards();
        RewardEntryHelper.INSTANCE.hide();
    }

    private void updateCheckInDialog(ResUserBase userBase) {
        // The dialog needs user base data, a true return from
        // shouldExecuteToday("auto_check_in_"), the user_tag_auto_watch_history tag, and an
        // unsigned day. Missing data or user info ends the method quietly.
        if (userBase == null || !HelpUtils.shouldExecuteToday("auto_check_in_")) {
            return;
        }
        ResUserBase.UserBaseVo userBaseVo = userBase.data;
        ResTaskInfo.UserVo mUserVo = ActivityModule.getInstance().task_userinfo;
        if (userBaseVo == null || mUserVo == null) {
            return;
        }
        if (userBaseVo.user_tag_auto_watch_history && mUserVo.sign_status == 0) {
            CheckInStreakInDaysDialog dialog = CheckInStreakInDaysDialog.newInstance("award");
            dialog.show(this.getSupportFragmentManager(), null);
        }
    }

    /**
     * The open check-in result popup. OnSendSign replaces it.
     */
    ShowRewardFragment view;
    /**
     * Button mode set by RefreshSign. It stays 0 until the first refresh, and clicks in modes 0
     * and 3 only reset clickType.
     */
    int singType = 0;
    private void InitListener(){

        binding.itemSign.layoutAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clickType tells the ad callback in showAd what to send. Every click resets it to
                // 0, and both check-in actions set it to 1.
                ActivityModule.getInstance().clickType = 0;
                if (singType == 1){ //签到动作
                    ActivityModule.getInstance().clickType = 1;
                    NetMgr.getInstance().ShowLoading();
                    ResTaskInfo.ActivityInfo mActivityInfo = ActivityModule.getInstance().task_sign_info;
                    ResTaskInfo.Value value = null;
                    String activityValueTitle = "";
                    // Picks the first day with sign_status 0. If every day is signed, value stays
                    // null and the title stays empty, but the sign request is still sent.
                    for (int i = 0; i < mActivityInfo.activity_info.size(); i++){
                        ResTaskInfo.Value signValue = mActivityInfo.activity_info.get(i);
                        //如果未签到
                        if (signValue.sign_status == 0){
                            value = signValue;
                            activityValueTitle = signValue.activity_value_title;
                            break;
                        }
                    }

                    TaskTrackingHelper.logTaskClick(value);
                    TDAnalyticsMgr.getInstance().log_event_task_click(
                            mActivityInfo.activity_name,
                            activityValueTitle
                    );

                    // Sends the check-in without ad data, unlike the call made after an ad in
                    // showAd.
                    ActivityModule.getInstance().SendSign(mActivityInfo.activity_id, "reward", null);
                } else if (singType == 2) { // 可看广告
                    ActivityModule.getInstance().clickType = 1;
                    // Goes through the bus to showAd with the type "EarnRewardsActivity". That
                    // type selects the check-in extra ad position.
                    EventBus.getDefault().post("EarnRewardsActivity", "EVT_EARN_REWARDS_ACTIVITY_SHOW_AD");
                    MicoStatSdkMgr.INSTANCE.logAdUnlockClick("check_in_ad");
                }
            }
        });

        ((ActivityEarnRewardsBinding) this.binding).ivTopupReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((ActivityEarnRewardsBinding) this.binding).icHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(EarnRewardsActivity.this)
                        .isViewMode(true)
                        .dismissOnTouchOutside(false)
                        .asCustom(new RulePopView(EarnRewardsActivity.this))
                        .show();
            }
        });

        ((ActivityEarnRewardsBinding) this.binding).itemSign.countdownTimerView.setOnCountdownFinishListener(new OnCountdownFinishListener() {
            @Override
            public void onFinish() {
                //倒计时结束，重新获取任务信息
                ActivityModule.getInstance().SendGetTaskInfo();
                ToastUtils.showShort(HelpUtils.getString(R.string.s_code_task_refresh));
            }
        });
    }

    /**
     * Static, so it is shared across instances and survives them. onCreate resets it.
     */
    public static boolean isUploadCheckIn = false;

    //刷新用户信息
    public void RefreshUserInfo(){
        ResTaskInfo.UserVo tempUserVo = ActivityModule.getInstance().task_userinfo;
        // Without user info, the countdown is stopped and nothing else is changed.
        if (tempUserVo == null) {
            ((ActivityEarnRewardsBinding) this.binding).itemSign.countdownTimerView.stopTimer();
            return;
        }
        ((ActivityEarnRewardsBinding) this.binding).itemSign.getRoot().setVisibility(View.VISIBLE);

        String myBonusFormat = HelpUtils.getString(R.string.activity_earn_rewards_my_bonus_x);
        // Wraps the bonus in a yellow font tag. For example, a bonus of 250 becomes <font
        // color='#FFE98F'>250</font> inside the "my bonus" text.
        String modifiedText = String.format(Locale.ENGLISH, myBonusFormat, String.format(Locale.ENGLISH, "<font color='#FFE98F'>%d</font>", tempUserVo.bonus));
        ((ActivityEarnRewardsBinding) this.binding).itemSign.textView73.setText(Html.fromHtml(modifiedText, Html.FROM_HTML_MODE_LEGACY));

        long currentTimeMillis = System.currentTimeMillis();
        // time is treated as epoch seconds for the next reset. For example, now plus 3600 s gives
        // 3,600,000 ms, counted down in steps of one second. A past time leaves the timer stopped
        // because stopTimer runs first.
        long diffTime = tempUserVo.time * 1000L - currentTimeMillis;
        ((ActivityEarnRewardsBinding) this.binding).itemSign.countdownTimerView.stopTimer();
        if (diffTime > 0) {
            ((ActivityEarnRewardsBinding) this.binding).itemSign.countdownTimerView.startTimer(diffTime, 1000L);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "on_get_activity_info")
    public void RefreshUI(String mString){
        AppLog.i(TAG, "RefreshUI");
        ((ActivityEarnRewardsBinding) this.binding).scrollview.setVisibility(View.VISIBLE);
        ((ActivityEarnRewardsBinding) this.binding).progressBar4.setVisibility(View.GONE);
        boolean isReward = false;
        NetMgr.getInstance().HideLoading();
        //显示出来
        ((ActivityEarnRewardsBinding) this.binding).scrollviewRoot.setVisibility(View.VISIBLE);
        ResUserBase resUserBase = AccountModule.getInstance().resUserBase;
        // Watch-bonus mode applies when the user base says isShowWatchReward, and check-in mode
        // otherwise. The same flag drives every section below and the page name that gets logged.
        if (resUserBase != null && resUserBase.data != null && resUserBase.data.isShowWatchReward()) {
            isReward = true;
        }
        RefreshSignOrReward(isReward ? 1:0);
        RefreshOther(isReward ? 1:0);
        refreshWatchStreak();
        reportTaskExposure(isReward ? 1 : 0);
        if (isReward) {
            TDAnalyticsMgr.getInstance().log_event_page_show("newreward", "", startTime);
        } else {
            TDAnalyticsMgr.getInstance().log_event_page_show("reward", "", startTime);
        }
        // The promotion banner and the auto check-in dialog come last, after the task sections are
        // drawn.
        updatePromotion();
        updateCheckInDialog(resUserBase);
    }

    private void refreshWatchStreak() {
        if (!isWatchStreakViewInited) {
            isWatchStreakViewInited = true;
            // A claim sends an award request for the chosen day, using source type 3 and "reward".
            binding.watchStreakView.setOnClaimListener((activityId, activityValue) -> {
                AppLog.i(
                        TAG,
                        "watch_streak claim callback: activity_id=%d activity_value_id=%d",
                        activityId,
                        activityValue.activity_value_id
                );
                ActivityModule.getInstance().SendAward(
                        activityId,
                        activityValue.activity_value_id,
                        activityValue.activity_value_title,
                        activityValue.award,
                        3,
                        "reward"
                );
            });
            binding.watchStreakView.setOnPreviewListener(activityValue -> {
                AppLog.i(
                        TAG,
                        "watch_streak preview callback: day=%d status=%d award=%d",
                        activityValue.activity_value,
                        activityValue.status,
                        activityValue.award
                );
                // The preview shows the day's award in a popup that an outside touch closes. Its
                // callback does nothing.
                new XPopup.Builder(this)
                        .isViewMode(false)
                        .dismissOnTouchOutside(true)
                        .asCustom(ShowRewardFragment.createPreviewPopup(this, activityValue.award, () -> {
                        }))
                        .show();
            });
            binding.watchStreakView.setOnWatchClickListener(theaterId -> {
                AppLog.i(
                        TAG,
                        "watch_streak watch callback: theater_id=%d",
                        theaterId
                );
                // Opens playback of the streak's theater, with "7day_continuous_viewing_task" as
                // the source.
                VideoActivity.StartPlaybackWithPosition(this, theaterId, "7day_continuous_viewing_task");
            });
        }
        // Binds the current value, which may be null, on every refresh.
        ResTaskInfo.WatchStreakVo watchStreakVo = ActivityModule.getInstance().task_watch_streak;
        binding.watchStreakView.bind(watchStreakVo);
    }

    private void reportTaskExposure(int type) {
        // Logs exposure of the module for the current mode, either watch reward or sign. The
        // watch-streak and other-task modules are logged in both modes.
        if (type == 1) {
            TaskTrackingHelper.logWatchRewardModuleShow(
                    WatchRewardManager.INSTANCE.getWatchReward().getValue(),
                    MicoStatDateMgr.TaskPageType.reward
            );
        } else {
            TaskTrackingHelper.logSignModuleShow(
                    ActivityModule.getInstance().task_sign_info,
                    ActivityModule.getInstance().task_userinfo,
                    MicoStatDateMgr.TaskPageType.reward
            );
        }
        TaskTrackingHelper.logWatchStreakModuleShow(
                ActivityModule.getInstance().task_watch_streak,
                MicoStatDateMgr.TaskPageType.reward
        );
        TaskTrackingHelper.logOtherTasksShow(
                getApplicationContext(),
                ActivityModule.getInstance().task_other,
                MicoStatDateMgr.TaskPageType.reward
        );
    }

    @Override
    public void onDestroy() {
        // Unregisters first, so no bus event reaches this activity while it is being torn down.
        EventBus.getDefault().unregister(this);

        // Requests an update of the user base data when leaving.
        AccountModule.getInstance().UpdateUserBase();

        // Restores the page type saved in onCreate.
        TDAnalyticsMgr.getInstance().tdPopupPageType = preTdPopupPageType;

        super.onDestroy();
    }

    public class ItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // A 4 dp gap on each side of every check-in day item, converted by dpToPx, and no
            // vertical gap.
            outRect.left = dpToPx(4);
            outRect.right = dpToPx(4);
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }

    public class WatchItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Same as ItemDecoration, but with an 8 dp gap on each side.
            outRect.left = dpToPx(8);
            outRect.right = dpToPx(8);
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }

    @Subscriber(mode = ThreadMode.POST, tag = "on_open_show_reward")
    public void OnInitAd(ResRewardVo vo) {
        // Hides the loader and replaces any open TaskRewardTipPop. The ResRewardVo payload is not
        // read.
        NetMgr.getInstance().HideLoading();
        if (baseView != null) {
            baseView.dismiss();
        }
        baseView = new XPopup.Builder(this)
                .isViewMode(true)
                .dismissOnTouchOutside(false)
                .asCustom(new TaskRewardTipPop(this))
                .show();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "EVT_EARN_REWARDS_ACTIVITY_SHOW_AD")
    public void showAd(String type) {
        report = true;
        // Requests from LoginBigViewItem use the reward task ad, all others the check-in extra ad
        AdUtil.Position adPosition = type.equals("LoginBigViewItem") ? AdUtil.Position.REWARD_TASK : AdUtil.Position.REWARD_CHECK_IN_EXTRA;
        // Show a preloaded ad, or load and show it behind a loading view
        AdUtil.INSTANCE.showAdOrLoadAndShowAdWithLoadingView(
                this,
                adPosition,
                (rewardItem, dps) -> {
                    // After a rewarded ad, clickType 1 sends the check-in with the ad's dps data.
                    // clickType 2 sends the watch-ad task from ActivityModule.watchAdInfo, if one
                    // is set. Any other value sends nothing, and the failure callback does
                    // nothing.
                    if (ActivityModule.getInstance().clickType == 1){
                        NetMgr.getInstance().ShowLoading();
                        ResTaskInfo.ActivityInfo mActivityInfo = ActivityModule.getInstance().task_sign_info;
                        ActivityModule.getInstance().SendSign(mActivityInfo.activity_id, "reward", dps);
                    } else if (ActivityModule.getInstance().clickType == 2){
                        ResTaskInfo.Value mValue = ActivityModule.getInstance().watchAdInfo;

                        if (null != mValue){
                            ActivityModule.getInstance().SendWatchAd(mValue.activity_id, mValue.activity_value_id, mValue.activity_value_title, mValue.award, "reward", dps);
                        }
                        // 立即预加载下一次需要的广告（若该位广告被消耗）
                        AdUtil.INSTANCE.preloadAdByPosition(adPosition);
                    }
                },
                (areShould, msg) -> {
                });
        report = false;
        // Logs an extra-click stat for the current day entry right after the show request, without
        // waiting for the ad. The index is sign_days − 1, so sign_days 3 picks the third entry.
        // sign_days 0 gives −1, which is out of range, so nothing is logged.
        ResTaskInfo.UserVo mUserVo = ActivityModule.getInstance().task_userinfo;
        ResTaskInfo.ActivityInfo mActivityInfo = ActivityModule.getInstance().task_sign_info;
        if (mUserVo != null && mActivityInfo != null) {
            int currentDay = mUserVo.sign_days;
            int targetIndex = currentDay - 1;
            List<ResTaskInfo.Value> activityList = mActivityInfo.activity_info;
            ResTaskInfo.Value selectedItem = (targetIndex >= 0 && targetIndex < activityList.size()) ? activityList.get(targetIndex) : null;
            if (selectedItem != null) {
                TaskTrackingHelper.logTaskClickExtra(selectedItem, mUserVo.ad_bonus);
            }
        }
    }

}
