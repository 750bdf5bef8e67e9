/*
 * Holds one announcement in data, with create_time kept as a string, not parsed.
 */
package com.evnora.playlet.api.response;

public class ResAnnouncement extends BaseResponse {
    public Announcement data;

    public static class Announcement {
        public String create_time;
        public String title;
        public String content;
    }
}
