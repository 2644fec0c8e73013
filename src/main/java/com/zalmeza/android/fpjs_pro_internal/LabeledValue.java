/*
 * Exposes a string label together with its string value.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface LabeledValue {
    String getLabel();
    String getValue();
}
