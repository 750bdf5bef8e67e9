package com.evnora.playlet.model;

/** The "new theater release" popup of `app/popup`: the drama it announces. */
public class NewTheaterReleaseData {
    public String title;
    /**
     * The announced drama; the texts and cover describe it.
     */
    public int theater_id;
    public String intro;
    public String cover_img;
    public String tag_title;
}
