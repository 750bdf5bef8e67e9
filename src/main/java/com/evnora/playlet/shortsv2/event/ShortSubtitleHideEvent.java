/*
 * Immutable record of a subtitle leaving the screen, identified by track index and cue id.
 */
package com.evnora.playlet.shortsv2.event;

public class ShortSubtitleHideEvent {
    public final int trackIndex;
    public final long id;

    public ShortSubtitleHideEvent(int trackIndex, long id) {
        this.trackIndex = trackIndex;
        this.id = id;
    }
}
