/*
 * Times one play pull. StartPlayPullCurrent marks the start, StartPlayPullVideoCurrent marks when
 * the server part ended, and SendLog reports three durations to TDAnalyticsMgr. SendLog also
 * passes this object, whose setters supply the drama, chapter, source and video fields.
 */
package com.evnora.playlet.model;

import com.evnora.playlet.mgr.TDAnalyticsMgr;

public class TDPlayPullCurrentOpt {
    private int key_drama_id;
    private int key_chapter_id;
    private String key_drama_name;
    private String key_source_module;
    private String key_source_module_id;
    private String key_source_location;
    private String key_video_url;
    private long startTime;
    private long serverEndTime;

    public void StartPlayPullCurrent() {
        startTime = System.currentTimeMillis();
        // Clearing the server mark keeps a previous pull's mark from being reused.
        serverEndTime = 0;
    }

    public void StartPlayPullVideoCurrent() {
        serverEndTime = System.currentTimeMillis();
    }

    public void SendLog(String key_source_page, String page_channel) {
        // Without a start, or after a log has already been sent, nothing is reported. startTime is
        // reset below, so each start yields one event.
        if (startTime == 0) return;
        long now = System.currentTimeMillis();
        // Start 1000, server end 1400 and now 2000 give a total of 1000, a server time of 400 and
        // a remainder of 600. With no server mark, the server time equals the total and the
        // remainder is 0.
        long serverEnd = serverEndTime == 0 ? now : serverEndTime;
        TDAnalyticsMgr.getInstance().log_event_home_play_pull_current(now - startTime, serverEnd - startTime,
                now - serverEnd, key_source_page, page_channel, this);
        startTime = 0;
    }

    public int get_key_drama_id() { return key_drama_id; }
    public void set_key_drama_id(int key_drama_id) { this.key_drama_id = key_drama_id; }
    public int get_key_chapter_id() { return key_chapter_id; }
    public void set_key_chapter_id(int key_chapter_id) { this.key_chapter_id = key_chapter_id; }
    public String get_key_drama_name() { return key_drama_name; }
    public void set_key_drama_name(String key_drama_name) { this.key_drama_name = key_drama_name; }
    public String get_key_source_module() { return key_source_module; }
    public void set_key_source_module(String key_source_module) { this.key_source_module = key_source_module; }
    public String get_key_source_module_id() { return key_source_module_id; }
    public void set_key_source_module_id(String key_source_module_id) { this.key_source_module_id = key_source_module_id; }
    public String get_key_source_location() { return key_source_location; }
    public void set_key_source_location(String key_source_location) { this.key_source_location = key_source_location; }
    public String get_key_video_url() { return key_video_url; }
    public void set_key_video_url(String key_video_url) { this.key_video_url = key_video_url; }
}
