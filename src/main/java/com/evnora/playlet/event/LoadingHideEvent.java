/*
 * Carries no data; subscribers match it by its type alone.
 */
package com.evnora.playlet.event;

public class LoadingHideEvent {
}
