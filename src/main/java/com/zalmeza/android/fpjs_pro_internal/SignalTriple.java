/*
 * Holds a count and two flags set once in the constructor, and returns them through getters that
 * also step two shared static counters modulo 128. A separate static helper caches the elapsed
 * realtime: it reads the clock on call 0 and on every 8285348th call after, and returns the cached
 * value on all other calls.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.SystemClock;

public final class SignalTriple {
    public static int counter;
    public static int cachedElapsed;
    // Counters that only steer the opaque branches in the getters.
    private static int stateA = 1, stateB;
    // Refreshes the cached elapsed time only on every 8285348th call.
    public static int elapsedRealtime() {
        int idx = counter;
        counter++;
        // The cast keeps only the low 32 bits of the millisecond count, so the cached value wraps
        // once uptime passes Integer.MAX_VALUE milliseconds.
        cachedElapsed = (idx % 8285348 == 0) ? (int) SystemClock.elapsedRealtime() : cachedElapsed;
        return cachedElapsed;
    }
    private final Integer count;
    private final Boolean enabled;
    private final Boolean active;

    public SignalTriple(Integer count, Boolean enabled, Boolean active) {
        this.count = count;
        this.enabled = enabled;
        this.active = active;
    }

    public final Integer getCount() {
        int txn = 2 % 2;
        int previous = stateB;
        // (p & 0x49) + (p | 0x49) equals p + 73. Starting from stateB = 0 it gives 73, so stateA
        // becomes 73.
        int step = (previous & 0x49) + (previous | 0x49);
        int next = step % 128;
        stateA = next;
        int parity = step % 2;
        Integer value = count;
        // The shift-minus-xor form equals next + 113. With next = 73 it is 186, so stateB becomes
        // 186 % 128 = 58.
        int step2 = ((next | 0x71) << 1) - (next ^ 0x71);
        stateB = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }
    public final Boolean getEnabled() {
        int txn = 2 % 2;
        int previous = stateB;
        // Equals stateB + 107. From the initial stateB of 0 it gives 107.
        int step = ((previous | 0x6b) << 1) - (previous ^ 0x6b);
        stateA = step % 128;
        if (step % 2 == 0) {
            throw null;
        }

        return enabled;
    }

    public final Boolean isActive() {
        int txn = 2 % 2;
        int previous = stateA;
        // Equals stateA + 55. From the initial stateA of 1 it gives 56, and stateA then becomes 56
        // + 3 = 59.
        int step = ((previous | 0x37) << 1) - (previous ^ 0x37);
        int next = stateB = step % 128;
        int parity = step % 2;
        Boolean value = active;
        int step2 = next + 3;
        stateA = step2 % 128;
        int parity2 = step2 % 2;

        return value;
    }

}
