/*
 * Declares only the item shape; the response itself adds no field beyond code and msg.
 */
package com.evnora.playlet.api.response;

public class MemberFreeTheaterList extends BaseResponse {
    public static class MemberFreeTheaterBean {
        public String column_title;
        public String img_url;
        public String tag_title;
        public int tag_color;
    }
}
