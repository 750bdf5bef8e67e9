/*
 * Keeps a map from h265 playback URLs to h264 fallback URLs and serves it to the Aliyun player SDK
 * through its backup-URL callback. Callers register pairs with putH264AdaptiveUrl before playback.
 * When the SDK asks for a backup, it gets the mapped h264 link.
 */
package com.evnora.playlet.common

import com.aliyun.player.AliPlayerGlobalSettings
import com.evnora.playlet.log.AppLog

/**
 * @description: h265降级SDK自适应备份链接
 */
object H265ToH264AdaptiveManager : AliPlayerGlobalSettings.OnGetBackupUrlCallback {
    private const val TAG = "AliPlayerH264BackupManager"

    /**
     * h265与h264自适应降级的链接集合，key-原h265播放链接，value-新h264播放链接
     */
    private val h265ToH264Map: MutableMap<String, String> = mutableMapOf()

    /**
     * SDK自适应降级callback
     * @param oriBizScene Int
     * @param oriCodecType Int
     * @param originalUrl String?
     * @return String
     */
    override fun getBackupUrlCallback(oriBizScene: Int, oriCodecType: Int, originalUrl: String?): String {
        // A null or unregistered URL gives an empty string rather than null.
        val h264Url = h265ToH264Map[originalUrl] ?: ""
        AppLog.i(TAG, "h265自适应降级，原h265播放链接：$originalUrl, h264播放链接：$h264Url")
        return h264Url
    }

    /**
     * 添加h265和h264自适应降级的链接
     * @param originalUrl String? h265播放链接
     * @param h264Url String? h264播放链接
     */
    fun putH264AdaptiveUrl(originalUrl: String?, h264Url: String?) {
        // A pair with a null or empty side is only logged. A repeated h265 URL overwrites its
        // earlier h264 link.
        if (!originalUrl.isNullOrEmpty() && !h264Url.isNullOrEmpty()) {
            AppLog.i(TAG, "添加自适应降级链接，原h265播放链接：$originalUrl, h264播放链接：$h264Url")
            h265ToH264Map[originalUrl] = h264Url
        } else {
            AppLog.i(TAG, "添加自适应降级链接失败，原h265播放链接：$originalUrl, h264播放链接：$h264Url")
        }
    }
}
