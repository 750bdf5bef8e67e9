/*
 * Holds a single mutable tag string.
 */
package com.evnora.playlet.popup

data class VideoTagBean(
    var tag: String,
)
