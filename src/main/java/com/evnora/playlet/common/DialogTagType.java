/*
 * String tags for discount dialogs. Several names mirror DialogDiscountType constants, but these
 * are strings, HIGH_VALUE_PAID_LIMITED_DISCOUNT has no tag here, and the two _V2 tags have no int
 * counterpart.
 */
package com.evnora.playlet.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DialogTagType {
    String RESTORE_SUBSCRIPTION_DIALOG_TYPE = "restore_subscription";
    String EXPIRED_SUBSCRIPTION_DIALOG_TYPE = "expire_restore_subscription";
    String CANCEL_PAY_DIALOG_TYPE = "cancel_restore_subscription";
    String NEW_USER_DIALOG_TYPE = "new_user_restore_subscription";
    String EXPOSE_MORE_DIALOG_TYPE = "expose_restore_subscription";
    /**
     * The _V2 strings are distinct values, so matching them against the base tags needs an
     * explicit mapping.
     */
    String EXPIRED_SUBSCRIPTION_DIALOG_TYPE_V2 = "expire_restore_subscription_v2";
    String RESTORE_SUBSCRIPTION_DIALOG_TYPE_V2 = "restore_subscription_v2";
    String FULL_SERIES_POST_CANCEL_DISCOUNT = "full_series_post_cancel_discount";
    String PAID_USER_FREE_PATH_DISCOUNT = "paid_user_free_path_discount";
    String PAID_USER_STARTUP_MONTHLY_DISCOUNT = "paid_user_startup_monthly_discount";
}
