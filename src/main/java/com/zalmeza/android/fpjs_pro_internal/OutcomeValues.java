/*
 * Reads the value out of an Outcome. For an Err it falls back to null or to a caller-given
 * default, and for any other subtype it throws NoWhenBranchMatchedException. A static helper also
 * caches SystemClock.uptimeMillis, sampling it on call 0 and on every 6139889th call after.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.SystemClock;

import kotlin.NoWhenBranchMatchedException;

public final class OutcomeValues {
    public static final <V, E> V valueOrNull(Outcome<? extends V, ? extends E> result) {
        if (result instanceof SuccessResult) return (V) ((SuccessResult) result).value;
        // A null result is neither SuccessResult nor Err, so it reaches this throw instead of
        // returning null.
        if (!(result instanceof Err)) throw new NoWhenBranchMatchedException();
        return null;
    }

    public static final <V, E> V valueOrDefault(Outcome<? extends V, ? extends E> result, V default_) {
        if (result instanceof SuccessResult) return (V) ((SuccessResult) result).value;
        if (!(result instanceof Err)) throw new NoWhenBranchMatchedException();
        return default_;
    }
    public static int cachedUptime;
    public static int counter;
    // Refreshes the cached uptime only on every 6139889th call.
    public static int getUptimeMillis() {
        int idx = counter;
        counter++;
        // The cast keeps only the low 32 bits of the millisecond value.
        cachedUptime = (idx % 6139889 == 0) ? (int) SystemClock.uptimeMillis() : cachedUptime;
        return cachedUptime;
    }

}
