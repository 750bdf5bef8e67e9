package com.evnora.playlet.newHome

object JumpVideoPage {
    /**
     * 获取剧集来源page 首页
     * @param is3epLeave 是否3集流失
     * @return 3集流失 返回home_3ep_leave，否则返回home
     */
    fun getDramaSourceHomePage(is3epLeave: Int): String {
            if (is3epLeave == 1) {
                return "home_3ep_leave"
            }
            return "home"
    }


    /**
     * 获取剧集来源page 短视频页tabId
     * @param is3epLeave 是否3集流失
     * @return 3集流失返回short_3ep_leave，否则返回shorts_outside
     */
    fun getDramaSourceShortsPage(is3epLeave: Int): String {
        if (is3epLeave == 1) {
            return "short_3ep_leave"
        }
        return "shorts_outside"
    }

    /**
     * 获取剧集来源page 短视频tabId
     * @param is3epLeave 是否3集流失
     * @return 3集流失返回short_3ep_leave，否则返回shorts_video
     */
    fun getDramaSourceShortsVideoPage(is3epLeave: Int): String {
        if (is3epLeave == 1) {
            return "short_3ep_leave"
        }
        return "shorts_video"
    }
}
