/*
 * A SealedInfo holding one string and exposing it as an Object through getRawValue. Reads go
 * through a private getter, and both steps update the two static counters, each kept below 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StringResult extends SealedInfo {
    private static int valueGuard = 1;
    private static int valueCounter;
    /**
     * Stored exactly as given, null included; the constructor passes null to the SealedInfo
     * constructor.
     */
    private final String value;

    @Override
    public final Object getRawValue() {
        int padding = 2 % 2;
        int counter = StringResult.valueCounter;
        // step equals valueCounter + 0xb, because ((a | b) << 1) - (a ^ b) is a + b.
        int step = ((counter | 0xb) << 1) - (counter ^ 0xb);
        valueGuard = step % 128;
        int parity = step % 2;
        String result = getValue();
        int guard = valueGuard;
        int next = ((guard | 0x61) << 1) - (guard ^ 0x61);
        StringResult.valueCounter = next % 128;
        int nextParity = next % 2;
        return result;
    }

    public StringResult(String value) {
        super(null);
        this.value = value;
    }

    private String getValue() {
        int padding = 2 % 2;
        int guard = valueGuard;
        int step = (guard & 0x37) + (guard | 0x37);
        valueCounter = step % 128;
        int parity = step % 2;
        String value = this.value;
        if (parity != 0) {
            int trap = 59 / 0;
        }
        return value;
    }
}
