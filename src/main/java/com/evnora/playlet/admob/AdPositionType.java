/*
 * String keys naming ad placement positions; @StringDef with source retention lets lint reject
 * other literals passed where @AdPositionType is required, without runtime cost.
 */
package com.evnora.playlet.admob;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A new constant must be added to this list as well as declared below, or lint flags it.
 */
@StringDef({AdPositionType.AD_TASK_TYPE, AdPositionType.AD_CHECK_IN_TYPE, AdPositionType.AD_DRAMA_UNLOCK_TYPE,AdPositionType.AD_POP_TYPE, AdPositionType.AD_EAZY_PAY_TYPE})
@Retention(RetentionPolicy.SOURCE)
public @interface AdPositionType {
    String AD_EAZY_PAY_TYPE = "eazy_pay";
    String AD_POP_TYPE = "ad_pop";
    String AD_TASK_TYPE = "task_ad";
    String AD_CHECK_IN_TYPE = "check_in_ad";
    String AD_DRAMA_UNLOCK_TYPE = "drama_ad_unlock";

}
