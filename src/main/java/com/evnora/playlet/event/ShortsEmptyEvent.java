/*
 * Immutable event with a single isShow flag set by its constructor.
 */
package com.evnora.playlet.event;

public class ShortsEmptyEvent {
    public final boolean isShow;

    public ShortsEmptyEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
