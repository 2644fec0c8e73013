/*
 * Four singleton subclasses are the only instances, since the constructor is private, and a
 * companion hands out the cached process uid.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

/**
 * Closed set of gate states. Also caches the process uid,
 * re-reading it from the system on every 8566932th call.
 */
internal abstract class UidCache private constructor() {

    object CounterGate : UidCache()

    object ModeGate : UidCache()

    object StateGate : UidCache()

    object FlagGate : UidCache()

    companion object {
        @JvmField
        var callCount: Int = 0
        @JvmField
        var cachedUid: Int = 0

        @JvmStatic
        fun getUid(): Int {
            // callCount starts at 0, so the first call reads Process.myUid(); calls 2 through
            // 8566932 return the cached uid.
            if (callCount % 8566932 == 0) {
                cachedUid = Process.myUid()
            }
            callCount++
            return cachedUid
        }
    }
}
