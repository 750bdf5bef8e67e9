/*
 * Keeps each event at random according to the configured eventFrequencyPercent. Because percent
 * starts at 0, every event is dropped until updateConfig runs.
 */
package com.evnora.playlet.stat.sample.frequency.impl

import com.evnora.playlet.stat.sample.frequency.SampleFrequencyConfig
import kotlin.random.Random

internal class SampleFrequencyEvent : BaseSampleFrequency() {

    private var percent: Int = 0

    override fun updateConfig(config: SampleFrequencyConfig) {
        this.percent = config.eventFrequencyPercent
    }

    override fun reservedAfterFilter(): Boolean {
        // nextInt(100) yields 0..99, so a percent of 30 keeps draws 0..29, about 30% of events. A
        // percent of 0 keeps none, and 100 or more keeps all.
        return Random.nextInt(100) < percent
    }
}
