/*
 * Keeps an event only when userAndEventEnable is set and a random draw from 0..99 falls below
 * userAndEventFrequencyPercent. For example, enabled with percent 20 keeps about one event in
 * five. Both fields start off, so nothing passes before updateConfig.
 */
package com.evnora.playlet.stat.sample.frequency.impl

import com.evnora.playlet.stat.sample.frequency.SampleFrequencyConfig
import kotlin.random.Random

internal class SampleFrequencyUserAndEvent : BaseSampleFrequency() {

    private var userEnable: Boolean = false
    private var percent: Int = 0

    override fun updateConfig(config: SampleFrequencyConfig) {
        userEnable = config.userAndEventEnable
        percent = config.userAndEventFrequencyPercent
    }

    override fun reservedAfterFilter(): Boolean {
        return userEnable && Random.nextInt(100) < percent
    }
}
