/*
 * Null fallback: valueOrDefault(null, 5) gives 5, and valueOrDefault(3, 5) gives 3.
 */
package com.evnora.playlet.api.response;

public class NullableDefaults {
    public static <T> T valueOrDefault(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }
}
