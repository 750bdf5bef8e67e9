/*
 * Sends network results as APM events through ApmStatSimpleCollector: track sends code, message,
 * cost, host and path as http_request, and trackException sends host, path, cost and the
 * exception's toString as http_exception.
 */
package com.evnora.playlet.stat

/**
 * 网络请求结果埋点
 */
object HttpTracker {

    fun track(code: Int, msg: String, cost: Long, host: String, path: String) {
        ApmStatSimpleCollector.typeUserAndEvent(
            "http_request",
            mapOf("code" to code, "msg" to msg, "cost" to cost, "host" to host, "path" to path)
        )
    }

    fun trackException(host: String, path: String, cost: Long, e: Exception) {
        ApmStatSimpleCollector.typeUserAndEvent(
            "http_exception",
            mapOf("host" to host, "path" to path, "cost" to cost, "error" to e.toString())
        )
    }
}
