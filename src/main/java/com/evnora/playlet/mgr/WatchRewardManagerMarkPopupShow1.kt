/*
 * Tells the server that a popup of the given type was shown, then mirrors that in the user data
 * cached by AccountModule. The request runs on the IO dispatcher. If it fails, the error is only
 * logged and the cached flags stay unchanged.
 */
package com.evnora.playlet.mgr

import com.evnora.playlet.api.response.BaseResponse
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.module.AccountModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal class WatchRewardManagerMarkPopupShow1(private val type: Int) {
    suspend operator fun invoke() {
        // catch handles exceptions from the request flow by logging the type with the error
        // message. Because catch completes the flow, nothing is emitted afterwards and no flag is
        // set.
        WatchRewardManager.repository.markPopupShow(this.type).flowOn(Dispatchers.IO).catch { e ->
            AppLog.i(
                "WatchRewardManager",
                "标记弹窗显示成功: 弹窗类型：" + this@WatchRewardManagerMarkPopupShow1.type + "，error: " + e.message
            )
        }.collect(object : FlowCollector<BaseResponse?> {
            // This runs for each response the repository emits, including a null one, and the
            // response content itself is never inspected.
            override suspend fun emit(response: BaseResponse?) {
                AppLog.i(
                    "WatchRewardManager",
                    "标记弹窗显示成功: 弹窗类型：" + this@WatchRewardManagerMarkPopupShow1.type
                )
                // If no user base data is cached, the message is still logged, but no flag
                // changes.
                val data =
                    AccountModule.getInstance().resUserBase?.data
                if (data != null) {
                    // Type 1 sets has_shown_help_popup, and any other value, for example 2, sets
                    // show_watch_reward_popup.
                    if (type == 1) {
                        data.has_shown_help_popup = 1
                    } else {
                        data.show_watch_reward_popup = 1
                    }
                }


            }
        })
    }
}
