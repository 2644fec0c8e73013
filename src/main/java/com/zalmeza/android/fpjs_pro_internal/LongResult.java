/*
 * A SealedInfo holding a primitive long, returned boxed as a Long from getRawValue through the
 * private getLong. Before returning, getRawValue draws two values from Support.Noise.next() and
 * compares expressions built from them. Both methods rewrite the static guard and counter within
 * 0..127.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class LongResult extends SealedInfo {
    private static int guard = 1;
    private static int counter;
    private final long value;

    @Override
    public final Object getRawValue() {
        int padding = 2 % 2;
        int current = LongResult.counter;
        // step equals counter + 0x79, by the identity (a & b) + (a | b) = a + b.
        int step = (current & 0x79) + (current | 0x79);
        LongResult.guard = step % 128;
        int parity = step % 2;
        Long result = getLong();
        // The noise values are combined with fixed masks using and, or, xor and complement. Java
        // int multiplication wraps silently, so the comparison below works on wrapped 32-bit
        // values.
        int noise = Support.Noise.next();
        int scaledNoise = (0xe83b2de3 | noise) * -859;
        int inverted = ~noise;
        int maskA = ~(0xe83b2de3 & inverted | inverted ^ 0xe83b2de3);
        int maskB = ~(~0x80181 & noise | 0xfff7fe7e ^ noise);
        int invertedAgain = ~noise;
        int maskC = ~(invertedAgain & 0xee77ee76 | 0xee77ee76 ^ invertedAgain);
        int otherInverted = ~Support.Noise.next();
        int maskD = ~(otherInverted & 0x20038dd4 | otherInverted ^ 0x20038dd4);
        int scaledD = -(-((0x204c0 & maskD | 0x204c0 ^ maskD) * -970));
        if (((0x64c3616a | scaledNoise) << 1) - (scaledNoise ^ 0x64c3616a) - ~((maskA & maskB | maskA ^ maskB) * 859) - 1
                + (maskC & 0x11801008 | maskC ^ 0x11801008) * 859
                <= (0x413efba8 & scaledD) + (scaledD | 0x413efba8) + 295884576 + (maskD | 0x20018914) * 970) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    public LongResult(long value) {
        super(null);
        this.value = value;
    }

    private Long getLong() {
        int padding = 2 % 2;
        int current = LongResult.guard;
        int step = ((current | 0x21) << 1) - (current ^ 0x21);
        LongResult.counter = step % 128;
        int parity = step % 2;
        // Autoboxing creates the Long that getRawValue hands back.
        Long result = value;
        int latest = LongResult.counter;
        int next = (latest & 0x25) + (latest | 0x25);
        LongResult.guard = next % 128;
        int nextParity = next % 2;
        return result;
    }
}
