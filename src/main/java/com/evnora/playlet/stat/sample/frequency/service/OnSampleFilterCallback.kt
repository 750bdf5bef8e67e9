/*
 * Receives each event that a sampling strategy has decided to keep.
 */
package com.evnora.playlet.stat.sample.frequency.service

fun interface OnSampleFilterCallback {

    fun onFilteredEvent(key: String?, params: Map<String, Any>?)
}
