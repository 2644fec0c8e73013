/*
 * Holds provider references and exposes getters that each pack their arguments into an Object
 * array and pass it to dispatch, together with a pair of selector constants and four values drawn
 * from SignalConfig.Counter, then cast the returned object to the expected type. A static
 * initializer sets the sequence counters, initialises the decode tables and fills charTable from a
 * byte string before any getter can run. Two private routines rebuild strings by walking a byte
 * table and accumulating deltas.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;

import java.nio.ByteBuffer;

@SuppressWarnings("unused")
public final class CharTableHolder {

    private static byte[] decodeTableB = null;

    private static int decodeOffsetB = 0;

    private static byte[] decodeTableA = null;

    private static int decodeOffsetA = 0;

    private static int cursor;

    private static char[] charTable;

    private final BrowserProvider browserProvider;
    private final IdentityProvider identityProvider;
    private final ItemSource sensorProvider;
    private final NetworkProvider networkProvider;
    private final PairListProvider pairListProvider;

    /**
     * The int arguments are autoboxed to Integer in the array, so dispatch receives Context,
     * Integer, Integer, Integer at positions 0 to 3.
     */
    public static Object[] makeArgs(
            Context context,
            int arg1,
            int arg2,
            int arg3) {
        final Object[] argv = new Object[]{
                context,
                arg1,
                arg2,
                arg3,
        };
        // The counter is read four times, and the first two reads go to seedA and seedB. In the
        // call, the third read comes first, then seedB, seedA and the fourth read, so reordering
        // these lines changes which value lands in which position.
        final int seedA = SignalConfig.Counter.nextValue();
        final int seedB = SignalConfig.Counter.nextValue();
        return (Object[]) dispatch(argv, -2144330249, SignalConfig.Counter.nextValue(), seedB, seedA, SignalConfig.Counter.nextValue(), 2144330254);
    }

    public final StringResult getPrimaryHandler() {
        // Each instance getter passes only this; the differing constant pair is what makes
        // dispatch return a different result type.
        final Object[] argv = new Object[]{
                this,
        };
        final int seedA = SignalConfig.Counter.nextValue();
        final int seedB = SignalConfig.Counter.nextValue();
        return (StringResult) dispatch(argv, 1197168558, SignalConfig.Counter.nextValue(), seedB, seedA, SignalConfig.Counter.nextValue(), -1197168555);
    }

    public final ListResult getSecondaryHandler() {
        final Object[] argv = new Object[]{
                this,
        };
        final int seedA = SignalConfig.Counter.nextValue();
        final int seedB = SignalConfig.Counter.nextValue();
        return (ListResult) dispatch(argv, 805073210, SignalConfig.Counter.nextValue(), seedB, seedA, SignalConfig.Counter.nextValue(), -805073209);
    }

    public final NetworkWrapper getNetworkWrapper() {
        final Object[] argv = new Object[]{
                this,
        };
        final int seedA = SignalConfig.Counter.nextValue();
        final int seedB = SignalConfig.Counter.nextValue();
        return (NetworkWrapper) dispatch(argv, -1835521181, SignalConfig.Counter.nextValue(), seedB, seedA, SignalConfig.Counter.nextValue(), 1835521187);
    }

    public final CpuInfo getCpuInfo() {
        final Object[] argv = new Object[]{
                this,
        };
        final int seedA = SignalConfig.Counter.nextValue();
        final int seedB = SignalConfig.Counter.nextValue();
        return (CpuInfo) dispatch(argv, 608604950, SignalConfig.Counter.nextValue(), seedB, seedA, SignalConfig.Counter.nextValue(), -608604950);
    }

    public final PrimitiveLongResult getSession() {
        final Object[] argv = new Object[]{
                this,
        };
        final int seedA = SignalConfig.Counter.nextValue();
        final int seedB = SignalConfig.Counter.nextValue();
        return (PrimitiveLongResult) dispatch(argv, 712587948, SignalConfig.Counter.nextValue(), seedB, seedA, SignalConfig.Counter.nextValue(), -712587944);
    }

    public final MediaHolder getMediaHolder() {
        final Object[] argv = new Object[]{
                this,
        };
        final int seedA = SignalConfig.Counter.nextValue();
        final int seedB = SignalConfig.Counter.nextValue();
        return (MediaHolder) dispatch(argv, 542847919, SignalConfig.Counter.nextValue(), seedB, seedA, SignalConfig.Counter.nextValue(), -542847917);
    }

    // Builds a string from decodeTableA by accumulating negated deltas.
    private static String decodeStringA(int offset, short lengthKey, int seed) {
        // Output length is 1 - 3 * lengthKey, so lengthKey must be zero or negative. For example,
        // lengthKey -1 gives four bytes: seed + 108, then that value minus table[offset + 5],
        // table[offset + 6] and table[offset + 7] in turn.
        int scaledLength = lengthKey * 3;
        int value = seed + 108;
        int index = offset + 4;
        byte[] table = decodeTableA;
        byte[] out = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int pos;
        if (table == null) {
            value = -index + last;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                // String(byte[], int) with a high byte of 0 maps each byte to the char with the
                // same value, 0 to 255.
                return new String(out, 0);
            }
            index++;
            pos++;
            value = -table[index] + value;
        }
    }

    // Builds a string from decodeTableB by accumulating deltas; the result is stored in out[0].
    private static void decodeStringB(short lengthKey, int seed, int offset, Object[] result) {
        // Output length is 4 - 3 * lengthKey. For example, lengthKey 0 and offset 0 give four
        // bytes: seed + 97, then each next byte adds table[7], table[8] and table[9] plus 6.
        // lengthKey 1 gives a single byte with no table read, and lengthKey 2 or more makes the
        // length negative, so the array allocation throws.
        int value = seed + 97;
        int index = 7 - offset * 3;
        byte[] table = decodeTableB;
        int length = 4 - lengthKey * 3;
        byte[] out = new byte[length];
        int pos;
        if (table == null) {
            value = index + value + 6;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            if (++pos == length) {
                // The string goes to slot 0 of the caller's result array, not to the local byte
                // array.
                result[0] = new String(out, 0);
                return;
            }
            byte delta = table[index];
            index++;
            value = value + delta + 6;
        }
    }

    static void initDecodeTableB() {
        // Table and offset are replaced together, and each later decodeStringB call reads from the
        // new table.
        decodeTableB = new byte[]{};
        decodeOffsetB = 252;
    }

    static void initDecodeTableA() {
        decodeTableA = new byte[]{};
        decodeOffsetA = 69;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast has no effect and the original Throwable propagates
        // without a throws clause. The return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

    private static int seqCounterA;
    private static int seqCounterB;
    private static int seqStep;
    private static long seed;
    private final AudioFingerprint storageProvider;
    private final MediaProvider mediaProvider;
    private final LabeledValue logger;

    // Sets up the counters and fills the character table from its ISO-8859-1 encoded form.
    static {
        try {
            initSeqCounters();
            seqCounterA = 0;
            seqCounterB = 1;
            initDecodeTables();
            cursor = 0;
            seqStep = 1;
            char[] cs = new char[2156];
            // ISO-8859-1 turns each char into one byte, and asCharBuffer reads big-endian byte
            // pairs, so filling 2156 chars needs 4312 bytes or get throws
            // BufferUnderflowException.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 2156);
            charTable = cs;
            seed = 4085756857600639098L;
        } catch (Throwable undeclared$) {
            // getBytes declares a checked exception, which a static initializer cannot throw, so
            // it is rethrown unchecked here.
            throw rethrowUnchecked(undeclared$);
        }
    }
}
