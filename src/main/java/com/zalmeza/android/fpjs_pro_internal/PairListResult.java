/*
 * A SealedInfo carrying a list of StringPair objects and returning it as its raw value through the
 * private getPairs. Each step rewrites the static counter from guard, and both stay within 0..127.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public final class PairListResult extends SealedInfo {
    private static int guard = 1;
    private static int counter;
    /**
     * The constructor keeps the reference as passed, with no copy, so later changes by the caller
     * are visible through getRawValue.
     */
    private final List<StringPair> pairs;

    @Override
    public final Object getRawValue() {
        int padding = 2 % 2;
        int current = guard;
        // step is guard + 0x73.
        int step = (current & 0x73) + (current | 0x73);
        counter = step % 128;
        int parity = step % 2;
        List<StringPair> list = getPairs();
        int latest = guard;
        // This reads guard again, so the counter written inside getPairs is replaced by guard +
        // 0x17 here.
        int next = (latest & 0x17) + (latest | 0x17);
        counter = next % 128;
        int nextParity = next % 2;
        return list;
    }

    public PairListResult(List<StringPair> pairs) {
        super(null);
        this.pairs = pairs;
    }

    private List<StringPair> getPairs() {
        int padding = 2 % 2;
        int current = guard;
        int step = ((current | 0x7b) << 1) - (current ^ 0x7b);
        counter = step % 128;
        List<StringPair> pairs;
        if (step % 2 != 0) {
            pairs = this.pairs;
            int trap = 57 / 0;
        } else {
            pairs = this.pairs;
        }
        int next = (current & 0x17) + (current | 0x17);
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return pairs;
    }
}
