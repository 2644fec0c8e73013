/*
 * Decodes a string from a shared character table using two passes over a caller-supplied length.
 * The first pass reads each table char from a start index, turns it into a long through one
 * reflectively invoked helper, then mixes in the position, a static seed and a caller key through
 * a second helper. The second pass narrows each stored long to a char and returns the result
 * through a one-element array. Helper methods are looked up through ReflectionCache by a key and
 * resolved on a miss, and any failure is unwrapped and passed to rethrow.
 */
package com.zalmeza.android.fpjs_pro_internal;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

public final class DeviceSignalCollector2 {
    private static final byte[] primaryBytes = null;
    private static final int primaryOffset = 0;
    private static final byte[] secondaryBytes = null;
    private static final int secondaryOffset;
    private static int firstCounter;
    private static int firstStep;
    private static int secondCounter;
    private static int secondStep;
    private static char[] encodedChars;
    private static long charKey;

    // Sets up the encoded tables and decode state when the class loads.
    static {
        try {
            secondaryOffset = 0;
            initStageOne();
            firstCounter = 0;
            firstStep = 1;
            initStageTwo();
            secondCounter = 0;
            secondStep = 1;
            // Unpacks the encoded character table from the bytes of a string.
            char[] cs = new char[2156];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 2156);
            encodedChars = cs;
            charKey = -3265053835009866944L;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }


    /**
     * Masked with 0xe or 0xf to derive the key bytes passed to decodeStringFromKeyB when a helper
     * must be resolved.
     */
    private static final int cipherMask;
    /**
     * Only read in this code; each loop step derives decodeStateB from it.
     */
    private static int decodeStateA;
    private static int decodeStateB;
    /**
     * Source table read from seedIndex onward, so seedIndex plus rounds must not exceed its length
     * or the read throws and ends in rethrow.
     */
    private static char[] shardChars;
    /**
     * Passed unchanged to the per-position transform, so every char of a decoded string depends on
     * it.
     */
    private static long cipherSeed;

    // Builds a string of `rounds` chars from shardChars starting at seedIndex,
    // transforming each char through reflectively resolved helpers, and stores it in out[0].
    private static void decode(char key, int rounds, int seedIndex, Object[] out) {
        try {
            int zero = 2 % 2;
            IndexHolder idx = new IndexHolder();
            // Holds the first pass's results so the second pass can narrow them; a negative rounds
            // throws here and reaches rethrow.
            long[] prng = new long[rounds];
            idx.index = 0;
            Throwable failure;
            while (true) {
                // Once every position is filled, control moves to the narrowing pass; with rounds
                // of zero this happens at once and an empty string is returned.
                if (idx.index >= rounds) {
                    char[] chars = new char[rounds];
                    idx.index = 0;
                    while (true) {
                        if (idx.index >= rounds) {
                            // The only normal exit; everything else leaves by throwing.
                            out[0] = new String(chars);
                            return;
                        }
                        int counter = decodeStateA + 43;
                        decodeStateB = counter % 128;
                        if (counter % 2 == 0) {
                            // The narrowing cast keeps only the low 16 bits, so a stored 0x10041
                            // becomes 'A'.
                            chars[idx.index] = (char) (int) prng[idx.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = idx;
                                args[0] = idx;
                                // The same cached helper is called with the holder as both
                                // arguments; the loop only moves forward if that call changes
                                // idx.index.
                                Object method = ReflectionCache.get(-1148062978);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int lookupOffset = 938 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                    char lookupChar = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                                    int lookupLength = 52 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    // Masking with 0xe gives an even value from 0 to 14, so
                                    // keyOffset lies between -2 and 12.
                                    byte keyByte = (byte) (cipherMask & 0xe);
                                    byte keyOffset = (byte) (keyByte - 2);
                                    method = ReflectionCache.resolve(lookupOffset, lookupChar, lookupLength, -717910100, false,
                                            decodeStringFromKeyB(keyByte, keyOffset, (byte) keyOffset),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Same narrowing as above, for the branch taken when the derived counter
                        // is odd.
                        chars[idx.index] = (char) (int) prng[idx.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = idx;
                            args[0] = idx;
                            Object method = ReflectionCache.get(-1148062978);
                            if (method == null) {
                                int lookupOffset = 936 - TextUtils.lastIndexOf("", '0', 0);
                                char lookupChar = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                                int lookupLength = ExpandableListView.getPackedPositionType(0L) + 52;
                                byte keyByte = (byte) (cipherMask & 0xe);
                                byte keyOffset = (byte) (keyByte - 2);
                                method = ReflectionCache.resolve(lookupOffset, lookupChar, lookupLength, -717910100, false,
                                        decodeStringFromKeyB(keyByte, keyOffset, (byte) keyOffset),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Reached only after the narrowing loop broke on a helper failure, carrying
                    // that failure to the unwrap below.
                    break;
                }
                int counter = decodeStateA + 119;
                decodeStateB = counter % 128;
                int parity = counter % 2;
                int position = idx.index;
                // Each position reads its own table char, so output position i always comes from
                // shardChars[seedIndex + i].
                char encoded = shardChars[seedIndex + position];
                long mapped;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.get(1115110601);
                    if (method == null) {
                        int lookupOffset = 3501 - (android.os.Process.myPid() >> 22);
                        char lookupChar = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                        int lookupLength = 52 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        // Masking with 0xf gives 0 to 15, so keyOffset here lies between -3 and
                        // 12.
                        byte keyByte = (byte) (cipherMask & 0xf);
                        byte keyOffset = (byte) (keyByte - 3);
                        method = ReflectionCache.resolve(lookupOffset, lookupChar, lookupLength, 752042395, false,
                                decodeStringFromKeyB(keyByte, keyOffset, (byte) keyOffset),
                                new Class[]{int.class});
                    }
                    // The helper must return a boxed Long; any other result throws
                    // ClassCastException, which the catch records as the failure.
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                long positionLong = position;
                long seed = DeviceSignalCollector2.cipherSeed;
                long transformed;
                try {
                    Object[] args = new Object[4];
                    // Arguments follow the helper's (long, long, int) signature declared below:
                    // the mapped value, the position, the seed and the key widened to int.
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = positionLong;
                    args[0] = mapped;
                    Object method = ReflectionCache.get(-358494637);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // The timeout's sign is added, so a positive timeout gives 2001 and a zero
                        // one gives 2000.
                        int lookupOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2000;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        char lookupChar = (char) (51170
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                        int lookupLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 52;
                        byte keyByte = (byte) 0;
                        byte keyOffset = (byte) keyByte;
                        method = ReflectionCache.resolve(lookupOffset, lookupChar, lookupLength, -2080001279, false,
                                decodeStringFromKeyB(keyByte, keyOffset, (byte) keyOffset),
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    // The mixed value for this position, stored next so the second pass can narrow
                    // it.
                    transformed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                prng[position] = transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = idx;
                    args[0] = idx;
                    Object method = ReflectionCache.get(-1148062978);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int lookupOffset = 938 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so this
                        // char is 0.
                        char lookupChar = (char) (-16777216 - Color.rgb(0, 0, 0));
                        int lookupLength = TextUtils.getOffsetAfter("", 0) + 52;
                        byte keyByte = (byte) (cipherMask & 0xe);
                        byte keyOffset = (byte) (keyByte - 2);
                        method = ReflectionCache.resolve(lookupOffset, lookupChar, lookupLength, -717910100, false,
                                decodeStringFromKeyB(keyByte, keyOffset, (byte) keyOffset),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Goes back to the bound check with the index as the helper left it.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                // Reached only when the advancing call failed; every failure in the first pass
                // leaves the loop this way.
                break;
            }
            // Surface the real exception wrapped by reflective invocation
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every throwable from this method, including array bounds and cast errors raised
            // outside the inner catches, ends up here.
            throw rethrow(undeclared);
        }
    }
}
