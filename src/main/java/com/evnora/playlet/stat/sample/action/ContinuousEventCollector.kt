/*
 * Gathers the steps and parameters of one multi-step event under a single key and passes the
 * gathered map to a callback when the event ends. collect reads the current time and joins the key
 * with an optional identity. It folds the step timestamp and the data into that key's map in
 * processor, and on isFinish removes the map and reports it under the plain key. easyCollect skips
 * this gathering and reports one duration at once.
 */
package com.evnora.playlet.stat.sample.action

import java.util.concurrent.ConcurrentHashMap

const val ACTION_PREFIX = "action_"

class ContinuousEventCollector(val callback: OnContinuousEventCallback) {

    /**
     * Maps each wrapped key to its gathered fields; an entry lives from the first collect for that
     * key until the finishing call removes it.
     */
    val processor = ConcurrentHashMap<String, HashMap<String, Any>>()

    private fun onAggregation(
        wrapKey: String,
        actionStep: String?,
        data: HashMap<String, Any>?,
        ct: Long
    ) {
        if (!processor.containsKey(wrapKey)) {
            processor[wrapKey] = HashMap()
        }
        processor[wrapKey]?.apply {
            if (!actionStep.isNullOrEmpty()) {
                // Step times are stored as "action_<step>", so step "show" at ct 1000 gives
                // action_show = 1000.
                this[ACTION_PREFIX + actionStep] = ct
            }
            if (!data.isNullOrEmpty()) {
                for (entry in data.entries) {
                    if (!actionStep.isNullOrEmpty()) {
                        // Data keys get the step as a prefix, so "id" under step "show" becomes
                        // "show_id" and does not overwrite "id" from another step; with no step,
                        // later values replace earlier ones.
                        this[actionStep + "_" + entry.key] = entry.value
                    } else {
                        this[entry.key] = entry.value
                    }
                }
            }
        }
    }

    private fun onReport(wrapKey: String, frequencyType: Int) {
        // Removing the entry lets the next event with the same wrapped key start from an empty
        // map.
        val content = processor.remove(wrapKey)
        callback.onEvent(
            type = frequencyType,
            key = unwrapKeyByIdentity(wrapKey),
            data = content
        )
    }

    /**
     * 用于解出key携带的identity
     * 这样才可以方便稍后收到onEvent中public出去
     */
    private fun unwrapKeyByIdentity(key: String): String {
        // Strips the identity, so "play@p1" becomes "play", and a key without "@" is returned
        // unchanged.
        return key.substringBefore("@")
    }

    /**
     * 原key和identity组合成新的key
     * 目前identity可能为任意值
     * 这样做主要是用于聚合数据时，identity一样的相同key可以聚合到一起
     */
    private fun wrapKeyByIdentity(key: String, identity: String?): String {
        return if (identity.isNullOrEmpty()) key else "$key@$identity"
    }

    /**
     * @param key 事件 key
     * @param data 事件参数
     * @param isFinish 是否完成
     * @param frequencyType 频次控制类型
     * @param identity 标识事件终点和起点的唯一id，比如popupKey，
     */
    fun collect(
        key: String,
        actionStep: String? = null,
        data: HashMap<String, Any>? = null,
        isFinish: Boolean = false,
        frequencyType: Int = -1,
        identity: String? = null
    ) {
        val ct = System.currentTimeMillis()
        // Blank keys are neither gathered nor reported.
        if (key.isBlank()) return
        val wrapKey = wrapKeyByIdentity(key, identity)
        onAggregation(wrapKey, actionStep, data, ct)
        if (isFinish) {
            onReport(wrapKey, frequencyType)
        }
    }

    fun easyCollect(frequencyType: Int, key: String, duration: Long) {
        val data = hashMapOf<String, Any>()
        data["duration"] = duration
        callback.onEvent(
            type = frequencyType,
            key = key,
            data = data
        )
    }

    interface OnContinuousEventCallback {
        fun onEvent(type: Int, key: String, data: HashMap<String, Any>? = null)
    }
}
