/*
 * Builds the AES tables once at class load: first the S-box, then the inverse S-box, decryption
 * T-tables and round constants from it. expandKey turns a 16-byte key into decryption round keys,
 * ordered as AesCbcInputStream.decryptBlock reads them from index 0 upward.
 */
package com.zalmeza.android.fpjs_pro_internal;

// AES S-box, inverse S-box and decryption T-tables built at class init, plus key expansion and a base-4 row helper.
public final class AesTables {

    private static byte[] sbox = new byte[256];
    static final byte[] inverseSbox = new byte[256];
    static final int[] roundTable0 = new int[256];
    static final int[] roundTable1 = new int[256];
    static final int[] roundTable2 = new int[256];
    static final int[] roundTable3 = new int[256];
    private static int[] roundConstants = new int[10];

    /**
     * Row r comes from byte r of seed, split into 2-bit fields, low bits first. Seed 0xE4 gives
     * row 0 {0,1,2,3} and zero rows 1 to 3.
     */
    public static byte[][] toBase4Rows(int seed) {
        byte[][] rows = new byte[4][];

        for (int r = 0; r < rows.length; ++r) {
            int s = seed >>> (r << 3);
            rows[r] = new byte[]{(byte) (s & 3), (byte) (s >> 2 & 3), (byte) (s >> 4 & 3), (byte) (s >> 6 & 3)};
        }

        return rows;
    }

    static int[] expandKey(byte[] key, int nrounds) throws IllegalArgumentException {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        } else {
            // This is (nrounds + 1) * 4 words because + binds tighter than <<: 44 for 10 rounds.
            // More than 10 rounds would run past roundConstants.
            int ikChunk = nrounds + 1 << 2;
            int[] kw = new int[ikChunk];

            int i;
            for(i = 0; i < 4; ++i) {
                int b = i * 4;
                kw[i] = key[b] << 24 | (key[b + 1] & 255) << 16 | (key[b + 2] & 255) << 8 | key[b + 3] & 255;
            }

            int tIdx = 0;
            for(i = 4; i < kw.length; ++i) {
                int val = kw[i - 1];
                if (i % 4 == 0) {
                    // RotWord + SubWord, then XOR the round constant.
                    int t = sbox[val >>> 16 & 255] << 24 | (sbox[val >>> 8 & 255] & 255) << 16 | (sbox[val & 255] & 255) << 8;
                    val = (sbox[val >>> 24] & 255 | t) ^ roundConstants[tIdx++];
                }

                kw[i] = val ^ kw[i - 4];
            }

            if (key.length == 16) {
                int[] iw = new int[kw.length];

                int i1;
                // Reverses whole round keys, so group 0 of iw is the last group of kw and the
                // cipher key comes last.
                for(i1 = 0; 4 * i1 < iw.length; ++i1) {
                    for(int j = 0; j <= 3; ++j) {
                        iw[4 * i1 + j] = kw[4 * (nrounds - i1) + j];
                    }
                }

                // The T-tables are indexed by S-box value, so looking up sbox[b] applies
                // InvMixColumns to byte b itself. The first and last groups are left plain for
                // decryptBlock's initial and final XORs.
                for(i1 = 4; i1 < iw.length - 4; ++i1) {
                    int r = iw[i1];
                    int params = roundTable0[sbox[r >>> 24 & 255] & 255] ^ roundTable1[sbox[r >>> 16 & 255] & 255] ^ roundTable2[sbox[r >>> 8 & 255] & 255] ^ roundTable3[sbox[r & 255] & 255];
                    iw[i1] = params;
                }

                return iw;
            } else {
                throw new IllegalArgumentException();
            }
        }
    }

    static {
        // p steps through the powers of 3 in GF(2^8) and q through the matching inverses.
        byte p2 = 1;
        byte q2 = 1;

        do {
            p2 = (byte)(((p2 & 128) != 0 ? 27 : 0) ^ (p2 << 1 ^ p2)); // Compute next p = 3 * p2.
            // Dividing by 3 keeps q2 equal to the inverse of p2, so each S-box entry is built from
            // its index's inverse.
            byte q = q2;
            q = (byte)(q ^ q << 1);
            q = (byte)(q ^ q << 2);
            q = (byte)(q ^ q << 4);
            q = (byte)(q ^ ((q & 128) != 0 ? 9 : 0));
            q2 = q;
            int qi = q2 & 255;
            // Affine transform step.
            sbox[p2 & 255] = (byte) (q2 ^ 99 ^ (qi << 1 | qi >> 7) ^ (qi << 2 | qi >> 6) ^ (qi << 3 | qi >> 5) ^ (qi >> 4 | qi << 4));
        } while ((p2 & 255) != 1);

        // Powers of 3 cover all 255 nonzero elements before p2 returns to 1. 0 has no inverse, so
        // it is set here instead.
        sbox[0] = 99;

        // Build the inverse S-box and the four decryption T-tables (InvMixColumns), indexed by S-box value.
        for(int i = 0; i < 256; ++i) {
            int sboxByte = sbox[i] & 255; // Mask sign-extended byte into [0,255].
            inverseSbox[sboxByte] = (byte)i;
            // ts, ts2 and ts3 are 2i, 4i and 8i, each reduced by the field polynomial once it
            // passes 255.
            int ts = i << 1;
            if (ts >= 256) {
                ts ^= 283;
            }
            int ts2 = ts << 1;
            if (ts2 >= 256) {
                ts2 ^= 283;
            }
            int ts3 = ts2 << 1;
            if (ts3 >= 256) {
                ts3 ^= 283;
            }
            int ts9 = ts3 ^ i; // 9 * i

            // From high byte to low, the word holds 14i, 9i, 13i and 11i. Tables 1 to 3 hold it
            // rotated right by 8, 16 and 24 bits.
            int word = (ts ^ (ts2 ^ ts3)) << 24 | ts9 << 16 | (ts9 ^ ts2) << 8 | ts9 ^ ts;
            roundTable0[sboxByte] = word;
            roundTable1[sboxByte] = word >>> 8 | word << 24;
            roundTable2[sboxByte] = word >>> 16 | word << 16;
            roundTable3[sboxByte] = word << 8 | word >>> 24;
        }

        roundConstants[0] = 16777216;

        int rc = 1;
        // Doubling gives 1, 2, 4 up to 128, then 27 and 54, each placed in the top byte.
        for(int i = 1; i < 10; ++i) {
            rc <<= 1; // multiply by {02}
            if (rc >= 256) {
                rc ^= 283;
            }

            roundConstants[i] = rc << 24;
        }
    }
}
