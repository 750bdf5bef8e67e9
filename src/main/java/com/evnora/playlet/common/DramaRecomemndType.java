/*
 * Source-only int codes for recommendation triggers; values are sparse (2, 6, 7), so they are not
 * indices.
 */
package com.evnora.playlet.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DramaRecomemndType {
    int EXIT_MORE_60_RECOMMEND_TYPE = 2;
    int EXIT_LESS_60_RECOMMEND_TYPE = 6;
    int AD_RECOMMEND_TYPE = 7;

}
