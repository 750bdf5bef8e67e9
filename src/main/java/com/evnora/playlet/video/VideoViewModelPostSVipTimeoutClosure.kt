/*
 * Receives an S2CTheaterRecommend response and, on success, stores it in the view model's
 * mS2CTheaterRecommend field. API errors leave that field unchanged.
 */
package com.evnora.playlet.video

import com.evnora.playlet.services.entity.s2c.S2CTheaterRecommend
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException

class VideoViewModelPostSVipTimeoutClosure(private val viewModel: VideoViewModel): SimpleCallBack<S2CTheaterRecommend>() {

    override fun onSuccess(value: S2CTheaterRecommend) {
        viewModel.mS2CTheaterRecommend = value
    }
    override fun onError(e: ApiException) {
    }
}
