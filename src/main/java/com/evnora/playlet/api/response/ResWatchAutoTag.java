package com.evnora.playlet.api.response;

/** `user/getTagAutoWatch` data: the drama (and episode) last watched. */
public class ResWatchAutoTag {
    public int theater_id;
    public int chapter_id;
}
