/*
 * Immutable subtitle to show: track index, cue id and text, which ShortListViewModel sets to an
 * empty string when the player gives null.
 */
package com.evnora.playlet.shortsv2.event;

public class ShortSubtitleShowEvent {
    public final int trackIndex;
    public final long id;
    public final String data;

    public ShortSubtitleShowEvent(int trackIndex, long id, String data) {
        this.trackIndex = trackIndex;
        this.id = id;
        this.data = data;
    }
}
