/*
 * A source-retained annotation that groups five string constants naming auto-play cases. The
 * annotation is dropped at compile time, but the constants stay usable as plain strings.
 */
package com.evnora.playlet.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AutoPlayType {
    String SHORTS_PLAY_TYPE = "shorts_play_type";
    String HIGH_RECOMMEND_DIALOG_TYPE = "high_recommend_dialog_type";
    String NORMAL_RECOMMEND_DIALOG_TYPE = "normal_recommend_dialog_type";
    String AD_RECOMMEND_TYPE = "ad_recommend_type";
    String COMPLETE_RECOMMEND_DIALOG_TYPE = "complete_recommend_dialog_type";
}
