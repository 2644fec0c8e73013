/*
 * Holds a byte array and returns that same array from getBytes, which also steps two shared static
 * counters modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

public class ByteHolder {
    // Counters that only steer the opaque branch in getBytes.
    private static int stateA = 1, stateB;
    private final byte[] bytes;

    public ByteHolder(byte[] bytes) {
        this.bytes = bytes;
    }

    public final byte[] getBytes() {
        int txn = 2 % 2;
        int previous = stateB;
        // Equals stateB + 103. From 0 it gives 103, then step2 = 103 + 89 = 192, so stateB becomes
        // 64.
        int step = (previous ^ 0x67) + ((previous & 0x67) << 1);
        int next = stateA = step % 128;
        int parity = step % 2;
        byte[] value = bytes;
        int step2 = next + 89;
        stateB = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }

        return value;
    }
}
