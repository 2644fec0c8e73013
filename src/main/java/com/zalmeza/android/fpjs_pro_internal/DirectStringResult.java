/*
 * A SealedInfo holding one string and returning it unchanged from getRawValue through the private
 * getValue. Each call rewrites the static guard and counter within 0..127.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class DirectStringResult extends SealedInfo {
    private static int guard = 1;
    private static int counter;
    private final String value;

    @Override
    public final Object getRawValue() {
        int padding = 2 % 2;
        int current = DirectStringResult.guard;
        // step is guard + 0x61.
        int step = (current & 0x61) + (current | 0x61);
        counter = step % 128;
        if (step % 2 != 0) {
            getValue();
            ((Object) null).hashCode();
            throw null;
        }
        return getValue();
    }

    public DirectStringResult(String value) {
        super(null);
        this.value = value;
    }

    private String getValue() {
        int padding = 2 % 2;
        int step = guard + 7;
        // The new counter value is also kept in current, so the next guard below is derived from
        // it.
        int current = counter = step % 128;
        int parity = step % 2;
        String result = value;
        int next = current + 63;
        guard = next % 128;
        if (next % 2 == 0) {
            int trap = 94 / 0;
        }
        return result;
    }
}
