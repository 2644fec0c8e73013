/*
 * A checked exception carrying an int code, plus a static helper that returns the process uid,
 * refreshed from the system only periodically.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.Process;

public final class UidException extends Exception {
    public static int callCount;
    public static int cachedUid;
    private final int code;

    public UidException(int code) {
        this.code = code;
    }

    // Refreshes the cached uid once every 9020650 calls.
    public static int getUid() {
        // Worked example: with callCount at 0 the call reads Process.myUid(), and calls 1 through
        // 9020649 return cachedUid. This counter is separate from the one in UidStringReader, so
        // the two caches refresh on their own schedules.
        int count = UidException.callCount;
        int remainder = count % 9020650;
        UidException.callCount = count + 1;
        if (remainder != 0) {
            return cachedUid;
        }
        return cachedUid = Process.myUid();
    }
}
