/*
 * Splits a char array into two groups by one mask bit per index, keeping input order within each
 * group.
 */
package com.zalmeza.android.fpjs_pro_internal;

// Chars whose bit in mask equals targetIdx go to the first four slots; the rest fill from index 4,
// overflowing into the front slots once the tail is full.
public final class CharPartitioner {
    public int first;
    public int second;

    public static char[] partition(long mask, char[] input, final int targetIdx) {
        char[] output = new char[input.length];
        int fwdIdx = 0;
        int tailIdx = 4;
        for (int i = 0; i < input.length; ++i) {
            // Java takes the shift modulo 64, and a targetIdx other than 0 or 1 never matches.
            // Example: mask 0b101, target 1 and "abcdef" give "acefbd".
            if ((mask >>> i & 1L) == targetIdx) {
                if (fwdIdx < 4) {
                    output[fwdIdx++] = input[i];
                    continue;
                }
            }
            if (tailIdx < output.length) {
                output[tailIdx++] = input[i];
            } else {
                output[fwdIdx++] = input[i];
            }
        }
        return output;
    }
}
