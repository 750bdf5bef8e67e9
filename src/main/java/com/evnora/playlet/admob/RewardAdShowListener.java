/*
 * Callbacks for a rewarded ad's display: shown, reward earned, closed, or failed with an error
 * code.
 */
package com.evnora.playlet.admob;

public interface RewardAdShowListener {
    void onClosed();

    void onShowed();

    void onEarned();

    void onShowFailed(int errorCode);
}
