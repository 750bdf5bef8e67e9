/*
 * Source-only string codes naming app pages and popups, from main tabs to search, reward and
 * payment screens. Many values coincide with DramaSourcePageType strings, so one string can
 * identify a page in both roles.
 */
package com.evnora.playlet.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PageShow {
    String HOME = "home";
    String SHORTS = "shorts";
    String LIBRARY = "library";
    String PROFILE = "profile";
    String MY_LIST = "my_list";
    String MY_RESERVATIONS = "my_reservations";
    String MY_ACCOUNT = "my_account";
    String FEEDBACK = "feedback";
    String SETTING = "setting";
    String REWARD = "reward";
    String WATCH_HISTORY = "watch_history";
    String UNLOCK_NOW = "unlock_now";
    String EP_UNLOCK_HISTORY = "ep_unlock_history";
    String TOP_UP_HISTORY = "top_up_history";
    String BONUS_ACQUISITON_HISTORY = "bonus_acquisiton_history";
    String INBOX = "inbox";
    String DISCOUNT_LANDING_PAGE = "discount_landing_page";
    String EAZY_PAY = "eazy_pay";
    String END_PLAY = "end_play";
    String PLAY = "play";
    String BACK_PLAY = "back_play";
    String START_POPUP = "start_popup";//启动弹窗
    String NEWREWARD = "newreward";
    String AD_END = "ad_end";
    String WATCH_REWARD = "watchreward";
    String SEARCH = "search";
    /**
     * This value starts with a digit: "7day_continuous_viewing_task".
     */
    String SEVEN_DAY_TASK = "7day_continuous_viewing_task";
    String REDEMPTION_CODE = "redemption_code";
    String PUSH = "push";
    String SHORTS_VIDEO = "shorts_video";
    String RESERVED_POPUP = "reserved_popup";//预约启动弹窗
    String MEMBER_CARNIVAL = "member_carnival";//会员热卖
    /**
     * SHORTS_OUTSIDE and SHORTS_VIDEO are codes separate from SHORTS and compare unequal to it.
     */
    String SHORTS_OUTSIDE = "shorts_outside";
    String QUICK_ENTRY = "quick_entry";
    String DEEPLINK = "deeplink";
    String TOP_UP = "top_up";
    String NEW_USER_EXIT_INQUIRY = "new_user_exit_inquiry_popup";//新用户开卡挽留
    String OPEN_REC = "open_rec";
    String ORGANIC_USER_STYLE_GUIDE = "organic_user_style_guide";//自然量风格引导
    /**
     * SEARCH_HOME has no DramaSourcePageType counterpart, while search_tips, search_result,
     * search_rank and search_configuration appear in both.
     */
    String SEARCH_HOME = "search_home";//搜索首页
    String SEARCH_TIPS = "search_tips";//搜索提示页
    String SEARCH_RESULT = "search_result";//搜索结果页
    String SEARCH_RANK = "search_rank";//搜索榜单发现页
    String NEW_ARRIVALS = "new_arrivals";
    String SEARCH_CONFIGURATION = "search_configuration";
    String END_PLAY_PAGE = "end_play_page";


}
