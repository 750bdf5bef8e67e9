package com.evnora.playlet.video.bean;

import com.evnora.playlet.api.response.ResTheaterDetailNew;

/**
 * One item of the episode list
 */
public class VideoListNumBean {
    public ResTheaterDetailNew.Chapter chapter;

    public VideoListNumBean(ResTheaterDetailNew.Chapter chapter) {
        this.chapter = chapter;
    }
}
