/*
 * String constants that label why or how playback was left or entered. Some values differ from
 * their names, such as "leave" and "next_chapter".
 */
package com.evnora.playlet.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PlayLeaveType {
    String AUTO_ENTRY_PLAY = "auto_entry_play";
    String LEAVE_TYPE_BACK = "leave";
    String LEAVE_TYPE_BACKGROUND = "background";
    String LEAVE_TYPE_CLICK = "click";
    String LEAVE_TYPE_CHANGE_CHAPTER = "next_chapter";
    String CLICK_WATCH_ALL = "click_watch_all";
}
