/*
 * Holds mutable rewarded-ad state as plain fields: loaded ads, the one currently showing, a
 * loading flag and count, and pending load listeners.
 */
package com.evnora.playlet.admob;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;

public class RewardAdRepository {
    public String id = "ca-app-pub-3940256099942544/5224354917";

    public RewardedAd rewardedAdShowing;
    public  boolean  isLoading=false;
    int loadingCount = 0;
    public  ArrayList<RewardedAd> adList =  new ArrayList<>();

    ArrayList<RewardAdLoadListener> loadListenerList = new ArrayList<>();
}
