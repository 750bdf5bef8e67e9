/*
 * Holds a flat set of string constants, each one's value spelling out exactly its own identifier,
 * so the key text can be read straight from the name; the interface declares no methods.
 */
package com.evnora.playlet.mgr;

/**
 * Fields in an interface are implicitly public static final, and because each is a compile-time
 * constant its literal is inlined into the code that uses it, so changing a value needs that code
 * recompiled as well.
 */
public interface FirebaseEventID {
    /**
     * Renaming an identifier without editing its literal leaves the key text itself unchanged.
     */
    String App_Start = "App_Start";

    String Columnshow_Banner = "Columnshow_Banner";
    String Clickbutton_list = "Clickbutton_list";
    String Pageshow_Gift = "Pageshow_Gift";
    String Clickbutton_Gift = "Clickbutton_Gift";
    String Pageshow_Home = "Pageshow_Home";
    String Pageshow_Shorts = "Pageshow_Shorts";
    String Pageshow_Store = "Pageshow_Store";
    String Pageshow_Mylist = "Pageshow_Mylist";
    String Pageshow_History = "Pageshow_History";

    String Clickbutton_Addtomylist = "Clickbutton_Addtomylist";
    /**
     * The three Episodeloading keys share one prefix and differ only in their suffixes.
     */
    String Episodeloading_Duration = "Episodeloading_Duration";
    String Episodeloading_LoadStart = "Episodeloading_LoadStart";
    String Episodeloading_LoadEnd = "Episodeloading_LoadEnd";
    String Episodefinish = "Episodefinish";
    String Episodequit = "Episodequit";

    String Pageshow_Player = "Pageshow_Player";

    String EpisodePlay = "EpisodePlay";
    String Popupshow_Unlock = "Popupshow_Unlock";
    String Popupshow_List = "Popupshow_List";
    String Clickbutton_Signup = "Clickbutton_Signup";
    String App_Login = "App_Login";
    String Popshow_Quickrecharge = "Popshow_Quickrecharge";
    String Clickbutton_topup = "Clickbutton_topup";
    String Goodsshow_Quickrecharge = "Goodsshow_Quickrecharge";
    String Click_Quickrechargegoods = "Click_Quickrechargegoods";
    String Click_Goods = "Click_Goods";
    String Click_Unlockbutton = "Click_Unlockbutton";
    String Result_Recharge = "Result_Recharge";
    String Result_Quickrecharge = "Result_Quickrecharge";
    String Click_Listdetails = "Click_Listdetails";
    String Click_Episode = "Click_Episode";
    String Click_Adsunlockbutton = "Click_Adsunlockbutton";
    String Click_Adswatchbutton = "Click_Adswatchbutton";
    String Click_Pause = "Click_Pause";
    String Click_Subscribe = "Click_Subscribe";
    String Result_Subscribe = "Result_Subscribe";
    String Result_WeeklySuc = "Result_WeeklySuc";
    String Result_AnnualSuc = "Result_AnnualSuc";
    String Page_Duration = "Page_Duration";
    String Click_Help_Player = "Click_Help_Player";
    String Click_Help_Inbox = "Click_Help_Inbox";
    String Click_Help_Store = "Click_Help_Store";
    String Click_Help_Feedback = "Click_Help_Feedback";

    /**
     * Keys from here down are lowercase with underscores, unlike the capitalized keys above;
     * string comparison is case-sensitive, so differently cased spellings would count as distinct
     * keys.
     */
    String first_open_playlet = "first_open_playlet";
    String view_all_free = "view_all_free";
    String place_an_order = "place_an_order";
    String view_unlock_ad = "view_unlock_ad";
    String watched_free_episodes = "watched_free_episodes";
    String view_free = "view_free";
    String complete_first_watch = "complete_first_watch";
    String view_unlock_pay = "view_unlock_pay";
}
