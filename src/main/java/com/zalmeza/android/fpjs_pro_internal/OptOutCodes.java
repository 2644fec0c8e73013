/*
 * Turns a list of statuses into a numeric code by looking for the AbsentPermission marker. The
 * public entry delegates to a private helper, and both step two shared static counters modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public final class OptOutCodes {
    // Counters that only steer the opaque branches below.
    private static int stateFlag = 1, stateCounter;
    public static final int getOptOutCode(List rustBridgeStatuses) {
        int txn = 2 % 2;
        int previous = stateCounter;
        // Equals stateCounter + 71. From the initial 0 it gives 71, so stateFlag becomes 71.
        int step = ((previous | 0x47) << 1) - (previous ^ 0x47);
        stateFlag = step % 128;
        int parity = step % 2;
        int code = optOutCode(rustBridgeStatuses);
        if (parity == 0) {
            int crash = 21 / 0;
        }
        return code;
    }
    // 0 when the list holds AbsentPermission, else 1.
    private static final int optOutCode(List<? extends RandomSource> rustBridgeStatuses) {
        int txn = 2 % 2;
        int previous = stateFlag;
        // Equals stateFlag + 35.
        int step = ((previous | 0x23) << 1) - (previous ^ 0x23);
        stateCounter = step % 128;
        if (step % 2 != 0) {
            rustBridgeStatuses.contains(RandomSource.AbsentPermission.INSTANCE);
            ((Object) null).hashCode();
            throw null;
        }
        // An empty list fails this check and returns 1.
        if (rustBridgeStatuses.contains(RandomSource.AbsentPermission.INSTANCE)) {
            return 0;
        }
        int previous2 = stateFlag;
        // Equals stateFlag + 115.
        int step2 = (previous2 & 0x73) + (previous2 | 0x73);
        stateCounter = step2 % 128;
        int parity = step2 % 2;
        return 1;
    }
}
