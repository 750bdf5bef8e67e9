/*
 * Keeps a process-wide pool of reusable list players. init sets the player SDK's global options on
 * an IO coroutine, and getPlayer hands out a pooled player or creates a new one. recyclePlayer
 * returns a player to the pool so a later getPlayer can reuse it. init must run before any
 * getPlayer that has to create a player, because creation reads the lateinit application.
 */
package com.evnora.playlet.common

import android.app.Application
import android.util.Log

import com.aliyun.aio.aio_env.AlivcEnv
import com.aliyun.common.AlivcBase
import com.aliyun.player.AliListPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.AliPlayerGlobalSettings
import com.cicada.player.utils.Logger
import com.evnora.playlet.firebase.PlayletRemoteConfigKeys
import com.evnora.playlet.util.HelpUtils

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AliListPlayerPool {
    private lateinit var application: Application
    private val playerPool = CopyOnWriteArrayList<AliListPlayer>()
    private const val TAG = "AliListPlayerPool"

    fun init(application: Application) {
        this.application = application
        GlobalScope.launch(Dispatchers.IO) {
            AlivcBase.getEnvironmentManager().setGlobalEnvironment(AlivcEnv.GlobalEnv.ENV_SEA)
            AliPlayerGlobalSettings.enableNetworkBalance(true)
            AliPlayerGlobalSettings.enableLocalCache(true, application)
            AliPlayerGlobalSettings.setAdaptiveDecoderGetBackupURLCallback(H265ToH264AdaptiveManager)
            Logger.getInstance(application).enableConsoleLog(false)
            // The remote config flag is read once, here, so changing it later has no effect until
            // init runs again.
            if (PlayletRemoteConfigKeys.aliPlayerLogTrace.value) {
                AliPlayerLogDelegate.enable(application)
            } else {
                AliPlayerLogDelegate.disable(application)
            }
            AliPlayerGlobalSettings.enableBufferToLocalCache(true)
            // Cache key: subtitle URLs keep their query minus the toast flag, others use the base URL
            AliPlayerGlobalSettings.setCacheUrlHashCallback { url ->
                if (url.contains("type=subtitle")) {
                    url.replace("&toast=1", "")
                } else {
                    HelpUtils.extractBaseUrl(url)
                }
            }
            AliPlayerGlobalSettings.enableHttpDns(true)
            getPlayer()
        }
    }

    private fun obtainPlayer(): AliListPlayer? {
        return if (playerPool.isNotEmpty()) {
            // Index 0 is the oldest recycled player, so players are reused in the order they were
            // returned.
            val removeAt = playerPool.removeAt(0)
            Log.d(TAG, "[REUSE][$removeAt]")
            removeAt
        } else null
    }

    fun getPlayer(): AliListPlayer {
        // The pool is checked again inside the lock because another thread may have recycled a
        // player while this one waited. The lock is held only by callers creating a player;
        // recyclePlayer does not take it.
        return obtainPlayer() ?: synchronized(playerPool) {
            obtainPlayer() ?: AliPlayerFactory.createAliListPlayer(application).apply {
                Log.d(TAG, "[CREATE][$this]")
            }
        }
    }

    /**
     * The same instance is not checked for, so adding one player twice lets two callers receive
     * it.
     */
    fun recyclePlayer(aliListPlayer: AliListPlayer) {
        playerPool.add(aliListPlayer)
        Log.d(TAG, "[RECYCLE][$aliListPlayer]")
    }
}
