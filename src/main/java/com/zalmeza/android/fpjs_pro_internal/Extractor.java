/*
 * Turns an Outcome into its success value, or throws Suspended.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface Extractor<E> {
    <V> V extract(Outcome<? extends V, ? extends E> result) throws Suspended;
}
