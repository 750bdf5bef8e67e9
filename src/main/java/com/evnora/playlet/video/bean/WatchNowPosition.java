/*
 * Holds the watch-now button's screen coordinates as two final ints set once in the constructor.
 */
package com.evnora.playlet.video.bean;

/**
 * "Watch now" 按钮在屏幕上的位置，手势引导指向这里
 */
public class WatchNowPosition {
    public final int x;
    public final int y;

    public WatchNowPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
