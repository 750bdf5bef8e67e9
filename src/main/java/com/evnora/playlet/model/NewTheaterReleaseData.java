package com.evnora.playlet.model;

/** The "new theater release" popup of `app/popup`: the drama it announces. */
public class NewTheaterReleaseData {
    public String title;
    public int theater_id;
}
