/*
 * Immutable event pairing a theater id with two flags, isCollect and isLike, all set in the
 * constructor.
 */
package com.evnora.playlet.event;

public class TheaterCollectEvent {
    public final int theaterId;
    public final boolean isCollect;
    public final boolean isLike;

    public TheaterCollectEvent(int theaterId, boolean isCollect, boolean isLike) {
        this.theaterId = theaterId;
        this.isCollect = isCollect;
        this.isLike = isLike;
    }
}
