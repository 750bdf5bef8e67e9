/*
 * Holds no fields; posting an instance is the whole signal.
 */
package com.evnora.playlet.event;

public class LoadingShowEvent {
}
