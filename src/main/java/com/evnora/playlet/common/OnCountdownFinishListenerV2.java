/*
 * Countdown callback that also receives hours, minutes and seconds as strings.
 */
package com.evnora.playlet.common;

public interface OnCountdownFinishListenerV2 {
    void onFinish();

    void notifyDataUpdate(String h, String m, String s);

}
