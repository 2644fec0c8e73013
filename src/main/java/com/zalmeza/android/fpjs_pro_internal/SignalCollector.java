/*
 * Holds static key and data tables plus two private routines that rebuild strings from encoded
 * data. Each routine writes its result into slot 0 of a caller-supplied Object array. decodeChars
 * splits each pair of ints into two 32-bit halves and runs them through 16 keyed rounds with
 * swaps, then applies two closing keys and emits four chars per pair. decodeString gets a length
 * and a start index from helper methods, then builds each char as the previous char plus a masked
 * table entry read backward. Both routines fetch their helpers by int id through
 * MethodCache.cached, call MethodCache.load on a miss, step the shared stateIndexA and stateIndexB
 * counters as they go, and rethrow helper failures through rethrow.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.lang.reflect.Method;

/**
 * Every member is static, and the routines communicate with callers only through the out array and
 * the shared static fields, so concurrent callers share and update the same counters.
 */
public final class SignalCollector {
    private static final byte[] nameBytes = null;
    private static final int nameOffset = 0;
    private static final byte[] extraNameBytes = null;
    /**
     * Set to 0 in the static initializer and not reassigned in the code shown. That makes
     * nameFirst (byte) -5 and nameSecond -6 at the round-helper lookups in decodeChars, and
     * nameFirst 0 at the length lookups in decodeString.
     */
    private static final int encodedLength;
    /**
     * Read by decodeString only when the byte table is null, as the source of both the length word
     * and the per-char deltas.
     */
    private static short[] shortTable;
    /**
     * stateIndexA and stateIndexB are each updated as the other plus a constant, taken modulo 128,
     * and the parity of that sum picks between two branches at several points.
     */
    private static int stateIndexA;
    private static int stateIndexB;
    private static int spareStateA;
    private static int spareStateB;
    /**
     * sessionSeed is passed to the start-index helper and is also XORed with a 64-bit constant to
     * offset into the tables. sessionKey feeds the length helper and the table-derived count.
     * offsetSeed is handed to the first-char helper.
     */
    private static int sessionSeed;
    private static int sessionKey;
    private static int offsetSeed;
    /**
     * Read backward by decodeString from state.tableIndex. Each entry is XORed with a 64-bit
     * constant and truncated to a byte at read time, so the stored bytes are never used raw.
     */
    private static byte[] byteTable;
    private static int[] intTable;

    static {
        // stateIndexA and stateIndexB are assigned after initTablesB returns, so anything that
        // call writes to them is replaced by 0 and 1 here.
        encodedLength = 0;
        initTablesB();
        stateIndexA = 0;
        stateIndexB = 1;
        initTablesA();
        spareStateA = 0;
        spareStateB = 1;
        sessionSeed = 673829661;
        sessionKey = -80748311;
        offsetSeed = 762768976;
        byteTable = new byte[]{-105, 117, -114, 119, -106, 117, -99, 94, -37, -103, 80, 88, 8, 80, 50, -18, 24, 30,
                -22, -6, -17, 0, 26, -28, -18, 21, -36, 42, -111, 26, -22, 7, -21, -90, 71, -6, 51, -6, 22, 30, -17,
                -81, 92, 30, 79, -12, 103, 119, 34, 63, 114, 56, 74, 41, 115, 63, 5, 103, 119, 77, 56, 51, -79, 33, 113,
                59, 50, 124, 93, 61, 6, -33, -120, -73, -40, -74, -64, -95, -61, -73, -124, 29, -61, -49, 17, -49, 121,
                -56, -53, 102, 86, 122, 86, 87, 78, -4, -31, -4, -16, -26, -27, -50, -84, -11, -50, -89, -62, -93, -66,
                127, 19, 117, 18, 97, 95, -107, 91, 88, 61, 52, -3, 53, -25, 99, 76, -112, 124, 56, 43, 124, 123, -17,
                124, 112, -24, 116, -27, 98, -43, -66, -56, -66, -33, -42, -83, -38, -87, -38, -64, -38, 83, -72, -72,
                -107, -124, -69, 9, -17, 126, -21, -20, 125, 120, -21, 116, -17, 127, -120, -97, -124, -115, -97, -123,
                -106, -74, -98, -103, -124, -107, -120, -104, 42, 110, 108, 24, 47, 17, -38, 106, -57, 19, -83, 11, 116,
                10, 28, 77, 28, 63, -66, 10, 14, 8, 112, 14, 123, -55, -79, 0, 62, -79, 115, 15, -55, -123, -2, -24,
                -102, -2, 35, -74, -127, -4, -119, 35, -69, -77, -118, -7, 62, -65, -113, -125, 45, -45, 11, -18, 16,
                42, 33, -47, 56, 44, -18, -44, -42, -66, 21, 36, -60, -19, 25, 28, 3, -42, -58, -112, 31, -20, 15, 44,
                91, -107, 38, -103, 60, -110, 61, 35, -102, -18, 51, -123, -79, 86, 92, 88, -73, 95, -66, 86, 31, -99,
                -89, 85, 31, -50, 93, -115, 95, -4, 48, -30, 59, -4, 58, -34, -106, -31, -21, -98, -68, -47, -52, -114,
                -4, -92, 84, 16, 22, 74, 90, 18, -99, -121, 26, 88, -83, -120, 106, -104, 64, -43, 17, 23, 63, 80, -40,
                -59, -109, -12, -19, -111, -98, -55, -99, -41, -109, -19, -127, -48, -98, -57, -105, -56, -20, 82, -86,
                110, 108, -79, -46, -87, 19, -70, 106, -95, 109, 47, 14, 6, 29, 120, -71, 75, 92, 77, 92, 64, -124, -85,
                21, 29, -79, -94, -42, -28, 12, 28, 104, -84, -84, -84, -84, -84, -84, -84, -84, -84, -84, -84, -84,
                -84, -84, -84, -84, -84, -84, -84, -84, -84, -84, -84, -84, -84, -84, -84, -84, -84, -84, -84, -84, -84,
                -84, -84, -84, -84, -84};
        // decodeChars uses these 18 words after mapping each one through helper -1557963220.
        // Indices 0 to 15 serve the 16 rounds, and 16 and 17 are the closing keys, so the table
        // must hold at least 18 words.
        intTable = new int[]{-309300468, -147052533, 1367777808, 77852077, -468432249, 653568165, -1585881403,
                -491749022, 1056230176, 310966435, -82195593, -624918424, -1360939687, 675528809, -661784447,
                -232978837, -2069203323, -1652847235};
    }

    // Decodes pairs of ints with an 18-word key schedule over 16 rounds into a string of the given length.
    private static void decodeChars(int[] encoded, int length, Object[] out) {
        // Everything runs inside one try so that any Throwable, checked ones from reflection
        // included, leaves through rethrow.
        try {
            int unusedRemainder = 2 % 2;
            // The mixer carries position, left and right between steps and is passed by reference
            // to the round and advance helpers, which may read or change it.
            WordMixer mixer = new WordMixer();
            char[] block = new char[4];
            // Each pair of ints yields four chars, so the buffer holds two chars per int; 6 ints
            // give 12 chars. encoded.length must be even, because each block reads
            // encoded[position + 1], and length must not exceed the buffer size.
            char[] chars = new char[encoded.length * 2];
            int[] keys = SignalCollector.intTable;
            Throwable failure;
            decode: {
                // This pass maps every intTable word through the helper, but afterwards only its
                // length is used, as total. The round keys themselves come from the second pass
                // below.
                if (keys != null) {
                    int step = stateIndexA + 47;
                    stateIndexB = step % 128;
                    int parity = step % 2;
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    int index = 0;
                    while (index < keyCount) {
                        int innerStep = stateIndexB + 37;
                        stateIndexA = innerStep % 128;
                        // The parity of the counter sum only chooses between two lookup branches.
                        // Both resolve the same helper id with an (int) signature and compute the
                        // load arguments differently.
                        if (innerStep % 2 != 0) {
                            int key = keys[index];
                            int value;
                            try {
                                Object[] args = {key};
                                Object method = MethodCache.cached(-1557963220);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = MethodCache.load((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)
                                            + 291, (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                                            64 - TextUtils.getOffsetAfter("", 0), -846781570, false, "y",
                                            new Class[]{int.class});
                                }
                                // The helper is invoked statically with a null receiver, and its
                                // Integer result is unboxed into the decoded key.
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Recording the throwable and leaving the labeled block sends
                                // control to the unwrapping code after it, skipping any write to
                                // out.
                                failure = thrown;
                                break decode;
                            }
                            decodedKeys[index] = value;
                            index <<= 1;
                            continue;
                        }
                        int key = keys[index];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = MethodCache.cached(-1557963220);
                            if (method == null) {
                                int first = 292 - ExpandableListView.getPackedPositionGroup(0L);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = MethodCache.load(first,
                                        (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        64 - (ViewConfiguration.getJumpTapTimeout() >> 16), -846781570, false, "y",
                                        new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedKeys[index] = value;
                        index++;
                    }
                    keys = decodedKeys;
                }
                // total equals intTable.length whenever the table is set, and it fixes how many
                // words arraycopy moves into roundKeys.
                int total = keys.length;
                int[] roundKeys = new int[total];
                int[] source = SignalCollector.intTable;
                if (source != null) {
                    int step = stateIndexA + 9;
                    stateIndexB = step % 128;
                    int sourceLength;
                    int[] decodedSource;
                    if (step % 2 == 0) {
                        sourceLength = source.length;
                        decodedSource = new int[sourceLength];
                    } else {
                        sourceLength = source.length;
                        decodedSource = new int[sourceLength];
                    }
                    // This second pass maps intTable through the same helper, and its result is
                    // what actually becomes the round keys.
                    for (int index = 0; index < sourceLength; index++) {
                        int innerStep = stateIndexA + 99;
                        stateIndexB = innerStep % 128;
                        int parity = innerStep % 2;
                        int key = source[index];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = MethodCache.cached(-1557963220);
                            if (method == null) {
                                method = MethodCache.load(292 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        (char) Drawable.resolveOpacity(0, 0),
                                        64 - (ViewConfiguration.getTouchSlop() >> 8), -846781570, false, "y",
                                        new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedSource[index] = value;
                    }
                    source = decodedSource;
                }
                // source and keys both derive from intTable, so source has at least total entries
                // and the copy stays in bounds.
                System.arraycopy(source, 0, roundKeys, 0, total);
                // position is not advanced in this method. Helper 857622109 receives the mixer
                // after each block, and the loop ends once position reaches encoded.length.
                mixer.position = 0;
                blocks: while (true) {
                    if (mixer.position < encoded.length) {
                        int step = stateIndexB + 105;
                        stateIndexA = step % 128;
                        int parity = step % 2;
                        // Each int is split into unsigned 16-bit halves and then recombined. For
                        // 0x12345678 the halves are 0x1234 and 0x5678, and left becomes 0x12345678
                        // again.
                        block[0] = (char) (encoded[mixer.position] >> 16);
                        block[1] = (char) encoded[mixer.position];
                        block[2] = (char) (encoded[mixer.position + 1] >> 16);
                        block[3] = (char) encoded[mixer.position + 1];
                        mixer.left = (block[0] << 16) + block[1];
                        mixer.right = (block[2] << 16) + block[3];
                        // This call is paired with the one after the rounds, so roundKeys goes
                        // through reverseInPlace twice per block and every block starts from the
                        // same array state.
                        WordMixer.reverseInPlace(roundKeys);
                        int round = 0;
                        // Each round XORs left with that round's key, passes it through
                        // WordMixer.round, and lets helper 981396465 combine the mixer with the
                        // mixed value. The old right then becomes left and the helper result
                        // becomes right.
                        while (round < 16) {
                            int roundStep = stateIndexA + 65;
                            stateIndexB = roundStep % 128;
                            if (roundStep % 2 == 0) {
                                mixer.left ^= roundKeys[round];
                                int mixed = WordMixer.round(mixer.left);
                                int result;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = mixer;
                                    args[2] = mixer;
                                    args[1] = mixed;
                                    args[0] = mixer;
                                    Object method = MethodCache.cached(981396465);
                                    if (method == null) {
                                        int first = AndroidCharacter.getMirror('0') + 1901;
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        char second = (char) ((packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1) + 27483);
                                        int third = TextUtils.indexOf("", "", 0, 0) + 52;
                                        // With encodedLength at 0 this gives nameFirst -5 and
                                        // nameSecond -6, which methodName turns into the helper's
                                        // name for the lookup.
                                        byte nameFirst = (byte) (encodedLength - 5);
                                        byte nameSecond = (byte) (nameFirst - 1);
                                        method = MethodCache.load(first, second, third, 1423611555, false,
                                                methodName(nameFirst, nameSecond, (byte) nameSecond),
                                                new Class[]{Object.class, int.class, Object.class, Object.class});
                                    }
                                    result = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break blocks;
                                }
                                mixer.left = mixer.right;
                                mixer.right = result;
                                round += 12;
                                continue;
                            }
                            // This branch is the same round as the even branch above and differs
                            // only in how its load arguments are built and in stepping round by
                            // one.
                            mixer.left ^= roundKeys[round];
                            int mixed = WordMixer.round(mixer.left);
                            int result;
                            try {
                                Object[] args = new Object[4];
                                args[3] = mixer;
                                args[2] = mixer;
                                args[1] = mixed;
                                args[0] = mixer;
                                Object method = MethodCache.cached(981396465);
                                if (method == null) {
                                    int first = TextUtils.lastIndexOf("", '0', 0, 0) + 1950;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    char second = (char) (27483
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                    int third = Gravity.getAbsoluteGravity(0, 0) + 52;
                                    byte nameFirst = (byte) (encodedLength - 5);
                                    byte nameSecond = (byte) (nameFirst - 1);
                                    method = MethodCache.load(first, second, third, 1423611555, false,
                                            methodName(nameFirst, nameSecond, (byte) nameSecond),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                result = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            mixer.left = mixer.right;
                            mixer.right = result;
                            round++;
                        }
                        // Undo the last swap and apply the two output whitening keys.
                        int swapped = mixer.left;
                        mixer.left = mixer.right;
                        mixer.right = swapped;
                        // The closing keys need indices 16 and 17, so roundKeys must hold at least
                        // 18 words; the final swap above must come first or each key lands on the
                        // other half.
                        mixer.right ^= roundKeys[16];
                        mixer.left ^= roundKeys[17];
                        int finalLeft = mixer.left;
                        int finalRight = mixer.right;
                        // The unsigned shift and char casts split each word into high and low 16
                        // bits; 0xABCD1234 gives 0xABCD, then 0x1234.
                        block[0] = (char) (mixer.left >>> 16);
                        block[1] = (char) mixer.left;
                        block[2] = (char) (mixer.right >>> 16);
                        block[3] = (char) mixer.right;
                        WordMixer.reverseInPlace(roundKeys);
                        // The write index is position * 2 because position counts ints and each
                        // int yields two chars.
                        chars[mixer.position * 2] = block[0];
                        chars[mixer.position * 2 + 1] = block[1];
                        chars[mixer.position * 2 + 2] = block[2];
                        chars[mixer.position * 2 + 3] = block[3];
                        // Helper 857622109 receives the mixer twice and is where the block
                        // position moves on. The continue re-tests position, and an exception from
                        // it ends the loop through the catch.
                        try {
                            Object[] args = new Object[2];
                            args[1] = mixer;
                            args[0] = mixer;
                            Object method = MethodCache.cached(857622109);
                            if (method == null) {
                                int first = 2001 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                char second = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 51169);
                                int third = 52 - TextUtils.indexOf("", "", 0, 0);
                                byte nameFirst = (byte) 0;
                                byte nameSecond = (byte) nameFirst;
                                method = MethodCache.load(first, second, third, 1572485903, false,
                                        methodName(nameFirst, nameSecond, (byte) nameSecond),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Only the first length chars are kept, so trailing chars of the last block
                    // are dropped; 4 ints give 8 chars, and a length of 7 returns the first 7.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so its cause
            // is rethrown when present and otherwise the recorded throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Whatever rethrow returns is thrown, so a failure never reaches out and the caller
            // sees an exception instead of a partial string.
            throw rethrow(undeclared);
        }
    }

    // Decodes a string from the byte table (or the short table) as a running sum of masked deltas.
    private static void decodeString(int offset, short delta, byte xorMask, int builderSeed, int lengthKey, Object[] out) {
        try {
            int unusedRemainder = 2 % 2;
            // state carries the read index into the table, the loop position, and the current and
            // previous chars, and is handed to the first-char helper by reference.
            DecodeState2 state = new DecodeState2();
            StringBuilder builder = new StringBuilder();
            int key = SignalCollector.sessionKey;
            Throwable failure;
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = lengthKey;
                    // Helper 522869672 gets lengthKey and sessionKey and returns the char count,
                    // or -1 when the count must be read from the tables instead.
                    Object method = MethodCache.cached(522869672);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int first = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1784;
                        char second = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        int third = 52 - (ViewConfiguration.getTouchSlop() >> 8);
                        byte nameFirst = (byte) encodedLength;
                        byte nameSecond = (byte) 0;
                        method = MethodCache.load(first, second, third, 1905141498, false,
                                methodName(nameFirst, nameSecond, (byte) nameSecond),
                                new Class[]{int.class, int.class});
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int fromTable;
                if (count == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                // A count of -1 means the length itself is stored in the tables.
                if (fromTable != 0) {
                    // This pass maps every byte through helper -1789370443, but afterwards only
                    // whether the result is null is checked; the char loop reads byteTable
                    // directly.
                    byte[] bytes = SignalCollector.byteTable;
                    if (bytes != null) {
                        int step = stateIndexB + 37;
                        stateIndexA = step % 128;
                        int parity = step % 2;
                        int byteCount = bytes.length;
                        byte[] decodedBytes = new byte[byteCount];
                        for (int index = 0; index < byteCount; index++) {
                            byte encodedByte = bytes[index];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) encodedByte};
                                Object method = MethodCache.cached(-1789370443);
                                if (method == null) {
                                    int first = 3656 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method = MethodCache.load(first,
                                            (char) (54493 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 52, -67362073, false,
                                            "r", new Class[]{int.class});
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decodedBytes[index] = decodedByte;
                        }
                        bytes = decodedBytes;
                    }
                    if (bytes != null) {
                        // The same helper as the length lookup, called with offset and
                        // sessionSeed, yields the index of the stored length byte.
                        byte[] table = SignalCollector.byteTable;
                        int seed = sessionSeed;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = seed;
                            args[0] = offset;
                            Object method = MethodCache.cached(522869672);
                            if (method == null) {
                                int first = 1784 - Color.alpha(0);
                                char second = (char) ExpandableListView.getPackedPositionGroup(0L);
                                int third = 52 - View.resolveSizeAndState(0, 0, 0);
                                byte nameFirst = (byte) encodedLength;
                                byte nameSecond = (byte) 0;
                                method = MethodCache.load(first, second, third, 1905141498, false,
                                        methodName(nameFirst, nameSecond, (byte) nameSecond),
                                        new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        // Both terms are XORed with a 64-bit constant and truncated to int, and
                        // the sum is cast to a byte, so a table-stored count falls in -128 to 127.
                        count = (byte) ((byte) (int) (table[tableIndex] ^ 0xa1b4fa6efb2fe0acL)
                                + (int) (SignalCollector.sessionKey ^ 0xa1b4fa6efb2fe0acL));
                    } else {
                        count = (short) ((short) (int) (shortTable[offset + (int) (sessionSeed ^ 0xa1b4fa6efb2fe0acL)]
                                ^ 0xa1b4fa6efb2fe0acL) + (int) (SignalCollector.sessionKey ^ 0xa1b4fa6efb2fe0acL));
                    }
                }
                // A count of zero or less skips every read, and the method returns an empty
                // string.
                if (count > 0) {
                    // The read starts count minus 2 past offset, shifted by the sessionSeed term
                    // s, and one further when the count came from the table. With offset 10 and
                    // count 5 the start is 13 + s, or 14 + s from the table.
                    int start = offset + count - 2 + (int) (sessionSeed ^ 0xa1b4fa6efb2fe0acL);
                    int adjustment;
                    if (fromTable != 0) {
                        adjustment = 1;
                    } else {
                        int step = stateIndexA + 49;
                        stateIndexB = step % 128;
                        int parity = step % 2;
                        adjustment = 0;
                    }
                    state.tableIndex = start + adjustment;
                    int offsetValue = SignalCollector.offsetSeed;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = offsetValue;
                        args[1] = builderSeed;
                        args[0] = state;
                        // Helper -974575783 gets the state, builderSeed, offsetSeed and builder.
                        // The first char is whatever it leaves in state.current, appended to the
                        // StringBuilder it returns.
                        Object method = MethodCache.cached(-974575783);
                        result = ((Method) (method == null
                                ? MethodCache.load(56 - TextUtils.indexOf("", ""),
                                (char) (Gravity.getAbsoluteGravity(0, 0) + 14883), 59 - TextUtils.getOffsetAfter("", 0),
                                -1420994037, false, "u", new Class[]{Object.class, int.class, int.class, Object.class})
                                : method)).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) result).append(state.current);
                    // previous must be set before the loop, because every later char is computed
                    // from the one before it.
                    state.previous = state.current;
                    // This second pass is also only tested for null, which chooses between reading
                    // byteTable and shortTable below.
                    byte[] bytes = SignalCollector.byteTable;
                    if (bytes != null) {
                        int byteCount = bytes.length;
                        byte[] decodedBytes = new byte[byteCount];
                        int index = 0;
                        while (index < byteCount) {
                            int step = stateIndexB + 41;
                            stateIndexA = step % 128;
                            if (step % 2 != 0) {
                                decodedBytes[index] = (byte) (int) (bytes[index] * -6794530583227670356L);
                                index >>= 1;
                                continue;
                            }
                            decodedBytes[index] = (byte) (int) (bytes[index] ^ 0xa1b4fa6efb2fe0acL);
                            index++;
                        }
                        bytes = decodedBytes;
                    }
                    int useBytes = bytes != null ? 1 : 0;
                    state.position = 1;
                    // Positions 1 to count - 1 each add one char, so together with the first char
                    // the string has count chars; a count of 3 adds 2 here.
                    while (state.position < count) {
                        if (useBytes != 0) {
                            int step = stateIndexB + 47;
                            stateIndexA = step % 128;
                            int parity = step % 2;
                            // The post-decrement makes reads run backward from the start index, so
                            // the table must hold count - 1 entries at or below it.
                            byte tableByte = (byte) (int) (SignalCollector.byteTable[state.tableIndex--] ^ 0xa1b4fa6efb2fe0acL);
                            // Each delta is added to the previous char and wrapped by the char
                            // cast. With previous 'A' (65), a table byte of 3, delta 2 and mask 0,
                            // the next char is 70, 'F'; a table byte of -4 with delta 0 gives 61,
                            // '='.
                            state.current = (char) (state.previous + ((byte) (tableByte + delta) ^ xorMask));
                        } else {
                            // The short path follows the same rule using 16-bit entries, so the
                            // delta before masking can span a wider range than the byte path
                            // allows.
                            short tableShort = (short) (int) (shortTable[state.tableIndex--] ^ 0xa1b4fa6efb2fe0acL);
                            state.current = (char) (state.previous + ((short) (tableShort + delta) ^ xorMask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                // The builder is written to out only after every char is appended, so on a failure
                // out[0] stays as the caller left it.
                out[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
