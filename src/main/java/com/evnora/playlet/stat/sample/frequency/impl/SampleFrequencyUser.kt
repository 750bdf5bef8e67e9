/*
 * Keeps either all events or none, depending on userEnable from the last config. Until
 * updateConfig runs, the flag is false and everything is dropped.
 */
package com.evnora.playlet.stat.sample.frequency.impl

import com.evnora.playlet.stat.sample.frequency.SampleFrequencyConfig

internal class SampleFrequencyUser : BaseSampleFrequency() {

    private var userEnable: Boolean = false

    override fun updateConfig(config: SampleFrequencyConfig) {
        this.userEnable = config.userEnable
    }

    override fun reservedAfterFilter(): Boolean {
        return if (userEnable) {
            true
        } else false
    }
}
