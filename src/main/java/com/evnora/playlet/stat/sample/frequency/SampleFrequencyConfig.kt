/*
 * Sampling switches and percentages; by default every switch is on, and event and user-and-event
 * sampling are set to 5 percent.
 */
package com.evnora.playlet.stat.sample.frequency

class SampleFrequencyConfig(
    var enable: Boolean = true,
    var userEnable: Boolean = true,
    var eventFrequencyPercent: Int = 5,
    var userAndEventEnable: Boolean = true,
    var userAndEventFrequencyPercent: Int = 5
) {
}
