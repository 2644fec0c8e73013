/*
 * Holds an immutable pair of strings, read through getFirst and getSecond, and each read updates
 * the static guard and stateCode modulo 128. A static helper returns the process id and refreshes
 * it from the system only once per fixed number of calls.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.Process;

public final class StringPair {
    public static int cachedPid;
    public static int pidCounter;
    private static int stateCode;
    private static int guard = 1;
    /**
     * Both strings are set once in the constructor and are stored without a null check.
     */
    private final String first;
    private final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public final String getFirst() {
        int padding = 2 % 2;
        int current = StringPair.guard;
        // step equals guard + 0x53, by the identity ((a | b) << 1) - (a ^ b) = a + b.
        int step = ((current | 0x53) << 1) - (current ^ 0x53);
        stateCode = step % 128;
        int parity = step % 2;
        String first = this.first;
        if (parity != 0) {
            int trap = 13 / 0;
        }
        return first;
    }

    public final String getSecond() {
        int padding = 2 % 2;
        int current = StringPair.guard;
        int step = current + 97;
        stateCode = step % 128;
        int parity = step % 2;
        String second = this.second;
        int next = (current & 0x3f) + (current | 0x3f);
        stateCode = next % 128;
        if (next % 2 != 0) {
            int trap = 70 / 0;
        }
        return second;
    }

    // Refreshes the cached pid once every 5760662 calls.
    public static int nextPid() {
        // Worked example: with pidCounter at 0 the call reads Process.myPid(), and the next
        // 5760661 calls return that cachedPid unchanged.
        int count = StringPair.pidCounter;
        int remainder = count % 5760662;
        StringPair.pidCounter = count + 1;
        if (remainder != 0) {
            return cachedPid;
        }
        return cachedPid = Process.myPid();
    }
}
