/*
 * Callback asking its holder to show the dialog for a DialogDiscountType code.
 */
package com.evnora.playlet.common;

public interface OnRestoreDialogCallbackListener {
    void showDialog(@DialogDiscountType int type);
}
