/*
 * Fills four longs by packing high and low into the first, then deriving each following entry from
 * the one before with a shift-xor, a multiply and an add of its index.
 */
package com.zalmeza.android.fpjs_pro_internal;

/**
 * Expands two ints into a deterministic four-element seed array.
 */
public final class SeedGenerator
{
    static long[] generate(int high, int low)
    {
        long[] result = new long[4];
        // The mask stops sign extension, so low = -1 fills only the bottom 32 bits.
        result[0] = (low & 4294967295L) | (((long) high & 4294967295L) << 32);

        for (int i = 1; i < result.length; i++)
        {
            long prev = result[i - 1];
            // >> is an arithmetic shift and the multiply wraps modulo 2^64. With high = low = 0,
            // entry 1 is 1.
            long current = (prev ^ (prev >> 30)) * 1812433253L + i;

            result[i] = current;
        }

        return result;
    }
}
