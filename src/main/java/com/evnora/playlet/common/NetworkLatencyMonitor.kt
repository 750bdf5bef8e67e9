/*
 * Measures ping latency to a set of addresses. URLs are queued with addUrl, start() fires one
 * asynchronous ping per queued URL, and each ping's callback stores a rounded latency, or -1.0, in
 * a shared map that getLatency reads. In-flight pings are tracked by URL so stop() can cancel them
 * after clearing the queue and the results. Concurrent collections are used because the callbacks
 * and the caller work on the same state.
 */
package com.evnora.playlet.common

import com.stealthcopter.networktools.Ping
import com.stealthcopter.networktools.ping.PingResult
import com.stealthcopter.networktools.ping.PingStats
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.roundToInt

/**
 * @description: 网络延迟监控
 */
class NetworkLatencyMonitor(private val timeout: Long) {

    companion object {
        /**
         * This value marks a URL whose ping failed, was unreachable, or has no result yet.
         */
        private const val TIME_TAKEN_INVALID = -1.0
    }

    /**
     * 待ping的 url列表
     */
    private val urlList: CopyOnWriteArrayList<String> by lazy {
        CopyOnWriteArrayList()
    }

    /**
     * ping的任务
     * key-url，value-ping对象
     */
    private val pendingPingMap: ConcurrentHashMap<String, Ping> by lazy {
        ConcurrentHashMap()
    }

    /**
     * 延迟map表
     * key-url，value-延迟时间（ms）
     */
    private val latencyMap: ConcurrentHashMap<String, Double> by lazy {
        ConcurrentHashMap()
    }

    /**
     * 添加url
     * @param url String 待ping的地址
     * @return Boolean 添加结果
     */
    fun addUrl(url: String?): Boolean {
        // Duplicates are accepted: a URL added twice is pinged twice, and the later result
        // overwrites the earlier one. A null URL is refused with false.
        return url?.let { urlList.add(url) } ?: false
    }

    /**
     * 获取ping的延迟时间
     * @param url String? 访问的地址
     * @return Double ping的响应时间
     */
    fun getLatency(url: String?): Double {
        return url?.let { latencyMap[url] } ?: TIME_TAKEN_INVALID
    }

    /**
     * 开始测延迟
     */
    fun start() {
        // 遍历url列表，启动所有待ping的任务
        urlList.run {
            // start() does not empty the queue, so calling it again re-pings every URL added so
            // far.
            forEach { url ->
                // 启动ping
                val ping = Ping.onAddress(url).setTimeOutMillis(timeout.toInt()).doPing(object : Ping.PingListener {
                    override fun onResult(pingResult: PingResult) {
                        // 1.从pending表中移除对象
                        pendingPingMap.remove(url)

                        // 2.返回结果，可用则记录耗时，不可用标记为无效耗时
                        latencyMap[url] = if (pingResult.isReachable) {
                            // 参考代码：java.math.RoundingMode.HALF_UP
                            (pingResult.timeTaken.toDouble() * 100).roundToInt() / 100.0
                        } else {
                            TIME_TAKEN_INVALID
                        }
                    }

                    override fun onFinished(pingStats: PingStats) {

                    }

                    override fun onError(e: Exception) {
                        // 1.从pending表中移除对象
                        pendingPingMap.remove(url)

                        // 2.响应出错，标记为无效耗时
                        latencyMap[url] = TIME_TAKEN_INVALID
                    }

                })
                // 3.添加到pending表
                pendingPingMap[url] = ping
            }
        }
    }

    /**
     * 结束测延迟
     */
    fun stop() {
        // 1.清空url列表
        urlList.clear()
        // 2.清空延迟map表
        latencyMap.clear()
        // 3.取消所有待ping任务
        pendingPingMap.run {
            forEach { entry ->
                entry.value.cancel()
            }
            clear()
        }
    }

}
