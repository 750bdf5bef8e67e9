/*
 * Keeps idle AliPlayer instances for reuse. getPlayer takes the oldest pooled player or creates
 * one from the application context, and recyclePlayer puts a player back. release releases and
 * clears only the players currently in the pool. init must run before the first creation, because
 * context is lateinit.
 */
package com.evnora.playlet.video.player

import android.content.Context
import android.util.Log

import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 单个列表（推荐轮播）内复用的 AliPlayer 池；AliListPlayerPool 的普通播放器版本
 */
class AliPlayerPool {
    private lateinit var context: Context
    private val playerPool = CopyOnWriteArrayList<AliPlayer>()

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    private fun obtainPlayer(): AliPlayer? {
        return if (playerPool.isNotEmpty()) {
            // Takes from the head, so players come back out in the order they were recycled.
            val removeAt = playerPool.removeAt(0)
            Log.d(TAG, "[REUSE][$removeAt]")
            removeAt
        } else null
    }

    fun getPlayer(): AliPlayer {
        // A second check inside the lock lets a player recycled in the meantime be reused before a
        // new one is created.
        return obtainPlayer() ?: synchronized(playerPool) {
            obtainPlayer() ?: AliPlayerFactory.createAliPlayer(context).apply {
                Log.d(TAG, "[CREATE][$this]")
            }
        }
    }

    fun recyclePlayer(aliPlayer: AliPlayer) {
        // There is no duplicate check, so recycling the same player twice lets it be handed out
        // twice.
        playerPool.add(aliPlayer)
        Log.d(TAG, "[RECYCLE][$aliPlayer]")
    }

    fun release() {
        playerPool.forEach { it.release() }
        playerPool.clear()
        Log.d(TAG, "[RELEASE]")
    }

    companion object {
        private const val TAG = "AliPlayerPool"
    }
}
