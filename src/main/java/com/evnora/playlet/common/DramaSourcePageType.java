/*
 * Source-only string codes recording which page, popup or entry point led to a drama. Many values
 * equal PageShow strings (home, push, top_up, search_result), so the same text can name a page
 * both as source and as shown page.
 */
package com.evnora.playlet.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DramaSourcePageType {

    String HOME_TYPE = "home";
    String DISCOUNT_LANDING_PAGE_TYPE = "discount_landing_page";
    /**
     * Singular "short" here, while PageShow.SHORTS is "shorts"; the two do not match when
     * compared.
     */
    String SHORT_TYPE = "short";
    String SHORTS_VIDEO_TYPE = "shorts_video";
    String PROFILE_TYPE = "profile";
    String LIBRARY_TYPE = "library";
    String PUSH_TYPE = "push";
    String WATCH_HISTORY_TYPE = "watch_history";
    String PLAY_TYPE = "play";
    String NEW_ARRIVALS_TYPE = "new_arrivals";
    String EAZY_PAY_TYPE = "eazy_pay";
    String END_PLAY_TYPE = "end_play";
    /**
     * Constant names differ from their values: HIGH_QUITE_PLAY_TYPE sends "leave_60_pop" and
     * QUITE_PLAY_TYPE sends "back_play".
     */
    String HIGH_QUITE_PLAY_TYPE = "leave_60_pop";
    String QUITE_PLAY_TYPE = "back_play";
    String START_POPUP_TYPE = "start_popup";
    String RESERVE_TYPE = "reserve";
    String ORGANIC_USER_STYLE_GUIDE = "organic_user_style_guide";
    String WATCH_REWARD = "watchreward";
    String WATCH_REWARD_POP = "watchreward_pop";
    String RESERVED_POPUP_TYPE = "reserved_popup";
    String MY_RESERVATIONS_TYPE = "my_reservations";
    String MEMBER_CARNIVAL_TYPE = "member_carnival";
    String QUICK_ENTRY_TYPE = "quick_entry";
    String DEEP_LINK_TYPE = "deeplink";
    String TOP_UP_TYPE = "top_up";
    String MY_LIST_TYPE = "my_list";
    String OPEN_REC_TYPE = "open_rec";
    String REWARD_PAGE = "reward";
    String AFTER_AD_DISTRIBUTE = "after_ad_distribute";
    String HOME_3EP_LEAVE = "home_3ep_leave";
    /**
     * The value starts with "short_", not "shorts_", unlike the constant name.
     */
    String SHORTS_3EP_LEAVE = "short_3ep_leave";
    String AUTO_JOIN = "auto_join";
    String SEARCH_TIPS_TYPE = "search_tips";
    String SEARCH_RESULT_TYPE = "search_result";
    String SEARCH_RANK_TYPE = "search_rank";
    String SEARCH_CONFIGURATION_TYPE = "search_configuration";
    String ACTIVE_PAGE = "active_page";
    String FULL_SERIES_SALE_POP = "full_series_sale_pop";
    /**
     * Same value as DramaCoverPageType.FULL_SERIES_SALE_TYPE.
     */
    String FULL_SERIES_SALE_TYPE = "full_series_sale";
    String FULL_SERIES_SALE_MORE_TYPE = "full_series_sale_more";
    /**
     * Sends "unlock_now", the same string as PageShow.UNLOCK_NOW.
     */
    String FULL_SALE_UNLOCK_MOW= "unlock_now";
    String ASK = "ask";
    String END_PLAY_PAGE_TYPE = "end_play_page";
}
