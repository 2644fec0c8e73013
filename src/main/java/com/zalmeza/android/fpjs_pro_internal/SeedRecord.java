/*
 * Immutable record of a name list, a flag, a label and a long seed. The names and the flag are
 * returned directly. The label and the seed are fetched through dispatch, which receives the
 * record in a one-element array together with constants and IntSource values and calls either
 * readLabel or readSeed. Every accessor and reader also steps two shared static counters modulo
 * 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public final class SeedRecord {
    // Counters that only steer the opaque branches below.
    private static int stateH, stateI = 1;
    // Opaque predicate: picks the label reader unless the expression evaluates to 1.
    public static Object dispatch(int seed1, int dimension, Object[] payload, int a, int b, int c, int d) {
        int notA = ~a;
        int mix1 = ~(notA | c);
        int mix2 = ~(notA | b) | mix1 | ~(c | b);
        int mix3 = ~(notA | ~b) | mix1;
        int mix4 = ~(b | a) | ~(~c | a);
        // All of this is int arithmetic, so every product and sum wraps modulo 2^32.
        int b1 = a + c + dimension + 929125522 * seed1 + 1849324972 * d;
        int b2 = b1 * b1;
        int b3 = a * -2058557531 - 518432259 + c * -2058559676 + mix2 * -715 + mix3 * -715 + mix4 * 715 + dimension * -2058558961
                + seed1 * 548722830 + d * 1549712660 + b2 * -2087387136;
        if (1419820811 * a + 1146290176 + -1462591364 * c + mix2 * 470851707 + 470851707 * mix3 + -470851707 * mix4
                + -1933443072 * dimension + -291241984 * seed1 + 1012400128 * d + -1810169856 * b2 + b3 * b3 * -343605248 != 1) {
            return readLabel(payload);
        }
        return readSeed(payload);
    }

    private final List<String> names;
    private final boolean enabled;
    private final String label;
    private final long seed;

    public SeedRecord(List<String> names, boolean enabled, String label, long seed) {
        this.names = names;
        this.enabled = enabled;
        this.label = label;
        this.seed = seed;
    }

    public final List<String> getNames() {
        int txn = 2 % 2;
        int previous = stateI;
        // (p ^ 0x25) + ((p & 0x25) << 1) equals p + 37. From the initial stateI of 1 it gives 38.
        int step = (previous ^ 0x25) + ((previous & 0x25) << 1);
        stateH = step % 128;
        int parity = step % 2;
        List<String> value = names;
        // This is also derived from previous, so stateH ends as (stateI + 103) % 128 and the value
        // stored above is replaced.
        int step2 = ((previous | 0x67) << 1) - (previous ^ 0x67);
        stateH = step2 % 128;
        if (step2 % 2 != 0) {
            int crash = 58 / 0;
        }

        return value;
    }

    public final boolean isEnabled() {
        int txn = 2 % 2;
        int previous = stateH;
        // Equals stateH + 15. From the initial stateH of 0 it gives 15.
        int step = (previous ^ 0xf) + ((previous & 0xf) << 1);
        int next = step % 128;
        stateI = next;
        int parity = step % 2;
        boolean value = enabled;
        // (next & 7) + (next | 7) equals next + 7.
        int step2 = (next & 7) + (next | 7);
        stateH = step2 % 128;
        if (step2 % 2 != 0) {
            int crash = 53 / 0;
        }
        return value;
    }

    private static Object readLabel(Object[] payload) {
        // payload[0] must be a SeedRecord. Another type throws ClassCastException, and an empty
        // array throws ArrayIndexOutOfBoundsException.
        SeedRecord record = (SeedRecord) payload[0];
        int txn = 2 % 2;
        int step = stateI + 83;
        int next = step % 128;
        stateH = next;
        int parity = step % 2;
        String value = record.label;
        if (parity != 0) {
            throw null;
        }
        int step2 = (next ^ 0x5b) + ((next & 0x5b) << 1);
        stateI = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
        return value;
    }

    private static Object readSeed(Object[] payload) {
        SeedRecord record = (SeedRecord) payload[0];
        int txn = 2 % 2;
        int step = stateI + 15;
        int next = stateH = step % 128;
        int parity = step % 2;
        // The long is boxed to a Long on return, and getSeed unboxes it.
        long value = record.seed;
        int step2 = next + 103;
        stateI = step2 % 128;
        if (step2 % 2 == 0) {
            int crash = 65 / 0;
            return value;
        }
        return value;
    }

    public final long getSeed() {
        Object[] args = {this};
        // IntSource is called four times in argument order. The first two results feed b and
        // dimension, the third feeds seed1 and the fourth feeds d.
        int first = IntSource.nextInt();
        int second = IntSource.nextInt();
        // Here a and c sum to 1 and the result is cast to Long. The cast only succeeds if dispatch
        // returns readSeed's value, and any other result throws ClassCastException.
        return ((Long) dispatch(IntSource.nextInt(), second, args, -1638173387, first, 1638173388,
                IntSource.nextInt())).longValue();
    }

    public final String getLabel() {
        Object[] args = {this};
        int first = IntSource.nextInt();
        int second = IntSource.nextInt();
        // Here a and c sum to 0 and the result is cast to String, which matches what readLabel
        // returns.
        return (String) dispatch(IntSource.nextInt(), second, args, 1515825482, first, -1515825482,
                IntSource.nextInt());
    }
}
