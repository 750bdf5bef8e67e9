/*
 * Immutable playback tick: progress is a whole percentage of the duration, and videoPos is the
 * position it came from.
 */
package com.evnora.playlet.shortsv2.event;

public class ShortPlayProgressEvent {
    public final int progress;
    public final long videoPos;

    public ShortPlayProgressEvent(int progress, long videoPos) {
        this.progress = progress;
        this.videoPos = videoPos;
    }
}
