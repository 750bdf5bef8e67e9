/*
 * Holds one recommended video entry: its chapter data, a uuid string and a video URL.
 */
package com.evnora.playlet.recommend.bean;

import com.evnora.playlet.api.response.ResTheaterRecommend;
import com.evnora.playlet.common.BaseBean;

public class RmVideoBean extends BaseBean {
    public ResTheaterRecommend.ChapterVo chapterVo;
    public String uuid;
    public String video_url;
}
