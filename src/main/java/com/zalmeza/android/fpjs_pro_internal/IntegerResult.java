/*
 * A SealedInfo wrapping a primitive int and returning it boxed as an Integer from getRawValue, by
 * way of the private getInteger. Both methods update the static guard and counter modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class IntegerResult extends SealedInfo {

    private static int guard = 1;
    private static int counter;

    private final int value;

    @Override
    public final Object getRawValue() {
        int padding = 2 % 2;
        int current = IntegerResult.counter;
        // (a ^ b) + ((a & b) << 1) is a + b, so step is counter + 0x55.
        int step = (current ^ 0x55) + ((current & 0x55) << 1);
        guard = step % 128;
        if (step % 2 == 0) {
            getInteger();
            throw null;
        }
        return getInteger();
    }

    public IntegerResult(int value) {
        super(null);
        this.value = value;
    }

    private Integer getInteger() {
        int padding = 2 % 2;
        int step = guard + 51;
        IntegerResult.counter = step % 128;
        if (step % 2 != 0) {
            Integer.valueOf(value);
            ((Object) null).hashCode();
            throw null;
        }
        // Autoboxing makes the raw value an Integer, so callers should compare results with equals
        // rather than ==.
        Integer integer = value;
        int current = IntegerResult.counter;
        int next = (current ^ 0x6d) + ((current & 0x6d) << 1);
        guard = next % 128;
        int parity = next % 2;
        return integer;
    }
}
