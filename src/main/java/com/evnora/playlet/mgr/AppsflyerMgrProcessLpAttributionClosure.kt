/*
 * Runs as a suspend block on a coroutine scope to request self-attribution for a landing-page
 * UUID, sending it with the AppsFlyer UID. Either outcome clears the manager's request flags, then
 * schedules the returned deep link or marks the callback as handled with code 4.
 */
package com.evnora.playlet.mgr

import com.appsflyer.AppsFlyerLib
import com.evnora.playlet.api.ApiManager
import com.evnora.playlet.log.AppLog
import kotlinx.coroutines.CoroutineScope
import me.goldze.mvvmhabit.base.BaseApplication

internal class AppsflyerMgrProcessLpAttributionClosure(
    private val lpUUIDContent: String,
    private val appsflyerMgr: AppsflyerMgr
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mapParam = mapOf(
            "appsflyer_uid" to (AppsFlyerLib.getInstance().getAppsFlyerUID(BaseApplication.getInstance()) ?: ""),
            "attribute_type" to "lp_att",
            "lp_uuid" to lpUUIDContent
        )
        try {
            // `!!` turns a null response into an exception, which the catch below handles like any
            // failed request.
            val response = ApiManager.api.getDeepLinkInfo(mapParam)!!
            appsflyerMgr.canReqSelfAttribution = false
            appsflyerMgr.reqSelfAttributionIng = false
            AppLog.i("common", "自归因响应结果：$response")
            val deepLinkValue = response.deepLinkValue
            // The server gives seconds, so the value is converted to milliseconds and negatives
            // become 0; for example, 3 becomes 3000 and -1 becomes 0.
            val tiggerDuration = if (response.tiggerDuration < 0) 0L else response.tiggerDuration * 1000L
            if (deepLinkValue.isNotEmpty()) {
                appsflyerMgr.scheduleSelfAttribution(tiggerDuration, 1, response)
            } else {
                //自归因情况未知的情况，返回回调已处理
                appsflyerMgr.markDeepLinkCallback(4)
            }
        }catch (e:Exception){
            appsflyerMgr.canReqSelfAttribution = false
            appsflyerMgr.reqSelfAttributionIng = false
            AppLog.e("common", "获取深链归因信息异常：${e.message}")
            //自归因情况未知的情况，返回回调已处理
            appsflyerMgr.markDeepLinkCallback(4)
        }

    }
}
