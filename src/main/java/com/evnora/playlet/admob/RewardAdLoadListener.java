/*
 * Single no-argument callback signalling that a rewarded ad load completed.
 */
package com.evnora.playlet.admob;

public interface RewardAdLoadListener {
    void onLoaded();
}
