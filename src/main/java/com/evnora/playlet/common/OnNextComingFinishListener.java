/*
 * Parameterless finish callback; its method is named OnFinish, with a capital O.
 */
package com.evnora.playlet.common;

public interface OnNextComingFinishListener {
    void OnFinish();
}
