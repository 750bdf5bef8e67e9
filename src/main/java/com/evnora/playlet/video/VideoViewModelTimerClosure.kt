/*
 * Adapts the view model to the two-Long suspend callback type, forwarding each tick to
 * handleWatchDurationUpdate.
 */
package com.evnora.playlet.video

internal class VideoViewModelTimerClosure(private val viewModel: VideoViewModel) :
    suspend (Long, Long) -> Unit {
    override suspend fun invoke(watched: Long, total: Long) {
        viewModel.handleWatchDurationUpdate(watched, total)
    }
}
