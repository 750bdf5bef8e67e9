/*
 * Collects one event name and its JSON parameters, then on track logs them and passes both to
 * TDAnalyticsMgr's baseLog. Call event before track, or an empty name is sent.
 */
package com.evnora.playlet.util

import com.evnora.playlet.mgr.TDAnalyticsMgr

import org.json.JSONException
import org.json.JSONObject

class Tracker {

    private var eventName = ""

    private var eventData = JSONObject()

    private fun actualTrack(eventName: String, eventData: JSONObject) {
        LogX.d("Tracker", "eventName = $eventName, eventData = $eventData")
        TDAnalyticsMgr.getInstance().baseLog(eventName, eventData)
    }

    internal fun event(eventName: String): Tracker {
        this.eventName = eventName
        return this
    }

    /**
     * A repeated key overwrites the earlier value. Under org.json rules, a null value removes that
     * key.
     */
    fun param(vararg pair: Pair<String, Any?>): Tracker {
        pair.forEach {
            eventData.put(it.first, it.second)
        }
        return this
    }

    @Throws(JSONException::class)
    fun param(key: String, value: Any): Tracker {
        eventData.put(key, value)
        return this
    }

    fun track() {
        actualTrack(eventName, eventData)
    }


}
