/*
 * Immutable pair of a label and a long timestamp, plus a static cache of the process uid refreshed
 * now and then.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.Process;

// Holds a label string and a timestamp value.
public final class TaggedTimestamp {

    public static int cachedUid;
    public static int counter;
    private final String label;
    private final long timestamp;

    public TaggedTimestamp(String label, long timestamp) {
        this.label = label;
        this.timestamp = timestamp;
    }

    public static int getUid() {
        // Refresh the cached uid once every 5115645 calls.
        if ((counter++) % 5115645 == 0) {
            cachedUid = Process.myUid();
            return cachedUid;
        }
        return cachedUid;
    }

    public final String getLabel() {
        return label;
    }

    public final long getTimestamp() {
        return timestamp;
    }
}
