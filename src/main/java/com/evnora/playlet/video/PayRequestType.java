/*
 * Four int constants, 1 to 4, tag the kind of pay request, grouped under a source-retained
 * annotation.
 */
package com.evnora.playlet.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PayRequestType {
    int HOME_PAY_TYPE = 1;
    int HOME_RECOMMEND_DIALOG_PAY_TYPE = 2;
    int FULL_SALE_MORE_PAY_TYPE = 3;
    int QUICK_PAY_TYPE = 4;
}
