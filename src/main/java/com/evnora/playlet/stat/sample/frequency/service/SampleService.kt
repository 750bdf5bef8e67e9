/*
 * Entry point for sampled reporting. It builds a map of strategies keyed by event type through
 * SampleFrequencyFactory, and the factory's callback routes every kept event back to the
 * subclass's onRealEvent. onEvent checks the global enable flag, picks the strategy for the type
 * and lets it decide. Assigning config pushes the new values to each strategy.
 */
package com.evnora.playlet.stat.sample.frequency.service

import com.evnora.playlet.stat.sample.frequency.ISampleFrequency
import com.evnora.playlet.stat.sample.frequency.SampleFrequencyConfig
import com.evnora.playlet.stat.sample.frequency.SampleFrequencyFactory

abstract class SampleService(
    config: SampleFrequencyConfig
) {

    private val sampleMap: Map<Int, ISampleFrequency> =
        SampleFrequencyFactory(
            config = config,
            callback = { key, params ->
                onRealEvent(key, params)
            }
        ).createSampleFrequencyMap()
    /**
     * Kotlin does not run this setter for the initial value. The constructor's config reaches the
     * strategies only as the argument given to the factory, and later assignments go through
     * updateConfig.
     */
    var config: SampleFrequencyConfig = config
        set(value) {
            field = value
            sampleMap.forEach {
                it.value.updateConfig(value)
            }
        }

    abstract fun onRealEvent(key: String?, params: Map<String, Any>?)

    fun onEvent(
        type: Int = -1,
        key: String?,
        params: Map<String, Any>?
    ) {
        if (!config.enable) return
        // A type with no entry in the map, including the default -1 unless the factory registers
        // it, is silently ignored.
        sampleMap[type]?.onEvent(key,params)
    }

}
