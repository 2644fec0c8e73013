/*
 * Holds fourteen settings as an immutable value, with equality and hashing over every field. Two
 * instances with the same fields compare equal and hash alike. Separately, a static helper caches
 * an Android thread id and refreshes it on a fixed call interval.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.Process;

public final class EncodeOptions {
    /**
     * Shared by every caller of threadId. Each call advances it by one, with no synchronization.
     */
    public static int callCount = 0;
    public static int cachedTid = 0;
    public final boolean enabled;
    public final long timeoutMillis;
    public final int maxRetries;
    public final int pageSize;
    public final boolean verbose;
    public final long cacheTtl;
    public final int threadCount;
    public final int bufferSize;
    public final boolean compress;
    public final boolean secure;
    public final long delayMillis;
    public final int priority;
    /**
     * Package-private, unlike the other settings, but it still takes part in equals and hashCode.
     */
    final boolean debug;
    public final boolean strict;

    public EncodeOptions(
        boolean enabled,
        long timeoutMillis,
        int maxRetries,
        int pageSize,
        boolean verbose,
        long cacheTtl,
        int threadCount,
        int bufferSize,
        boolean compress,
        boolean secure,
        long delayMillis,
        int priority,
        boolean debug,
        boolean strict
    ) {
        this.enabled = enabled;
        this.timeoutMillis = timeoutMillis;
        this.maxRetries = maxRetries;
        this.pageSize = pageSize;
        this.verbose = verbose;
        this.cacheTtl = cacheTtl;
        this.threadCount = threadCount;
        this.bufferSize = bufferSize;
        this.compress = compress;
        this.secure = secure;
        this.delayMillis = delayMillis;
        this.priority = priority;
        this.debug = debug;
        this.strict = strict;
    }

    @Override
    public final String toString() {
        // Returns the same empty string for every instance, so printed values never show the
        // settings.
        return "";
    }

    // Refreshes the cached thread id once every 8325497 calls.
    public static int threadId() {
        int count = callCount, tid;
        callCount = count + 1;
        // The first call, with count 0, always refreshes. Later refreshes come on calls 8325497,
        // 16650994 and so on. Between refreshes the cached value is the id of whichever thread
        // made the last refreshing call.
        if(count % 8325497 == 0) {
            cachedTid = Process.myTid();
            tid = cachedTid;
        }
        else {
            tid = cachedTid;
        }

        return tid;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        // Also returns false for null, since instanceof is false for null.
        if(!(other instanceof EncodeOptions)) {
            return false;
        }

        EncodeOptions oOptions = (EncodeOptions)other;
        if(this.enabled != oOptions.enabled) {
            return false;
        }

        if(this.timeoutMillis != oOptions.timeoutMillis) {
            return false;
        }

        if(this.maxRetries != oOptions.maxRetries) {
            return false;
        }

        if(this.pageSize != oOptions.pageSize) {
            return false;
        }

        if(this.verbose != oOptions.verbose) {
            return false;
        }

        if(this.cacheTtl != oOptions.cacheTtl) {
            return false;
        }

        if(this.threadCount != oOptions.threadCount) {
            return false;
        }

        if(this.bufferSize != oOptions.bufferSize) {
            return false;
        }

        if(this.compress != oOptions.compress) {
            return false;
        }

        if(this.secure != oOptions.secure) {
            return false;
        }

        if(this.delayMillis != oOptions.delayMillis) {
            return false;
        }

        if(this.priority != oOptions.priority) {
            return false;
        }

        if(this.debug != oOptions.debug) {
            return false;
        }

        if(this.strict != oOptions.strict) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, over the same fields equals
        // compares, so equal objects hash alike. Two options that differ only in strict differ by
        // 1237 - 1231 = 6 in the hash.
        int result = ((((((((((((Boolean.hashCode(this.enabled) * 0x1F + Long.hashCode(this.timeoutMillis))
            * 0x1F + Integer.hashCode(this.maxRetries)) * 0x1F + Integer.hashCode(this.pageSize)) * 0x1F
            + Boolean.hashCode(this.verbose)) * 0x1F + Long.hashCode(this.cacheTtl)) * 0x1F
            + Integer.hashCode(this.threadCount)) * 0x1F + Integer.hashCode(this.bufferSize)) * 0x1F
            + Boolean.hashCode(this.compress)) * 0x1F + Boolean.hashCode(this.secure)) * 0x1F
            + Long.hashCode(this.delayMillis)) * 0x1F + Integer.hashCode(this.priority)) * 0x1F
            + Boolean.hashCode(this.debug)) * 0x1F + Boolean.hashCode(this.strict);
        return result;
    }
}
