/*
 * Three int constants, 1 to 3, label watch-ad status under a source-retained annotation.
 */
package com.evnora.playlet.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WatchAdStatusType {
    int WATCH_AD_NORMAL_TYPE = 1;
    int WATCH_UN_AD_TYPE = 2;
    int WATCH_AUTO_AD_TYPE = 3;
}
