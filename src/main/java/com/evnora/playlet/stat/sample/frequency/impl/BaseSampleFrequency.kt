/*
 * Shared base for sampling strategies: onEvent asks the subclass's reservedAfterFilter whether to
 * keep an event and, if so, passes key and params to the registered callback. With no callback
 * set, kept events are silently dropped.
 */
package com.evnora.playlet.stat.sample.frequency.impl

import com.evnora.playlet.stat.sample.frequency.ISampleFrequency
import com.evnora.playlet.stat.sample.frequency.service.OnSampleFilterCallback

abstract class BaseSampleFrequency : ISampleFrequency {

    var sampleFilterCallback: OnSampleFilterCallback? = null

    override fun onEvent(key: String?, params: Map<String, Any>?) {
        if (reservedAfterFilter()) {
            sampleFilterCallback?.onFilteredEvent(key, params)
        }
    }

    abstract fun reservedAfterFilter(): Boolean

    override fun setOnSampleFilterCallback(callback: OnSampleFilterCallback) {
        sampleFilterCallback = callback
    }
}
