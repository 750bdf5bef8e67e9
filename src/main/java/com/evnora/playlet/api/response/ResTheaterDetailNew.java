/*
 * Detail of one drama: its metadata, ad and unlock switches, episode list and the purchase offers
 * shown with it. TheaterInfo combines its pop-up switch with the exempt-episode list to decide per
 * episode whether a pop-up ad applies, and Chapter exposes its unlock flag as a boolean. Switches
 * stay as server ints, and the helpers treat only the value 1 as on.
 */
package com.evnora.playlet.api.response;

import java.util.List;

public class ResTheaterDetailNew extends BaseResponse {
    public TheaterInfo data;

    public static class TheaterInfo {
        public int theater_id;
        public String theater_name;
        public String intro;
        public List<String> distribute_theater_tag_name;
        public List<String> subject_theater_tag_name;
        public SubtitleConfig subtitle_config;
        public int prefecture_type;
        public int is_collect;
        public int collect_num;
        public int ad_count;
        public int watch_ad_count;
        public int auto_unlock;
        public int is_close_ad_unlock;
        public int popup_ad_switch;
        public int top_up_ad_switch;
        /**
         * Episode ids exempt from the pop-up ad; may be absent, which isNoAdChapter treats as an
         * empty list.
         */
        public List<Integer> no_ad_chapter;
        public long next_ad_unlock_time;
        public int subscription_discount_en;
        public int special_discount_en;
        public String tag_title;
        public int tag_color;
        /**
         * Episodes of the drama; each Chapter carries its own prices, unlock state, video URLs and
         * like count.
         */
        public List<Chapter> chapter_list;
        public ResCompletePackage.Data complete_package;
        public FullUnlockPackage full_unlock_package;
        public ResOrderList.Product subscriptionOfWeekly;
        public ResOrderList.Product subscriptionOfMonthly;
        public ResOrderList.Product subscriptionOfYearly;
        public ResOrderList.Product subscriptionOfYearlyToast;
        public List<ResOrderList.Product> regular_user_offer;

        public int getTheaterId() {
            return theater_id;
        }

        public String getTheaterName() {
            return theater_name;
        }

        public long getNextAdUnlockTime() {
            return next_ad_unlock_time;
        }

        public ResOrderList.Product getSubscriptionOfYearlyToast() {
            return subscriptionOfYearlyToast;
        }

        /**
         * The only mutator on TheaterInfo; it overwrites the server's next_ad_unlock_time in place
         * on the loaded object.
         */
        public void setNextAdUnlockTime(long next_ad_unlock_time) {
            this.next_ad_unlock_time = next_ad_unlock_time;
        }

        /**
         * True only when popup_ad_switch is 1 and the episode is not exempt; e.g. switch 1 with
         * no_ad_chapter [3, 7] gives true for chapter 5 and false for chapter 7, and switch 0
         * gives false for every chapter.
         */
        public boolean IsOpenPopUpAd(int chapter_id) {
            return popup_ad_switch == 1 && !isNoAdChapter(chapter_id);
        }

        /**
         * Any value other than 1, including a field missing from the JSON and left at 0, counts as
         * off.
         */
        public boolean isOpenTopUpAd() {
            return top_up_ad_switch == 1;
        }

        /**
         * A null list counts as no exempt episodes, so this returns false rather than throwing;
         * the int argument boxes to Integer, so contains matches by value.
         */
        public boolean isNoAdChapter(int chapter_id) {
            return no_ad_chapter != null && no_ad_chapter.contains(chapter_id);
        }
    }

    public static class Chapter {
        public int chapter_id;
        public int theater_id;
        public String chapter_title;
        public String cover_img;
        public int special_discount_type;
        public int price;
        public int subscription_price;
        public int special_discount_price;
        public long special_discount_end_time;
        public int is_unlock;
        public int is_vip;
        public int is_ad_unlock;
        public int unlock_bonus;
        public int unlock_coins;
        public String unlock_type;
        public String video_url;
        public String h265_video_url;
        public int is_like;
        public int like_amount;

        public int getChapterId() {
            return chapter_id;
        }

        public int getTheaterId() {
            return theater_id;
        }

        public String getVideoUrl() {
            return video_url;
        }

        /**
         * Any is_unlock value other than 1, including a missing field left at 0, counts as locked.
         */
        public boolean IsUnlock() {
            return is_unlock == 1;
        }
    }

    /**
     * Declares no fields, so only whether full_unlock_package was present survives
     * deserialization.
     */
    public static class FullUnlockPackage {
    }

    public static class SubtitleConfig {
        public String path_pattern;
        public List<Language> support_languages;

        public String getPathPattern() {
            return path_pattern;
        }

        public List<Language> getSupportLanguages() {
            return support_languages;
        }
    }

    public static class Language {
        public String value;

        public String getValue() {
            return value;
        }
    }
}
