/*
 * Receives ExposureLayout's show() once its visibility rule is met.
 */
package com.evnora.playlet.Exposure;

public interface IExposureCallback {
    void show();
}
