/*
 * Handles the reply to a theater-recommend-title request. On success it stores the decoded title
 * object on the supplied VideoViewModel, and it ignores API errors.
 */
package com.evnora.playlet.video

import com.evnora.playlet.services.entity.s2c.S2CTheaterRecommendTitle
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException

class VideoViewModelPostNewTheaterRecommendClosure(private val viewModel: VideoViewModel): SimpleCallBack<S2CTheaterRecommendTitle>() {

    override fun onSuccess(value: S2CTheaterRecommendTitle) {
        viewModel.mS2CTheaterRecommendTitle = value
    }
    override fun onError(e: ApiException) {
    }
}
