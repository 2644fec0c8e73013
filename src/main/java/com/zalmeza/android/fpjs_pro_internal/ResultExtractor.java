/*
 * Unwraps an Outcome. A SuccessResult yields its value. An Err is kept in failure and then leaves
 * through Suspended, so the caller catches Suspended and reads failure.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

public final class ResultExtractor<E> implements Extractor<E> {
    public Err<? extends E> failure;
    @Override
    public final <V> V extract(Outcome<? extends V, ? extends E> result) throws Suspended {
        if (result instanceof SuccessResult) return (V) ((SuccessResult) result).value;
        if (result instanceof Err) {
            failure = (Err) result;
            throw Suspended.INSTANCE;
        }
        // Any other Outcome subtype, or null, ends up here.
        throw new NoWhenBranchMatchedException();
    }
}
