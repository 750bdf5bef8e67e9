/*
 * Source-only annotation that groups the string action codes for adding and cancelling a like, a
 * collect or a reserve, as three add/cancel pairs.
 */
package com.evnora.playlet.collect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CollectButtonType {
    String LIKE_ADD_TYPE = "like_add";
    String LIKE_CANCEL_TYPE = "like_cancel";
    String COLLECT_ADD_TYPE = "collect_add";
    String COLLECT_CANCEL_TYPE = "collect_cancel";
    String RESERVE_ADD_TYPE = "reserve_add";
    String RESERVE_CANCEL_TYPE = "reserve_cancel";
}
