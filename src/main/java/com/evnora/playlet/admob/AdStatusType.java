/*
 * Two string values marking an ad status, either allowed or ended, checked by lint where
 * @AdStatusType annotates a String.
 */
package com.evnora.playlet.admob;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({AdStatusType.AD_STATUS_ALLOW_TYPE,AdStatusType.AD_STATUS_END_TYPE})
@Retention(RetentionPolicy.SOURCE)
public @interface AdStatusType {
    String AD_STATUS_ALLOW_TYPE = "allow";
    String AD_STATUS_END_TYPE = "end";
}
