/*
 * Provides two static int helpers: in-place array reversal and a byte-indexed table mix.
 */
package com.zalmeza.android.fpjs_pro_internal;

// Array reversal and a four-table word mixing function.
public final class WordMixer {
    public int first;
    public int second;
    public int third;

    public static void reverseInPlace(int[] array) {
        for (int i = 0; i < array.length / 2; ++i) {
            int tmp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = tmp;
        }
    }

    public static int mix(int n) {
        CryptoTables lookup = CryptoTables.instance;

        // Since + binds tighter than ^, this is ((w0[a] + w1[b]) ^ w2[c]) + w3[d], where a to d
        // are n's bytes from high to low. The sums wrap modulo 2^32.
        n = (lookup.words[0][n >>> 24 & 255] + lookup.words[1][n >>> 16 & 255] ^ lookup.words[2][n >>> 8 & 255]) + lookup.words[3][n & 255];

        return n;
    }
}
