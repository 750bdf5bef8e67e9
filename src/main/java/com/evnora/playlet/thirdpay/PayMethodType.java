/*
 * Lists the integer pay method codes; the source-retained IntDef lets lint flag annotated ints
 * that are not one of these codes.
 */
package com.evnora.playlet.thirdpay;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//pay
@IntDef({PayMethodType.GOOGLE_PAY_TYPE, PayMethodType.PAY_PAL_TYPE,PayMethodType.AIR_WALLEX_TYPE})
@Retention(RetentionPolicy.SOURCE)
public @interface PayMethodType {
  int GOOGLE_PAY_TYPE = 1;
  int PAY_PAL_TYPE = 3;
  int AIR_WALLEX_TYPE = 5;
}
