/*
 * Reads the core player's PlayerConfig, as a suspend function that takes a coroutine scope.
 */
package com.evnora.playlet.player

import com.aliyun.player.nativeclass.PlayerConfig

import kotlinx.coroutines.CoroutineScope

// Returns null once the player has been released.
class DramaListPlayerSpecialInlinedCallOnPlayerSyncClosure(
    private val inlinePlayer: DramaListPlayer,
    private val player: DramaListPlayer
) : suspend (CoroutineScope) -> PlayerConfig? {
    /**
     * The release check uses inlinePlayer, while the config is read from player's corePlayer.
     */
    override suspend fun invoke(scope: CoroutineScope): PlayerConfig? =
        if (!inlinePlayer.isReleased) player.corePlayer.config else null
}
