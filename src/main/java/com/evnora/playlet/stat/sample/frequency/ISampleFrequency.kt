/*
 * Shared contract for sampling strategies: each takes a config and a filter callback, then
 * receives events by key with optional parameters.
 */
package com.evnora.playlet.stat.sample.frequency

import com.evnora.playlet.stat.sample.frequency.service.OnSampleFilterCallback

interface ISampleFrequency {

    fun updateConfig(config: SampleFrequencyConfig)

    fun setOnSampleFilterCallback(callback: OnSampleFilterCallback)

    fun onEvent(key: String?, params: Map<String, Any>?)
}
