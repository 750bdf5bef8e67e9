/*
 * Integer codes that pick a sampling strategy; -1 is collect's default frequencyType.
 */
package com.evnora.playlet.stat.sample.frequency

object FrequencyType {
    const val TYPE_UNKNOWN = -1
    const val TYPE_ALL = 0
    const val TYPE_USER = 1
    const val TYPE_EVENT = 2
    const val TYPE_USER_EVENT = 3
}
