/*
 * Acts as the Aliyun player's error listener and discards every error it receives, including null.
 */
package com.evnora.playlet.video

import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo

class VideoHighRecommendationPopUpViewInitPlayListenerClosure4 : IPlayer.OnErrorListener {
    override fun onError(errorInfo: ErrorInfo?) {
        return
    }
}
