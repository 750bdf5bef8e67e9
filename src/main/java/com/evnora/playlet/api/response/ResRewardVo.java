package com.evnora.playlet.api.response;

/** `activity/award`: the bonus a task gave. */
public class ResRewardVo extends BaseResponse {
    public Data data;

    public static class Data {
        public int activity_id;
        public int activity_value_id;
        public int award;
        public int bonus;
    }
}
