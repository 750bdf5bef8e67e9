package com.evnora.playlet.video.bean;

import com.evnora.playlet.api.response.ResTheaterDetailNew;

/**
 * One episode of the player: its play URLs, its uuid in the list player and its chapter
 */
public class VideoBean {
    public String video_url;
    public String h265_video_url;
    public String uuid;
    public ResTheaterDetailNew.Chapter chapterVo;
}
