/*
 * Builds typed signal objects from eight injected providers: each builder reads one provider value
 * (getValue, getInfo, getDetails or getExtra) and wraps it in the matching signal class. Some
 * builders are public instance getters. Others are static and reached through dispatch, which
 * takes the factory as args[0] and picks a builder from an integer expression over six keys. Every
 * builder also reads one of the static fields stateCounter and stateToggle, adds a constant, and
 * stores the result modulo 128 in the other. decodeChars is a separate static helper that turns a
 * slice of charTable into a String through methods looked up in MethodCache and called by
 * reflection.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.lang.reflect.Method;

// Wraps the values of the individual providers into their signal objects.
public final class SignalFactory {
    /**
     * Used only by decodeChars, which stores (decodeCounter + 1) mod 128 into decodeToggle and
     * (decodeToggle + 71) mod 128 into decodeCounter.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    /**
     * Shared by every builder. Each builder reads one of these two fields, adds a constant and
     * writes the result modulo 128 to the other, so starting from the default 0 both stay within 0
     * to 127.
     */
    private static int stateCounter;
    private static int stateToggle;
    /**
     * Read by decodeChars at offset plus the current index.
     */
    private static char[] charTable;
    /**
     * Passed unchanged as the third argument of the per-character mixing call in decodeChars.
     */
    private static long decodeKey;
    /**
     * Each provider is assigned once in the constructor and then read by its builders.
     */
    private final IdentityProvider identityProvider;
    private final BrowserProvider browserProvider;
    private final PairListProvider pairListProvider;
    private final NetworkProvider networkProvider;
    private final LabeledValue labeledValue;
    private final ItemSource itemSource;
    private final AudioFingerprint audioFingerprint;
    private final MediaProvider mediaProvider;

    // Picks the signal builder selected by the encoded keys; args[0] is the factory.
    public static Object dispatch(Object[] args, int key1, int key2, int key3, int key4, int key5, int key6) {
        // notKey6, notKey4 and the three mix terms are bitwise combinations that feed both hash
        // and the switch selector, so changing any coefficient changes which case a given key
        // tuple reaches.
        int notKey6 = ~key6;
        int notKey4 = ~key4;
        int mix1 = ~(notKey6 | notKey4) | ~(notKey6 | key1) | ~(notKey4 | key1);
        int mix2 = ~(key4 | notKey6);
        int mix3 = key1 | mix2 | ~(notKey4 | key6);
        // All of this arithmetic wraps modulo 2^32 in Java, so the selector depends on the exact
        // overflowed products of sum squared and hash squared, not on their mathematical values.
        int sum = key1 + key6 + key3 + 1997535707 * key2 + 1930545336 * key5;
        int sumSquared = sum * sum;
        int hash = key1 * -2054695253 + 138751921 + key6 * -2054693473 + mix1 * -890 + mix2 * -890 + mix3 * 890
                + key3 * -2054694363 + key2 * 1502648999 + key5 * 931574424 + sumSquared * -2139684864;
        // Cases 1 and 4 and the default build their signal inline, while 2, 3, 5 and 6 pass the
        // same args array to a static builder. Any selector value outside 1 to 6 falls to the
        // default, which builds an IdentitySignal.
        switch (-1352905585 * key1 + 1468203008 + -417352845 * key6 + mix1 * 1679707278 + 1679707278 * mix2
                + -1679707278 * mix3 + 1262354432 * key3 + -1408630784 * key2 + -2070937600 * key5
                + 392888320 * sumSquared + hash * hash * -174260224) {
            case 1:
                {
                    SignalFactory factory = (SignalFactory) args[0];
                    int ignored = 2 % 2;
                    // Wraps itemSource.getValue() and then stores (stateToggle + 33) mod 128 into
                    // stateCounter.
                    ItemSignal signal = new ItemSignal(factory.itemSource.getValue());
                    int next = stateToggle + 33;
                    SignalFactory.stateCounter = next % 128;
                    int parity = next % 2;
                    return signal;
                }
            case 2:
                return createMediaSignal(args);
            case 3:
                return createIdentityDetailsSignal(args);
            case 4:
                {
                    SignalFactory factory = (SignalFactory) args[0];
                    int ignored = 2 % 2;
                    BrowserSignal signal = new BrowserSignal(factory.browserProvider.getValue());
                    int counter = SignalFactory.stateCounter;
                    // ((c | 0x49) << 1) - (c ^ 0x49) equals c + 73, because twice the OR minus the
                    // XOR is the OR plus the AND. For stateCounter 10 it gives 150 - 67 = 83,
                    // which goes into stateToggle.
                    int next = ((counter | 0x49) << 1) - (counter ^ 0x49);
                    stateToggle = next % 128;
                    int parity = next % 2;
                    return signal;
                }
            case 5:
                return buildSignal(args);
            case 6:
                return createNetworkSignal(args);
            default:
                {
                    SignalFactory factory = (SignalFactory) args[0];
                    int ignored = 2 % 2;
                    IdentitySignal signal = new IdentitySignal(factory.identityProvider.getValue());
                    // With stateCounter 0, stateToggle becomes 119.
                    int next = SignalFactory.stateCounter + 119;
                    stateToggle = next % 128;
                    int parity = next % 2;
                    return signal;
                }
        }
    }

    public SignalFactory(IdentityProvider identityProvider, BrowserProvider browserProvider,
            PairListProvider pairListProvider, NetworkProvider networkProvider, LabeledValue labeledValue,
            ItemSource itemSource, AudioFingerprint audioFingerprint, MediaProvider mediaProvider) {
        // The providers are stored as given, with no null check, so a null provider fails only in
        // the builder that calls it.
        this.identityProvider = identityProvider;
        this.browserProvider = browserProvider;
        this.pairListProvider = pairListProvider;
        this.networkProvider = networkProvider;
        this.labeledValue = labeledValue;
        this.itemSource = itemSource;
        this.audioFingerprint = audioFingerprint;
        this.mediaProvider = mediaProvider;
    }

    private static Object createMediaSignal(Object[] args) {
        SignalFactory factory = (SignalFactory) args[0];
        int ignored = 2 % 2;
        // Reached through dispatch case 2. args[0] must be a SignalFactory, or the cast throws
        // ClassCastException.
        MediaSignal signal = new MediaSignal(factory.mediaProvider.getValue());
        int next = stateCounter + 17;
        stateToggle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return signal;
    }

    public final MediaInfoSignal getMediaInfoSignal() {
        int ignored = 2 % 2;
        // Uses the same provider as the case-2 builder but reads getInfo() instead of getValue().
        MediaInfoSignal signal = new MediaInfoSignal(mediaProvider.getInfo());
        int next = stateCounter + 119;
        stateToggle = next % 128;
        int parity = next % 2;
        return signal;
    }

    public final BrowserInfoSignal getBrowserInfoSignal() {
        int ignored = 2 % 2;
        BrowserInfoSignal signal = new BrowserInfoSignal(browserProvider.getInfo());
        int toggle = SignalFactory.stateToggle;
        // ((t | 0xb) << 1) - (t ^ 0xb) is t + 11. With stateToggle 115, the OR is 123 and the XOR
        // is 120, so 246 - 120 = 126 goes into stateCounter.
        int next = ((toggle | 0xb) << 1) - (toggle ^ 0xb);
        stateCounter = next % 128;
        int parity = next % 2;
        return signal;
    }

    public final PairListSignal getPairListSignal() {
        int ignored = 2 % 2;
        PairListSignal signal = new PairListSignal(pairListProvider.getValue());
        int counter = SignalFactory.stateCounter;
        // (c ^ 0x15) + ((c & 0x15) << 1) is c + 21: the XOR is the sum without carries and the
        // shifted AND supplies the carries. With stateCounter 126 this gives 107 + 40 = 147, which
        // is stored as 19.
        int next = (counter ^ 0x15) + ((counter & 0x15) << 1);
        stateToggle = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return signal;
    }

    private static Object createNetworkSignal(Object[] args) {
        SignalFactory factory = (SignalFactory) args[0];
        int ignored = 2 % 2;
        // Reached through dispatch case 6.
        NetworkSignal signal = new NetworkSignal(factory.networkProvider.getValue());
        int toggle = SignalFactory.stateToggle;
        // (t & 9) + (t | 9) is t + 9. With stateToggle 19 this gives 1 + 27 = 28.
        int next = (toggle & 9) + (toggle | 9);
        stateCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return signal;
    }

    public final LabeledValueSignal getLabeledValueSignal() {
        int ignored = 2 % 2;
        // Reads labeledValue.getValue() and stores (stateCounter + 45) mod 128 into stateToggle.
        // The info variant below reads getInfo() and goes the other way, from stateToggle to
        // stateCounter.
        LabeledValueSignal signal = new LabeledValueSignal(labeledValue.getValue());
        int next = stateCounter + 45;
        stateToggle = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return signal;
    }

    public final LabeledValueInfoSignal getLabeledValueInfoSignal() {
        int ignored = 2 % 2;
        LabeledValueInfoSignal signal = new LabeledValueInfoSignal(labeledValue.getInfo());
        int next = stateToggle + 45;
        stateCounter = next % 128;
        int parity = next % 2;
        return signal;
    }

    public final AudioSignal getAudioSignal() {
        int ignored = 2 % 2;
        AudioSignal signal = new AudioSignal(audioFingerprint.getValue());
        int counter = SignalFactory.stateCounter;
        // (c & 0x4f) + (c | 0x4f) is c + 79. With stateCounter 28 this gives 12 + 95 = 107 for
        // stateToggle.
        int next = (counter & 0x4f) + (counter | 0x4f);
        stateToggle = next % 128;
        if (next % 2 == 0) {
            int crash = 2 / 0;
        }
        return signal;
    }

    private static Object createIdentityDetailsSignal(Object[] args) {
        SignalFactory factory = (SignalFactory) args[0];
        int ignored = 2 % 2;
        // Reached through dispatch case 3, and reads getDetails() rather than the getValue() used
        // by the default case.
        IdentityDetailsSignal signal = new IdentityDetailsSignal(factory.identityProvider.getDetails());
        int toggle = SignalFactory.stateToggle;
        // (t & 0x3f) + (t | 0x3f) is t + 63. With stateToggle 107 this gives 43 + 127 = 170, which
        // is stored as 42.
        int next = (toggle & 0x3f) + (toggle | 0x3f);
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int crash = 27 / 0;
        }
        return signal;
    }

    public final IdentityExtraSignal getIdentityExtraSignal() {
        int ignored = 2 % 2;
        IdentityExtraSignal signal = new IdentityExtraSignal(identityProvider.getExtra());
        int counter = SignalFactory.stateCounter;
        // Adds 37: with stateCounter 42 the OR is 47 and the XOR is 15, so 94 - 15 = 79 goes into
        // stateToggle.
        int next = ((counter | 0x25) << 1) - (counter ^ 0x25);
        stateToggle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return signal;
    }

    // Decodes length chars of charTable starting at offset into result[0], using reflected helpers.
    private static void decodeChars(char seed, int length, int offset, Object[] result) {
        try {
            int ignored = 2 % 2;
            // The loops end only when cursor.index reaches length, and the only code that can move
            // cursor.index is the reflected call that receives cursor as both of its arguments.
            DecodeCursor cursor = new DecodeCursor();
            // The work runs in two passes. The first fills decoded with one long per character,
            // and the second narrows each long to a char and builds the String.
            long[] decoded = new long[length];
            cursor.index = 0;
            Throwable error;
            while (true) {
                // Once the first pass has covered every position, the second pass starts again
                // from index 0.
                if (cursor.index >= length) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    while (true) {
                        if (cursor.index >= length) {
                            // With length 0 both passes end at once, and result[0] gets a
                            // zero-length String.
                            result[0] = new String(chars);
                            return;
                        }
                        int next = decodeCounter + 1;
                        decodeToggle = next % 128;
                        if (next % 2 == 0) {
                            chars[cursor.index] = (char) (int) decoded[cursor.index];
                            try {
                                Object[] advanceArgs = new Object[2];
                                advanceArgs[1] = cursor;
                                advanceArgs[0] = cursor;
                                // Methods are cached in MethodCache under an integer id, and
                                // resolve runs only on a cache miss.
                                Object method = MethodCache.lookup(-1148062978);
                                if (method == null) {
                                    int first = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 937;
                                    char second = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                                    int third = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 52;
                                    byte low = (byte) -1;
                                    byte zero = (byte) (low + 1);
                                    method = MethodCache.resolve(first, second, third, -717910100, false,
                                            decodeString(low, zero, (byte) (zero + 2)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, advanceArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                            int crash = 60 / 0;
                            continue;
                        }
                        // The cast keeps only the low 16 bits of each decoded long.
                        chars[cursor.index] = (char) (int) decoded[cursor.index];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = cursor;
                            advanceArgs[0] = cursor;
                            Object method = MethodCache.lookup(-1148062978);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int first = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 937;
                                char second = (char) KeyEvent.normalizeMetaState(0);
                                int third = 52 - TextUtils.indexOf("", "", 0, 0);
                                byte low = (byte) -1;
                                byte zero = (byte) (low + 1);
                                method = MethodCache.resolve(first, second, third, -717910100, false,
                                        decodeString(low, zero, (byte) (zero + 2)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    break;
                }
                int step = decodeToggle + 71;
                decodeCounter = step % 128;
                int parity = step % 2;
                int index = cursor.index;
                // offset + length must not exceed charTable.length. Otherwise this throws
                // ArrayIndexOutOfBoundsException, which is not routed through error but goes
                // straight to the outer catch and rethrow.
                char encoded = charTable[offset + index];
                long longValue;
                try {
                    Object[] charArgs = {(int) encoded};
                    Object method = MethodCache.lookup(1115110601);
                    if (method == null) {
                        int first = 3501 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        char second = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int third = 52
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                        byte low = (byte) -1;
                        byte zero = (byte) (low + 1);
                        method = MethodCache.resolve(first, second, third, 752042395, false,
                                decodeString(low, zero, (byte) (zero + 3)), new Class[]{int.class});
                    }
                    // The character is passed as an int and the result is unboxed as Long. A null
                    // or differently boxed result throws inside the try and is recorded as error.
                    longValue = (Long) ((Method) method).invoke(null, charArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // position is the index captured before the advance call, so the value is stored
                // in the slot that was read.
                long position = index;
                long key = SignalFactory.decodeKey;
                long mixedValue;
                try {
                    // Arguments are packed in the order long, long, long, int to match the Class
                    // array given to resolve.
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) seed;
                    mixArgs[2] = key;
                    mixArgs[1] = position;
                    mixArgs[0] = longValue;
                    Object method = MethodCache.lookup(-358494637);
                    if (method == null) {
                        int first = 2001 - Drawable.resolveOpacity(0, 0);
                        char second = (char) (51169 - (ViewConfiguration.getScrollBarSize() >> 8));
                        int third = 52 - Color.green(0);
                        byte low = (byte) -1;
                        byte zero = (byte) (low + 1);
                        method = MethodCache.resolve(first, second, third, -2080001279, false,
                                decodeString(low, zero, (byte) zero),
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    mixedValue = (Long) ((Method) method).invoke(null, mixArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // The mixed value is stored before the cursor is advanced, so a failure in the
                // advance call leaves this slot filled.
                decoded[index] = mixedValue;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cursor;
                    advanceArgs[0] = cursor;
                    Object method = MethodCache.lookup(-1148062978);
                    if (method == null) {
                        int first = 937 - Color.green(0);
                        char second = (char) TextUtils.getTrimmedLength("");
                        int third = 52 - TextUtils.indexOf("", "", 0);
                        byte low = (byte) -1;
                        byte zero = (byte) (low + 1);
                        method = MethodCache.resolve(first, second, third, -717910100, false,
                                decodeString(low, zero, (byte) (zero + 2)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, advanceArgs);
                    // The loop moves to the next character only after the advance call returns
                    // normally.
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Every failure recorded as error ends up here. Method.invoke wraps an exception
            // thrown by the invoked method in InvocationTargetException, so the cause is thrown in
            // preference to the wrapper when it exists.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Anything that escapes, including the cause thrown above, is passed to rethrow, and
            // the value it returns is what the caller receives as the thrown exception.
            throw rethrow(undeclared);
        }
    }
}
