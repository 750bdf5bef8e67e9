/*
 * Manages user consent, ad SDK startup and one rewarded ad at a time through a process-wide
 * singleton. Init keeps the activity, sets AppLovin privacy and initializes AppLovin, then starts
 * the consent request. Both the success path and the error path end in a consent check, which
 * starts MobileAds once and preloads a rewarded ad. ShowAd plays a loaded ad, or raises isAutoShow
 * and reloads (or re-runs consent) behind a loading indicator, so that onAdLoaded shows the ad
 * when it arrives. The listener receives a reward only when the ad closes after the reward
 * callback fired, and Init must run first because every step uses the stored activity.
 */
package com.evnora.playlet.admob;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.blankj.utilcode.util.ToastUtils;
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
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.orhanobut.logger.Logger;
import com.evnora.playlet.mgr.NetMgr;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdmobManger {
    private ConsentInformation consentInformation;
    private static AdmobManger instance;
    private Activity mActivity;

    /**
     * getAndSet makes MobileAds startup and the first preload happen once, even if consent
     * callbacks arrive several times.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    /**
     * True from the start of a load until either load callback fires.
     */
    boolean isLoading = false;
    /**
     * Set when ShowAd finds no ad ready. It means the next successful load should show
     * immediately, and it is cleared by ShowAd, by dismissal and by the consent-denied path.
     */
    boolean isAutoShow = false;
    /**
     * Set during playback by the earned-reward callback and read when the ad is dismissed, so the
     * reward reaches the listener only after the ad closes.
     */
    public boolean isHasReward;

    /**
     * Lazy creation is synchronized, so concurrent first calls still share one instance.
     */
    public static synchronized AdmobManger getInstance() {
        if (instance == null) {
            instance = new AdmobManger();
        }
        return instance;
    }

    /**
     * The activity is held for the life of the singleton and used by every later SDK call.
     */
    public void Init(Activity activity) {
        mActivity = activity;

        AppLovinPrivacySettings.setDoNotSell(true, mActivity);
        AppLovinSdkInitializationConfiguration initConfig =
                AppLovinSdkInitializationConfiguration.builder("YOUR_APPLOVIN_SDK_KEY", mActivity)
                        .setMediationProvider("max")
                        .build();
        AppLovinSdk.getInstance(mActivity).initialize(initConfig, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
            }
        });
        // Consent is requested right after AppLovin initialize is called, without waiting for its
        // callback.
        InitEUR();
    }


    public void InitEUR() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        consentInformation = UserMessagingPlatform.getConsentInformation(mActivity);
        // An update error still goes to the consent check, so ads can start when consent stored
        // earlier already allows requests.
        consentInformation.requestConsentInfoUpdate(
                mActivity,
                params,
                () -> {
                    Log.i("GOOGLE_ADS", "OnConsentInfoUpdateSuccessListener");
                    // The form appears only when the platform requires it, and a form error is
                    // logged but does not stop the check.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(mActivity, formError -> {
                        if (formError != null) {
                            Log.w("GOOGLE_ADS", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
                        }

                        initializeMobileAdsSdkIfConsented();
                    });
                },
                formError -> {
                    Log.w("GOOGLE_ADS", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
                    initializeMobileAdsSdkIfConsented();
                });
    }

    /** With consent the SDK starts (and loads); without it, an ad ShowAd is waiting for fails as a failed load does. */
    private void initializeMobileAdsSdkIfConsented() {
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        } else if (isAutoShow) {
            isAutoShow = false;
            NetMgr.getInstance().HideLoading();
            ToastUtils.showShort("Ad failed to load ");
        }
    }


    private void initializeMobileAdsSdk() {
        // The first call flips false to true and continues, while every later call sees true and
        // returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(mActivity);
        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        sdk.setConsentStatus(mActivity, 1);
        // Preloading right after startup lets a later ShowAd play without waiting.
        LoadAd();
    }

    private RewardedAd rewardedAd;
    public void LoadAd(){
        isLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(mActivity, "YOUR_ADMOB_REWARDED_AD_UNIT_ID",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Every failed load hides the loading indicator and shows a toast,
                        // including the preload that no ShowAd asked for.
                        isLoading = false;
                        Logger.i(loadAdError.toString());
                        NetMgr.getInstance().HideLoading();
                        ToastUtils.showShort("Ad failed to load ");
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        isLoading = false;
                        rewardedAd = ad;
                        Logger.i("Ad was loaded");
                        // Callbacks are attached as soon as the ad arrives, so its dismissal is
                        // always observed.
                        InitAd();
                        // A ShowAd that found no ad ready is completed here.
                        if (isAutoShow) {
                            ShowAd();
                        }
                    }
                });
    }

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
                        // Called when ad is dismissed.
                        if (isHasReward) {
                            if(showListener != null) {
                                showListener.onEarned();
                            }
                        }
                        Logger.i("Ad dismissed fullscreen content.");
                        // A rewarded ad plays only once, so the reference is dropped and the next
                        // ShowAd loads a fresh one.
                        rewardedAd = null;
                        isAutoShow = false;
                        isHasReward = false;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(
                            AdError adError) {
                        // Called when ad fails to show.
                        Logger.i("Ad failed to show fullscreen content.");
                        // A failed show also drops the ad, so the next ShowAd reloads rather than
                        // retrying the same object.
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdImpression() {
                        // Called when an impression is recorded for an ad.
                        Logger.i("Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        Logger.i("Ad showed fullscreen content.");
                    }
                });
    }

    public void ShowAd() {
        // Flags are cleared first, so a call coming from onAdLoaded does not queue itself again
        // and a stale reward cannot carry over.
        isAutoShow = false;
        isHasReward = false;
        if (rewardedAd != null) {
            NetMgr.getInstance().HideLoading();
            rewardedAd.show(mActivity,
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
            // If MobileAds has already started, a plain reload is enough; otherwise the consent
            // flow runs again, starting the SDK and loading only when consent allows.
            if (isMobileAdsInitializeCalled.get()) {
                isAutoShow = true;
                NetMgr.getInstance().ShowLoading();
                LoadAd();
            } else {
                isAutoShow = true;
                NetMgr.getInstance().ShowLoading();
                InitEUR();
            }
        }
    }

    public RewardAdShowListener showListener;
    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    public void SetShowADListener( RewardAdShowListener listener ){
        showListener = listener;
    }
}
