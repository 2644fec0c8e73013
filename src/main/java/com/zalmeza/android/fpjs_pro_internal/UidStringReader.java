/*
 * Wraps three string sources and offers one read method for each. The primary and secondary reads
 * turn a null result into the empty string, while the fallback read passes its result through
 * unchanged. Every read also rewrites the static callCounter and counterGuard, each reduced modulo
 * 128. Because these fields are static, calls from any instance change the state that all the
 * others see. A separate static method returns the process uid and refreshes it from the system
 * only periodically.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.Process;

public final class UidStringReader {
    /**
     * callCounter and counterGuard are each derived from the other on every read and are always
     * reduced modulo 128.
     */
    private static int callCounter = 1;
    public static int callTotal;
    private static int counterGuard;
    public static int cachedUid;
    private final PrimarySource primary;
    private final FallbackSource fallbackSource;
    private final SecondarySource secondary;

    public UidStringReader(PrimarySource primary, FallbackSource fallbackSource, SecondarySource secondary) {
        this.primary = primary;
        this.fallbackSource = fallbackSource;
        this.secondary = secondary;
    }

    /**
     * Returns the primary source's string, or the empty string when that read yields null, so this
     * path never hands null to callers.
     */
    public final String readPrimary() {
        int padding = 2 % 2;
        int step = callCounter + 13;
        UidStringReader.counterGuard = step % 128;
        if (step % 2 != 0) {
            primary.read();
            throw null;
        }
        String result = primary.read();
        if (result == null) {
            int guard = UidStringReader.counterGuard;
            int next = guard + 37;
            callCounter = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            guard += 73;
            callCounter = guard % 128;
            int parity = guard % 2;
            return "";
        }
        return result;
    }

    /**
     * Unlike the other two reads, this returns the fallback source's value exactly as read, null
     * included.
     */
    public final String readFallback() {
        int padding = 2 % 2;
        int counter = callCounter;
        // ((a | b) << 1) - (a ^ b) equals a + b, so step is callCounter + 0x5b.
        int step = ((counter | 0x5b) << 1) - (counter ^ 0x5b);
        counterGuard = step % 128;
        int parity = step % 2;
        String result = fallbackSource.read();
        int next = callCounter + 23;
        counterGuard = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Reaches the secondary source through SecondarySource.dispatch, with the source as the only
     * element of args, and casts the answer to String.
     */
    public final String readSecondary() {
        int padding = 2 % 2;
        int step = callCounter + 83;
        UidStringReader.counterGuard = step % 128;
        int parity = step % 2;
        Object[] args = {secondary};
        int first = ArgumentNoise.next();
        int second = ArgumentNoise.next();
        int third = ArgumentNoise.next();
        String result = (String) SecondarySource.dispatch(second, 128879208, args, ArgumentNoise.next(), -128879207, first,
                third);
        if (result == null) {
            int guard = UidStringReader.counterGuard;
            // next is guard + 0x17 and later is guard + 5. Both come from the same guard, so only
            // the second write to callCounter survives.
            int next = (guard ^ 0x17) + ((guard & 0x17) << 1);
            callCounter = next % 128;
            int nextParity = next % 2;
            int later = (guard ^ 5) + ((guard & 5) << 1);
            callCounter = later % 128;
            int laterParity = later % 2;
            result = "";
        }
        int guard = UidStringReader.counterGuard;
        int last = ((guard | 0x2f) << 1) - (guard ^ 0x2f);
        callCounter = last % 128;
        int lastParity = last % 2;
        return result;
    }

    // Refreshes the cached uid once every 8189196 calls.
    public static int getCachedUid() {
        // Worked example: with callTotal at 0 the remainder is 0, so the call reads
        // Process.myUid(). The calls made while callTotal is 1 through 8189195 return cachedUid,
        // and the call at 8189196 refreshes it again.
        int count = UidStringReader.callTotal;
        int remainder = count % 8189196;
        UidStringReader.callTotal = count + 1;
        if (remainder != 0) {
            return cachedUid;
        }
        return cachedUid = Process.myUid();
    }
}
