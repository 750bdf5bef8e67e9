/*
 * A SampleService subclass whose onRealEvent hook logs the event key and forwards the key and
 * params unchanged to the PolarisApmService singleton.
 */
package com.evnora.playlet.stat.sample

import com.evnora.playlet.log.AppLog
import com.evnora.playlet.stat.sample.frequency.SampleFrequencyConfig
import com.evnora.playlet.stat.sample.frequency.service.SampleService
import lib.stat.polaris.apm.PolarisApmService

internal class LibxApmSampleService(config: SampleFrequencyConfig) : SampleService(config) {
    override fun onRealEvent(key: String?, params: Map<String, Any>?) {
        AppLog.d(LibxApmStatSampler.TAG, "onRealEvent $key")
        PolarisApmService.getInstance().sendEvent(key, params)
    }
}
