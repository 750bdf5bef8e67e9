/*
 * Collects the event name strings used for the app's custom analytics events. As interface fields
 * they are implicitly public static final compile-time constants. Unlike the annotation types,
 * nothing here lets lint limit which strings are passed. Several values differ from their constant
 * names in case, spacing or wording, so the value, not the name, is what gets recorded.
 */
package com.evnora.playlet.mgr;

public interface AppCustomEventName {
    /**
     * The value keeps a space, as homePage and follow_list do, so the recorded name is not simply
     * the identifier.
     */
    String Top_up = "Top up";
    String open = "open";

    String favorite = "favorite";
    String view_unlock_ad = "view_unlock_ad";
    String view_unlock_pay = "view_unlock_pay";
    String complete_first_watch = "complete_first_watch";
    String watched_free_episodes = "watched_free_episodes";
    String place_an_order = "place_an_order";
    /**
     * From here to banner, the constant names are short aliases while the values carry a
     * Click_episode_ prefix. For example, member records Click_episode_member.
     */
    String member = "Click_episode_member";
    String homePage = "home page";
    String new_release = "Click_episode_newrelease";
    String popular = "Click_episode_popular";
    String banner = "Click_episode_banner";
    String item_already_owned = "item_already_owned";
    String patch_order = "patch_order";

    String view_free = "view_free";

    String my = "my";

    String first_open = "first_open";

    /**
     * The x_ prefix only appears in the identifier: the recorded values are plain home and list,
     * and x_home has the same value as LoginExposeType.HOME_PAGE.
     */
    String x_home = "home";

    String follow_list = "follow list";

    String x_list = "list";

    String before_checkout = "before_checkout";

    String billing_code = "billing_code";

    String App_Start_HM = "App_Start_HM";

    String App_Start = "App_Start";

    String EpisodePlay = "EpisodePlay";

    String Episodefinish = "Episodefinish";

    String Episodequit = "Episodequit";

    String Episodeloading_Duration = "Episodeloading_Duration";

    String Episodeloading_LoadStart = "Episodeloading_LoadStart";

    String Episodeloading_LoadEnd = "Episodeloading_LoadEnd";

    String Click_QuickAds = "Click_QuickAds";

    String Show_QuickAds = "Show_QuickAds";

    String Click_PlayAds = "Click_PlayAds";

    String Show_PlayAds = "Show_PlayAds";

    String Click_Adswatchbutton = "Click_Adswatchbutton";

    String Click_Adsunlockbutton = "Click_Adsunlockbutton";

    String Click_Pause = "Click_Pause";

    String Click_Episode_shorts_mustwatch = "Click_Episode_shorts_mustwatch";

    String Click_Episode_shorts_newrelease = "Click_Episode_shorts_newrelease";

    String Click_Episode_shorts_popular = "Click_Episode_shorts_popular";

    String Click_Goods = "Click_Goods";

    String Click_Episode = "Click_Episode";

    /**
     * This value ends with an underscore, as Home_Click_ does, so it reads as the start of a
     * longer name rather than a complete event.
     */
    String Click_Episode_Shorts_ = "Click_Episode_Shorts_";

    String Click_popular_viewmore = "Click_popular_viewmore";

    String Click_mustwatch_viewmore = "Click_mustwatch_viewmore";

    String Click_episode_mustwatch = "Click_episode_mustwatch";

    /**
     * The recorded value is all lower case, ad_request, although the constant name is capitalised.
     */
    String Ad_Request = "ad_request";

    String Click_Subscribe = "Click_Subscribe";
    String Click_Signupbutton = "Click_Signupbutton";

    String Result_Subscribe = "Result_Subscribe";

    String Result_SubSuc = "Result_SubSuc";

    String Click_Unlockbutton = "Click_Unlockbutton";

    /**
     * The six WeeklyPass names cover the icon being shown and clicked, the popup being shown,
     * clicked and closed, and a successful result.
     */
    String Click_IconWeeklyPass = "Click_IconWeeklyPass";
    String PopupShow_WeeklyPass = "PopupShow_WeeklyPass";
    String PopupClick_WeeklyPass = "PopupClick_WeeklyPass";
    String Close_WeeklyPass = "Close_WeeklyPass";
    String Show_IconWeeklyPass = "Show_IconWeeklyPass";
    String Result_WeeklyPassSuc = "Result_WeeklyPassSuc";

    String Click_topupbutton = "Click_topupbutton";

    String Result_Recharge = "Result_Recharge";

    /**
     * Popupshow_Unlock and Popshow_Quickrecharge spell the show prefix differently from the
     * PopupShow_ names, so exact spelling matters when matching recorded events.
     */
    String Popupshow_Unlock = "Popupshow_Unlock";

    String Result_MonthlySuc = "Result_MonthlySuc";

    String Result_WeeklySuc = "Result_WeeklySuc";

    String Popshow_Quickrecharge = "Popshow_Quickrecharge";

    String Click_Quickrechargegoods = "Click_Quickrechargegoods";

    String Result_Quickrecharge = "Result_Quickrecharge";

    String Click_Giftbutton = "Click_Giftbutton";

    String Result_AnnualSuc = "Result_AnnualSuc";

    String PageClick_Mylist = "PageClick_Mylist";

    String Pageshow_Home = "Pageshow_Home";

    String Pageshow_Player = "Pageshow_Player";

    String Pageshow_Store = "Pageshow_Store";

    String Pageshow_Mylist = "Pageshow_Mylist";

    String Pageshow_History = "Pageshow_History";

    String Pageshow_Completed = "Pageshow_Completed";

    String Pageshow_Gift = "Pageshow_Gift";

    String Click_Shorts = "Click_Shorts";

    String PopupShow_QuitePlay = "PopupShow_QuitePlay";

    String PopupClick_QuitePlay = "PopupClick_QuitePlay";

    String PopupClose_QuitePlay = "PopupClose_QuitePlay";

    String Theater = "Theater";

    String Click_Reserve = "Click_Reserve";

    String Home_Click_ = "Home_Click_";

    String PopupShow_StartPopup = "PopupShow_StartPopup";

    String Click_StartPopup = "Click_StartPopup";

    String Click_StartSubscribe = "Click_StartSubscribe";

    String Close_StartPopup = "Close_StartPopup";

    String Click_History = "Click_History";

    String Click_HistorySorting = "Click_HistorySorting";

    String Click_HistoryDelete = "Click_HistoryDelete";

    String Click_Help_Feedback = "Click_Help_Feedback";

    String Click_Help_Inbox = "Click_Help_Inbox";

    String Click_Help_Player = "Click_Help_Player";

    String Click_Help_Store = "Click_Help_Store";

}
