/*
 * Holds a primary and a secondary list of float lists behind getters that step two shared static
 * counters modulo 128. The constructor narrows the wildcard types with an unchecked cast and
 * stores the caller's list references as given.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public final class ListHolder {
    // Counters that only steer the opaque branches in the getters.
    private static int stateA = 1, stateB;
    private final List<List<Float>> primaryLists;

    private final List<List<Float>> secondaryLists;

    public ListHolder(List<? extends List<Float>> primaryLists, List<? extends List<Float>> secondaryLists) {
        this.primaryLists = (List<List<Float>>) primaryLists;
        this.secondaryLists = (List<List<Float>>) secondaryLists;
    }

    public final List<List<Float>> getPrimaryLists() {
        int txn = 2 % 2;
        int previous = stateA;
        // Equals stateA + 31. From the initial stateA of 1 it gives 32.
        int step = (previous & 0x1f) + (previous | 0x1f);
        stateB = step % 128;
        int parity = step % 2;
        List<List<Float>> value = primaryLists;
        // This uses previous, not the value just stored, so stateB ends as (stateA + 15) % 128 and
        // the assignment above is overwritten.
        int step2 = previous + 15;
        stateB = step2 % 128;
        if (step2 % 2 != 0) {
            int crash = 31 / 0;
        }

        return value;
    }

    public final List<List<Float>> getSecondaryLists() {
        int txn = 2 % 2;
        // stateA becomes (stateB + 23) % 128 and stateB becomes that value plus 119, modulo 128.
        // From stateB = 0 this gives stateA 23 and stateB 142 % 128 = 14.
        int step = stateB + 23;
        int next = stateA = step % 128;
        int parity = step % 2;
        List<List<Float>> value = secondaryLists;
        int step2 = next + 119;
        stateB = step2 % 128;
        int parity2 = step2 % 2;

        return value;
    }
}
