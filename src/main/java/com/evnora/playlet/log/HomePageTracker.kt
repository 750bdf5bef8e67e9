/*
 * Builds one JSON object per home-page event and logs it at info level under the "main" tag. Every
 * method passes key/value pairs to buildFields, which turns them into a JSONObject string, and the
 * "event" key names the event. Objects from other code are first serialized with GsonUtils and
 * parsed again, so they nest as JSON objects rather than quoted strings.
 */
package com.evnora.playlet.log

import com.evnora.playlet.api.response.ResDeviceLogin
import com.evnora.playlet.module.AccountModule
import com.evnora.playlet.util.GsonUtils
import org.json.JSONException
import org.json.JSONObject

object HomePageTracker {

    /**
     * 创建 JSONObject 并转为字符串
     */
    private fun buildFields(vararg pairs: Pair<String, Any?>): String {
        // Pairs go through a map, so a repeated key keeps only its last value.
        return JSONObject(mapOf(*pairs)).toString()
    }

    /**
     * 首页登录
     */
    @Throws(JSONException::class)
    fun onMainLogin(loginData: ResDeviceLogin) {
        // Throws JSONException when the Gson output is not a JSON object.
        AppLog.i("main", buildFields(
            "event" to "onLogin",
            "resDeviceLogin" to JSONObject(GsonUtils.toJson(loginData))
        ))
    }

    /**
     * Tab 数据 event=onTabData tab data
     */
    @Throws(JSONException::class)
    fun tabData(tab: String, data: Any) {
        // data must serialize to a JSON object; a list or plain value makes the JSONObject parse
        // throw.
        AppLog.i("main", buildFields(
            "event" to "onTabData",
            "tab" to tab,
            "data" to JSONObject(GsonUtils.toJson(data))
        ))
    }

    /**
     * Tab 详情曝光 event=onTabDetailShow tab detail
     */
    fun tabDetailExposure(tab: String, detail: String) {
        AppLog.i("main", buildFields(
            "event" to "onTabDetailShow",
            "tab" to tab,
            "detail" to detail
        ))
    }

    /**
     * 点击行为 event=onClick page_id pos item_id
     */
    fun trackClick(pos: Int, id: String) {
        // page_id is fixed to "home", and pos is logged as a number.
        AppLog.i("main", buildFields(
            "event" to "onClick",
            "page_id" to "home",
            "pos" to pos,
            "item_id" to id
        ))
    }

    /**
     * 离开首页 event=onLeave
     */
    fun trackHomeLeave() {
        AppLog.i("main", buildFields(
            "event" to "onLeave"
        ))
    }

    /**
     * 首页显示 event=onTabSelect uid tab
     */
    fun trackHomeView(tab: String) {
        // uid is read from AccountModule at the moment the event fires.
        AppLog.i("main", buildFields(
            "event" to "onTabSelect",
            "uid" to AccountModule.getInstance().userID,
            "tab" to tab
        ))
    }

    /**
     * 首页创建 event=onCreate uid
     */
    fun trackMainCreate() {
        AppLog.i("main", buildFields(
            "event" to "onCreate",
            "uid" to AccountModule.getInstance().userID
        ))
    }

    /**
     * 下拉刷新 event=onHomeRefresh
     */
    fun trackRefresh() {
        AppLog.i("main", buildFields(
            "event" to "onHomeRefresh"
        ))
    }

    /**
     * 列表曝光 event=onHomeExposure items
     */
    fun listExposure(exposureList: List<Map<String, Any>>) {
        AppLog.i("main", buildFields(
            "event" to "onHomeExposure",
            "items" to exposureList
        ))
    }
}
