/*
 * Collects APM events either one at a time through onEventSample or through a
 * ContinuousEventCollector whose callback feeds each event it emits back into onEventSample, so
 * both paths end in the LibxApmSampleService built from the config. onEventSample and the
 * interceptor add and remove methods are synchronized on this instance, which serializes direct
 * calls with those coming from the collector.
 */
package com.evnora.playlet.stat.sample

import com.evnora.playlet.stat.sample.action.ContinuousEventCollector
import com.evnora.playlet.stat.sample.frequency.SampleFrequencyConfig
import com.evnora.playlet.stat.sample.interceptor.ISampleInterceptor

/**
 * 事件分类采样统计
 */
class LibxApmStatSampler(config: SampleFrequencyConfig) {

    companion object {
        internal const val TAG = "LibxApmStatSampler"
    }

    private val continuousEventCollector: ContinuousEventCollector =
        ContinuousEventCollector(object : ContinuousEventCollector.OnContinuousEventCallback {
            override fun onEvent(type: Int, key: String, data: HashMap<String, Any>?) {
                onEventSample(type, key, data)
            }
        })

    private val sampleInterceptorList = ArrayList<ISampleInterceptor>()
    private val samplerService = LibxApmSampleService(config)

    @Synchronized
    fun addSampleInterceptor(interceptor: ISampleInterceptor) {
        sampleInterceptorList.add(interceptor)
    }

    fun collectContinuousEvent(
        key: String,
        actionStep: String? = null,
        data: HashMap<String, Any>? = null,
        isFinish: Boolean = false,
        type: Int = -1,
        identity: String? = null,
    ) {
        continuousEventCollector.collect(key, actionStep, data, isFinish, type, identity)
    }

    fun easyCollectContinuousEvent(type: Int = -1, key: String, duration: Long) {
        continuousEventCollector.easyCollect(type, key, duration)
    }

    fun easyCollectContinuousEvent(type: Int = -1, key: String, block: () -> Unit) {
        val start = System.currentTimeMillis()
        block()
        // One extra millisecond is subtracted from the wall time, so a block running from 1000 ms
        // to 1250 ms reports 249.
        val cost = System.currentTimeMillis() - start - 1
        easyCollectContinuousEvent(type, key, cost)
    }

    @Synchronized
    fun onEventSample(type: Int = -1, key: String, params: Map<String, Any>?) {
        samplerService.onEvent(type, key, params)
    }

    @Synchronized
    fun removeSampleInterceptor(interceptor: ISampleInterceptor): Boolean {
        return sampleInterceptorList.remove(interceptor)
    }

    fun setConfig(config: SampleFrequencyConfig) {
        // Swaps the config on the existing service instead of creating a new one, and this setter
        // is not synchronized.
        samplerService.config = config
    }
}
