package com.evnora.playlet.video

internal class VideoViewModelTimerClosure(private val viewModel: VideoViewModel) :
    suspend (watched: Long, total: Long) -> Unit {
    override suspend fun invoke(watched: Long, total: Long) {
        viewModel.handleWatchDurationUpdate(watched, total)
    }
}
