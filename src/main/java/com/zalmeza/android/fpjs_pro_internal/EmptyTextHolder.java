/*
 * Supplies a constant empty string.
 */
package com.zalmeza.android.fpjs_pro_internal;

// Returns an empty string.
public final class EmptyTextHolder {
    public static final String getEmptyText() {
        return "";
    }
}
