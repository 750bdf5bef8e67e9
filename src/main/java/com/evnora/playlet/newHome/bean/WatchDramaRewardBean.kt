package com.evnora.playlet.newHome.bean

import com.google.gson.annotations.SerializedName

/** Watch-time reward task (`theater/watchRewards`, `theater/watchRewards/claim`). */
data class WatchDramaRewardBean(
    @SerializedName("theater_id") val theaterId: Int = 0,
    @SerializedName("rewards") val rewards: List<Reward> = emptyList(),
    @SerializedName("task_id") val taskId: Int = 0,
    @SerializedName("task_type") val taskType: String? = null,
    @SerializedName("task_name") val taskName: String? = null,
) {
    /** Set once a claim succeeded. */
    @get:JvmName("isReward")
    var reward: Boolean = false

    data class Reward(
        @SerializedName("reward_id") val rewardId: Int = 0,
        @SerializedName("duration") val duration: Int = 0,
        @SerializedName("bonus") val bonus: Int = 0,
        @SerializedName("status") val status: Int = 0,
        @SerializedName("progress") val progress: Int = 0,
    ) {
        /** Seconds still to watch before this reward can be claimed. */
        val viewDuration: Int get() = duration - progress
    }
}
