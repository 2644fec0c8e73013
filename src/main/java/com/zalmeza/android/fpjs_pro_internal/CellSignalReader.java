/*
 * Reads the capture timestamp, connection status and signal strength from an
 * android.telephony.CellInfo. The public methods box the CellInfo into a one-element array and
 * call dispatch, which computes a selector from its integer arguments: 1 reads the timestamp, 2
 * the connection status, 3 the signal strength, and any other value calls dispatch again with a
 * second key pair. Every method also moves the shared static counter and step, each kept as a
 * remainder modulo 128, and some branches test their parity. availableValue maps Integer.MAX_VALUE
 * to null.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;

public final class CellSignalReader {
    // Rolling state that drives the opaque branches below.
    private static int counter = 1;
    /**
     * Starts at 0 and, like counter, only ever receives a value taken modulo 128, so with
     * non-negative inputs both stay in 0..127.
     */
    private static int step;

    /**
     * Takes the CellInfo from args[0] and hands it to extractSignalStrength; dispatch reaches this
     * for selector 3.
     */
    private static Object signalStrengthOf(Object[] args) {
        CellInfo info = (CellInfo) args[0];
        int unused = 2 % 2;
        int current = counter;
        // (current & 0x5f) + (current | 0x5f) equals current + 95, so with counter at its starting
        // 1 this gives 96 and step becomes 96.
        int next = (current & 0x5f) + (current | 0x5f);
        step = next % 128;
        if (next % 2 != 0) {
            extractSignalStrength(info);
            throw null;
        }
        return extractSignalStrength(info);
    }

    /**
     * The reply from dispatch is unboxed as a Long, and only the getTimestampMillis branch returns
     * one, so these keys must lead there; readTimestampMillis makes the same call with the same
     * keys.
     */
    public static final long timestampMillis(CellInfo info) {
        int unused = 2 % 2;
        int current = step;
        // (current ^ 0xf) + ((current & 0xf) << 1) equals current + 15; with step at 0, counter
        // becomes 15.
        int next = (current ^ 0xf) + ((current & 0xf) << 1);
        counter = next % 128;
        int parity = next % 2;
        Object[] args = {info};
        int noise = MemoryStats.getTotalMemory();
        long longValue = ((Long) dispatch(MemoryStats.getTotalMemory(), args, noise, -1717251579,
                MemoryStats.getTotalMemory(), 1717251580, MemoryStats.getTotalMemory())).longValue();
        int after = counter + 93;
        step = after % 128;
        int afterParity = after % 2;
        return longValue;
    }

    // Picks the operation from keyLow and keyHigh; the other arguments only add noise to the arithmetic.
    public static Object dispatch(int noise, Object[] args, int mask, int keyLow, int mix, int keyHigh, int spread) {
        int masked = ~(~mask | keyLow);
        int combined = ~(~keyLow | ~keyHigh) | masked;
        int keyUnion = keyLow | keyHigh;
        // All seven ints feed sum, stage and selector with ordinary int wraparound, so the branch
        // comes from the whole expression: changing any constant here or any argument at a call
        // site changes which branch runs.
        int sum = keyLow + keyHigh + noise + -39394691 * mix + -2104995841 * spread;
        int sumSquared = sum * sum;
        int stage = keyLow * 1773844906 - 1404835566 + keyHigh * 1773844906 + masked * -613 + combined * 613
                + keyUnion * 613 + noise * 1773845519 + mix * 1055723859 + spread * 1996616689
                + sumSquared * -1450508288;
        int selector = keyLow * -1880913482 + 198443008 + -1880913482 * keyHigh + -1126725195 * masked
                + combined * 1126725195 + 1126725195 * keyUnion + -754188288 * noise + -1529085952 * mix
                + -319553536 * spread + -289079296 * sumSquared + stage * stage * -778371072;
        // Selector 1 falls through to the timestamp read at the end, 2 to the connection status
        // read and 3 to signalStrengthOf; every other value lands in the innermost block.
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    // The fallback rebuilds the argument array and re-enters dispatch with a
                    // second key pair, the same pair readConnectionStatus uses, and expects an
                    // Integer back.
                    Object[] forwarded = {(CellInfo) args[0]};
                    int unused = 2 % 2;
                    int current = step;
                    int next = (current & 0x75) + (current | 0x75);
                    counter = next % 128;
                    int parity = next % 2;
                    int innerNoise = MemoryStats.getTotalMemory();
                    int intValue = ((Integer) dispatch(MemoryStats.getTotalMemory(), forwarded, innerNoise,
                            -775178352, MemoryStats.getTotalMemory(), 775178354, MemoryStats.getTotalMemory()))
                            .intValue();
                    int after = step + 7;
                    counter = after % 128;
                    int afterParity = after % 2;
                    return intValue;
                }
                return signalStrengthOf(args);
            }
            CellInfo info = (CellInfo) args[0];
            int unused = 2 % 2;
            int current = step;
            // ((current | 0x61) << 1) - (current ^ 0x61) equals current + 97.
            int next = ((current | 0x61) << 1) - (current ^ 0x61);
            counter = next % 128;
            int parity = next % 2;
            // The int status is returned autoboxed, which is why connectionStatus can unbox the
            // reply as an Integer.
            int cellConnectionStatus = info.getCellConnectionStatus();
            int latest = step;
            int after = (latest ^ 0x1f) + ((latest & 0x1f) << 1);
            counter = after % 128;
            int afterParity = after % 2;
            return cellConnectionStatus;
        }
        CellInfo info = (CellInfo) args[0];
        int unused = 2 % 2;
        int next = step + 99;
        counter = next % 128;
        int parity = next % 2;
        // Returned autoboxed as a Long, matching the unboxing in timestampMillis and
        // readTimestampMillis.
        long timestampMillis = info.getTimestampMillis();
        int after = step + 27;
        counter = after % 128;
        int afterParity = after % 2;
        return timestampMillis;
    }

    /**
     * Public entry to toAvailableValue: 42 comes back as Integer 42, while Integer.MAX_VALUE comes
     * back as null.
     */
    public static final Integer availableValue(int value) {
        int unused = 2 % 2;
        int current = step;
        int next = (current ^ 0x29) + ((current & 0x29) << 1);
        counter = next % 128;
        int parity = next % 2;
        Integer integer = toAvailableValue(value);
        int after = step + 9;
        counter = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return integer;
    }

    // Integer.MAX_VALUE marks a value that is not available.
    private static final Integer toAvailableValue(int value) {
        int unused = 2 % 2;
        int current = step;
        int next = ((current | 0x53) << 1) - (current ^ 0x53);
        counter = next % 128;
        int parity = next % 2;
        Integer boxed = value;
        // Any value other than Integer.MAX_VALUE, zero and negatives included, returns the boxed
        // value itself.
        if (boxed.intValue() != Integer.MAX_VALUE) {
            int first = counter;
            int firstNext = ((first | 0x37) << 1) - (first ^ 0x37);
            int firstStep = firstNext % 128;
            step = firstStep;
            int firstParity = firstNext % 2;
            int secondNext = ((firstStep | 0x57) << 1) - (firstStep ^ 0x57);
            int secondStep = secondNext % 128;
            counter = secondStep;
            int secondParity = secondNext % 2;
            int thirdNext = secondStep + 5;
            step = thirdNext % 128;
            if (thirdNext % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            secondStep += 17;
            step = secondStep % 128;
            if (secondStep % 2 != 0) {
                int trap = 7 / 0;
            }
            return boxed;
        }
        // Integer.MAX_VALUE path: counter moves by 0x39 (57) and the method returns null.
        int latest = step;
        int latestNext = (latest & 0x39) + (latest | 0x39);
        counter = latestNext % 128;
        int latestParity = latestNext % 2;
        return null;
    }

    /**
     * Tests the concrete subclass in the order GSM, LTE, WCDMA, CDMA and calls that subclass's own
     * getCellSignalStrength; a null info fails every instanceof test and, like any other CellInfo
     * subclass, goes to the tail after the four checks.
     */
    private static final CellSignalStrength extractSignalStrength(CellInfo info) {
        int unused = 2 % 2;
        if (info instanceof CellInfoGsm) {
            int next = step + 41;
            counter = next % 128;
            int parity = next % 2;
            CellSignalStrength cellSignalStrength = ((CellInfoGsm) info).getCellSignalStrength();
            int current = counter;
            int after = (current ^ 0x4d) + ((current & 0x4d) << 1);
            step = after % 128;
            int afterParity = after % 2;
            return cellSignalStrength;
        }
        if (info instanceof CellInfoLte) {
            int current = counter;
            int next = (current & 0x5f) + (current | 0x5f);
            step = next % 128;
            if (next % 2 != 0) {
                CellSignalStrength cellSignalStrength = ((CellInfoLte) info).getCellSignalStrength();
                throw null;
            }
            return ((CellInfoLte) info).getCellSignalStrength();
        }
        if (info instanceof CellInfoWcdma) {
            int next = counter + 117;
            step = next % 128;
            if (next % 2 != 0) {
                CellSignalStrength cellSignalStrength = ((CellInfoWcdma) info).getCellSignalStrength();
                throw null;
            }
            CellSignalStrength cellSignalStrength = ((CellInfoWcdma) info).getCellSignalStrength();
            int current = counter;
            int after = ((current | 0x37) << 1) - (current ^ 0x37);
            step = after % 128;
            int afterParity = after % 2;
            return cellSignalStrength;
        }
        if (info instanceof CellInfoCdma) {
            int current = step;
            int next = (current & 0x7d) + (current | 0x7d);
            counter = next % 128;
            if (next % 2 == 0) {
                CellSignalStrength cellSignalStrength = ((CellInfoCdma) info).getCellSignalStrength();
                ((Object) null).hashCode();
                throw null;
            }
            return ((CellInfoCdma) info).getCellSignalStrength();
        }
        int next = counter + 91;
        step = next % 128;
        if (next % 2 != 0) {
            int trap = 56 / 0;
        }
        return null;
    }

    /**
     * Unboxes the reply as an Integer, so the key pair must lead to a branch that returns the
     * connection status.
     */
    public static final int connectionStatus(CellInfo info) {
        Object[] args = {info};
        int noise = MemoryStats.getTotalMemory();
        return ((Integer) dispatch(MemoryStats.getTotalMemory(), args, noise, -1984310928,
                MemoryStats.getTotalMemory(), 1984310928, MemoryStats.getTotalMemory())).intValue();
    }

    /**
     * The reply is cast straight to CellSignalStrength, so it can be null when
     * extractSignalStrength matches none of its four types.
     */
    public static final CellSignalStrength signalStrength(CellInfo info) {
        Object[] args = {info};
        int noise = MemoryStats.getTotalMemory();
        return (CellSignalStrength) dispatch(MemoryStats.getTotalMemory(), args, noise, -2041663128,
                MemoryStats.getTotalMemory(), 2041663131, MemoryStats.getTotalMemory());
    }

    /**
     * Same array, keys and unboxing as timestampMillis, without the extra counter and step updates
     * around the call.
     */
    private static final long readTimestampMillis(CellInfo info) {
        Object[] args = {info};
        int noise = MemoryStats.getTotalMemory();
        return ((Long) dispatch(MemoryStats.getTotalMemory(), args, noise, -1717251579,
                MemoryStats.getTotalMemory(), 1717251580, MemoryStats.getTotalMemory())).longValue();
    }

    /**
     * Uses the key pair that dispatch's fallback branch passes on, and unboxes the reply as an
     * Integer.
     */
    private static final int readConnectionStatus(CellInfo info) {
        Object[] args = {info};
        int noise = MemoryStats.getTotalMemory();
        return ((Integer) dispatch(MemoryStats.getTotalMemory(), args, noise, -775178352,
                MemoryStats.getTotalMemory(), 775178354, MemoryStats.getTotalMemory())).intValue();
    }
}
