/*
 * Turns one input string into a TimestampedValue; each implementation decides how the string is
 * parsed.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface TimestampedValueFactory {
    TimestampedValue create(String input);
}
