/*
 * Marker with no fields, sent when the list player finishes a video.
 */
package com.evnora.playlet.shortsv2.event;

public class ShortPlayCompleteEvent {
}
