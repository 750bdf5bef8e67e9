/*
 * Short string keys for the three ad formats (open, interstitial, rewarded), enforced by lint
 * through @StringDef.
 */
package com.evnora.playlet.admob;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({AdTypeV2.OPEN_TYPE,AdTypeV2.INTERSTITIAL_TYPE,AdTypeV2.REWARD_TYPE})
@Retention(RetentionPolicy.SOURCE)
public @interface AdTypeV2 {
    String OPEN_TYPE = "open";
    String INTERSTITIAL_TYPE = "int";
    String REWARD_TYPE = "reward";
}
