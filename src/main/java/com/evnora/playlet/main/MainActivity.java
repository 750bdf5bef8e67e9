/*
 * Hosts the three tabs as fragments in one container, each tagged "main_tab_" plus its index. A
 * tab is created on first visit and afterwards only hidden or shown, so its state survives
 * switching. onCreate registers with EventBus, the process lifecycle and the restore module, and
 * onDestroy undoes all three. Most event handlers either switch tabs or pass a startup or win-back
 * popup to helper classes. initData starts billing and ads, wires the tab views and selects Home;
 * each resume refreshes the last-watched strip and shows a pending exit inquiry once.
 */
package com.evnora.playlet.main;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.evnora.playlet.MainApplication;
import com.evnora.playlet.R;
import com.evnora.playlet.account.AccountBindInfo;
import com.evnora.playlet.account.AccountDialogs;
import com.evnora.playlet.account.AccountUtil;
import com.evnora.playlet.admob.AdUtil;
import com.evnora.playlet.api.response.ResAnnouncement;
import com.evnora.playlet.api.response.ResDeviceLogin;
import com.evnora.playlet.api.response.ResHomeTabTypeList;
import com.evnora.playlet.api.response.ResTheaterSuggest;
import com.evnora.playlet.api.response.ResVersionUpdate;
import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.billing.XBillingClientThirdParty;
import com.evnora.playlet.common.OnRestoreDialogCallbackListener;
import com.evnora.playlet.common.promotion.ActivityBannerData;
import com.evnora.playlet.collect.CollectFragment;
import com.evnora.playlet.databinding.ActivityMainBinding;
import com.evnora.playlet.history.LastWatchUIHelper;
import com.evnora.playlet.log.AppLog;
import com.evnora.playlet.mgr.FirebaseMgr;
import com.evnora.playlet.mgr.MicoStatDateMgr;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.RestoreSubscriptionModule;
import com.evnora.playlet.module.VersionModule;
import com.evnora.playlet.newHome.NewHomeFragment;
import com.evnora.playlet.newuser.ExitInquiryDialogFragment;
import com.evnora.playlet.newuser.NewUserExitInquiryManager;
import com.evnora.playlet.shortsv2.ShortListFragment;
import com.evnora.playlet.video.bean.WatchNowPosition;
import com.evnora.playlet.view.WinBackPopups;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 主页：首页 / Shorts / My List 三个 Tab
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BaseViewModel> implements LifecycleObserver {
    private static final String TAG = "MainActivity";
    private static final String TAB_TAG = "main_tab_";

    public enum TAB_NAME {
        Home, Shorts, MyList
    }

    /**
     * Starts at -1, so the first SwitchTab to Home is not rejected by the same-tab guard.
     */
    public int curNavIndex = -1;
    /**
     * Indexed by TAB_NAME ordinal, which is also the fragment tag suffix.
     */
    private TextView[] tabViews;
    private LastWatchUIHelper lastWatchUIHelper;
    private ImageView guideView;
    /** 首页弹窗队列里的挽回订阅：首页可见时由这里弹出（Shorts 页自己转发） */
    private final OnRestoreDialogCallbackListener restoreListener = requestType -> {
        // Reacts only to request type 0 and only while Home is the visible tab.
        if (requestType == 0 && curNavIndex == TAB_NAME.Home.ordinal()) {
            WinBackPopups.showRestoreDialog(this, MicoStatDateMgr.PopupAction.passive_pop_up);
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The observer receives process-wide start and stop events, not this activity's own.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        RestoreSubscriptionModule.getInstance().addRestoreDialogCallbackListeners(restoreListener);
    }

    @Override
    public void initData() {
        TDAnalyticsMgr.getInstance().markAppDurationStartScreenTime();
        XBillingClient.getInstance().Init(this);
        AdUtil.initMobileAdsSDK(this);
        lastWatchUIHelper = new LastWatchUIHelper(binding);
        tabViews = new TextView[]{binding.tvTabHome, binding.tvTabShorts, binding.tvTabMyList};
        for (int i = 0; i < tabViews.length; i++) {
            // Copied into a per-iteration local, because the lambda needs an effectively final
            // value.
            int index = i;
            tabViews[i].setOnClickListener(v -> SwitchTab(index));
        }
        // Home is created here, so the Home fragment normally exists before any home event
        // arrives.
        SwitchTab(TAB_NAME.Home.ordinal());
    }

    /** 新用户从播放器退出后：弹出退出询问弹窗 */
    @Override
    protected void onResume() {
        super.onResume();
        XBillingClientThirdParty.INSTANCE.checkReturn(this);
        // Refreshed on every resume with the current tab, because the last-watched state may
        // change while another screen is open.
        lastWatchUIHelper.showHistory(curNavIndex, null);
        NewUserExitInquiryManager.ExitTheaterInfo info = NewUserExitInquiryManager.INSTANCE.getExitTheaterInfo();
        if (NewUserExitInquiryManager.INSTANCE.getPendingExitInquiry() && info != null) {
            // Cleared before the dialog opens, so a later resume does not show it again.
            NewUserExitInquiryManager.INSTANCE.clearPendingExitInquiry();
            ExitInquiryDialogFragment.showDialog(getSupportFragmentManager(), info.getSourcePage(), info.getTheaterId(), info.getChapterId(), null);
        }
    }

    public void SwitchTab(int index) {
        // Ignores the current tab and any index outside 0 to 2; for example, an on_jump_page index
        // of 5 is dropped here.
        if (index == curNavIndex || index < 0 || index >= tabViews.length) return;
        AppLog.i(TAG, "SwitchTab " + index);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < tabViews.length; i++) {
            // The lookup is by tag, so a fragment restored after recreation is reused instead of
            // duplicated.
            Fragment fragment = fragmentManager.findFragmentByTag(TAB_TAG + i);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.fl_content, createTab(i), TAB_TAG + i);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            tabViews[i].setSelected(i == index);
            tabViews[i].setTextColor(getColor(i == index ? R.color.main_tab_selected : R.color.main_tab_normal));
        }
        // commitNow applies the change at once, so curNavIndex and later tag lookups match what is
        // on screen right after this call returns.
        transaction.commitNow();
        curNavIndex = index;
        hideGuideView();
        lastWatchUIHelper.showHistory(curNavIndex, null);
    }

    private Fragment createTab(int index) {
        if (index == TAB_NAME.Home.ordinal()) return new NewHomeFragment();
        if (index == TAB_NAME.Shorts.ordinal()) return new ShortListFragment();
        // Any other index yields My List; the guard above allows only 2 here.
        return new CollectFragment();
    }

    /** 旧版首页“更多”进入 Shorts */
    public void OnJumpShorts(int index) {
        // The index argument is not used; this always switches to Shorts.
        SwitchTab(TAB_NAME.Shorts.ordinal());
    }

    /** Shorts 页手势引导：指向“Watch now”按钮，点击直接去看完整剧集 */
    public void showHandleGuide(WatchNowPosition position) {
        // The guide is shown only while Shorts is the visible tab.
        if (curNavIndex != TAB_NAME.Shorts.ordinal()) return;
        hideGuideView();
        FrameLayout content = findViewById(android.R.id.content);
        int[] origin = new int[2];
        content.getLocationOnScreen(origin);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Turns screen coordinates into margins inside the content frame. For example, a target at
        // (300, 500) with content starting at screen (0, 72) gives margins 300 and 428.
        params.leftMargin = position.x - origin[0];
        params.topMargin = position.y - origin[1];
        guideView = new ImageView(this);
        guideView.setImageResource(R.drawable.ic_handle_guide);
        // Tapping the guide removes it and starts the Shorts video.
        guideView.setOnClickListener(v -> {
            hideGuideView();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAB_TAG + TAB_NAME.Shorts.ordinal());
            if (fragment instanceof ShortListFragment) {
                ((ShortListFragment) fragment).startVideo();
            }
        });
        content.addView(guideView, params);
    }

    public void hideGuideView() {
        // Does nothing when no guide is attached, so it is called on every tab switch without a
        // check.
        if (guideView == null) return;
        ((ViewGroup) guideView.getParent()).removeView(guideView);
        guideView = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForeground() {
        AppLog.i(TAG, "onAppForeground");
        MicoStatSdkMgr.INSTANCE.logAppIn();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackground() {
        AppLog.i(TAG, "onAppBackground");
        MainApplication application = (MainApplication) getApplication();
        // After the process first goes to the background, later foregrounds are treated as warm,
        // normal launches.
        application.isCold = false;
        application.launchType = MainApplication.LAUNCH_TYPE_NORMAL;
    }

    /**
     * MAIN mode delivers on the main thread even when posted from another thread; the tests post
     * from both.
     */
    @Subscriber(tag = "EVT_MAIN_ACTIVITY_SWITCH_TAB", mode = ThreadMode.MAIN)
    public void OnSwitchTab(TAB_NAME tabName) {
        SwitchTab(tabName.ordinal());
    }

    @Subscriber(tag = "on_jump_page", mode = ThreadMode.MAIN)
    public void OnJumpPage(int index) {
        SwitchTab(index);
    }

    @Subscriber(tag = "OnDeviceLogin", mode = ThreadMode.MAIN)
    public void OnDeviceLogin(ResDeviceLogin resDeviceLogin) {
        // A login without data still refreshes the history strip and sends the follow-up requests
        // below.
        if (resDeviceLogin.data != null && "shorts".equals(resDeviceLogin.data.openPage)) {
            SwitchTab(TAB_NAME.Shorts.ordinal());
        }
        lastWatchUIHelper.showHistory(curNavIndex, null);
        AccountModule.getInstance().SendUserBase();
        VersionModule.getInstance().SendAppGetConfig();
        FirebaseMgr.getInstance().jumpMessage(this);
    }

    @Subscriber(tag = "on_home_tab_type_list", mode = ThreadMode.MAIN)
    public void OnHomeTabTypeList(ResHomeTabTypeList resHomeTabTypeList) {
        TDAnalyticsMgr.getInstance().markAppDurationStartColumnServerTime();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAB_TAG + TAB_NAME.Home.ordinal());
        // The instanceof check is also false on null, so the list is dropped if Home does not
        // exist.
        if (fragment instanceof NewHomeFragment) {
            ((NewHomeFragment) fragment).RefreshTabs(resHomeTabTypeList.data);
        }
    }

    /** 配置已取到、心跳已按配置启动：取首页弹窗队列 */
    @Subscriber(tag = "on_event_start_heartbeat", mode = ThreadMode.MAIN)
    public void OnStartHeartbeat(int from) {
        VersionModule.getInstance().SendAppPopup(((MainApplication) getApplication()).getIsCode());
    }

    @Subscriber(tag = "on_pop_up_first", mode = ThreadMode.MAIN)
    public void OnPopUpFirst(int from) {
        StartUpPopups.onPopUpFirst();
    }

    @Subscriber(tag = "ON_ANNOUNCEMENT", mode = ThreadMode.MAIN)
    public void OnAnnouncement(ResAnnouncement res) {
        StartUpPopups.showAnnouncement(this, res);
    }

    @Subscriber(tag = "on_version_update", mode = ThreadMode.MAIN)
    public void OnVersionUpdate(ResVersionUpdate res) {
        StartUpPopups.showVersionUpdate(this, res);
    }

    @Subscriber(tag = "drama_full_series_sale", mode = ThreadMode.MAIN)
    public void OnFullSeriesSale(ResTheaterSuggest res) {
        StartUpPopups.showFullSeriesSale(this, res);
    }

    @Subscriber(tag = "ON_OPEN_TURBO_LINK_POP", mode = ThreadMode.MAIN)
    public void OnTurboLinkPop(ActivityBannerData data) {
        StartUpPopups.showActivity(this, data);
    }

    @Subscriber(tag = "app_start_up_facebook_dialog_event", mode = ThreadMode.MAIN)
    public void OnStartUpFacebook(int type) {
        StartUpPopups.showStartUpFacebook(this);
    }

    @Subscriber(tag = "on_click_float_svip_grace_home", mode = ThreadMode.MAIN)
    public void OnSvipGracePeriod(int from) {
        WinBackPopups.showGracePeriod(this, from);
    }

    @Subscriber(tag = "restore_subscription_dialog_event", mode = ThreadMode.MAIN)
    public void OnRestoreSubscriptionDialog(MicoStatDateMgr.PopupAction action) {
        WinBackPopups.showRestoreDialog(this, action);
    }

    @Subscriber(tag = "restore_show_float_event", mode = ThreadMode.MAIN)
    public void OnRestoreShowFloat(int popupType) {
        WinBackPopups.showRestoreFloat(this);
    }

    @Subscriber(tag = "user_bind_account_dialog_event", mode = ThreadMode.MAIN)
    public void OnBindAccountDialog(AccountBindInfo.DataBean bean) {
        AccountDialogs.showBindAccountDialog(bean);
    }

    @Subscriber(tag = "on_open_login_view", mode = ThreadMode.MAIN)
    public void OnOpenLoginView(int from) {
        AccountUtil.INSTANCE.openLogin(this);
    }

    @Override
    protected void onDestroy() {
        // Removes all three registrations from onCreate before the base class tears down.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        EventBus.getDefault().unregister(this);
        RestoreSubscriptionModule.getInstance().removeRestoreDialogCallbackListeners(restoreListener);
        super.onDestroy();
    }
}
