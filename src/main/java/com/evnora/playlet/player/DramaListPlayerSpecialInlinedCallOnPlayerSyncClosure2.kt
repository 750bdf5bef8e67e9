/*
 * Reads the core player's scale mode, as a suspend function that takes a coroutine scope.
 */
package com.evnora.playlet.player

import com.aliyun.player.IPlayer

import kotlinx.coroutines.CoroutineScope

// Returns null once the player has been released.
class DramaListPlayerSpecialInlinedCallOnPlayerSyncClosure2(
    private val inlinePlayer: DramaListPlayer,
    private val player: DramaListPlayer
) : suspend (CoroutineScope) -> IPlayer.ScaleMode? {
    /**
     * The release check uses inlinePlayer, while the scale mode is read from player's corePlayer.
     */
    override suspend fun invoke(scope: CoroutineScope): IPlayer.ScaleMode? =
        if (!inlinePlayer.isReleased) player.corePlayer.scaleMode else null
}
