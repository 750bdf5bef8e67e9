/*
 * Source-only int codes for discount dialog kinds; OnRestoreDialogCallbackListener.showDialog
 * takes one of these.
 */
package com.evnora.playlet.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DialogDiscountType {
    int DEFAULT_DIALOG_TYPE = 0;
    int RESTORE_SUBSCRIPTION_DIALOG_TYPE = 1;
    int EXPIRED_SUBSCRIPTION_DIALOG_TYPE = 2;
    int CANCEL_PAY_DIALOG_TYPE = 3;
    /**
     * Values are not in declaration order: NEW_USER is 5 while EXPOSE_MORE, declared after it, is
     * 4, so compare by value, not position.
     */
    int NEW_USER_DIALOG_TYPE = 5;
    int EXPOSE_MORE_DIALOG_TYPE = 4;
    // 完结后取消购买折扣
    int FULL_SERIES_POST_CANCEL_DISCOUNT = 6;
    // 已付费用户剧集免费折扣弹窗
    int PAID_USER_FREE_PATH_DISCOUNT = 7;
    // 高价值续投用户限时折扣
    int HIGH_VALUE_PAID_LIMITED_DISCOUNT = 8;
    // 已付费用户起步月卡限时折扣
    int PAID_USER_STARTUP_MONTHLY_DISCOUNT = 9;
}
