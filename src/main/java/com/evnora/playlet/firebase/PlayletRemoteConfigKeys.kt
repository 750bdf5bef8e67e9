/*
 * Declares the app's remote config keys. Each property registers itself in the inherited list when
 * the object initializes.
 */
package com.evnora.playlet.firebase

object PlayletRemoteConfigKeys : BaseRemoteConfigRegistry() {

    val eventSamplePercent = longKey("event_sample_percent", 50L)

    /** 播放器日志跟踪开关，默认关 */
    val aliPlayerLogTrace = booleanKey("ali_player_log_trace", false)

    /** 是否启用画中画（PiP），controlled by RemoteConfig */
    val enablePictureInPicture = booleanKey("enable_picture_in_picture", false)
}
