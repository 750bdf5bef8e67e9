/*
 * Lists the source values that can tag where a login prompt appears, as a source-only string
 * annotation that lets lint limit annotated strings to these twelve values.
 */
package com.evnora.playlet.login;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({LoginExposeType.HOME_PAGE,LoginExposeType.STORE_PAGE,LoginExposeType.SHORT_PAGE,LoginExposeType.LEAVE_APP_TYPE,LoginExposeType.RECHARGE_POP_TYP,LoginExposeType.MY_LOGIN_PAGE,
    LoginExposeType.TASK_CENTER_TYPE, LoginExposeType.APP_START_UP_TYPE,LoginExposeType.PLAY_PAGE,LoginExposeType.PROACTIVELY_CLICK_TYPE,LoginExposeType.DISCOUNT_LADING_PAGE,LoginExposeType.MEMBER_CARNIVAL_PAGE
})
public @interface LoginExposeType {
    String HOME_PAGE = "home";

    // The stored value differs from the constant name, so comparisons must use the constant and
    // not a string spelled from its name. The same holds for TASK_CENTER_TYPE and MY_LOGIN_PAGE.
    String STORE_PAGE = "top_up";

    String PLAY_PAGE = "play";

    String SHORT_PAGE = "short";

    String RECHARGE_POP_TYP = "recharge_pop";

    String LEAVE_APP_TYPE = "leave_app";

    String TASK_CENTER_TYPE = "award";

    String MY_LOGIN_PAGE = "profile";

    String APP_START_UP_TYPE = "app_start_up";

    String PROACTIVELY_CLICK_TYPE = "proactively_click";

    String DISCOUNT_LADING_PAGE  = "discount_landing_page";

    String  MEMBER_CARNIVAL_PAGE = "member_carnival";
}
