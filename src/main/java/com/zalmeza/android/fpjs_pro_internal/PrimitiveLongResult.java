/*
 * A SealedInfo wrapping a long and returning it boxed as a Long from getRawValue through the
 * private getLong. The two methods update the static guard and counter in turn, each modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class PrimitiveLongResult extends SealedInfo {
    private static int guard = 1;
    private static int counter;
    private final long value;

    @Override
    public final Object getRawValue() {
        int padding = 2 % 2;
        int current = PrimitiveLongResult.counter;
        // step equals counter + 0x5b.
        int step = (current & 0x5b) + (current | 0x5b);
        guard = step % 128;
        int parity = step % 2;
        Long result = getLong();
        int next = guard + 1;
        PrimitiveLongResult.counter = next % 128;
        if (next % 2 != 0) {
            int trap = 8 / 0;
        }
        return result;
    }

    public PrimitiveLongResult(long value) {
        super(null);
        this.value = value;
    }

    private Long getLong() {
        int padding = 2 % 2;
        int step = PrimitiveLongResult.guard + 63;
        counter = step % 128;
        int parity = step % 2;
        Long result = value;
        int current = PrimitiveLongResult.guard;
        // next equals guard + 0x59; it reuses guard rather than the counter written just above,
        // which it then replaces.
        int next = (current ^ 0x59) + ((current & 0x59) << 1);
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }
}
