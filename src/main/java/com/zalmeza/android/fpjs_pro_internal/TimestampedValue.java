/*
 * Pairs a key string with a value string and exposes the value, and reading it steps the static
 * guard. A static helper returns system uptime in milliseconds, refreshed from SystemClock only
 * periodically.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.SystemClock;

public final class TimestampedValue {
    private static int cachedUptime;
    private static int guard = 1;
    public static int uptimeCounter;
    public static int uptimeValue;

    private final String key;
    private final String value;

    public TimestampedValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public final String getValue() {
        int padding = 2 % 2;
        int current = cachedUptime;
        int step = (current ^ 0x57) + ((current & 0x57) << 1);
        guard = step % 128;
        int parity = step % 2;
        String value = this.value;
        int next = ((current | 0x51) << 1) - (current ^ 0x51);
        guard = next % 128;
        int nextParity = next % 2;
        return value;
    }

    // Refreshes the cached uptime once every 6296650 calls.
    public static int getUptimeMillis() {
        // Worked example: with uptimeCounter at 0 the call reads SystemClock.uptimeMillis(). The
        // next 6296649 calls return that stored figure, so it lags behind real uptime between
        // refreshes.
        int count = TimestampedValue.uptimeCounter;
        int remainder = count % 6296650;
        TimestampedValue.uptimeCounter = count + 1;
        if (remainder != 0) {
            return uptimeValue;
        }
        // The cast from long to int wraps once uptime passes Integer.MAX_VALUE milliseconds, about
        // 24.8 days.
        return uptimeValue = (int) SystemClock.uptimeMillis();
    }
}
