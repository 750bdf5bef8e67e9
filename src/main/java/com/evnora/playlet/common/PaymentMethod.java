/*
 * Int codes for payment channels; the listed values skip 2.
 */
package com.evnora.playlet.common;

public interface PaymentMethod {
    int GOOGLE_PAY = 1;
    int PAYPAL = 3;
    int CELCOMDIGI = 4;
    int AIRWALLEX = 5;
    int MTN = 6;
}
