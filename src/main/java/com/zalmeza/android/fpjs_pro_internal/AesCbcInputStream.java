/*
 * Decrypts a source made of whole 16-byte AES blocks and serves the plaintext through the
 * InputStream read methods. Every read path calls ensureBlock. Once the current block is used up,
 * it reads the next 16 bytes through a 4096-byte buffer, decrypts them into plainBlock, and peeks
 * one byte ahead to spot the last block and trim its padding. Blocks are decrypted independently
 * of each other. The buffers are unsynchronized instance fields, so only one thread may read at a
 * time.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AesCbcInputStream extends FilterInputStream {
    
    private static final byte[] inverseSbox = AesTables.inverseSbox;
    private static final int[] roundTable0 = AesTables.roundTable0;
    private static final int[] roundTable1 = AesTables.roundTable1;
    private static final int[] roundTable2 = AesTables.roundTable2;
    private static final int[] roundTable3 = AesTables.roundTable3;
    private final int[] state = new int[4];
    private final byte[] cipherBlock = new byte[16];
    private final byte[] plainBlock = new byte[16];
    private int cycleCounter = 1;
    /**
     * Integer.MAX_VALUE means nothing has been read yet. After that, this holds the byte peeked
     * past the current block, or -1 at end of input.
     */
    private int nextByte = Integer.MAX_VALUE;
    /**
     * Starting at 16 forces the first read to load a block. readPos is the next index in
     * plainBlock, and blockEnd is how many plaintext bytes that block holds.
     */
    private int readPos = 16;
    private int blockEnd = 16;
    private final int rounds;
    private final int[] roundKeys;
    /**
     * Row-wise inverse of perm. decryptBlock reads rows 0 to 3 and entries 0 to 3, each naming a
     * state word, so perm needs four rows of four values in 0 to 3, the shape toBase4Rows returns.
     */
    private final byte[][] inversePerm;

    private final int cycleLength;
    private final int maxCycle;

    private AesCbcInputStream(InputStream in, int rounds, byte[] key, byte[][] perm, byte dummy) {
        super(new BufferedInputStream(in, 4096));
        this.rounds = rounds;
        // Throws IllegalArgumentException unless key is 16 bytes. rounds must be 1 to 10, or key
        // expansion or decryptBlock indexes past an array.
        roundKeys = AesTables.expandKey(key, rounds);
        byte[][] inv = new byte[perm.length][];

        for (int i = 0; i < perm.length; ++i) {
            inv[i] = new byte[perm[i].length];

            for (int j = 0; j < perm[i].length; ++j) {
                // Inverts each row as a permutation: the row {2,0,3,1} gives {1,3,0,2}. A value
                // outside the row's range throws, and a repeated value leaves some slot at 0.
                inv[i][perm[i][j]] = (byte)j;
            }
        }

        inversePerm = inv;
        // Both are 100, so ensureBlock always decrypts every block and cycleCounter never changes.
        cycleLength = 100;
        maxCycle = 100;
    }

    public AesCbcInputStream(InputStream in, int rounds, byte[] key, byte[][] perm) {
        this(in, rounds, key, perm, (byte)0);
    }

    /**
     * mark and reset do nothing and markSupported is false, so the position only moves forward.
     */
    public final synchronized void mark(int limit) {
    }

    public final synchronized void reset() throws IOException {
    }

    public final boolean markSupported() {
        return false;
    }

    public final int read() throws IOException {
        this.ensureBlock();
        if (this.readPos >= this.blockEnd) {
            return -1;
        } else {
            return this.plainBlock[this.readPos++] & 255;
        }
    }

    public final int read(byte[] buf) throws IOException {
        return this.read(buf, 0, buf.length);
    }

    /**
     * Calls ensureBlock before every byte, so blocks are decrypted only as they are needed.
     * Returns -1 only if input ends before any byte is copied, the partial count if it ends later,
     * and len once the range is filled.
     */
    public final int read(byte[] buf, int off, int len) throws IOException {
        int bytesRead = 0;

        int limit = off + len;
        int i = off;

        while (i < limit) {
            this.ensureBlock();
            if (this.readPos >= this.blockEnd) {
                if (bytesRead == 0) {
                    bytesRead = -1;
                }
                return bytesRead;
            }

            buf[i] = this.plainBlock[this.readPos++];
            bytesRead++;
            ++i;
        }

        return len;
    }

    /**
     * Reads byte by byte, so skipped bytes are still decrypted. Returns fewer than n at end of
     * input.
     */
    public final long skip(long n) throws IOException {
        long skipped = 0L;

        while (skipped < n && this.read() != -1) {
            ++skipped;
        }

        return skipped;
    }

    public final int available() throws IOException {
        this.ensureBlock();
        return this.blockEnd - this.readPos;
    }

    public final void close() throws IOException {
        super.close();
    }

    private int ensureBlock() throws IOException {
        // Lazily read the first byte of the first block.
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }

        // A new block loads only after all 16 bytes of the last one were used. A trimmed final
        // block keeps readPos below 16, so later reads report end of input without touching the
        // source.
        if (readPos == 16) {
            cipherBlock[0] = ((byte)nextByte);
            int blen;
            // An empty source, or a read after a final block whose last byte is 0, reaches here
            // with nextByte at -1 and throws instead of ending.
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            
            // Loops because read may return fewer bytes than asked. A return of 0 or -1 stops the
            // loop, and the short block then throws.
            for (blen = 1; blen < 16; ){
                int len = in.read(cipherBlock, blen, 16 - blen);
                if (len <= 0) {
                    break;
                }
                else {
                    blen += len;
                }
            }
            
            if (blen < 16) {
                throw new IllegalStateException("unexpected block size");
            }

            // When cycleLength equals maxCycle every block is decrypted; otherwise only the first
            // cycleLength blocks of each maxCycle-block cycle are, the rest are copied through.
            if (cycleLength == maxCycle) {
                decryptBlock(cipherBlock, plainBlock);
            } else {
                if (cycleCounter <= cycleLength) {
                    decryptBlock(cipherBlock, plainBlock);
                } else {
                    System.arraycopy(cipherBlock, 0, plainBlock, 0, cipherBlock.length);
                }

                if (cycleCounter < maxCycle) {
                    cycleCounter++;
                } else {
                    cycleCounter = 1;
                }
            }
            
            // Peek ahead: if EOF is next, drop the padding whose length is in the last byte; otherwise the full 16 bytes are readable.
            nextByte = in.read();
            readPos = 0;
            // Example: if the final decrypted block ends in byte 5, blockEnd is 11 and only its
            // first 11 bytes are returned.
            blockEnd = nextByte < 0 ? 16 - (plainBlock[15] & 255) : 16;
        }

        return this.blockEnd;
    }

    /**
     * Loads four big-endian words XORed with the first four round keys, runs rounds - 1 table
     * rounds, then a final S-box round, consuming all (rounds + 1) * 4 round-key words in order.
     */
    private void decryptBlock(byte[] enc, byte[] dec) {
        int i = 0;
        state[0] = enc[i++] << 24 | (enc[i++] & 255) << 16 | (enc[i++] & 255) << 8 | enc[i++] & 255;
        state[0] ^= roundKeys[0];
        state[1] = enc[i++] << 24 | (enc[i++] & 255) << 16 | (enc[i++] & 255) << 8 | enc[i++] & 255;
        state[1] ^= roundKeys[1];
        state[2] = enc[i++] << 24 | (enc[i++] & 255) << 16 | (enc[i++] & 255) << 8 | enc[i++] & 255;
        state[2] ^= roundKeys[2];
        state[3] = enc[i++] << 24 | (enc[i++] & 255) << 16 | (enc[i++] & 255) << 8 | enc[i++] & 255;
        state[3] ^= roundKeys[3];

        // Middle rounds via the inverse T-tables, with the column order taken from inversePerm.
        int r = 1;
        int k = 4;

        // New word j takes its top byte from state[inversePerm[0][j]], the next from
        // state[inversePerm[1][j]], and so on. The rows of inversePerm thus decide how bytes move
        // between columns, rather than a fixed rotation.
        while(r < rounds) {
            final byte[] b0 = inversePerm[0];
            final byte[] b1 = inversePerm[1];
            final byte[] b2 = inversePerm[2];
            final byte[] b3 = inversePerm[3];
            int r0 = roundTable0[state[b0[0]] >>> 24] ^ roundTable1[state[b1[0]] >>> 16 & 255] ^ roundTable2[state[b2[0]] >>> 8 & 255] ^ roundTable3[state[b3[0]] & 255] ^ roundKeys[k++];
            int r1 = roundTable0[state[b0[1]] >>> 24] ^ roundTable1[state[b1[1]] >>> 16 & 255] ^ roundTable2[state[b2[1]] >>> 8 & 255] ^ roundTable3[state[b3[1]] & 255] ^ roundKeys[k++];
            int r2 = roundTable0[state[b0[2]] >>> 24] ^ roundTable1[state[b1[2]] >>> 16 & 255] ^ roundTable2[state[b2[2]] >>> 8 & 255] ^ roundTable3[state[b3[2]] & 255] ^ roundKeys[k++];
            int r3 = roundTable0[state[b0[3]] >>> 24] ^ roundTable1[state[b1[3]] >>> 16 & 255] ^ roundTable2[state[b2[3]] >>> 8 & 255] ^ roundTable3[state[b3[3]] & 255] ^ roundKeys[k++];

            state[0] = r0;
            state[1] = r1;
            state[2] = r2;
            state[3] = r3;
            ++r;
        }

        // Final round (no MixColumns): full inverse S-box per byte, XOR last round key.
        int t = roundKeys[k++];
        final byte[] b0 = inversePerm[0];
        final byte[] b1 = inversePerm[1];
        final byte[] b2 = inversePerm[2];
        final byte[] b3 = inversePerm[3];
        // The byte cast keeps only the low 8 bits, so the sign-extended inverseSbox value and the
        // higher bits of t have no effect.
        dec[0] = (byte) (t >>> 24 ^ inverseSbox[state[b0[0]] >>> 24]);
        dec[1] = (byte) (t >>> 16 ^ inverseSbox[state[b1[0]] >>> 16 & 255]);
        dec[2] = (byte) (t >>> 8 ^ inverseSbox[state[b2[0]] >>> 8 & 255]);
        dec[3] = (byte) (t ^ inverseSbox[state[b3[0]] & 255]);
        t = roundKeys[k++];
        dec[4] = (byte) (t >>> 24 ^ inverseSbox[state[b0[1]] >>> 24]);
        dec[5] = (byte) (t >>> 16 ^ inverseSbox[state[b1[1]] >>> 16 & 255]);
        dec[6] = (byte) (t >>> 8 ^ inverseSbox[state[b2[1]] >>> 8 & 255]);
        dec[7] = (byte) (t ^ inverseSbox[state[b3[1]] & 255]);
        t = roundKeys[k++];
        dec[8] = (byte) (t >>> 24 ^ inverseSbox[state[b0[2]] >>> 24]);
        dec[9] = (byte) (t >>> 16 ^ inverseSbox[state[b1[2]] >>> 16 & 255]);
        dec[10] = (byte) (t >>> 8 ^ inverseSbox[state[b2[2]] >>> 8 & 255]);
        dec[11] = (byte) (t ^ inverseSbox[state[b3[2]] & 255]);
        t = roundKeys[k++];
        dec[12] = (byte) (t >>> 24 ^ inverseSbox[state[b0[3]] >>> 24]);
        dec[13] = (byte) (t >>> 16 ^ inverseSbox[state[b1[3]] >>> 16 & 255]);
        dec[14] = (byte) (t >>> 8 ^ inverseSbox[state[b2[3]] >>> 8 & 255]);
        dec[15] = (byte) (t ^ inverseSbox[state[b3[3]] & 255]);
    }
}
