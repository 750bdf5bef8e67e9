package com.evnora.playlet.history.bean;

import com.evnora.playlet.api.response.ResPaymentList;

/**
 * One row of the payment history
 */
public class PaymentBean {
    public ResPaymentList.PaymentEntry paymentEntry;
}
