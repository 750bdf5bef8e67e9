/*
 * Recharge page kinds; TDPaymentInvokeOpt stores one as key_recharge_page.
 */
package com.evnora.playlet.model;

public enum RECHARGE_PAGE {
    Store, PlayStore, MemberCarnival
}
