/*
 * Reads the core player's current track of the given type, as a suspend function that takes a
 * coroutine scope.
 */
package com.evnora.playlet.player

import com.aliyun.player.nativeclass.TrackInfo

import kotlinx.coroutines.CoroutineScope

// Returns null once the player has been released.
class DramaListPlayerCurrentTrackInlinedCallOnPlayerSyncClosure(
    private val inlinePlayer: DramaListPlayer,
    private val player: DramaListPlayer,
    private val type: TrackInfo.Type
) : suspend (CoroutineScope) -> TrackInfo? {
    /**
     * The released flag is read from inlinePlayer, but the track comes from player's corePlayer.
     */
    override suspend fun invoke(scope: CoroutineScope): TrackInfo? =
        if (!inlinePlayer.isReleased) player.corePlayer.currentTrack(type) else null
}
