/*
 * Defines string keys that name app events, as public static final constants with no methods and
 * no shared mutable state. Any code that compares an incoming key against these constants sees
 * only the string text, so two constants with equal text could not be told apart. The values mix
 * lower snake case, upper snake case and camel case, and several differ from their constant names.
 * Code that compares keys therefore needs the exact value, not a spelling rebuilt from the name.
 */
package com.evnora.playlet.api;

/**
 * Every field is a static final String set from a literal, which makes each one a compile-time
 * constant. The compiler copies its text into every class that references it, so a changed value
 * takes effect only in classes recompiled afterwards. For the same reason, these constants can
 * serve as case labels in a switch on a String.
 */
public class EventID {

    /**
     * The value repeats the constant name in upper case. String comparison is case-sensitive, so a
     * lower-case spelling of the same words would be a different key.
     */
    public static final String EVT_EARN_REWARDS_ACTIVITY_SHOW_AD = "EVT_EARN_REWARDS_ACTIVITY_SHOW_AD";

    public static final String USER_SEND_EMAIL_VERIFY_CODE = "user_send_email_verify_code";

    /**
     * In this login group, each value is its constant name in lower case, down to
     * ON_ACCOUNT_LOGIN_ERROR.
     */
    public static final String ON_FACEBOOK_LOGIN = "on_facebook_login";
    public static final String ON_GOOGLE_LOGIN = "on_google_login";
    public static final String ON_EMAIL_LOGIN = "on_email_login";
    public static final String ON_EMAIL_ERROR = "on_email_error";
    public static final String USER_SWITCH_ACCOUNT_EVENT = "user_switch_account_event";
    public static final String ON_LOGIN_AWARD_FB_LOGIN = "on_login_award_fb_login";
    public static final String ON_ACCOUNT_LOGIN_BIND = "on_account_login_bind";
    public static final String ON_ACCOUNT_LOGIN_ERROR = "on_account_login_error";


    /**
     * This group switches to camel-case values such as OnDeviceLogin, so the key text cannot be
     * derived from the constant name by lower-casing it.
     */
    public static final String ON_DEVICE_LOGIN = "OnDeviceLogin";
    public static final String ON_USER_BASE = "OnUserBase";
    public static final String ON_USER_BASE_ERROR = "OnUserBaseError";
    public static final String ON_USER_BASE_HOME = "OnUserBaseHome";
    /**
     * Within the camel-case group, this value is lower snake case and the next is upper snake
     * case. Each key's style must be copied exactly.
     */
    public static final String ON_ENABLE_VIDEO_PAGE = "on_enable_video_page";
    public static final String ON_USER_BASE_VIDEO = "ON_USER_BASE_VIDEO";
    public static final String ON_BANNER = "OnBanner";
    /**
     * Success and failure travel under separate keys, OnChapterList and OnChapterListError, in the
     * same way as OnUserBase and OnUserBaseError.
     */
    public static final String ON_CHAPTER_LIST = "OnChapterList";
    public static final String ON_CHAPTER_LIST_ERROR = "OnChapterListError";
    public static final String ON_SELECT_CHAPTER = "OnSelectChapter";//剧集点击
    public static final String OPEN_VIP_TIME_OUT_RECOMMEND = "open_vip_time_out_recommend";
    public static final String ON_CHAPTER_LIST_SUB = "OnChapterListSub";//剧集订阅后，用于刷新剧集界面

    public static final String OPEN_NEW_THEATER_RECOMMEND = "open_new_theater_recommend";//打开新剧推荐弹窗事件
    public static final String VIDEO_HIGH_RECOMMEND_EVENT = "video_high_recommend_event";//视频页展示前向插页广告事件
    public static final String RESTORE_SHOW_BANNER_EVENT = "restore_show_banner_event";//视频页展示Banner事件
    public static final String RESTORE_SHOW_FLOAT_EVENT = "restore_show_float_event";//视频页展示浮窗事件
    public static final String RESTORE_DIALOG_TIME_END_EVENT = "restore_dialog_time_end_event";//弹窗倒计时结束事件
    public static final String CLOSE_RESTORE_DIALOG_EVENT = "close_restore_dialog_event";//关闭恢复弹窗事件

    /**
     * Unlike its neighbours, this value drops the trailing event word that the constant name
     * carries.
     */
    public static final String RESTORE_SUBSCRIPTION_SUCCEED_EVENT = "restore_subscription_succeed";//补单成功事件
    public static final String RESTORE_SUBSCRIPTION_DIALOG_EVENT = "restore_subscription_dialog_event";//订阅过程弹窗事件
    public static final String RESTORE_SUBSCRIPTION_DIALOG_DISMISS_EVENT = "restore_subscription_dialog_dismiss_event";//订阅弹窗关闭事件
    public static final String USER_BIND_ACCOUNT_DIALOG_EVENT = "user_bind_account_dialog_event";//绑定账号弹窗事件

    public static final String ON_SUB_AD_CHAPTER = "onSubAdChapter";//解锁浏览广告
    public static final String ON_SUB_CHAPTER = "onSubChapter";
    /**
     * The suffixed forms _2, _3, _5, Error, Profile and ProfileError are separate keys. Each one
     * matches only its own exact text, not this base key.
     */
    public static final String ON_GET_ORDER_METHOD = "onGetOrderMethod";
    /**
     * Upper-case value among lower-case and camel-case neighbours.
     */
    public static final String ON_CONSUME_RESULT = "ON_CONSUME_RESULT";
    public static final String ON_SEND_HOME_FINISH = "on_send_home_finish";
    //主页
    public static final String ON_GET_ORDER_METHOD_2 = "onGetOrderMethod_2";
    //签到领取金币
    public static final String ON_SEND_SIGN = "on_send_sign";
    public static final String ON_SEND_AWARD = "on_send_award";
    public static final String ON_VERSION_UPDATE = "on_version_update";
    /**
     * This key is distinct from on_close_top_up, which is declared further down in lower case.
     */
    public static final String ON_EXIT_TOP_UP = "ON_EXIT_TOP_UP";
    public static final String ON_GET_ORDER_METHOD_3 = "onGetOrderMethod_3";
    //swipeRefresh
    public static final String ON_RECOMMEND = "ON_RECOMMEND";
    // video
    public static final String ON_GET_ORDER_METHOD_5 = "onGetOrderMethod_5";
    /**
     * The repeated word appears in both the name and the value, so the key text must keep it.
     */
    public static final String ON_ORDER_GET_GET_COIN_LIST = "on_order_get_get_coin_list";
    public static final String ON_ORDER_GET_PAYMENT_LIST = "on_order_get_payment_list";
    public static final String ON_ORDER_GET_UNLOCK_LIST = "on_order_get_unlock_list";
    public static final String ON_RESERVATION_LIST = "onReservationList";
    public static final String ON_RESERVATION_LIST_ALL = "onReservationListAll";
    public static final String OPEN_VIDEO_UNLOCK_VIEW = "open_video_unlock_view";
    public static final String OPEN_VIDEO_UNLOCK_VIEW_WITH_CHECK = "OPEN_VIDEO_UNLOCK_VIEW_WITH_CHECK";
    public static final String OPEN_WEEK_RECOMMEND = "open_week_recommend";

    public static final String ON_TRENDS_LIST = "onTrendsList";
    public static final String ON_SHORT_LIST_DATA = "on_short_list_data";
    public static final String ON_SHORT_VIDEO_PAUSE = "on_short_video_pause";
    public static final String ON_SHORT_TITLE = "on_short_title";

    /**
     * Both history-list keys in this pair end in historyList with a capital L inside an otherwise
     * lower-case value.
     */
    public static final String SEND_THEATER_HISTORY_LIST = "send_theater_historyList";
    public static final String ON_THEATER_HISTORY_LIST_WATCH = "on_theater_historyList_watch";

    /**
     * on_theater_historyList and on_theater_historyList_watch are separate keys, and so are the
     * completed variant and the one sent with the send_ prefix.
     */
    public static final String ON_THEATER_HISTORY_LIST = "on_theater_historyList";
    public static final String ON_THEATER_HISTORY_LIST_COMPLETED = "on_theater_historyList_completed";

    //主页面tab
    public static final String ON_HOME_NEW_TAB = "on_home_new_tab";

    /**
     * on_home_new is a prefix of on_home_new_tab, but under exact comparison the two are separate
     * keys.
     */
    public static final String ON_HOME_NEW = "on_home_new";

    public static final String ON_THEATER_COLLECT_LIST = "on_theater_collect_list";
    /**
     * The _v2 value is its own key and does not match on_theater_collect_list.
     */
    public static final String ON_THEATER_COLLECT_LIST_V2 = "on_theater_collect_list_v2";
    //收藏
    public static final String ON_COLLECT_TO = "ON_COLLECT_TO";
    //取消收藏
    public static final String ON_COLLECT_CANCEL = "ON_COLLECT_CANCEL";
    //首页历史
    public static final String ON_MY_LIST_BANNER = "on_my_list_banner";
    //搜索index
    public static final String ON_SEARCH_INDEX = "on_search_index";
    /**
     * Upper-case value.
     */
    public static final String ON_ANNOUNCEMENT = "ON_ANNOUNCEMENT";

    public static final String ON_CHANGE_COLOR = "on_change_color";
    public static final String ON_GET_GOLD_VIP_CLAIM = "on_get_gold_vip_claim";

    /**
     * The four price keys differ only by the _sub, _one and _one_sub suffixes. Each must be
     * matched in full.
     */
    public static final String ON_GOOGLE_PRICE = "on_google_price";
    public static final String ON_GOOGLE_PRICE_SUB = "on_google_price_sub";
    public static final String ON_GOOGLE_PRICE_ONE = "on_google_price_one";
    public static final String ON_GOOGLE_PRICE_ONE_SUB = "on_google_price_one_sub";
    public static final String ON_GET_ORDER_METHOD_ERROR = "onGetOrderMethodError";
    public static final String ON_GET_ORDER_METHOD_PROFILE = "onGetOrderMethodProfile";
    public static final String ON_GET_ORDER_METHOD_PROFILE_ERROR = "onGetOrderMethodProfileError";
    public static final String ON_OPEN_MY_RESERVATION = "on_open_my_reservation";
    public static final String ON_GIFT_TIP = "on_gift_tip";
    public static final String ON_RECORD_HISTORY_SIX_SEC = "on_record_history_six_sec";

    public static final String ON_JUMP_PAGE = "on_jump_page";
    /**
     * The values in this block are upper case down to ON_MESSAGE_LIST. ON_TEST switches back to
     * camel case with OnTest.
     */
    public static final String ON_HOME = "ON_HOME";
    public static final String ON_EXIT_MEMBER = "ON_EXIT_MEMBER";
    public static final String ON_LIKE = "ON_LIKE";
    public static final String ON_READ = "ON_READ";
    public static final String ON_MESSAGE_LIST = "ON_MESSAGE_LIST";
    public static final String ON_TEST = "OnTest";

    /**
     * The selection keys for one item, all items and none are separate values. A receiver that
     * handles selection must check each one it cares about.
     */
    public static final String ON_SELECT_ITEM_MAIN = "on_select_item_main";
    public static final String ON_SELECT_ITEM = "on_select_item";
    public static final String ON_DELETE_ITEM = "on_delete_item";
    public static final String ON_UN_SELECT_ALL = "on_un_select_all";
    public static final String ON_SELECT_ALL = "on_select_all";
    /**
     * The two recharge outcomes use different cases: the failure key is upper case and the success
     * key is lower case.
     */
    public static final String ON_RECHARGE_FAIL = "ON_RECHARGE_FAIL";
    public static final String ON_RECHARGE_SUCCESS = "on_recharge_success";
    public static final String ON_UNLOCK_CONTINUE_WATCH = "on_unlock_continue_watch";
    public static final String ON_COUNTDOWN_WATCH_ADS = "on_countdown_watch_ads";
    public static final String ON_ERROR_PLAY = "on_error_play";
    /**
     * The constant name has a lower-case l after the C, and Java identifiers are case-sensitive,
     * so it must be referenced exactly as ON_ClOSE_LOADING_WIN.
     */
    public static final String ON_ClOSE_LOADING_WIN = "on_close_loading_win";//关闭loading窗口
    public static final String ON_EVENT_START_HEARTBEAT = "on_event_start_heartbeat";
    public static final String CREATE_WEB_VIEW = "create_web_view";
    public static final String LANGUAGE_CONFIG = "language_config";
    public static final String DOWN_LANGUAGE_CONFIG = "down_language_config";
    public static final String ON_SHOW_WATCH_AND_GET_BONUS_EVENT = "on_show_watch_and_get_bonus_event";//展示浏览广告得金币弹窗

    public static final String ON_POP_UP_FIRST = "on_pop_up_first";
    public static final String ON_GET_ACTIVITY_INFO = "on_get_activity_info";
    public static final String ON_OPEN_SHOW_REWARD = "on_open_show_reward";
    //专辑订阅刷新
    public static final String ON_REFRESH_SUB_SUCCESS = "on_refresh_sub_success";
    // 启动facebook弹窗事件
    public static final String APP_START_UP_FACEBOOK_DIALOG_EVENT = "app_start_up_facebook_dialog_event";

    /**
     * From here to ON_OPEN_TURBO_LINK_POP, each value is its constant name in upper case.
     */
    public static final String EVT_ON_TAG_REFRESH = "EVT_ON_TAG_REFRESH";
    public static final String EVT_ON_GIFT_EXCHANGE = "EVT_ON_GIFT_EXCHANGE";
    public static final String ON_GOOGLE_PAY_CONSUME_EXCEPTION = "ON_GOOGLE_PAY_CONSUME_EXCEPTION";
    public static final String ON_GOOGLE_PAY_CONSUME_SUCCESS = "ON_GOOGLE_PAY_CONSUME_SUCCESS";
    public static final String ON_REFRESH_TURBO_LINK = "ON_REFRESH_TURBO_LINK";
    public static final String ON_OPEN_TURBO_LINK_POP = "ON_OPEN_TURBO_LINK_POP";
    /**
     * This value is lower case despite the EVT_ prefix, while the SVIP weekly timer keys further
     * down are upper case.
     */
    public static final String EVT_TIMER_LAST_CHANCE_UPDATE = "evt_timer_last_chance_update";
    public static final String ON_SHOW_LAST_CHANCE_MAIN_FLOAT = "ON_SHOW_LAST_CHANCE_MAIN_FLOAT";
    public static final String ON_JUMP_FREE_SERIES = "on_jump_free_series";

    public static final String ON_SHOW_LAST_CHANCE_POP = "on_show_last_chance_pop";
    public static final String ON_SEARCH_EDITOR = "on_search_editor";
    public static final String ON_EXIT_EDITOR = "on_exit_editor";
    public static final String ON_ENTER_EDITOR = "on_enter_editor";
    public static final String ON_SEARCH_GUIDE_WORDS = "on_search_guide_words";
    public static final String ON_SEARCH = "on_search";
    public static final String ON_TOUCH_VIEW_PAGE = "on_touch_view_page";
    public static final String ON_CLICK_FLOAT_SVIP_GRACE_HOME = "on_click_float_svip_grace_home";
    public static final String ON_CLICK_FLOAT_SVIP_GRACE_VIDEO = "on_click_float_svip_grace_video";
    /**
     * Upper-case value, as is the value of SVIP_GRACE_TO_SVIP_BANNER.
     */
    public static final String SVIP_GRACE_TO_SVIP= "SVIP_GRACE_TO_SVIP";
    public static final String ON_CLICK_HOME_REFRESH = "on_click_home_refresh";
    public static final String ON_SELECT_MAIN_PAGE = "on_select_main_page";
    public static final String SVIP_GRACE_TO_SVIP_BANNER= "SVIP_GRACE_TO_SVIP_BANNER";
    /**
     * The spelling bouns appears in both the name and the value, so the key text must keep it. The
     * _2 variant is a separate key.
     */
    public static final String ON_VIP_AWARD_VIP_BOUNS = "on_vip_award_vip_bouns";
    public static final String ON_VIP_AWARD_VIP_BOUNS_2 = "on_vip_award_vip_bouns_2";
    public static final String ON_SHOW_QUICK_LEFT_DRAMA_QA_EVENT = "on_show_quick_left_drama_qa_event";//展示短剧左下角广告弹窗
    /**
     * 全款购买弹窗购买单集成功打开
     */
    public static final String DRAMA_FULL_PAY_SUCCEED_EVENT = "drama_full_pay_succeed";
    /**
     * 全款购买弹窗购买单集成功后刷新事件
     */
    public static final String DRAMA_FULL_PAY_SUCCEED_REFRESH_EVENT = "drama_full_pay_succeed_refresh";
    /**
     * 全款购买弹窗购买单集成功关闭事件
     */
    public static final String DRAMA_FULL_PAY_SUCCEED_CLOSE_EVENT = "drama_full_pay_close_succeed";
    /**
     * 视频播放页弹窗关闭事件
     */
    public static final String VIDEO_PLAYER_DIALOG_CLOSE_EVENT = "video_player_dialog_close_event";
    /**
     * 剧集全集购买弹窗关闭
     */
    public static final String DRAMA_ALL_BUY_CLOSE_EVENT = "drama_all_buy_close_event";
    /**
     * 刷新徽标移除
     */
    public static final String ON_REFRESH_BIG_GIFT = "on_refresh_big_gift";
    /**
     * 弹出最後行動頁面
     */
    public static final String ON_SHOW_LAST_CHANCE = "on_show_last_chance";
    /**
     * 页面开始切换
     */
    public static final String ON_PAGE_LIST = "on_page_list";
    /**
     * The numbered suffix makes this a separate key from any other banner key in the class.
     */
    public static final String ON_REFRESH_BANNER_1 = "on_refresh_banner_1";
    /**
     * 关闭充值
     */
    public static final String ON_CLOSE_TOP_UP = "on_close_top_up";
    /**
     * 收藏新剧(尝鲜剧)切换记录
     */
    public static final String THEATER_COLLECT_EVENT = "theater_collect_event";
    /**
     * These values drop the trailing event word the names carry. The pay-succeed close key above
     * also orders its words as close_succeed, the reverse of its name.
     */
    public static final String DRAMA_FULL_SERIES_SALE_EVENT = "drama_full_series_sale";
    public static final String DRAMA_FULL_SERIES_SALE_INFO_EVENT = "drama_full_series_sale_info";
    public static final String DRAMA_FULL_SERIES_SALE_INFO_ERROR_EVENT = "drama_full_series_sale_info_error";
    /**
     * This value keeps the trailing event word, unlike the drama sale keys just above.
     */
    public static final String ON_HOME_TAB_SELECTED_EVENT = "on_home_tab_selected_event";
    public static final String ON_LOAD_WEB = "on_load_web";
    public static final String ON_SEND_WATCH = "on_send_watch";
    /**
     * ON_APP_BACKGROUND and ON_PAUSE use upper-case values among lower-case neighbours.
     */
    public static final String ON_APP_BACKGROUND = "ON_APP_BACKGROUND";
    public static final String ON_LOGIN_OUT = "on_login_out";
    public static final String ON_OPEN_LOGIN_VIEW = "on_open_login_view";
    public static final String ON_HOME_TAB_TYPE_LIST = "on_home_tab_type_list";
    public static final String ON_PAUSE = "ON_PAUSE";
    public static final String ON_CLAIM_REWARD = "on_claim_reward";

    public static final String ON_FEEDBACK_CREATE = "on_feedback_create";

    /**
     * 播放视频切换竖屏全屏
     */
    public static final String ON_VIDEO_FULL_SCREEN_CHANGED = "on_video_full_screen_changed";

    /**
     * The float-window keys differ by the _box and _top_up suffixes. Each one is matched
     * separately from the plain key.
     */
    public static final String ON_SHOW_COMPLETE_PACKAGE_UI = "on_show_complete_package_ui";
    public static final String ON_SHOW_FLOAT_WINDOW = "on_show_float_window";
    public static final String ON_SHOW_FLOAT_WINDOW_BOX = "on_show_float_window_box";
    public static final String ON_SHOW_FLOAT_WINDOW_TOP_UP = "on_show_float_window_top_up";
    public static final String ON_SHOW_HISTORY_TIP = "on_show_history_tip";
    // 值与名称不同，沿用首页内容滚动的事件值
    public static final String ON_SWITCH_LAST_WATCH_DRAMA_MODE = "ON_HOME_CONTENT_SCROLL";
    /**
     * Hide and show use two keys rather than one key with a flag, so a receiver must handle each
     * of them.
     */
    public static final String EVT_HIDE_LOADING_VIEW_OF_VIDEO_ACTIVITY = "EVT_HIDE_LOADING_VIEW_OF_VIDEO_ACTIVITY";
    public static final String EVT_SHOW_LOADING_VIEW_OF_VIDEO_ACTIVITY = "EVT_SHOW_LOADING_VIEW_OF_VIDEO_ACTIVITY";
    public static final String EVT_ON_VIDEO_PAGE_CHANGE = "EVT_ON_VIDEO_PAGE_CHANGE";
    /**
     * The value carries an extra ON_ after EVT_ that the constant name lacks.
     */
    public static final String EVT_SHOW_VIDEO_LIST_BOTTOM = "EVT_ON_SHOW_VIDEO_LIST_BOTTOM";


    /**
     * From here to EVT_LEAVE_PICTURE_IN_PICTURE_MODE, each value equals its constant name.
     */
    public static final String EVT_SHOW_LANGUAGE_OPTION_POPUP_VIEW = "EVT_SHOW_LANGUAGE_OPTION_POPUP_VIEW";
    public static final String EVT_ON_LANGUAGE_OPTION_SELECTED = "EVT_ON_LANGUAGE_OPTION_SELECTED";
    public static final String EVT_LEAVE_PICTURE_IN_PICTURE_MODE = "EVT_LEAVE_PICTURE_IN_PICTURE_MODE";

    /**
     * These three keys use the EVI_ prefix in both name and value, so they do not match an EVT_
     * spelling of the same words.
     */
    public static final String EVI_DRAG_VIDEO_SEEK_BAR = "EVI_DRAG_VIDEO_SEEK_BAR";
    public static final String EVI_VIDEO_PAGE_PAUSE_PLAY = "EVI_VIDEO_PAGE_PAUSE_PLAY";
    public static final String EVI_VIDEO_PAGE_RESUME_PLAY = "EVI_VIDEO_PAGE_RESUME_PLAY";
    public static final String EVT_OPEN_LIMITED_TIME_DISCOUNT_POPUP_VIEW = "EVT_OPEN_LIMITED_TIME_DISCOUNT_POPUP_VIEW";
    public static final String EVT_OPEN_FACEBOOK_POPUP_VIEW = "EVT_OPEN_FACEBOOK_POPUP_VIEW";
    public static final String EVT_ON_FIXED_TAG_SELECTED = "EVT_ON_FIXED_TAG_SELECTED";
    public static final String EVT_ON_FLOAT_TAG_SELECTED = "EVT_ON_FLOAT_TAG_SELECTED";
    /**
     * From here to the end of the class, each value equals its constant name in upper case.
     */
    public static final String EVT_MAIN_ACTIVITY_SWITCH_TAB = "EVT_MAIN_ACTIVITY_SWITCH_TAB";
    public static final String EVT_SHOW_SVIP_WEEKLY_FLOAT_VIEW = "EVT_SHOW_SVIP_WEEKLY_FLOAT_VIEW";
    public static final String EVT_SET_SVIP_WEEKLY_FLOAT_VIEW_STATUS = "EVT_SET_SVIP_WEEKLY_FLOAT_VIEW_STATUS";
    /**
     * Each popup has its own dismiss key, so code waiting for one popup to close is not triggered
     * by another.
     */
    public static final String EVT_ON_DISMISS_QUICK_TOP_UP_POPUP_VIEW = "EVT_ON_DISMISS_QUICK_TOP_UP_POPUP_VIEW";
    public static final String EVT_ON_DISMISS_WATCH_AD_UNLOCK_POPUP_VIEW = "EVT_ON_DISMISS_WATCH_AD_UNLOCK_POPUP_VIEW";
    public static final String EVT_ON_DISMISS_EARN_BONUS_POPUP_VIEW = "EVT_ON_DISMISS_EARN_BONUS_POPUP_VIEW";
    public static final String EVT_ON_DISMISS_SPECIAL_OFFER_POPUP_VIEW = "EVT_ON_DISMISS_SPECIAL_OFFER_POPUP_VIEW";
    /**
     * Update and end are separate keys for the same timer.
     */
    public static final String EVT_TIMER_SVIP_WEEKLY_DISCOUNT_UPDATE = "EVT_TIMER_SVIP_WEEKLY_DISCOUNT_UPDATE";
    public static final String EVT_TIMER_SVIP_WEEKLY_DISCOUNT_END = "EVT_TIMER_SVIP_WEEKLY_DISCOUNT_END";
    public static final String EVT_SET_ICON_SVIP_ANNUAL_STATUS = "EVT_SET_ICON_SVIP_ANNUAL_STATUS";
    public static final String EVT_NET_GET_EXIT_RECOMMEND = "EVT_NET_GET_EXIT_RECOMMEND";
    /**
     * Check, uncheck and all-selected are separate keys. A receiver tracking tag state needs each
     * of them.
     */
    public static final String EVT_ON_TAG_CHECK = "EVT_ON_TAG_CHECK";
    public static final String EVT_ON_TAG_UNCHECK = "EVT_ON_TAG_UNCHECK";
    public static final String EVT_ON_ALL_TAG_SELECTED = "EVT_ON_ALL_TAG_SELECTED";
    public static final String EVT_SHOW_TAG_SELECTION_POPUP_VIEW = "EVT_SHOW_TAG_SELECTION_POPUP_VIEW";
    /**
     * The suggestion key and its _COMPLETE key are distinct, so a receiver can tell the two steps
     * apart.
     */
    public static final String EVT_ON_THEATER_SUGGEST = "EVT_ON_THEATER_SUGGEST";
    public static final String EVT_ON_THEATER_SUGGEST_COMPLETE = "EVT_ON_THEATER_SUGGEST_COMPLETE";
    public static final String AF_JUMP_THEATER = "AF_JUMP_THEATER";
    public static final String AF_JUMP_ORGANIC_USER_PREFERENCE = "AF_JUMP_ORGANIC_USER_PREFERENCE";

}
