/*
 * Builds one instance of each sampling strategy and gives every one of them the same callback and
 * config. The result is a map keyed by FrequencyType codes, so a caller can pick a strategy by
 * type code and send its events there.
 */
package com.evnora.playlet.stat.sample.frequency

import com.evnora.playlet.stat.sample.frequency.impl.SampleFrequencyAll
import com.evnora.playlet.stat.sample.frequency.impl.SampleFrequencyEvent
import com.evnora.playlet.stat.sample.frequency.impl.SampleFrequencyUser
import com.evnora.playlet.stat.sample.frequency.impl.SampleFrequencyUserAndEvent
import com.evnora.playlet.stat.sample.frequency.service.OnSampleFilterCallback

class SampleFrequencyFactory(
    val config: SampleFrequencyConfig,
    val callback: OnSampleFilterCallback
) {

    /**
     * Each call creates new instances, four in all; TYPE_UNKNOWN has no entry, so looking up -1
     * returns null.
     */
    fun createSampleFrequencyMap(): Map<Int, ISampleFrequency> {
        return hashMapOf<Int, ISampleFrequency>().apply {
            this[FrequencyType.TYPE_ALL] = SampleFrequencyAll().apply {
                // The callback is set before the config on each instance, and all four get the
                // same config object.
                setOnSampleFilterCallback(callback)
                updateConfig(config)
            }
            this[FrequencyType.TYPE_USER] = SampleFrequencyUser().apply {
                setOnSampleFilterCallback(callback)
                updateConfig(config)
            }
            this[FrequencyType.TYPE_EVENT] = SampleFrequencyEvent().apply {
                setOnSampleFilterCallback(callback)
                updateConfig(config)
            }
            this[FrequencyType.TYPE_USER_EVENT] = SampleFrequencyUserAndEvent().apply {
                setOnSampleFilterCallback(callback)
                updateConfig(config)
            }
        }
    }
}
