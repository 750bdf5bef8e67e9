/*
 * Int codes for where a payment starts: quick pay, store, or other.
 */
package com.evnora.playlet.common;

public interface PaymentSource {
    int QUICK_PAY = 1;
    int STORE = 2;
    int OTHER = 3;
}
