/*
 * Selects the image layout of a notification: none, small or large.
 */
package com.evnora.playlet.push.display.style

/**
 * 通知展示模板：无图、小图、大图
 */
enum class DisplayTemplate {
    None,
    SmallImage,
    BigImage
}
