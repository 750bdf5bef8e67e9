/*
 * Keeps one ad container and one last-known status for each placement in two static maps, and
 * every wrapper writes that status through transferTo. Callers use preloadAdByPosition or one of
 * the show entry points. show checks isReady, which needs a container, status LOADED and a held
 * ad. If that fails, show falls through to load with the show flag set, so the ad is shown from
 * onLoaded once the SDK calls back. Each AdWrapper subclass drives one SDK format: loadAd goes to
 * LOADING, the callback stores the ad and goes to LOADED or LOAD_ERROR, and showAd goes to
 * SHOWING. A load error reaches the caller through the listener built by errorListener, which also
 * drops the placement's container so the next request builds a fresh one.
 */
package com.evnora.playlet.admob;

import android.app.Activity;
import android.os.Bundle;

import com.evnora.playlet.log.AppLog;
import com.evnora.playlet.mgr.NetMgr;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import me.goldze.mvvmhabit.base.AppManager;

/**
 * AdMob 广告：按广告位预加载，展示激励、插屏、开屏广告（每个广告位一个 MultiAdWrapper，按优先级依次加载其广告单元）
 */
public class AdUtil {
    public static final AdUtil INSTANCE = new AdUtil();
    private static final String TAG = "AdUtil";
    /**
     * Written into every wrapper's analytics bundle as adSourceName and passed to each full-screen
     * callback.
     */
    private static final String SOURCE = "admob";
    // Google 公开的测试广告单元
    private static final String UNIT_REWARDED = "ca-app-pub-3940256099942544/5224354917";
    private static final String UNIT_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";
    private static final String UNIT_APP_OPEN = "ca-app-pub-3940256099942544/9257395921";

    // 各广告位当前的广告及其最近状态
    private static final Map<Position, MultiAdWrapper> wrappers = new EnumMap<>(Position.class);
    /**
     * Keyed by placement, not by wrapper, so a newer wrapper for the same placement overwrites the
     * older one's status. A missing key reads as null, which isReady treats as not loaded and
     * preloadAdByPosition treats as not busy.
     */
    private static final Map<Position, LoadStatus> statuses = new EnumMap<>(Position.class);
    /**
     * Wall-clock milliseconds of the latest refreshEnterBackgroundTimeMs call; stays 0 until the
     * first call.
     */
    private static long enterBackgroundTimeMs;
    /**
     * One counter for all placements, so shows across different placements share one sequence.
     */
    private static int adOrder;

    /**
     * Several placements share a unit; for example PAGE_TASK, PLAY_SLIDE and PLAY_QUIT all use the
     * interstitial unit. Each still gets its own container and status, because both maps are keyed
     * by Position.
     */
    public enum Position {
        VIDEO(1, AdSceneType.UNLOCK_REWARD_TYPE, AdPositionType.AD_DRAMA_UNLOCK_TYPE, UNIT_REWARDED),
        /**
         * Here tdName and posNameV2 both take the scene constant, while VIDEO takes a
         * position-type constant for posNameV2.
         */
        PAGE_SPLASH(2, AdSceneType.COLD_OPEN_TYPE, AdSceneType.COLD_OPEN_TYPE, UNIT_APP_OPEN),
        PAGE_TASK(3, AdSceneType.REWARD_INTERSTITIAL_TYPE, AdPositionType.AD_TASK_TYPE, UNIT_INTERSTITIAL),
        PLAY_SLIDE(4, AdSceneType.DRAMA_INTERSTITIAL_TYPE, AdSceneType.DRAMA_INTERSTITIAL_TYPE, UNIT_INTERSTITIAL),
        PLAY_QUIT(5, AdSceneType.RETURN_INTERSTITIAL_TYPE, AdSceneType.RETURN_INTERSTITIAL_TYPE, UNIT_INTERSTITIAL),
        ENTER_BACKGROUND(6, AdSceneType.HOT_OPEN_TYPE, AdSceneType.HOT_OPEN_TYPE, UNIT_APP_OPEN),
        REWARD_TASK(7, AdSceneType.TASK_REWARD_TYPE, AdPositionType.AD_TASK_TYPE, UNIT_REWARDED),
        REWARD_CHECK_IN_EXTRA(8, AdSceneType.SIGN_REWARD_TYPE, AdPositionType.AD_CHECK_IN_TYPE, UNIT_REWARDED);

        private final int num;
        private final String tdName;
        private final String posNameV2;
        private final String adUnitId;

        Position(int num, String tdName, String posNameV2, String adUnitId) {
            this.num = num;
            this.tdName = tdName;
            this.posNameV2 = posNameV2;
            this.adUnitId = adUnitId;
        }

        public int getNum() {
            return num;
        }

        public String getTdName() {
            return tdName;
        }
    }

    /**
     * Only LOADED counts as ready, and LOADING or SHOWING make preloadAdByPosition skip.
     * LOAD_ERROR or no entry lets a new load start.
     */
    public enum LoadStatus {IDLE, LOADING, LOADED, LOAD_ERROR, SHOWING, SHOW_ERROR, DISMISSED}

    /**
     * LOAD_ERROR comes from the LOAD_ERROR status and from a not-ready show request. SHOW_ERROR
     * comes from the SHOW_ERROR status and from a rewarded ad closed without a reward.
     */
    public enum AdErrorCode {LOAD_ERROR, SHOW_ERROR}

    public interface OnUserEarnedRewardListener {
        void onUserEarnedReward(RewardItem rewardItem, Bundle paramsForAF);
    }

    public interface OnAdLoadErrorListener {
        void onAdFailedToLoad(AdErrorCode code, String msg);
    }

    /**
     * showAndLoad is the loadAndShow flag the load was started with; the listener decides whether
     * to show.
     */
    public interface OnAdLoadSuccessListener {
        void onAdSuccessToLoad(Activity activity, boolean showAndLoad);
    }

    /**
     * 初始化 MobileAds，完成后分组预加载各广告位
     */
    public static void initMobileAdsSDK(Activity activity) {
        // Runs the closure on the main dispatcher in GlobalScope, so the work is not tied to this
        // activity's lifecycle, and this method returns before it finishes.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AdUtilInitMobileAdsSDKClosure(activity));
    }

    public static void logAdapterInfo(InitializationStatus initializationStatus) {
        AppLog.i(TAG, "MobileAds initialized: " + initializationStatus);
    }

    public static void openAdInspector() {
        AppLog.i(TAG, "Ad inspector is not available");
    }

    public static void refreshEnterBackgroundTimeMs() {
        enterBackgroundTimeMs = System.currentTimeMillis();
    }

    /**
     * 预加载广告位（已有可用或正在加载/展示的广告时跳过）
     */
    public static void preloadAdByPosition(Position position) {
        // Uses the top tracked activity rather than a passed one, so preloading does nothing when
        // no activity is tracked.
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity == null || isReady(position) || statuses.get(position) == LoadStatus.LOADING
                || statuses.get(position) == LoadStatus.SHOWING) {
            return;
        }
        // show is false, so the loaded ad waits for a later show call. The null listeners replace
        // those on an existing wrapper; the guard above keeps this from happening during a load or
        // show.
        load(activity, position, false, null, null, null);
    }

    /**
     * 有可用广告则展示，否则预加载并回调失败
     */
    public static void showAdOrPreloadAd(Activity activity, Position position, OnUserEarnedRewardListener onEarned,
                                         OnAdLoadErrorListener onError) {
        if (isReady(position)) {
            show(activity, position, null, onEarned, onError);
        } else {
            // Starts a load for next time, but the caller still gets a failure at once. That
            // failure bypasses errorListener, so the container is kept.
            preloadAdByPosition(position);
            if (onError != null) onError.onAdFailedToLoad(AdErrorCode.LOAD_ERROR, "ad not ready: " + position);
        }
    }

    /**
     * 有可用广告则展示，否则加载完成后展示
     */
    public static void showAdOrLoadAndShowAd(Activity activity, Position position, AdExtraBean adExtraBean,
                                             Function2<? super RewardItem, ? super Bundle, Unit> onEarned,
                                             Function2<? super AdErrorCode, ? super String, Unit> onError) {
        // Unlike showAdOrPreloadAd, this goes through show, which loads with the show flag when
        // not ready, so the caller waits for the ad instead of failing. The Unit results are
        // dropped.
        show(activity, position, adExtraBean, (item, params) -> onEarned.invoke(item, params), (code, msg) -> onError.invoke(code, msg));
    }

    /**
     * 同 showAdOrLoadAndShowAd，加载期间显示 Loading
     */
    public static void showAdOrLoadAndShowAdWithLoadingView(Activity activity, Position position,
                                                            OnUserEarnedRewardListener onEarned, OnAdLoadErrorListener onError) {
        // The loading view appears only when show is about to start a load.
        if (!isReady(position)) NetMgr.getInstance().ShowLoading();
        show(activity, position, null, new AdUtilShowAdOrLoadAndShowAdWithLoadingViewClosure(onEarned),
                new AdUtilShowAdOrLoadAndShowAdWithLoadingViewClosure2(onError));
    }

    private static boolean isReady(Position position) {
        MultiAdWrapper wrapper = wrappers.get(position);
        // Status alone is not enough. Right after a show the wrapper still holds its ad, but the
        // status is SHOWING, so this returns false until a new load succeeds.
        return wrapper != null && statuses.get(position) == LoadStatus.LOADED && wrapper.isAdAvailable();
    }

    private static void show(Activity activity, Position position, AdExtraBean adExtraBean,
                             OnUserEarnedRewardListener onEarned, OnAdLoadErrorListener onError) {
        if (!isReady(position)) {
            // The show flag makes onLoaded call showAd once the SDK delivers, and adExtraBean is
            // carried through to that call.
            load(activity, position, true, adExtraBean, onEarned, onError);
            return;
        }
        MultiAdWrapper wrapper = wrappers.get(position);
        // Listeners are replaced before showing, so this show's reward and errors go to this
        // caller rather than to whoever last loaded.
        wrapper.setOnUserEarnedRewardListener(onEarned);
        wrapper.setOnAdLoadErrorListener(errorListener(position, wrapper, onError));
        wrapper.showAd(activity, adExtraBean);
    }

    private static void load(Activity activity, Position position, boolean show, AdExtraBean adExtraBean,
                             OnUserEarnedRewardListener onEarned, OnAdLoadErrorListener onError) {
        // 每个广告位一个 MultiAdWrapper：加载中再次请求时沿用它，旧的回调不会改写新广告的状态
        MultiAdWrapper wrapper = wrappers.get(position);
        if (wrapper == null) {
            // On first use the container is built with this placement's single unit.
            wrapper = new MultiAdWrapper(position, "", Collections.singletonList(position.adUnitId));
            wrappers.put(position, wrapper);
        }
        wrapper.setOnUserEarnedRewardListener(onEarned);
        wrapper.setOnAdLoadErrorListener(errorListener(position, wrapper, onError));
        // The show flag and adExtraBean decide whether the ad is shown as soon as it loads.
        wrapper.loadAd(activity, show, adExtraBean);
    }

    private static OnAdLoadErrorListener errorListener(Position position, MultiAdWrapper wrapper, OnAdLoadErrorListener onError) {
        return (code, msg) -> {
            AppLog.w(TAG, position + " " + code + ": " + msg);
            // The two-argument remove drops the entry only while it still maps to this wrapper, so
            // a late error from a replaced wrapper cannot drop its successor. SHOW_ERROR keeps the
            // wrapper.
            if (code == AdErrorCode.LOAD_ERROR) wrappers.remove(position, wrapper);
            if (onError != null) onError.onAdFailedToLoad(code, msg);
        };
    }

    /**
     * 一个广告单元的加载与展示
     */
    public abstract static class AdWrapper {
        /**
         * One placement and one unit per wrapper; both are fixed at construction and also written
         * into the analytics bundle.
         */
        private final Position adPos;
        private final String adUnitId;
        /**
         * Created once per wrapper and handed by reference to the reward listener, so the adOrder
         * and values put here later show up in bundles already passed on.
         */
        private final Bundle adExtraParamsForAF = new Bundle();
        private OnAdLoadErrorListener onAdLoadErrorListener;
        private OnUserEarnedRewardListener onUserEarnedRewardListener;
        private OnAdLoadSuccessListener onAdLoadSuccessListener;

        public AdWrapper(Position adPos, String adUnitId) {
            this.adPos = adPos;
            this.adUnitId = adUnitId;
            adExtraParamsForAF.putString("adSourceName", SOURCE);
            adExtraParamsForAF.putString("adPos", adPos.tdName);
            adExtraParamsForAF.putString("adUnitId", adUnitId);
            // Starts at zero for every wrapper.
            adExtraParamsForAF.putLong("valueMicrosLong", 0L);
        }

        public Position getAdPos() {
            return adPos;
        }

        public String getAdUnitId() {
            return adUnitId;
        }

        public Bundle getAdExtraParamsForAF() {
            return adExtraParamsForAF;
        }

        public OnAdLoadErrorListener getOnAdLoadErrorListener() {
            return onAdLoadErrorListener;
        }

        public void setOnAdLoadErrorListener(OnAdLoadErrorListener listener) {
            onAdLoadErrorListener = listener;
        }

        public OnUserEarnedRewardListener getOnUserEarnedRewardListener() {
            return onUserEarnedRewardListener;
        }

        public void setOnUserEarnedRewardListener(OnUserEarnedRewardListener listener) {
            onUserEarnedRewardListener = listener;
        }

        public OnAdLoadSuccessListener getOnAdLoadSuccessListener() {
            return onAdLoadSuccessListener;
        }

        public void setOnAdLoadSuccessListener(OnAdLoadSuccessListener listener) {
            onAdLoadSuccessListener = listener;
        }

        public abstract String getTdType();

        public abstract boolean isAdAvailable();

        public boolean isAdShowing() {
            // Reads the shared per-placement status, so any wrapper of the same placement gets the
            // same answer.
            return statuses.get(adPos) == LoadStatus.SHOWING;
        }

        public final void loadAd(Activity activity, boolean loadAndShow) {
            loadAd(activity, loadAndShow, null);
        }

        public abstract void loadAd(Activity activity, boolean loadAndShow, AdExtraBean adExtraBean);

        public final boolean showAd(Activity activity) {
            return showAd(activity, null);
        }

        public abstract boolean showAd(Activity activity, AdExtraBean adExtraBean);

        public void transferTo(LoadStatus status) {
            transferTo(status, null);
        }

        public void transferTo(LoadStatus status, AdError error) {
            AppLog.i(TAG, adPos + " " + getTdType() + " -> " + status + (error != null ? " " + error : ""));
            // The status is stored before the error listener runs, so a listener reading statuses
            // or isReady already sees the error.
            statuses.put(adPos, status);
            if ((status == LoadStatus.LOAD_ERROR || status == LoadStatus.SHOW_ERROR) && onAdLoadErrorListener != null) {
                // An error with no AdError object gets an empty message. For example,
                // transferTo(LOAD_ERROR, err) delivers (LOAD_ERROR, err.getMessage()), which
                // errorListener turns into removal of the container.
                onAdLoadErrorListener.onAdFailedToLoad(status == LoadStatus.LOAD_ERROR ? AdErrorCode.LOAD_ERROR : AdErrorCode.SHOW_ERROR,
                        error != null ? error.getMessage() : "");
            }
        }

        protected void onLoaded(Activity activity, boolean loadAndShow, AdExtraBean adExtraBean) {
            // LOADED is set first, so isReady already holds inside the success listener.
            transferTo(LoadStatus.LOADED);
            // A success listener takes over completely: with one set, the wrapper never shows
            // itself, even when loadAndShow is true.
            if (onAdLoadSuccessListener != null) onAdLoadSuccessListener.onAdSuccessToLoad(activity, loadAndShow);
            else if (loadAndShow) showAd(activity, adExtraBean);
        }

        // 开屏/插屏播放完成
        public void onRewardSuccess() {
            onRewardSuccess(null);
        }

        public void onRewardSuccess(RewardItem rewardItem) {
            // The reward item is null when called through the no-argument overload.
            if (onUserEarnedRewardListener != null) onUserEarnedRewardListener.onUserEarnedReward(rewardItem, adExtraParamsForAF);
        }

        public void onDismiss() {
            AppLog.i(TAG, adPos + " dismissed");
        }

        // 本次启动中第几次展示广告
        public void recordAdOrder() {
            // Pre-increment, so the first recorded show in a process gets 1, the next 2, and so
            // on.
            adExtraParamsForAF.putInt("adOrder", ++adOrder);
        }
    }

    public static class RewardedAdWrapper extends AdWrapper {
        private RewardedAd rewardedAd;
        /**
         * Holds the reward from the latest show; it stays null if the user closed the ad before
         * earning.
         */
        private RewardItem earnReward;

        public RewardedAdWrapper(Position adPos, String adUnitId) {
            super(adPos, adUnitId);
        }

        public RewardedAd getRewardedAd() {
            return rewardedAd;
        }

        public void setRewardedAd(RewardedAd ad) {
            rewardedAd = ad;
        }

        public RewardItem getEarnReward() {
            return earnReward;
        }

        public void setEarnReward(RewardItem item) {
            earnReward = item;
        }

        @Override
        public String getTdType() {
            return "rewarded";
        }

        @Override
        public boolean isAdAvailable() {
            return rewardedAd != null;
        }

        @Override
        public void loadAd(Activity activity, boolean loadAndShow, AdExtraBean adExtraBean) {
            // LOADING is set before the request, so preloads made while it is in flight are
            // skipped.
            transferTo(LoadStatus.LOADING);
            RewardedAd.load(activity, getAdUnitId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    // The ad is stored before onLoaded, because isAdAvailable and showAd, which
                    // onLoaded may reach, read this field.
                    rewardedAd = ad;
                    onLoaded(activity, loadAndShow, adExtraBean);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    // The field is not cleared here, so it may still hold an earlier ad.
                    transferTo(LoadStatus.LOAD_ERROR, error);
                }
            });
        }

        @Override
        public boolean showAd(Activity activity, AdExtraBean adExtraBean) {
            // Returns false without touching the status when no ad is held.
            if (rewardedAd == null) return false;
            transferTo(LoadStatus.SHOWING);
            // Cleared so a reward from an earlier show cannot be taken for this one.
            earnReward = null;
            Position pos = getAdPos();
            rewardedAd.setFullScreenContentCallback(new AdUtilRewardedAdWrapperShowAdClosure2(this, getTdType(), pos.tdName,
                    AdTypeV2.REWARD_TYPE, pos.name(), pos.posNameV2, SOURCE, adExtraBean));
            // This callback only records the item; it does not call onRewardSuccess itself.
            rewardedAd.show(activity, item -> earnReward = item);
            return true;
        }

        // 未获得奖励（用户中途关闭）
        public void onRewardedFailed() {
            // Reports SHOW_ERROR straight to the listener without going through transferTo, so the
            // stored status stays as it was.
            if (getOnAdLoadErrorListener() != null) getOnAdLoadErrorListener().onAdFailedToLoad(AdErrorCode.SHOW_ERROR, "reward not earned");
        }
    }

    public static class InterstitialAdWrapper extends AdWrapper {
        private InterstitialAd interstitialAd;

        public InterstitialAdWrapper(Position adPos, String adUnitId) {
            super(adPos, adUnitId);
        }

        public InterstitialAd getInterstitialAd() {
            return interstitialAd;
        }

        public void setInterstitialAd(InterstitialAd ad) {
            interstitialAd = ad;
        }

        @Override
        public String getTdType() {
            return "interstitial";
        }

        @Override
        public boolean isAdAvailable() {
            return interstitialAd != null;
        }

        @Override
        public void loadAd(Activity activity, boolean loadAndShow, AdExtraBean adExtraBean) {
            transferTo(LoadStatus.LOADING);
            // Same flow as the rewarded wrapper: LOADING first, then store the ad and go to
            // LOADED, or go to LOAD_ERROR.
            InterstitialAd.load(activity, getAdUnitId(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                    onLoaded(activity, loadAndShow, adExtraBean);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    transferTo(LoadStatus.LOAD_ERROR, error);
                }
            });
        }

        @Override
        public boolean showAd(Activity activity, AdExtraBean adExtraBean) {
            if (interstitialAd == null) return false;
            transferTo(LoadStatus.SHOWING);
            Position pos = getAdPos();
            interstitialAd.setFullScreenContentCallback(new AdUtilInterstitialAdWrapperShowAdClosure2(this, getTdType(), pos.tdName,
                    AdTypeV2.INTERSTITIAL_TYPE, pos.name(), pos.posNameV2, SOURCE, adExtraBean));
            // Interstitial shows take no reward callback.
            interstitialAd.show(activity);
            return true;
        }
    }

    public static class AppOpenAdWrapper extends AdWrapper {
        private AppOpenAd appOpenAd;

        public AppOpenAdWrapper(Position adPos, String adUnitId) {
            super(adPos, adUnitId);
        }

        public AppOpenAd getAppOpenAd() {
            return appOpenAd;
        }

        public void setAppOpenAd(AppOpenAd ad) {
            appOpenAd = ad;
        }

        @Override
        public String getTdType() {
            return "app_open";
        }

        @Override
        public boolean isAdAvailable() {
            return appOpenAd != null;
        }

        @Override
        public void loadAd(Activity activity, boolean loadAndShow, AdExtraBean adExtraBean) {
            transferTo(LoadStatus.LOADING);
            // App-open ads load through their own callback type, but the status flow is the same
            // as for the other formats.
            AppOpenAd.load(activity, getAdUnitId(), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                    onLoaded(activity, loadAndShow, adExtraBean);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    transferTo(LoadStatus.LOAD_ERROR, error);
                }
            });
        }

        @Override
        public boolean showAd(Activity activity, AdExtraBean adExtraBean) {
            if (appOpenAd == null) return false;
            transferTo(LoadStatus.SHOWING);
            Position pos = getAdPos();
            appOpenAd.setFullScreenContentCallback(new AdUtilAppOpenAdWrapperShowAdClosure2(this, getTdType(), pos.tdName,
                    AdTypeV2.OPEN_TYPE, pos.name(), pos.posNameV2, SOURCE, adExtraBean));
            // The full-screen callback is attached before show, so it receives every event of this
            // show.
            appOpenAd.show(activity);
            return true;
        }
    }
}
