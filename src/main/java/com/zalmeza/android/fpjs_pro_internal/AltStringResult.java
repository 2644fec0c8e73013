/*
 * A SealedInfo wrapping one string, returned by getRawValue through the private getString. Both
 * methods rewrite the static guard and counter, each reduced modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class AltStringResult extends SealedInfo {
    private static int guard = 1;
    private static int counter;
    private final String value;

    @Override
    public final Object getRawValue() {
        int padding = 2 % 2;
        int current = AltStringResult.counter;
        // step equals counter + 0x41.
        int step = (current ^ 0x41) + ((current & 0x41) << 1);
        guard = step % 128;
        int parity = step % 2;
        String result = getString();
        int latest = AltStringResult.counter;
        int next = ((latest | 0x49) << 1) - (latest ^ 0x49);
        guard = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    public AltStringResult(String value) {
        super(null);
        this.value = value;
    }

    private String getString() {
        int padding = 2 % 2;
        int current = guard;
        int step = ((current | 0x69) << 1) - (current ^ 0x69);
        counter = step % 128;
        int parity = step % 2;
        String value = this.value;
        int next = (current & 5) + (current | 5);
        counter = next % 128;
        int nextParity = next % 2;
        return value;
    }
}
