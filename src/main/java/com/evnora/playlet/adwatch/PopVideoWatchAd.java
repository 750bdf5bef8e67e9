/*
 * Shows a centered popup that offers a rewarded video ad in exchange for unlocking the current
 * chapter. A tap on the watch button logs analytics, asks for user consent through Google's User
 * Messaging Platform, initializes the Mobile Ads SDK, loads a rewarded ad behind a spinner the
 * user cannot dismiss, and then shows the ad. The reward listener sets a flag while the ad plays.
 * That flag is checked when the ad closes, and only then is the unlock request for the
 * TheaterModule's current theater and chapter sent and the popup dismissed.
 */
package com.evnora.playlet.adwatch;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.orhanobut.logger.Logger;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResTheaterDetailNew;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.FirebaseMgr;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.TheaterModule;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class PopVideoWatchAd extends CenterPopupView {
    public PopVideoWatchAd(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_watch_ad;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Forces portrait orientation each time the popup is created.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        findViewById(R.id.iv_btn_close_agree_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.imageView48).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the tap to AppsFlyer through LogEvent and to Firebase separately, then
                // starts the consent step that leads to the ad.
                LogEvent("Click_Adswatchbutton");
                FirebaseMgr.getInstance().LogEventWithTheater("Click_Adswatchbutton", null);
                ShowAdAgreement();
            }
        });

        TextView textView = findViewById(R.id.textView52);
        // Shows today's count out of a fixed 5, read from the cached user base data; an ad_count
        // of 2 shows "Watched today 2/5". This assumes resUserBase and its data are already
        // loaded.
        textView.setText(String.format("Watched today %s/5", AccountModule.getInstance().resUserBase.data.ad_count));


        // Clears any reward left from an earlier showing, so a newly created popup cannot unlock
        // anything before an ad is watched.
        isHasReward = false;
    }

    /**
     * Tags the event with the theater id and the id of the chapter at TheaterModule's current play
     * index; this assumes the theater detail is loaded and getCurChapterVo returns a chapter for
     * that index.
     */
    private void LogEvent(String name) {
        int curPlayVideoIndex = TheaterModule.getInstance().curPlayChapter;
        ResTheaterDetailNew.Chapter chapterObj = TheaterModule.getInstance().getCurChapterVo(curPlayVideoIndex);
        int theater_id = TheaterModule.getInstance().resTheaterDetailNew.data.theater_id;

        Map<String, Object> properties = new HashMap<>();
        properties.put("theater_id", theater_id);
        properties.put("chapter_id", chapterObj.chapter_id);

        AppsflyerMgr.getInstance().LogEvent(getActivity(), name, properties);
    }

    public void ShowAdAgreement() {
        // Simply starts the consent step, so every ad load goes through OnInit.
        OnInit();
    }

    // 广告
    public LoadingPopupView loadingPopup;
    /**
     * Set by the reward listener and read when the ad closes; it decides whether the unlock
     * request is sent.
     */
    public boolean isHasReward = false;

    public void LoadAd() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        // A view-mode spinner that back presses and outside taps cannot close, so the user waits
        // until the ad fails to load, fails to show, appears or is closed; each of those callbacks
        // dismisses it.
        loadingPopup = builder
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isViewMode(true)
                .asLoading("", LoadingPopupView.Style.Spinner).show();

        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(getActivity(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Logger.i(loadAdError.toString());
                        // On a failed load the spinner is removed and nothing else happens, so the
                        // popup stays open and the user can tap again.
                        rewardedAd = null;
                        loadingPopup.dismiss();
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        Logger.i("Ad was loaded");
                        // InitAd must run before ShowAd so the full-screen callback is attached
                        // before the ad appears; InitAd dereferences rewardedAd, so it runs only
                        // after the assignment above.
                        InitAd();
                        ShowAd();
                    }
                });
    }

    private RewardedAd rewardedAd;

    private void ShowAd() {
        // The null check covers a failed load and an ad already used, since every close or show
        // failure resets the field.
        if (rewardedAd != null) {
            rewardedAd.show(getActivity(), new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    Logger.i("The user earned the reward.");
                    // Only records the reward; the unlock waits for the close callback, so it
                    // happens after the user is back in the app.
                    isHasReward = true;
                }
            });
        } else {
            Logger.i("The rewarded ad wasn't ready yet.");
        }
    }

    private void InitAd() {
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                Logger.i("Ad was clicked");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (isHasReward) {
                    int curPlayVideoIndex = TheaterModule.getInstance().curPlayChapter;
                    ResTheaterDetailNew.Chapter chapterObj = TheaterModule.getInstance().getCurChapterVo(curPlayVideoIndex);
                    int theater_id = TheaterModule.getInstance().resTheaterDetailNew.data.theater_id;
                    // Sends the unlock for the chapter at the current play index, then closes this
                    // popup; without a reward the popup stays open.
                    TheaterModule.getInstance().SendTheaterSubAdChapter(theater_id, chapterObj.chapter_id, null);
                    dismiss();
                }
                // Called when ad is dismissed.
                Logger.i("Ad dismissed fullscreen content.");
                // A rewarded ad object is used for one showing, so the reference is dropped and
                // the next tap loads a fresh ad.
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
                // Both the impression and the showed callbacks hide the spinner; whichever fires
                // first removes it and the other repeats the call.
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

    private ConsentInformation consentInformation;

    /**
     * Requests a consent status update with default parameters. On success, the consent form
     * appears only when the platform requires it, and once the form finishes or fails, ads load if
     * canRequestAds returns true. If the status update fails, a warning is logged and no ad loads.
     */
    public void OnInit() {
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(getActivity());
        consentInformation.requestConsentInfoUpdate(
                getActivity(),
                params,
                () -> {
                    Log.i("GOOGLE_ADS", "OnConsentInfoUpdateSuccessListener");
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            getActivity(),
                            loadAndShowError -> {
                                // Consent gathering failed.
                                if (loadAndShowError != null) {
                                    Log.w("GOOGLE_ADS", String.format("%s: %s",
                                            loadAndShowError.getErrorCode(),
                                            loadAndShowError.getMessage()));
                                }
                                // Consent has been gathered.
                                if (consentInformation.canRequestAds()) {
                                    initializeMobileAdsSdk();
                                }
                            }
                    );
                },
                requestConsentError -> {
                    // Consent gathering failed.
                    Log.w("GOOGLE_ADS", String.format("%s: %s",
                            requestConsentError.getErrorCode(),
                            requestConsentError.getMessage()));
                });
    }

    /**
     * Makes MobileAds.initialize run at most once per popup instance, even when the user taps
     * several times.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    private void initializeMobileAdsSdk() {
        if (!isMobileAdsInitializeCalled.getAndSet(true)) {
            // Initialize the Google Mobile Ads SDK.
            MobileAds.initialize(getActivity());
        }

        // Runs on every call, so each tap made after consent loads a new ad even when the SDK was
        // already initialized.
        LoadAd();
    }
}
