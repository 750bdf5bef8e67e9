/*
 * data.info pairs each activity_name with an activity_info typed Object, which Gson fills with
 * generic maps, lists or numbers. The other nested classes are not reachable from data.
 */
package com.evnora.playlet.api.response;

import java.util.List;

public class ResActivity extends BaseResponse {
    public Data data;

    public static class Data {
        public List<ActivityInfo> info;
    }

    public static class ActivityInfo {
        public String activity_name;
        public Object activity_info;
    }

    public static class ActivityValue {
        public int activity_value;
        public int award;
        public int count;
        public int status;
    }

    public static class SignInfoDetail {
        public List<SignCalendar> sign_calendar;
    }

    public static class SignCalendar {
        public String activity_value_title;
    }
}
