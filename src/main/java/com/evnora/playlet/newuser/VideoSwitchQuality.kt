/*
 * Holds one mutable flag, initially false, shared app-wide through a singleton object.
 */
package com.evnora.playlet.newuser

object VideoSwitchQuality {
    /**
     * 当前正在播放的视频是否是Auto风格。
     */
    var isAutoStyle: Boolean = false
}
