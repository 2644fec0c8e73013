/*
 * Hands out fixed strings through getters that each move two shared counters, readIndex and
 * writeIndex, modulo 128. The strings are loaded once in the static initializer. Some getters
 * return their string directly. Others go through dispatch with a pair of code arguments, and
 * dispatch's switch picks a helper. Most getters first check the parity of one counter, and
 * otherwise throw, so the order of earlier calls decides whether a later call returns.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StringLookup {
    /**
     * Each key holds the string one getter returns. It is assigned once in the static initializer
     * and never reassigned.
     */
    private static final String bnKey;
    private static final String ciKey;
    private static final String contextKey;
    private static final String dzKey;
    private static final String eaKey;
    private static final String fcKey;
    private static final String fhKey;
    private static final String fourthKey;
    /**
     * Written only in the static initializer. With seed at its default of 0, it becomes 105 % 128
     * = 105.
     */
    private static int guardCounter;
    private static final String kxKey;
    private static final String ldKey;
    private static final String longClickKey;
    private static final String pivotKey;
    // Counters stepped on every read to obscure the control flow.
    private static int readIndex;
    private static final String sgKey;
    /**
     * Never assigned in this class, so it keeps the int default of 0.
     */
    private static int seed;
    private static final String topKey;
    /**
     * Every store into this field or readIndex is a non-negative sum taken % 128, so both stay
     * within 0..127, and taking % 128 keeps each sum's parity.
     */
    private static int writeIndex;
    private static final String wbKey;

    static {
        // readIndex starts odd at 1 and writeIndex at its default of 0. So a first call to a
        // getter that needs an odd readIndex, such as fourthValue or pivotValue, returns.
        guardCounter = 1;
        readIndex = 1;
        longClickKey = NamedConstants.LongClickKey.INSTANCE.getValue();
        fourthKey = NamedConstants.Elapsed.INSTANCE.getValue();
        ldKey = NamedConstants.LdKey.INSTANCE.getValue();
        pivotKey = NamedConstants.PivotKey.INSTANCE.getValue();
        sgKey = NamedConstants.SgKey.INSTANCE.getValue();
        topKey = NamedConstants.TopKey.INSTANCE.getValue();
        fhKey = NamedConstants.FhKey.INSTANCE.getValue();
        wbKey = NamedConstants.WbKey.INSTANCE.getValue();
        eaKey = NamedConstants.EaKey.INSTANCE.getValue();
        bnKey = NamedConstants.BnKey.INSTANCE.getValue();
        kxKey = NamedConstants.KxKey.INSTANCE.getValue();
        fcKey = NamedConstants.FcKey.INSTANCE.getValue();
        ciKey = NamedConstants.CiKey.INSTANCE.getValue();
        contextKey = NamedConstants.ContextKey.INSTANCE.getValue();
        dzKey = NamedConstants.DzKey.INSTANCE.getValue();
        // With seed 0, step is 105, which leaves guardCounter at 105.
        int step = seed + 105;
        guardCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Returns kxKey only when writeIndex is even. Starting from 0, step is 99 and odd, and after
     * is 166, which is even. An even step, or an odd after, ends in an ArithmeticException
     * instead.
     */
    public static final String kxValue() {
        int zero = 2 % 2;
        int current = writeIndex;
        // For any a and b, (a & b) + (a | b) equals a + b, so step is writeIndex + 99.
        int step = (current & 0x63) + (current | 0x63);
        int next = step % 128;
        readIndex = next;
        String result;
        if (step % 2 == 0) {
            result = kxKey;
            int trap = 29 / 0;
        } else {
            result = kxKey;
        }
        // ((a | b) << 1) - (a ^ b) is also a + b, so this adds 67. For example, next 99 gives 166,
        // which stores 38.
        int after = ((next | 0x43) << 1) - (next ^ 0x43);
        writeIndex = after % 128;
        if (after % 2 != 0) {
            int trap = 41 / 0;
        }
        return result;
    }

    // Opaque arithmetic over the arguments picks which string to return.
    public static Object dispatch(int mixer, Object[] args, int codeBase, int codeDelta, int scaleNoise, int offsetNoise,
            int extraNoise) {
        int notDelta = ~codeDelta;
        int mixedOr = mixer | notDelta;
        int notBase = ~codeBase;
        int mixedAnd = ~(~mixer | notDelta);
        int sum = codeDelta + codeBase + offsetNoise + 1977613057 * scaleNoise + 454551927 * extraNoise;
        int sumSquared = sum * sum;
        int inner = codeDelta * -1131120504 + 246467939 + codeBase * -1131119078 + mixedOr * -713 + notBase * 713
                + mixedAnd * 713 + offsetNoise * -1131119791 + scaleNoise * -1039407535 + extraNoise * 1820920743
                + sumSquared * 1447034880;
        // The callers pass code pairs whose sums match these labels: fcValue sums to 0 (default),
        // wbValue to 1, fhValue to 2, longClickValue to 3, eaValue to 4, ldValue to 5 and bnValue
        // to 6. Each label's branch returns the matching key.
        switch (1378041352 * codeDelta + 473956352 + 953991674 * codeBase + 212024839 * mixedOr + notBase * -212024839
                + -212024839 * mixedAnd + 1166016512 * offsetNoise + -981467136 * scaleNoise + -830472192 * extraNoise
                + -499122176 * sumSquared + inner * inner * 1170210816) {
            case 1:
                return readWb(args);
            case 2:
                {
                    int zero = 2 % 2;
                    // For writeIndex 0, readIndex becomes 69 and writeIndex becomes (69 + 75) %
                    // 128 = 16. This branch never throws.
                    int step = writeIndex + 69;
                    int next = readIndex = step % 128;
                    int parity = step % 2;
                    String result = fhKey;
                    int after = next + 75;
                    writeIndex = after % 128;
                    int afterParity = after % 2;
                    return result;
                }
            case 3:
                return readLongClick(args);
            case 4:
                {
                    int zero = 2 % 2;
                    int current = writeIndex;
                    // (a ^ b) + ((a & b) << 1) is a + b, giving writeIndex + 97. The store after
                    // it then replaces readIndex with (writeIndex + 11) % 128.
                    int step = (current ^ 0x61) + ((current & 0x61) << 1);
                    readIndex = step % 128;
                    int parity = step % 2;
                    String result = eaKey;
                    int after = current + 11;
                    readIndex = after % 128;
                    int afterParity = after % 2;
                    return result;
                }
            case 5:
                return readLd(args);
            case 6:
                return readBn(args);
            default:
                return readFc(args);
        }
    }

    /**
     * Returns only when readIndex is even, because readIndex + 103 must be even. An odd result
     * ends in an ArithmeticException.
     */
    private static Object readLongClick(Object[] args) {
        int zero = 2 % 2;
        int current = readIndex;
        int step = (current ^ 0x67) + ((current & 0x67) << 1);
        writeIndex = step % 128;
        int parity = step % 2;
        String result = longClickKey;
        if (parity != 0) {
            int trap = 67 / 0;
        }
        return result;
    }

    /**
     * Both checks pass only for an odd readIndex. Then readIndex + 1 and readIndex + 65 are even,
     * and writeIndex ends at (readIndex + 65) % 128.
     */
    public static final String fourthValue() {
        int zero = 2 % 2;
        int current = readIndex;
        int step = current + 1;
        writeIndex = step % 128;
        String result;
        if (step % 2 != 0) {
            result = fourthKey;
            int trap = 31 / 0;
        } else {
            result = fourthKey;
        }
        current += 65;
        writeIndex = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns only for an even writeIndex, because writeIndex + 101 must be odd. readIndex ends at
     * (writeIndex + 101) % 128.
     */
    private static Object readLd(Object[] args) {
        int zero = 2 % 2;
        int current = writeIndex;
        int step = current + 81;
        readIndex = step % 128;
        int parity = step % 2;
        String result = ldKey;
        int after = current + 101;
        readIndex = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Needs an odd readIndex. For readIndex 1, writeIndex becomes 68 and readIndex becomes 73.
     */
    public static final String pivotValue() {
        int zero = 2 % 2;
        int step = readIndex + 67;
        int next = step % 128;
        writeIndex = next;
        if (step % 2 != 0) {
            throw null;
        }
        String result = pivotKey;
        next += 5;
        readIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 74 / 0;
        }
        return result;
    }

    /**
     * Never throws. readIndex ends at (writeIndex + 11) % 128, and the + 13 store before it is
     * replaced.
     */
    public static final String sgValue() {
        int zero = 2 % 2;
        int current = writeIndex;
        int step = (current ^ 0xd) + ((current & 0xd) << 1);
        readIndex = step % 128;
        int parity = step % 2;
        String result = sgKey;
        int after = (current & 0xb) + (current | 0xb);
        readIndex = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * step is readIndex + 63. Because the final sum has the same parity as readIndex, the method
     * returns only for an odd readIndex and otherwise throws NullPointerException.
     */
    public static final String topValue() {
        int zero = 2 % 2;
        int current = readIndex;
        int step = (current & 0x3f) + (current | 0x3f);
        int next = writeIndex = step % 128;
        int parity = step % 2;
        String result = topKey;
        int after = next + 61;
        readIndex = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Needs an even writeIndex so that writeIndex + 89 is odd. readIndex ends at (writeIndex + 97)
     * % 128.
     */
    private static Object readWb(Object[] args) {
        int zero = 2 % 2;
        int current = writeIndex;
        int step = current + 89;
        readIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        String result = wbKey;
        current += 97;
        readIndex = current % 128;
        int parity = current % 2;
        return result;
    }

    /**
     * Needs an odd readIndex, because readIndex + 97 must be even. It then sets readIndex to
     * (writeIndex + 29) % 128.
     */
    private static Object readBn(Object[] args) {
        int zero = 2 % 2;
        int current = readIndex;
        int step = (current & 0x61) + (current | 0x61);
        int next = step % 128;
        writeIndex = next;
        if (step % 2 != 0) {
            throw null;
        }
        String result = bnKey;
        int after = (next & 0x1d) + (next | 0x1d);
        readIndex = after % 128;
        int parity = after % 2;
        return result;
    }

    /**
     * after equals writeIndex + 112, which has writeIndex's parity. So the method returns only for
     * an even writeIndex. For 0, readIndex becomes 59 and writeIndex becomes 112.
     */
    private static Object readFc(Object[] args) {
        int zero = 2 % 2;
        int step = writeIndex + 59;
        int next = step % 128;
        readIndex = next;
        int parity = step % 2;
        String result = fcKey;
        int after = (next ^ 0x35) + ((next & 0x35) << 1);
        writeIndex = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns only for an even writeIndex, because both writeIndex + 45 and writeIndex + 81 must
     * be odd.
     */
    public static final String ciValue() {
        int zero = 2 % 2;
        int current = writeIndex;
        int step = (current & 0x2d) + (current | 0x2d);
        readIndex = step % 128;
        String result;
        if (step % 2 == 0) {
            result = ciKey;
            int trap = 8 / 0;
        } else {
            result = ciKey;
        }
        current += 81;
        readIndex = current % 128;
        if (current % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Never throws. readIndex ends at (writeIndex + 67) % 128.
     */
    public static final String contextValue() {
        int zero = 2 % 2;
        int current = writeIndex;
        int step = current + 107;
        readIndex = step % 128;
        int parity = step % 2;
        String result = contextKey;
        int after = (current ^ 0x43) + ((current & 0x43) << 1);
        readIndex = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Never throws. writeIndex ends at (readIndex + 117) % 128, replacing the + 99 store.
     */
    public static final String dzValue() {
        int zero = 2 % 2;
        int current = readIndex;
        int step = (current ^ 0x63) + ((current & 0x63) << 1);
        writeIndex = step % 128;
        int parity = step % 2;
        String result = dzKey;
        int after = (current ^ 0x75) + ((current & 0x75) << 1);
        writeIndex = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * The noise arguments are read in a fixed order: mixer, offsetNoise, then scaleNoise and
     * extraNoise in argument order. The code pair sums to 0, the label-free default case.
     */
    public static final String fcValue() {
        Object[] args = new Object[0];
        int mixer = NoiseSource.shared.nextInt();
        int offsetNoise = NoiseSource.shared.nextInt();
        return (String) dispatch(mixer, args, -1429375539, 1429375539, NoiseSource.shared.nextInt(), offsetNoise,
                NoiseSource.shared.nextInt());
    }

    /**
     * The pair sums to 6, the case that calls readBn.
     */
    public static final String bnValue() {
        Object[] args = new Object[0];
        int mixer = NoiseSource.shared.nextInt();
        int offsetNoise = NoiseSource.shared.nextInt();
        return (String) dispatch(mixer, args, -723448325, 723448331, NoiseSource.shared.nextInt(), offsetNoise,
                NoiseSource.shared.nextInt());
    }

    /**
     * The pair sums to 4, the case that returns eaKey.
     */
    public static final String eaValue() {
        Object[] args = new Object[0];
        int mixer = NoiseSource.shared.nextInt();
        int offsetNoise = NoiseSource.shared.nextInt();
        return (String) dispatch(mixer, args, -527539866, 527539870, NoiseSource.shared.nextInt(), offsetNoise,
                NoiseSource.shared.nextInt());
    }

    /**
     * The pair sums to 1, the case that calls readWb.
     */
    public static final String wbValue() {
        Object[] args = new Object[0];
        int mixer = NoiseSource.shared.nextInt();
        int offsetNoise = NoiseSource.shared.nextInt();
        return (String) dispatch(mixer, args, 2102760679, -2102760678, NoiseSource.shared.nextInt(), offsetNoise,
                NoiseSource.shared.nextInt());
    }

    /**
     * The pair sums to 2, the case that returns fhKey.
     */
    public static final String fhValue() {
        Object[] args = new Object[0];
        int mixer = NoiseSource.shared.nextInt();
        int offsetNoise = NoiseSource.shared.nextInt();
        return (String) dispatch(mixer, args, -1636276770, 1636276772, NoiseSource.shared.nextInt(), offsetNoise,
                NoiseSource.shared.nextInt());
    }

    /**
     * The pair sums to 5, the case that calls readLd.
     */
    public static final String ldValue() {
        Object[] args = new Object[0];
        int mixer = NoiseSource.shared.nextInt();
        int offsetNoise = NoiseSource.shared.nextInt();
        return (String) dispatch(mixer, args, -398442118, 398442123, NoiseSource.shared.nextInt(), offsetNoise,
                NoiseSource.shared.nextInt());
    }

    /**
     * The pair sums to 3, the case that calls readLongClick.
     */
    public static final String longClickValue() {
        Object[] args = new Object[0];
        int mixer = NoiseSource.shared.nextInt();
        int offsetNoise = NoiseSource.shared.nextInt();
        return (String) dispatch(mixer, args, -1470269135, 1470269138, NoiseSource.shared.nextInt(), offsetNoise,
                NoiseSource.shared.nextInt());
    }
}
