/*
 * Holds the app's channel identity and its key/IV pair, which init parses from one '&'-separated
 * string and the @JvmStatic getters read. Fields start at the defaults, so reads before init see
 * those values. init checks the segment count, stores the channel id, name and code, then hands
 * key and IV to initBaseKeyAndIv. That method keeps the given pair only when
 * NetConfig.isOnlineBaseUrl() is true and otherwise uses the debug pair. Null, empty or malformed
 * input leaves the channel fields as they were but still resets key and IV from the defaults.
 */
package com.evnora.playlet.config

import com.evnora.playlet.util.LogX
import kotlin.jvm.JvmStatic

object ChannelConfig {

    private const val TAG = "ChannelConfig"
    private const val DEFAULT_CHANNEL_ID = "500007"                      // 默认channel_id
    private const val DEFAULT_CHANNEL_NAME = "and_googleplay"         // 默认channel_name
    private const val DEFAULT_CHANNEL_CODE = "google"                 // 默认channel_code
    private const val DEFAULT_CHANNEL_KEY = "YOUR_CHANNEL_KEY"             //渠道默认key
    private const val DEFAULT_CHANNEL_IV = "YOUR_CHANNEL_IV_"               //渠道默认iv

    private const val DEFAULT_CHANNEL_KEY_DEBUG = "YOUR_DEBUG_KEY__"
    private const val DEFAULT_CHANNEL_IV_DEBUG = "YOUR_DEBUG_IV___"


    /**
     * Backing state that only init overwrites; the public getters just read it.
     */
    private var _channelId: String = DEFAULT_CHANNEL_ID
    private var _channelName: String = DEFAULT_CHANNEL_NAME
    private var _channelCode: String = DEFAULT_CHANNEL_CODE


    private var _channelKey: String = DEFAULT_CHANNEL_KEY
    private var _channelIv: String = DEFAULT_CHANNEL_IV


    @JvmStatic
    val channelName: String
        get() = _channelName

    @JvmStatic
    val channelCode: String
        get() = _channelCode

    @JvmStatic
    val channelId: String
        get() = _channelId


    @JvmStatic
    val channelKey: String
        get() = _channelKey

    @JvmStatic
    val channelIv: String
        get() = _channelIv


    /**
     * 解析渠道参数，格式：channelId&channelName&channelCode&channelKey&channelIv
     */
    @JvmStatic
    fun init(channelRaw: String?) {
        if (channelRaw.isNullOrEmpty()) {
            LogX.d(TAG, "渠道参数异常：渠道参数为空")
            initBaseKeyAndIv(DEFAULT_CHANNEL_KEY, DEFAULT_CHANNEL_IV)
            return
        }

        // 按 & 分割
        val parts = channelRaw.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // 必须正好 5 段
        if (parts.size != 5) {
            // Trailing empty segments were dropped before this check. So "1&a&b&k&" gives 4 parts
            // and is rejected, while "1&&b&k&v" keeps its empty name and passes.
            LogX.d(TAG, "渠道参数异常：参数内容异常 -> $channelRaw")
            initBaseKeyAndIv(DEFAULT_CHANNEL_KEY, DEFAULT_CHANNEL_IV)
            return
        }

        // 按渠道约定：[0]=channelId, [1]=channelName, [2]=channelCode, [3]=channelKey, [4]=channelIv
        val channelId = parts[0]
        val channelName = parts[1]
        val channelCode = parts[2]
        val channelKey = parts[3]
        val channelIv = parts[4]

        // Segments are stored as they are, with no trimming or further checks.
        initBaseChannelInfo(channelId, channelName, channelCode)
        initBaseKeyAndIv(channelKey, channelIv)


        // Only id, name and code are logged here; key and IV are not.
        LogX.d(
            TAG, """
            
            =========================== 当前渠道参数 ==========================
            channelId: $_channelId
            channelName: $_channelName
            channelCode: $_channelCode
            =========================== 当前渠道参数 ==========================
            
        """.trimIndent()
        )
    }


    private fun initBaseChannelInfo(
        channelId: String,
        channelName: String,
        channelCode: String
    ) {
        _channelId = channelId
        _channelName = channelName
        _channelCode = channelCode
    }

    private fun initBaseKeyAndIv(key: String, iv: String) {
        // When this check is false, the debug pair wins whatever key and iv were passed in,
        // including values parsed from valid input.
        if (NetConfig.isOnlineBaseUrl()) {
            _channelKey = key
            _channelIv = iv
        } else {
            _channelKey = DEFAULT_CHANNEL_KEY_DEBUG
            _channelIv = DEFAULT_CHANNEL_IV_DEBUG
        }
    }


}
