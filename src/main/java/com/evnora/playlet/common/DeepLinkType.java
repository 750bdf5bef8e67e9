/*
 * Names the origin of a deep-link report; value is the string sent to stats.
 */
package com.evnora.playlet.common;

public enum DeepLinkType {
    GCD("GCD"),
    UDL("UDL"),
    OLD_OPEN("OLD_OPEN");

    public final String value;

    DeepLinkType(String value) {
        this.value = value;
    }
}
