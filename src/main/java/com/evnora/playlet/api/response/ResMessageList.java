/*
 * Each message holds a plain body and an html_body, an int is_read flag, and its time as both a
 * string and a long.
 */
package com.evnora.playlet.api.response;

import java.util.List;

public class ResMessageList extends BaseResponse {
    public List<Message> data;

    public static class Message {
        public int message_id;
        public int is_read;
        public String subject;
        public String body;
        public String html_body;
        public String create_time;
        public long create_timestamp;
    }
}
