/*
 * Source-only int codes 0 to 4; the first three name where the request starts.
 */
package com.evnora.playlet.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *  挽留弹窗请求类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DialogDiscountRequestType {
    int CHANGE_TAB_DIALOG_TYPE = 0;
    int QUICK_PAY_DIALOG_TYPE = 1;
    int STORE_DIALOG_TYPE = 2;

    /**
     * Values 3 and 4 cover payments cancelled from the quick-pay and store flows.
     */
    int CANCEL_QUICK_PAY_DIALOG_TYPE = 3;
    int CANCEL_STORE_PAY_DIALOG_TYPE = 4;
}
