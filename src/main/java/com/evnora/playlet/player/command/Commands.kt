/*
 * Defines a closed set of immutable command values for driving a player. Commands without
 * parameters are singleton objects, and commands with parameters are data classes that reuse the
 * player library's ScaleMode, SeekMode and PlayerConfig types. Because the hierarchy is sealed, a
 * `when` over Commands can be exhaustive, so adding a subtype makes such handlers fail to compile
 * until they cover it.
 */
package com.evnora.playlet.player.command

import android.view.SurfaceHolder
import com.aliyun.player.IPlayer
import com.aliyun.player.nativeclass.PlayerConfig
import com.evnora.playlet.player.context.PlayContext

sealed class Commands {
    /**
     * backupUrl defaults to an empty string when only the primary URL is supplied.
     */
    data class AddUrl(
        val url: String,
        val uuid: String,
        val backupUrl: String = ""
    ) : Commands()
    /**
     * context defaults to null.
     */
    data class MoveTo(val uuid: String, val context: PlayContext? = null) : Commands()

    /**
     * Each data object is one shared instance and its toString prints just its name.
     */
    data object Pause : Commands()
    data object Reset : Commands()
    data object Start : Commands()
    data object Stop : Commands()
    data object Release : Commands()
    data object Clear : Commands()
    data object Prepare : Commands()

    data class SetDisplay(val holder: SurfaceHolder?) : Commands()
    data class SetScaleMode(val scaleMode: IPlayer.ScaleMode) : Commands()
    data class SetAutoPlay(val autoPlay: Boolean) : Commands()
    data class SetTraceId(val traceId: String) : Commands()
    /**
     * seekMode is required here, while Seek lets it default to null.
     */
    data class SetStartTime(val startTime: Long, val seekMode: IPlayer.SeekMode) : Commands()

    data class Seek(val positionMs: Long, val seekMode: IPlayer.SeekMode? = null) : Commands()
    data class SetSpeed(val speed: Float) : Commands()
    data class SetVolume(val volume: Float) : Commands()

    /**
     * accurate defaults to true here and in SelectTrack.
     */
    data class SelectExtSubtitle(val trackIndex: Int, val accurate: Boolean = true) : Commands()
    data class AddExtSubtitle(val url: String) : Commands()
    data class SelectTrack(val index: Int, val accurate: Boolean = true) : Commands()

    data class SetConfig(val config: PlayerConfig): Commands()
    data class EnableHardwareDecoder(val enable: Boolean) : Commands()

    data class SetDefaultBandWidth(val bandWidth: Int) : Commands()
    data class SetDefaultResolution(val resolution: Int) : Commands()
}
