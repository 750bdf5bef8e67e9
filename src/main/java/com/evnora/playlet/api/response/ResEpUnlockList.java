/*
 * Unpaged unlock list; each entry holds names, a create_time string, and int coins and bouns.
 */
package com.evnora.playlet.api.response;

import java.util.List;

public class ResEpUnlockList extends BaseResponse {
    public List<UnlockEntry> data;

    public static class UnlockEntry {
        public String theater_name;
        public String chapter_title;
        public String create_time;
        public int coins;
        public int bouns;
    }
}
