/*
 * Immutable event carrying one flag, isShow, fixed at construction.
 */
package com.evnora.playlet.event;

public class NetErrorEvent {
    public final boolean isShow;

    public NetErrorEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
