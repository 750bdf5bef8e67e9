/*
 * Immutable event carrying a single message string set at construction.
 */
package com.evnora.playlet.event;

public class ToastEvent {
    public final String message;

    public ToastEvent(String message) {
        this.message = message;
    }
}
