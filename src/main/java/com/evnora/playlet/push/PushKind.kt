/*
 * Outcome of PushClassifier: show a notification, handle silently, or drop.
 */
package com.evnora.playlet.push

enum class PushKind {
    Display,
    Silent,
    Ignore
}
