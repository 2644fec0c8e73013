/*
 * Narrows a long to an Integer only when it fits. For example, 2147483648L gives null and -5L
 * gives -5.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class LongToIntConverter {
    public static final Integer toIntOrNull(long value) {
        if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
            return (int) value;
        }
        return null;
    }
}
