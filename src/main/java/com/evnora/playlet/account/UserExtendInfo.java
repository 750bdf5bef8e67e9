/*
 * Response wrapper whose success() requires code 200 and whose DataBean returns the raw
 * is_fb_attributed integer.
 */
package com.evnora.playlet.account;

import com.evnora.playlet.api.response.BaseResponse;

public class UserExtendInfo extends BaseResponse {
    private DataBean data;

    public boolean success() {
        return code == 200;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int is_fb_attributed;

        public int is_fb_attributed() {
            return is_fb_attributed;
        }
    }
}
