/*
 * Returns the wall-clock time in milliseconds, or null if reading it throws. The Result is passed
 * through ResultWrapper.unwrap and then read by OutcomeValues.valueOrNull.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.Result;
import kotlin.ResultKt;

public final class TimestampProvider {
    public static final Long currentTimeMillis() {
        Object constructor_impl;
        try {
            Result.Companion companion = Result.Companion;
            constructor_impl = Result.constructor_impl(Long.valueOf(System.currentTimeMillis()));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            constructor_impl = Result.constructor_impl(ResultKt.createFailure(th));
        }
        return OutcomeValues.valueOrNull(ResultUtils.toOutcome(constructor_impl));
    }
}
