/*
 * XORs selected bytes of an array in place with one mask byte. Bit i of bitPattern selects byte i,
 * so the pattern 0b101 changes only bytes 0 and 2.
 */
package com.zalmeza.android.fpjs_pro_internal;

public class BitMaskXor {
    public static void xorWithMask(byte[] bytes, byte maskByte, long bitPattern) {
        for (int i = 0; i < bytes.length; i++) {
            // Java masks a long shift to 6 bits, so for i of 64 or more, bit i - 64 is tested
            // again.
            if ((bitPattern & (1L << i)) != 0) {
                bytes[i] ^= maskByte;
            }
        }
    }
}
