/*
 * Detaches the player from its surface holder in a suspend step.
 */
package com.evnora.playlet.player

import kotlinx.coroutines.CoroutineScope

internal class DramaListPlayerReleaseClosure1x1(
    private val player: DramaListPlayer
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The safe call does nothing when no holder is set, so repeated calls are harmless.
        player.surfaceHolder?.removeCallback(player)
        player.surfaceHolder = null
    }
}
