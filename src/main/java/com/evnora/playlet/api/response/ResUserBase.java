/*
 * The signed-in user's profile and membership state, with helpers that read it null-safely: when
 * data is missing each check returns false and the getters fall back to -1, 0 or an empty string.
 * Membership checks treat user_svip_expire_time as seconds and multiply it by 1000 before
 * comparing with the current time in milliseconds.
 */
package com.evnora.playlet.api.response;

import java.util.List;

public class ResUserBase extends BaseResponse {
    public UserBaseVo data;

    /**
     * Returns -1 when data is missing, otherwise the raw user_type.
     */
    public int GetUserType() {
        return data == null ? -1 : data.user_type;
    }

    public long GetUserSVipExpireTime() {
        return data == null ? 0 : data.user_svip_expire_time;
    }

    public boolean IsUserSVip() {
        // Active membership needs user_type above 0 and an expiry still ahead; e.g. an expiry of
        // 1700000000 becomes 1700000000000 ms and counts only while currentTimeMillis is below it.
        return data != null && data.user_type > 0 && data.user_svip_expire_time * 1000L > System.currentTimeMillis();
    }

    /**
     * Only svip_status 2 counts as cancelled; the expiry is not checked, so this and IsUserSVip
     * can both be true at once.
     */
    public boolean IsSVipCancel() {
        return data != null && data.svip_status == 2;
    }

    public boolean IsSVipExpire() {
        // Expired needs an expiry above 0 that has passed; a zero expiry is not reported as
        // expired, so for such a user both this and IsUserSVip return false.
        return data != null && data.user_svip_expire_time > 0 && data.user_svip_expire_time * 1000L <= System.currentTimeMillis();
    }

    public boolean IsUserCanBuyVip() {
        return data != null && data.canBuySvip == 1;
    }

    public boolean IsXBindSocial() {
        return data != null && data.isBindSocial == 1;
    }

    public String getSubGoogleID() {
        // Returns an empty string when there is no user or no last_order_gear_info, but still
        // returns null if google_id itself is null.
        return data == null || data.last_order_gear_info == null ? "" : data.last_order_gear_info.google_id;
    }

    public static class UserBaseVo {
        public int uid;
        public String session;
        public int isNew;
        public int coins;
        public int bouns;
        public int is_subscription;
        public int canBuySvip;
        public int user_type;
        public int svip_status;
        public long user_svip_expire_time;
        public int gp_count;
        public int gp_use_count;
        public long gp_expire_time;
        public int login_type;
        public int isBindSocial;
        public String email;
        public String nickname;
        public String avatar;
        public int ad_count;
        public int hasPayment;
        public int link_theater_id;
        public boolean user_tag_auto_watch_history;
        public int unReadMessageNums;
        public int is_new_user;
        public int show_watch_reward_popup;
        public int has_shown_help_popup;
        public int has_finished_theaters;
        public int show_watch_reward;
        public String ab_test_name;
        public String ab_module;
        public String ab_value;
        public List<Integer> crowd_ids;
        public List<String> crowd_names;
        public String user_source;
        public String country;
        public String reg_country;
        public long cumulative_spending_time;
        public long consume_recharge_coins;
        public long consume_present_coins;
        public long cumulative_spending_drama;
        public long total_recharge_num;
        public String total_recharge_amount;
        public String first_pay_time;
        public String first_member_time;
        public String first_register_source;
        public String create_time;
        public String first_visit_platform;
        public LastOrderGearInfo last_order_gear_info;

        public boolean isShowWatchReward() {
            return show_watch_reward == 1;
        }
    }

    public static class LastOrderGearInfo {
        public int gear_id;
        public String gear_type_name;
        public String amount;
        public String title;
        public String google_id;

        public String getGearType() {
            return gear_type_name;
        }
    }
}
