/*
 * Source-only int positions of the four main tabs, numbered 0 to 3 from home to profile.
 */
package com.evnora.playlet.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MainTabIndex {
    int HOME_TAB_INDEX = 0;
    int SHORTS_TAB_INDEX = 1;
    int MY_LIST_TAB_INDEX = 2;
    int PROFILE_TAB_INDEX = 3;
}
