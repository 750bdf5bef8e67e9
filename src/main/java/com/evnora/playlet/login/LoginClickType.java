/*
 * Lists the login methods a user can click, as a source-only string annotation that lets lint
 * limit annotated strings to these four values.
 */
package com.evnora.playlet.login;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({LoginClickType.GOOGLE_TYPE,LoginClickType.FACEBOOK_TYP,LoginClickType.EMAIL_TYPE,LoginClickType.APPLE_TYPE })
public @interface LoginClickType {
    String GOOGLE_TYPE = "Google";

    String FACEBOOK_TYP = "Facebook";

    String EMAIL_TYPE = "Email";

    String APPLE_TYPE = "Apple";
}
