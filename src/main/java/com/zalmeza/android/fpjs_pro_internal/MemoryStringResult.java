/*
 * A SealedInfo holding one string, returned from getRawValue through the private getValue, and
 * both update the static counter and guard modulo 128. A static helper reports the runtime's total
 * memory in bytes. It reads the value from the system only periodically and caches it between
 * refreshes.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class MemoryStringResult extends SealedInfo {
    private static int counter;
    private static int guard = 1;
    public static int memCounter;
    public static int totalMemory;
    private final String value;

    @Override
    public final Object getRawValue() {
        int padding = 2 % 2;
        int current = MemoryStringResult.counter;
        int step = ((current | 0x71) << 1) - (current ^ 0x71);
        guard = step % 128;
        int parity = step % 2;
        String result = getValue();
        int next = guard + 107;
        MemoryStringResult.counter = next % 128;
        int nextParity = next % 2;
        return result;
    }

    public MemoryStringResult(String s) {
        super(null);
        value = s;
    }

    private String getValue() {
        int padding = 2 % 2;
        int current = MemoryStringResult.guard;
        int step = (current ^ 0x49) + ((current & 0x49) << 1);
        counter = step % 128;
        int parity = step % 2;
        String result = value;
        int next = ((current | 0x45) << 1) - (current ^ 0x45);
        counter = next % 128;
        int nextParity = next % 2;
        return result;
    }

    // Refreshes the cached total memory once every 6661214 calls.
    public static int getTotalMemory() {
        // Worked example: with memCounter at 0 the call reads Runtime.totalMemory(), and calls 1
        // through 6661213 return totalMemory unchanged.
        int count = MemoryStringResult.memCounter;
        int remainder = count % 6661214;
        MemoryStringResult.memCounter = count + 1;
        if (remainder != 0) {
            return totalMemory;
        }
        // The long byte count is cast to int, so a figure above Integer.MAX_VALUE wraps and can
        // come out negative.
        return totalMemory = (int) Runtime.getRuntime().totalMemory();
    }
}
