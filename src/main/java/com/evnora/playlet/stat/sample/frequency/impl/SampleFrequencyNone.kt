/*
 * Strategy that drops every event and ignores configuration changes, so its callback is never
 * invoked.
 */
package com.evnora.playlet.stat.sample.frequency.impl

import com.evnora.playlet.stat.sample.frequency.SampleFrequencyConfig

internal class SampleFrequencyNone : BaseSampleFrequency() {

    override fun updateConfig(config: SampleFrequencyConfig) {

    }

    override fun reservedAfterFilter(): Boolean {
        return false
    }

}
