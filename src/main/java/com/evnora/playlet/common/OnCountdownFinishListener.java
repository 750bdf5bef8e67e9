/*
 * Callback invoked when a countdown reaches its end.
 */
package com.evnora.playlet.common;

public interface OnCountdownFinishListener {
    void onFinish();
}
