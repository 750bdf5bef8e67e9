/*
 * Source-only int codes for the default, banner and float variants of a closing dialog.
 */
package com.evnora.playlet.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DialogCloseBannerOrFloatType {
    int DEFAULT_TYPE = 0;
    int BANNER_TYPE = 1;
    int FLOAT_TYPE = 2;
}
