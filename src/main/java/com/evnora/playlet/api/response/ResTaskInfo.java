/*
 * Task-center response whose data stays a raw Gson JsonObject, so none of the nested types here is
 * filled when this class is deserialized. UserVo, ActivityInfo with its Value rows, and
 * WatchStreakVo with its theater covers describe pieces that must be converted out of data
 * explicitly.
 */
package com.evnora.playlet.api.response;

import com.google.gson.JsonObject;

import java.util.List;

public class ResTaskInfo extends BaseResponse {
    /**
     * Untyped on purpose of this shape: reading it as UserVo, ActivityInfo or WatchStreakVo needs
     * a separate conversion of the matching member.
     */
    public JsonObject data;

    public static class UserVo {
        public int bonus;
        public int ad_bonus;
        public int ad_status;
        public int sign_days;
        public int sign_status;
        public long time;
        public int totalTaskBonus;
    }

    public static class ActivityInfo {
        public int activity_id;
        public String activity_name;
        public String activity_remark;
        public List<Value> activity_info;
    }

    public static class Value {
        public int activity_id;
        public int activity_value_id;
        public String activity_value_title;
        public String activity_lang_mark;
        public String active_jump_type;
        public int activity_value;
        public int award;
        public int count;
        public int status;
        public int sign_status;
    }

    public static class WatchStreakVo {
        public int activity_id;
        public List<Value> activity_info;
        public List<Theater> theater_list;

        public static class Theater {
            public int theater_id;
            public String cover_img;
        }
    }
}
